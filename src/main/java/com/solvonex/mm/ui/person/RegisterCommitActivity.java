/*
 * Second registration step: receives a phone number from forward, asks for a password twice,
 * registers, then logs in automatically. Input rule is a 6 to 16 character password typed
 * identically in both fields. RegisterController's success callback starts a UserLoginController
 * login with the same mobile and password kept in me and lo. Login success stores the token and
 * uid in AppConfig, saves credentials once, sends a sticky login broadcast and opens HomeActivity;
 * login failure opens HomeActivity as well, without a token.
 */
package com.solvonex.mm.ui.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ab.util.AbToastUtil;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.RegisterController;
import com.solvonex.mm.controller.UserLoginController;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.user.LoginRequest;
import com.solvonex.mm.model.user.LoginResponse;
import com.solvonex.mm.model.user.MessageCodeRequest;
import com.solvonex.mm.model.user.MessageCodeResponse;
import com.solvonex.mm.model.user.RegisterRequest;
import com.solvonex.mm.ui.BaseOverlayActivity;
import com.solvonex.mm.ui.HomeActivity;
import com.solvonex.mm.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class RegisterCommitActivity extends BaseOverlayActivity implements View.OnClickListener,
        RegisterController.RegisterListener, UserLoginController.LoginListener {
    private TextView mEtPssword, mEtPasswordTwo;
    /**
     * Read fresh from the two fields each time checkReg runs.
     */
    private CharSequence password, confirmPasssword;
    private UserLoginController loginController;
    private Button mBtnRegister;
    /**
     * Comes from the launching bundle and is written back in onSaveInstanceState under the same
     * "phone" key.
     */
    private CharSequence phone;
    private static String userinfo = "userinfo";
    /**
     * Set in checkReg just before register is called, and read in onRegisterSuccess to build the
     * login request.
     */
    private RegisterRequest me = null;
    private RegisterController meCodeController;
    /**
     * Kept so onLoginSuccess can save the credentials that were actually used to log in.
     */
    private LoginRequest lo;

    @Override
    protected View getHeaderLayout() {
        // The header view is found inside this screen's own content layout, which the overlay base
        // class then uses as its header.
        return findViewById(R.id.layout_header);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_enterpwd;
    }


    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText(R.string.register_commit);
        mAbTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
        mAbTitleBar.getLeftView().setTextColor(getResources().getColor(R.color.white));
        mAbTitleBar.setLeftViewDrawable(R.drawable.title_back_white);
        mAbTitleBar.setTitleBarBackground(getStatusBarColor());
        mAbTitleBar.setTitleTextForegroundColor(getResources().getColor(R.color.white));
        setTitleBarOverlay(true);
    }


    @Override
    protected void initData() {
        super.initData();
        // Views and listeners are bound in initData, so the register button only responds once
        // this has run.
        mEtPssword = (TextView) findViewById(R.id.edt_password);
        mEtPasswordTwo = (TextView) findViewById(R.id.edt_password_two);
        mBtnRegister = (Button) findViewById(R.id.btn_register);
        setOnClickListener(mBtnRegister);
        loginController = new UserLoginController(this);
        loginController.setListener(this);
        meCodeController = new RegisterController(this);
        meCodeController.setListener(this);
    }

    @Override
    protected void initIntent(Bundle bundle) {
        super.initIntent(bundle);
        // The phone is read without a null check, so checkReg relies on a non-null value under
        // "phone".
        phone = bundle.getString("phone");

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // A blank phone is simply not saved, so the key is absent in the saved state.
        if (!StringUtil.isBlank(phone)) {
            outState.putString("phone", phone.toString());
        }
        super.onSaveInstanceState(outState);
    }

    private void checkReg() {

        password = mEtPssword.getText();
        confirmPasssword = mEtPasswordTwo.getText();
        // A blank first password gets its own message; every other failure shares one toast. For
        // example, "abc12" (5 chars) or "abc123" against "abc124" both show the 6-16 message,
        // while "abc123" typed twice registers.
        if (StringUtil.isBlank(password)) {
            AbToastUtil.showToast(RegisterCommitActivity.this, R.string.change_pwd_null);
        } else if (password.length() >= 6 && password.length() <= 16 && !StringUtil.isBlank(confirmPasssword)
                && confirmPasssword.length() >= 6 && confirmPasssword.length() <= 16
                && confirmPasssword.toString().equals(password.toString())) {
            // Only mobile and password are filled in; no msgid or validation code is sent from
            // this screen.
            me = new RegisterRequest();
            me.password = password.toString();
            me.mobile = phone.toString();
            me.mobile = phone.toString();
            meCodeController.register(me);
            // The dialog stays up through the automatic login and is hidden by the login
            // callbacks, onRegisterFail or onFail.
            showLoadingDialog();
        } else {
            AbToastUtil.showToast(RegisterCommitActivity.this, "密码需为6-16位，且两次输入一致");
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_register:

                checkReg();
                break;
            default:
                break;
        }
    }

    /**
     * Only the mobile is taken from the MessageCodeRequest; it travels inside a nested Bundle
     * under the "bundle" extra.
     */
    public static void forward(Context context, MessageCodeRequest message) {
        Intent intent = new Intent(context, RegisterCommitActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("phone", message.mobile);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }


    @Override
    public void onFail(NetworkError error) {
        hideLoadingDialog();
        AbToastUtil.showToast(this, error.getUserToast(this));
    }

    @Override
    public void onRegisterSuccess(BaseResponse response) {
        // Unlike the dialog-hiding failure paths, success leaves the loading dialog showing until
        // the login result arrives.
        lo = new LoginRequest();
        lo.mobile = me.mobile;
        lo.password = me.password;

        loginController.login(lo, "1");// 注册登录
    }

    @Override
    public void onRegisterFail(String message) {
        hideLoadingDialog();
        AbToastUtil.showToast(this, message);
    }

    /**
     * Left empty because this screen never requests an SMS code.
     */
    @Override
    public void onCodeSuccess(MessageCodeResponse response) {

    }

    @Override
    public void onUserInfoFail(String message) {

    }

    @Override
    public void onLoginSuccess(LoginResponse me, String sty) {
        AppConfig.token = me.token;// 保存令牌
        AppConfig.uid = me.userInfo.id + "";
        saveSession(lo);
        hideLoadingDialog();
        Intent intent = new Intent();
        intent.setAction("com.action.login");
        sendStickyBroadcast(intent);
        goHome();
    }

    /**
     * A failed auto login still leaves registration done, so the user is sent home without a
     * token.
     */
    @Override
    public void onLoginFail(String error) {
        hideLoadingDialog();
        goHome();
    }


    private void goHome() {
        HomeActivity.forward(this);
    }

    /**
     * 保存用户账号信息
     */
    private void saveSession(LoginRequest me) {
        // Saves only when no account map exists under userinfo yet; an existing one is left
        // untouched.
        if (StringUtil.getMsg(this, userinfo) == null || StringUtil.getMsg(this, userinfo).size() == 0) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("password", me.password);
            map.put("username", me.mobile);
            StringUtil.saveMsg(this, userinfo, map);
        }
    }
}
