/*
 * Edits a single text value and returns it to the caller on success. forward packs the caller's
 * "resu" string and a ModifyEntity that supplies the title, initial text, button label and hint.
 * initIntent unpacks them and initContentView applies them. On submit, the result code is picked
 * from "resu" and a request is posted through PersonConfigController. The success callback returns
 * the typed text under "comment" with that code.
 */
package com.solvonex.mm.ui.person;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.solvonex.mm.R;
import com.solvonex.mm.controller.PersonConfigController;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.ModifyEntity;
import com.solvonex.mm.model.person.ChangePhoneRequest;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.util.Utils;

public class PersonSignActivity extends BaseActivity implements
		PersonConfigController.ModifyUserInfoListener {

	public static final String EXTRA_ENTRY = "modify";

	private Button mSubmit;

	/**
	 * Static, so shared by every instance. It is set on submit and read in
	 * onModifyUserInfoSuccess, which relies on submit having run first.
	 */
	private static int code;

	private EditText mEditText;
	private PersonConfigController pcon;
	private String retype;
	private ModifyEntity entity;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_sign;
	}

	@Override
	protected void initHeaderView() {
		super.initHeaderView();
		mAbTitleBar.setTitleText(R.string.settings_intent_feedback);
	}

	@Override
	protected void initContentView() {
		super.initContentView();
		pcon = new PersonConfigController(this);
		pcon.setListener(this);
		mSubmit = (Button) findViewById(R.id.btn_submit);
		mEditText = (EditText) findViewById(R.id.et_text);

		setOnClickListener(mSubmit);

		if (entity != null) {
			mAbTitleBar.setTitleText(entity.getTitleName());
			mEditText.setText(entity.getModifyTxt());
			mSubmit.setText(entity.getBtnTxt());
			
			// An empty hint leaves the layout's own hint in place.
			if(!TextUtils.isEmpty(entity.getHintTxt())){
			mEditText.setHint(entity.getHintTxt());
			}
		}
		
		// Places the cursor after the prefilled text; any exception is ignored.
		try {
			mEditText.setSelection(mEditText.getText().length());
		} catch (Exception e) {

		}
	}

	@Override
	protected void initIntent(Bundle bundle) {
		// Reads "resu" straight from the intent's "bundle" extra, which forward fills. If it is
		// absent, retype stays null and submit uses INTROCODE.
		Bundle bu = getIntent().getExtras().getBundle("bundle");
		if (bu != null && bu.containsKey("resu")) {
			retype = bu.getString("resu");
		}
		entity = (ModifyEntity) bundle.getSerializable(EXTRA_ENTRY);
		super.initIntent(bundle);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		if (v == mAbTitleBar.getLogoView()) {
			Utils.hideSoftInput(v);
			finish();
		}

		switch (v.getId()) {
		case R.id.btn_submit:
			ChangePhoneRequest po = new ChangePhoneRequest();
			// Only the string "1" selects SIGNCODE; any other value, including null, selects
			// INTROCODE.
			if("1".equals(retype)){
				code = PersonConfigActivity.SIGNCODE;
			}else{
				code = PersonConfigActivity.INTROCODE;
			}			

			pcon.post(po);
			break;
		}
	}

	/**
	 * context must be an Activity, since it is cast in order to start for a result.
	 */
	public static void forward(Context context, String resu,
			ModifyEntity entry, int requestCode) {
		Intent intent = new Intent(context, PersonSignActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("resu", resu);
		bundle.putSerializable(EXTRA_ENTRY, entry);
		intent.putExtra("bundle", bundle);
		((Activity) context).startActivityForResult(intent, requestCode);

	}

	@Override
	public void onModifyUserInfoSuccess(BaseResponse out) {
		Utils.hideSoftInput(mEditText);
		Intent in = new Intent();
		Bundle bu = new Bundle();
		bu.putString("comment", mEditText.getText().toString());
		in.putExtra("bundle", bu);
		// The result code carries the SIGNCODE or INTROCODE choice made on submit, and the edited
		// text travels in the "bundle" extra.
		setResult(code, in);
		finish();
	}

	@Override
	public void onModifyUserInfoFailure(String msg) {
		
	}

}
