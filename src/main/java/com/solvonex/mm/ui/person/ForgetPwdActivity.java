/*
 * Resets a forgotten password in two round trips. A first tap sends the phone number through
 * MessageCodeController to request a verification code. A later submit sends that code, the new
 * password twice and the message id from the first reply through ForgetPwdCodeController. The two
 * steps share mMsg, which is set only in onCodeSuccess, and checkLogin refuses to submit while it
 * is null, so a code must be requested first. On success the activity logs out through AppConfig
 * and returns RESULT_OK to the caller that started it with forward.
 */
package com.solvonex.mm.ui.person;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ab.util.AbToastUtil;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.ForgetPwdCodeController;
import com.solvonex.mm.controller.MessageCodeController;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.user.ForgetPasswordRequest;
import com.solvonex.mm.model.user.MessageCodeRequest;
import com.solvonex.mm.model.user.MessageCodeResponse;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.util.StringUtil;
import com.solvonex.mm.util.TimeButton;
import com.solvonex.mm.util.pay.LogUtils;

/**
 * 忘记密码界面
 */
public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener,
        MessageCodeController.CodeListener, ForgetPwdCodeController.ForgetPwdListener {

    private TextView mEtForPhone;
    private TextView mEtForCode;
    private TextView mEtForNewPassword;
    private TextView mEtForNewPwdTwo;
    /**
     * Countdown button for requesting codes; checkCode sets its isdo flag and its countdown
     * settings.
     */
    private TimeButton mBtnForGetCode;
    private Button mBtnForSubmit;
    private CharSequence mPhone;
    private CharSequence mCode;
    private CharSequence mPassword;
    private CharSequence mNewpassword;
    /**
     * Reply to the latest successful code request; its msgid is sent with the reset, and null
     * means no code has been obtained yet.
     */
    private MessageCodeResponse mMsg;
    private MessageCodeController meCodeController;
    private ForgetPwdCodeController forgetPwdCodeController;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText(R.string.login_forgetpwd_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        meCodeController = new MessageCodeController(this);
        meCodeController.setListener(this);
        // mBtnForGetCode is only assigned in initData, so this line needs initData to have run
        // inside super.onCreate, otherwise it throws NullPointerException; the button receives the
        // saved instance state here.
        mBtnForGetCode.onCreate(savedInstanceState);
        forgetPwdCodeController = new ForgetPwdCodeController(this);
        forgetPwdCodeController.setListener(this);
    }

    @Override
    protected void initData() {
        mEtForPhone = (TextView) findViewById(R.id.edt_forphone);
        mEtForCode = (TextView) findViewById(R.id.edt_forcode);
        mEtForNewPassword = (TextView) findViewById(R.id.edt_fornewpassword);
        mEtForNewPwdTwo = (TextView) findViewById(R.id.edt_fornewpwdtwo);

        mBtnForGetCode = (TimeButton) findViewById(R.id.btn_forgetcode);
        mBtnForSubmit = (Button) findViewById(R.id.btn_forsubmit);

        setOnClickListener(mBtnForGetCode, mBtnForSubmit);
        // A logged-in user's own phone is filled in and made non-focusable, so the reset is tied
        // to that number.
        if (AppConfig.isLogin()) {
            mEtForPhone.setText(AppConfig.getUserPhone());
            mEtForPhone.setFocusable(false);
        }
    }

    private void checkLogin() {
        mPhone = mEtForPhone.getText();
        mCode = mEtForCode.getText();
        mPassword = mEtForNewPassword.getText();
        mNewpassword = mEtForNewPwdTwo.getText();
        if (StringUtil.isBlank(mPhone)) {
            AbToastUtil.showToast(ForgetPwdActivity.this, R.string.person_pwd_forget_phone);
        } else if (mMsg == null) {
            AbToastUtil.showToast(ForgetPwdActivity.this, R.string.click_msg_button);
        } else if (StringUtil.isBlank(mCode)) {
            AbToastUtil.showToast(ForgetPwdActivity.this, R.string.forgetpwd_entercode);
        } else if (StringUtil.isBlank(mPassword)) {
            AbToastUtil.showToast(ForgetPwdActivity.this, R.string.person_pwd_new_null);
        } else if (mPassword.length() < 6 || mPassword.length() > 12) {
            AbToastUtil.showToast(ForgetPwdActivity.this, R.string.person_pwd_length);
        } else if (StringUtil.isBlank(mNewpassword)) {
            AbToastUtil.showToast(ForgetPwdActivity.this, R.string.person_pwd_confirm_null);
        } else if (mNewpassword.length() < 6 || mNewpassword.length() > 12) {
            AbToastUtil.showToast(ForgetPwdActivity.this, R.string.person_pwd_length);
        } else if (!mNewpassword.toString().equals(mPassword.toString())) {
            AbToastUtil.showToast(ForgetPwdActivity.this, R.string.person_pwd_now_diff_new);
        } else {
            ForgetPasswordRequest me = new ForgetPasswordRequest();
            me.mobile = mPhone.toString();
            me.validateCode = mCode.toString();
            me.password = mPassword.toString();
            me.repassword = mNewpassword.toString();
            // The msgid ties this reset to the code reply stored in onCodeSuccess.
            me.msgid = mMsg.msgid;
            forgetPwdCodeController.forgetPwd(me);
        }
    }

    /**
     * 获取验证码
     */
    private void checkCode() {
        mPhone = mEtForPhone.getText();
        if (StringUtil.isBlank(mPhone)) {
            // isdo goes false on each rejected phone and true only on the branch that sends a
            // request.
            mBtnForGetCode.isdo = false;
            AbToastUtil.showToast(ForgetPwdActivity.this, R.string.person_pwd_forget_phone);
        } else if (!StringUtil.isMobileNO(mPhone.toString())) {
            mBtnForGetCode.isdo = false;
            AbToastUtil.showToast(ForgetPwdActivity.this, R.string.change_phone_invalid);
        } else {
            mBtnForGetCode.isdo = true;
            // Countdown length is 60 * 1000L = 60000; the labels and length are applied again each
            // time a code is requested.
            mBtnForGetCode.setTextAfter("秒").setTextBefore("重新发送").setLenght(60 * 1000L);
            mBtnForGetCode.setOnClickListener(this);
            MessageCodeRequest me = new MessageCodeRequest();
            me.mobile = mPhone.toString();
            meCodeController.getCode(me);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Dispatches by view id, so only the code and submit buttons trigger work; any other id
        // does nothing here.
        switch (view.getId()) {
            case R.id.btn_forgetcode:
                checkCode();
                break;
            case R.id.btn_forsubmit:
                checkLogin();
                break;
        }
    }

    /*
    获取验证码异步接口*/
    @Override
    public void onCodeSuccess(MessageCodeResponse ou) {
        LogUtils.i("onCodeSuccess ou.msgid:" + ou.msgid + ",mobile:" + ou.mobile);
        // Storing the reply unlocks submit in checkLogin; a later successful request replaces it.
        mMsg = ou;
        AbToastUtil.showToast(ForgetPwdActivity.this, R.string.change_code_ok);
    }

    @Override
    public void onCodeFail(String message) {
        AbToastUtil.showToast(ForgetPwdActivity.this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * context is cast to Activity for startActivityForResult, so a non-Activity context throws
     * ClassCastException; code is the request code the caller receives in onActivityResult.
     */
    public static void forward(Context context, int code) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        ((Activity) context).startActivityForResult(intent, code);
    }

    @Override
    public void onForgetSuccess(BaseResponse ou) {
        AbToastUtil.showToast(ForgetPwdActivity.this, R.string.person_pwd_success_login);
        // Logs out with false before finishing, then reports RESULT_OK with "success" under
        // EXTRA_RETURN_RESULT to the caller.
        AppConfig.logout(this, false);
        Intent in = new Intent();
        in.putExtra(Intent.EXTRA_RETURN_RESULT, "success");
        setResult(RESULT_OK, in);
        finish();
    }

    @Override
    public void onForgetFail(NetworkError error) {
        // The toast text comes from NetworkError.getUserToast rather than a fixed string resource.
        AbToastUtil.showToast(ForgetPwdActivity.this, error.getUserToast(this));
    }

}
