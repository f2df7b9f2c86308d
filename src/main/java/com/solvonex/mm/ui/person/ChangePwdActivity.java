/*
 * Lets a signed-in user set a new password. checkLogin validates the two text fields, then sends a
 * ChangePwdRequest through PersonConfigController, which answers through the
 * ModifyUserInfoListener callbacks. The request carries both entries plus the phone and current
 * password. Those two are not typed here: initIntent takes them from the "userinfo" shared
 * preferences, or from the launch bundle when those keys are absent. A successful change wipes
 * those preferences and the AppConfig token and uid, then sends the user to LoginActivity.
 */
package com.solvonex.mm.ui.person;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ab.util.AbToastUtil;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.controller.PersonConfigController;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.person.ChangePwdRequest;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.util.StringUtil;

import java.util.Map;

/**
 * @category 修改密码
 */
public class ChangePwdActivity extends BaseActivity implements View.OnClickListener,
        PersonConfigController.ModifyUserInfoListener {

    private TextView mEtchPwd;
    private TextView mEtchNewPwd;
    private Button mSubmit;
    private String phone;
    private String password;
    /**
     * Request code checked in onActivityResult; only a result with this code and non-null data
     * leads back to login.
     */
    private int recode = 0x12;
    private CharSequence newpassword;
    private CharSequence repassword;
    /**
     * Created in onCreate with this activity as its listener, so its replies arrive in
     * onModifyUserInfoSuccess or onModifyUserInfoFailure.
     */
    private PersonConfigController pcon;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_changepwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pcon = new PersonConfigController(this);
        pcon.setListener(this);
    }

    @Override
    protected void initData() {
        mEtchPwd = (TextView) findViewById(R.id.edt_for_pwd);
        mEtchNewPwd = (TextView) findViewById(R.id.edt_new_pwd);

        mSubmit = (Button) findViewById(R.id.btn_ch_submit);

        setOnClickListener(mSubmit);
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast; a request is
     * sent only when all pass. The first field becomes newpassword and the second repassword, so
     * the second acts as the confirmation.
     */
    private void checkLogin() {
        newpassword = mEtchPwd.getText();
        repassword = mEtchNewPwd.getText();
        if (StringUtil.isBlank(newpassword)) {
            AbToastUtil.showToast(ChangePwdActivity.this, R.string.change_pwd_null);
        } else if (StringUtil.isBlank(repassword)) {
            AbToastUtil.showToast(ChangePwdActivity.this, R.string.person_pwd_new_null);
        } else if (newpassword.length() < 6 || repassword.length() > 12) {
            AbToastUtil.showToast(ChangePwdActivity.this, R.string.person_pwd_length);
        } else if (newpassword.length() < 6 || newpassword.length() > 12) {
            AbToastUtil.showToast(ChangePwdActivity.this, R.string.person_pwd_length);
        } else if (!newpassword.toString().equals(repassword.toString())) {
            AbToastUtil.showToast(ChangePwdActivity.this, R.string.person_pwd_now_diff_new);
        } else {
            ChangePwdRequest po = new ChangePwdRequest();
            po.newpassword = newpassword.toString();
            po.repassword = repassword.toString();
            // mobile and password are the values resolved in initIntent, not anything typed on
            // this screen.
            po.mobile = phone;
            po.password = password;
            pcon.change(po);
        }
    }

    @Override
    protected void initIntent(Bundle bundle) {
        super.initIntent(bundle);
        // A stored preference value wins over the launch extra; when "phone" or "password" is
        // missing from "userinfo", extra_phone or extra_pwd is used instead.
        phone = getUserInfo(true) == null ? bundle.getString("extra_phone") : getUserInfo(true);
        password = getUserInfo(false) == null ? bundle.getString("extra_pwd") : getUserInfo(false);
    }

    private String getUserInfo(boolean isPhone) {
        // This is the same "userinfo" file that onModifyUserInfoSuccess clears, so after a
        // successful change both lookups return null.
        SharedPreferences sh = getApplication().getSharedPreferences("userinfo", Context.MODE_APPEND);
        Map<String, ?> map = sh.getAll();
        if (isPhone && map.containsKey("phone")) {
            return map.get("phone").toString();
        } else if (!isPhone && map.containsKey("password")) {
            return map.get("password").toString();
        } else return null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Same keys that go() writes and that initIntent reads as its fallback.
        outState.putString("extra_phone", phone);
        outState.putString("extra_pwd", password);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (mSubmit == view) {
            checkLogin();
        }
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText(R.string.change_pwd_title);
        mAbTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The extras are wrapped in a nested Bundle under the key "bundle", the same layout
     * HousePropertyDetailActivity.forward uses.
     */
    public static void go(Context ctx, String phone, String pwd) {
        Intent it = new Intent(ctx, ChangePwdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("extra_phone", phone);
        bundle.putString("extra_pwd", pwd);
        it.putExtra("bundle", bundle);
        ctx.startActivity(it);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code recode that carries data returns to login; any other
        // result is ignored.
        if (recode == requestCode && data != null) {
            LoginActivity.forward(this);
            finish();
        }
    }

    @Override
    public void onModifyUserInfoSuccess(BaseResponse out) {
        /**清空本地数据*/
        SharedPreferences preferences = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Clearing before forwarding to login means getUserInfo no longer finds the old phone and
        // password; commit writes synchronously.
        editor.clear();
        editor.commit();
        // Clears the in-memory token and uid alongside the stored data.
        AppConfig.token = null;
        AppConfig.uid = null;
        AbToastUtil.showToast(ChangePwdActivity.this, R.string.person_pwd_success_login);
        LoginActivity.forward(this);
        finish();
    }

    @Override
    public void onModifyUserInfoFailure(String message) {
        AbToastUtil.showToast(ChangePwdActivity.this, message);
    }
}
