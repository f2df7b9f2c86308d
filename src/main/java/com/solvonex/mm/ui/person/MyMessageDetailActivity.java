/*
 * Shows one message's title, send time and body on a detail screen. forward packs the message into
 * a nested bundle and starts the activity; initIntent pulls it back out by EXTRA_INFO,
 * initContentView binds the three text views and initData fills them, so initData relies on both
 * having run before it.
 */
package com.solvonex.mm.ui.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.solvonex.mm.R;
import com.solvonex.mm.model.person.MyMessageResponse;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.util.Utils;

public class MyMessageDetailActivity  extends BaseActivity {
	private static String EXTRA_INFO = "extra_info";


	private MyMessageResponse.MessageInfo mInfo;
	
	private TextView mTvMsgTitle;
	private TextView mTvMsgTime;
	private TextView mTvMsgContext;
	
	@Override
	protected void initHeaderView() {
		super.initHeaderView();
		
		mAbTitleBar.setTitleText("消息");
	}
	
	@Override
	protected void initIntent(Bundle b) {
		super.initIntent(b);
		
		mInfo = (MyMessageResponse.MessageInfo) b.getSerializable(EXTRA_INFO);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
    	// Stores the message under the same key initIntent reads, and skips it when no message was
    	// received.
    	if (mInfo != null) {
    		outState.putSerializable(EXTRA_INFO, mInfo);
    	}
		super.onSaveInstanceState(outState);
	}
	
	@Override
	protected int getContentLayout() {
		return R.layout.activity_my_message_detail;
	}
	
	@Override
	protected void initContentView() {
		super.initContentView();
		
		mTvMsgTitle = (TextView) findViewById(R.id.tv_msg_title);
		mTvMsgTime = (TextView) findViewById(R.id.tv_msg_time);
		mTvMsgContext = (TextView) findViewById(R.id.tv_msg_context);
	}
	
	@Override
	protected void initData() {
		super.initData();
		
		mTvMsgTitle.setText(mInfo.title);
		// sendtime is turned into a string by concatenation because Utils.getTimeOver takes a
		// string.
		String time = Utils.getTimeOver(mInfo.sendtime + "");
		mTvMsgTime.setText(time);
		mTvMsgContext.setText(mInfo.context);
		
	}
	
	public static void forward(Context context, MyMessageResponse.MessageInfo info) {
		Intent intent = new Intent(context, MyMessageDetailActivity.class);
    	// The message travels inside a separate bundle stored under the extra "bundle", not
    	// directly on the intent.
    	Bundle b = new Bundle();
		b.putSerializable(EXTRA_INFO, info);
		
		intent.putExtra("bundle", b);
		context.startActivity(intent);
	}
}
