/*
 * Hosts AboutFragment in the shared content frame under a fixed title; other screens open it
 * through forward.
 */
package com.solvonex.mm.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solvonex.mm.R;
import com.solvonex.mm.ui.BaseActivity;

public class AboutActivity extends BaseActivity {

	private AboutFragment mContentFragment;

	@Override
	protected int getContentLayout() {
		return R.layout.content_frame;
	}

	@Override
	protected void initHeaderView() {
		super.initHeaderView();
		mAbTitleBar.setTitleText("关于");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The field is null on each new instance, so a fresh fragment is always created and
		// replaces whatever layout_content holds.
		if (mContentFragment == null || savedInstanceState == null) {
			mContentFragment = new AboutFragment();
		}
		getFragmentManager().beginTransaction().replace(R.id.layout_content, mContentFragment).commit();
	}

	public static void forward(Context context) {
		Intent intent = new Intent(context, AboutActivity.class);
		// CLEAR_TOP reuses an existing instance in the task and removes the activities above it.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

}
