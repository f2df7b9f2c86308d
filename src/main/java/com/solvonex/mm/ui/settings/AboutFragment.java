/*
 * About page: initContentView shows 版本 with the app's version name, a blank line, then the raw
 * about resource decoded as UTF-8.
 */
package com.solvonex.mm.ui.settings;

import android.view.View;
import android.widget.TextView;

import com.solvonex.mm.BuildConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.ui.BaseFragment;

import java.io.InputStream;

/**
 * The about page: the app's version and the about text.
 */
public class AboutFragment extends BaseFragment {

    @Override
    protected int getContentLayout() {
        return R.layout.activity_user_tip;
    }

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        TextView tv = (TextView) view.findViewById(R.id.tv1);
        String text = "版本 " + BuildConfig.VERSION_NAME + "\n\n";
        try {
            InputStream is = getResources().openRawResource(R.raw.about);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            text += new String(buffer, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv.setText(text);
    }
}
