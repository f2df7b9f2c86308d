/*
 * Information screen with one image button that opens the phone dialer pre-filled with the contact
 * number from string resources; forward starts it from any context.
 */
package com.solvonex.mm.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;

import com.solvonex.mm.R;

public class ServiceIntroduceActivity extends BaseActivity {

    private ImageButton ib;

    @Override
    protected int getContentLayout() {
        return R.layout.main_service_introduce;
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText("服务介绍");
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ib = (ImageButton) findViewById(R.id.ib);
        setOnClickListener(ib);

    }

    public static void forward(Context context) {
        Intent intent = new Intent(context, ServiceIntroduceActivity.class);
        context.startActivity(intent);
    }

    private void dialog() {

        // ACTION_DIAL only fills in the number in the dialer; the user still places the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.settings_contact_phone)));
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Any click reaching this handler dials; ib is the only view registered here.
        dialog();
    }

    /**
     * Expects opts already filled with outWidth and outHeight, and returns the larger integer
     * ratio of image to screen size, floored at 1: a 2160x3840 image on a 1080x1920 screen gives
     * 2, and a 1000x1500 image gives 0 and 0, raised to 1.
     */
    private int calculatorInSimpleSize(BitmapFactory.Options opts) {
        int inSimpleSize = 1;
        int pictureWidth = opts.outWidth;
        int pictureHeight = opts.outHeight;

        // 拿到当前度量下屏幕的长宽
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        int widthRatio = pictureWidth / screenWidth;
        int heightRatio = pictureHeight / screenHeight;

        if (widthRatio > heightRatio) {
            inSimpleSize = widthRatio;
        } else {
            inSimpleSize = heightRatio;
        }

        // 最小缩放系数为1
        if (inSimpleSize < 1) {
            inSimpleSize = 1;
        }

        return inSimpleSize;

    }

}
