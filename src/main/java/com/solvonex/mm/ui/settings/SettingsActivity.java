/*
 * Hosts SettingsFragment and reports back to its caller, setting RESULT_OK on finish only when no
 * user id is held. Tapping the title more than five times within one second turns on the debug
 * flags of AppConfig and Controller.
 */
package com.solvonex.mm.ui.settings;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ab.util.AbToastUtil;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.common.Controller;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.util.StringUtil;

public class SettingsActivity extends BaseActivity {

	private SettingsFragment mContentFragment;
	private String jumpType = "";

	@Override
	protected int getContentLayout() {
		return R.layout.content_frame;
	}

	@Override
	protected void initHeaderView() {
		super.initHeaderView();
		mAbTitleBar.setTitleText(R.string.settings_title);
		setOnClickListener(mAbTitleBar.getTitleTextButton());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (mContentFragment == null || savedInstanceState == null) {
			mContentFragment = new SettingsFragment();
		}

		getFragmentManager().beginTransaction()
				.replace(R.id.layout_content, mContentFragment).commit();
	}

	public static void forward(Fragment f, Context context,String type,int requestCode) {
		Intent intent = new Intent(context, SettingsActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The type string travels as the intent action; setFlags replaces any earlier flags with
		// CLEAR_TOP.
		intent.setAction(type);
		if (f != null) {
			f.startActivityForResult(intent,requestCode);
		} else {
			// A context that is not an activity cannot receive results, so the screen is started
			// plainly.
			if (context instanceof Activity) {
				((Activity) context).startActivityForResult(intent,requestCode);
			}else{
				context.startActivity(intent);
			}
		}
	}

	@Override
	public void finish() {
		// When uid is blank the caller sees RESULT_OK; otherwise the result stays whatever was set
		// before.
		if (StringUtil.isBlank(AppConfig.uid)){
			setResult(Activity.RESULT_OK);
		}
		super.finish();
	}

	@Override
	public void onClick(View v) {
		if (v == mAbTitleBar.getTitleTextButton()) {
			enableDevMode();
		}
		super.onClick(v);
	}

	private int count = 0;
	private long ct = 0;

	/** 开启开发者模式 */
	private void enableDevMode() {

		// The first tap of a run stamps the start time. On the sixth tap count exceeds 5 and the
		// run resets, entering dev mode only if those taps fit within 1000 ms: six taps in 800 ms
		// succeed, while six over 1.5 s just start over.
		if (count == 0)
			ct = System.currentTimeMillis();

		count++;

		if (count > 5) {
			if (System.currentTimeMillis() - ct <= 1000)
				enterDev();
			count = 0;
		}
	}

	private void enterDev() {
		AbToastUtil.showToast(this, "您已进入开发者模式");
		// Both flags are static, so dev mode lasts for the rest of the process.
		AppConfig.DEBUG = true;
		Controller.DEBUG = AppConfig.DEBUG;
	}

}
