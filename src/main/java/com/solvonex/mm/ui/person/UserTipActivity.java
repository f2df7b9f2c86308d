/*
 * Shows a title and a block of text read from a raw resource, both passed through go. initIntent
 * stores the title and resource id, which initHeaderView and initContentView then read, so those
 * rely on initIntent having run first. readRaw loads the whole resource into one buffer and
 * decodes it as UTF-8.
 */
package com.solvonex.mm.ui.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.solvonex.mm.R;
import com.solvonex.mm.ui.BaseActivity;

import java.io.InputStream;

public class UserTipActivity extends BaseActivity {
    int rawId;
    String title;
    TextView tv;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_user_tip;
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        // No title passed keeps whatever title the base class set.
        if (!TextUtils.isEmpty(title))
            mAbTitleBar.setTitleText(title);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        tv = (TextView) findViewById(R.id.tv1);
        // A missing "rawId" key reads as 0, which skips loading and leaves the text view as the
        // layout defines it.
        if (rawId > 0) {
            String txt = readRaw(rawId);
            tv.setText(txt);
        }

    }

    private String readRaw(int rawId) {
        // Returned unchanged when any exception is caught, after the stack trace is printed.
        String ret = "";
        try {
            InputStream is = getResources().openRawResource(rawId);
            // The buffer is sized from available() and filled with a single read call before
            // decoding.
            int len = is.available();
            byte[] buffer = new byte[len];
            is.read(buffer);
            ret = new String(buffer, "utf-8");
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Packs title and rawId into a nested Bundle under the "bundle" extra, the shape initIntent
     * reads back.
     */
    public static void go(Context context, String title, int rawId) {
        Intent intent = new Intent(context, UserTipActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("rawId", rawId);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Bundle bundle) {
        super.initIntent(bundle);
        rawId = bundle.getInt("rawId");
        title = bundle.getString("title");
    }


}
