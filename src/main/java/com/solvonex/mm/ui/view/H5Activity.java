/*
 * Shows a url in a WebView with a title in the title bar. forward packs both into a Bundle under
 * the "bundle" extra, and initIntent reads them back by the same keys. initIntent must therefore
 * run before initHeaderView and initData use them.
 */
package com.solvonex.mm.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solvonex.mm.R;
import com.solvonex.mm.ui.BaseActivity;

/**
 * A web page (an article, a banner link) in a WebView, under the title it was opened with.
 */
public class H5Activity extends BaseActivity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    private String mUrl;
    private String mTitle;
    private WebView mWebView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_h5;
    }

    @Override
    protected void initIntent(Bundle bundle) {
        super.initIntent(bundle);
        mUrl = bundle.getString(EXTRA_URL);
        mTitle = bundle.getString(EXTRA_TITLE);
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        // An empty or null title leaves the bar's title as the base class set it.
        if (!TextUtils.isEmpty(mTitle)) {
            mAbTitleBar.setTitleText(mTitle);
        }
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        mWebView = (WebView) findViewById(R.id.wv_h5);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        super.initData();
        // With no url the page stays blank.
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }
    }

    public static void forward(Context context, String url, String title) {
        Intent intent = new Intent(context, H5Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_URL, url);
        bundle.putString(EXTRA_TITLE, title);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }
}
