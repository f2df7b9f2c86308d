/*
 * Full-screen viewer for one image URL, which forward passes in the url extra. The whole window is
 * the image, so any tap finishes the screen.
 */
package com.solvonex.mm.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One picture full screen on black; a tap closes it.
 */
public class SingleImageActivity extends Activity implements View.OnClickListener {
    private static final String EXTRA_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        SimpleDraweeView image = new SimpleDraweeView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setOnClickListener(this);
        setContentView(image);
        image.setImageURL(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    public static void forward(Context context, String url) {
        Intent intent = new Intent(context, SingleImageActivity.class);
        intent.putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) {
            // Android needs a new task to start an activity from a non-activity context, such as
            // an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
