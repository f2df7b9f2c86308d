/*
 * Shows a fixed web page in a WebView under a titled header, with the loading dialog covering it
 * until the page finishes loading. initData starts the load, keeps link navigation inside the same
 * WebView, and hides the dialog when progress reaches 100.
 */
package com.solvonex.mm.ui.person;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solvonex.mm.R;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.util.pay.LogUtils;

public class LawRequestActivity extends BaseActivity {

    private WebView web;

    @Override
    protected int getContentLayout() {
        return R.layout.asklaw_activity;
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText(R.string.ask_law);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        web = (WebView) findViewById(R.id.web);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoadingDialog();
        web.loadUrl("http://www.blb.com.cn/");
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                LogUtils.i("onProgressChanged" + newProgress);
                // Only full progress hides the dialog; intermediate values are only logged.
                if (newProgress == 100) {
                    LawRequestActivity.this.hideLoadingDialog();
                }
            }
        });
    }

    public static void forward(Context mCxt) {
        Intent intent = new Intent(mCxt, LawRequestActivity.class);
        mCxt.startActivity(intent);
    }

}
