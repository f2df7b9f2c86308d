/*
 * Collects feedback text and sends it through FeedBackController together with the phone number
 * passed in. go packs the phone into a bundle extra that initIntent reads back. Pressing submit
 * builds a request and shows a loading dialog until the controller reports back. onSuccess then
 * closes the screen, while onError keeps it open and shows the message.
 */
package com.solvonex.mm.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ab.util.AbDialogUtil;
import com.ab.util.AbToastUtil;
import com.solvonex.mm.R;
import com.solvonex.mm.controller.FeedBackController;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.user.FeedBackRequest;
import com.solvonex.mm.ui.BaseActivity;

public class FeedBackActivity extends BaseActivity implements FeedBackController.FeedBackListener {


	private View mSubmit;
	private EditText mEditText;

	private FeedBackController mController;
	/**
	 * Comes from the extra_phone entry and is saved again when the activity is recreated.
	 */
	private String phone;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_feedback;
	}

	@Override
	protected void initHeaderView() {
		super.initHeaderView();
		mAbTitleBar.setTitleText(R.string.settings_intent_feedback);
	}

	@Override
	protected void initContentView() {
		super.initContentView();
		mSubmit = findViewById(R.id.btn_submit);
		mEditText = (EditText) findViewById(R.id.et_text);

		setOnClickListener(mSubmit);

	}

	@Override
	protected void initData() {
		super.initData();

		mController = new FeedBackController(this);
		mController.setListener(this);

	}


	@Override
	public void onClick(View v) {
		// Handled before the base class receives the click.
		if (v == mSubmit) {
			doPost();
		}
		super.onClick(v);
	}

	protected void doPost() {

		FeedBackRequest req = new FeedBackRequest();
		req.phone =phone;
		req.content=mEditText.getText().toString();
		mController.feedback(req);
		// The dialog is shown after the request has started; both callbacks hide it.
		showLoadingDialog(getString(R.string.common_submit_loading));
	}


	@Override
	protected void initIntent(Bundle bundle) {
		super.initIntent(bundle);
		// Reads the key that go and onSaveInstanceState write; bundle must be non-null here or the
		// call throws.
		phone = bundle.getString("extra_phone");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putString("extra_phone",phone);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onSuccess(BaseResponse out) {
		hideLoadingDialog();
		AbToastUtil.showToast(this,R.string.settings_feedback_success);
		finish();
	}

	@Override
	public void onError(String message) {
		// Also clears dialogs opened through AbDialogUtil before showing the error text.
		AbDialogUtil.removeDialog(this);
		hideLoadingDialog();
		AbToastUtil.showToast(this,message);
	}

	public static void go(Context context,String phone){
		Intent intent = new Intent(context,FeedBackActivity.class);
		Bundle bundle = new Bundle();
		intent.putExtra("bundle", bundle);
		bundle.putString("extra_phone", phone);
		context.startActivity(intent);
	}
}
