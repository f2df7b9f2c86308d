package com.solvonex.mm.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.ab.util.AbSharedUtil;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;

/**
 * The launcher: shows the splash picture, then the guide while first_login_state is unset or true
 * (GuideActivity sets it to false), else the home screen.
 */
public class SplashActivity extends Activity {

    private static final long SPLASH_TIME = 2000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ((ImageView) findViewById(R.id.splash_iv)).setImageResource(AppConfig.isAgent() ? R.drawable.splash_agent : R.drawable.splash_user);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AbSharedUtil.getBoolean(SplashActivity.this, "first_login_state", true)) {
                    GuideActivity.forward(SplashActivity.this);
                } else {
                    HomeActivity.forward(SplashActivity.this);
                }
                finish();
            }
        }, SPLASH_TIME);
    }
}
