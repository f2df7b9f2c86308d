/*
 * Changes the signed-in user's phone number in two steps: request an SMS code for the new number,
 * then submit that code with the password. The old number and password come in through the start
 * bundle and are saved again when state is saved. checkCode sends the new number to
 * MessageCodeController, and onCodeSuccess keeps the returned msgID, which checkLogin later posts
 * with the code. When PersonConfigController reports success the stored login is cleared and the
 * user is sent to LoginActivity, so the new number is used only after logging in again.
 */
package com.solvonex.mm.ui.person;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ab.util.AbToastUtil;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.controller.MessageCodeController;
import com.solvonex.mm.controller.PersonConfigController;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.person.ChangePhoneRequest;
import com.solvonex.mm.model.user.MessageCodeRequest;
import com.solvonex.mm.model.user.MessageCodeResponse;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.util.StringUtil;
import com.solvonex.mm.util.TimeButton;
import com.solvonex.mm.util.Utils;

public class ChangePhoneActivity extends BaseActivity implements MessageCodeController.CodeListener, PersonConfigController.ModifyUserInfoListener {

    private MessageCodeController meCodeController;
    /**
     * Message id from the last successful code request; it stays null until onCodeSuccess runs,
     * and checkLogin sends it as it is.
     */
    private String msgID;
    public static final String EXTRA_PHONE = "extra_phone";
    public static final String EXTRA_PWD = "extra_pwd";

    private TextView mEtForCode;
    private TextView mEtForPwd;
    private Button mBtnForSubmit;
    private TimeButton mBtnForGetCode;
    private TextView mEtForPhone;
    private PersonConfigController pcon;


    private String pwd = "";
    private String newPhone = "";
    /**
     * Old phone number from the start bundle; checkLogin sends it as mobile alongside the new
     * number.
     */
    private String phone;
    private String code;
    private String password;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_changephone;
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText(R.string.change_phone_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        meCodeController = new MessageCodeController(this);
        meCodeController.setListener(this);

        mBtnForGetCode.onCreate(savedInstanceState);

        pcon = new PersonConfigController(this);
        pcon.setListener(this);
    }

    @Override
    protected void initData() {
        mEtForCode = (TextView) findViewById(R.id.edt_ch_code);
        mEtForPwd = (TextView) findViewById(R.id.edt_ch_pwd);
        mEtForPhone = (TextView) findViewById(R.id.edt_for_new_phone);
        mBtnForGetCode = (TimeButton) findViewById(R.id.btn_ch_get_code);
        mBtnForSubmit = (Button) findViewById(R.id.btn_ch_submit);
        setOnClickListener(mBtnForGetCode, mBtnForSubmit);

        // A logged-in user gets the current number prefilled in the new-number field; otherwise
        // the login screen opens and this activity is not finished.
        if (AppConfig.isLogin()) {
            mEtForPhone.setText(AppConfig.getUserPhone());
            mEtForPhone.setEnabled(true);
        } else {
            LoginActivity.forward(this);
        }

    }

    private void checkLogin() {
        //get
        newPhone = mEtForPhone.getText().toString();
        code = mEtForCode.getText().toString();
        password = mEtForPwd.getText().toString();

        // Checks run in the order new phone, code, password and stop at the first blank one with
        // its toast, so nothing is posted until all three are filled.
        if (StringUtil.isBlank(newPhone)) {
            AbToastUtil.showToast(this, R.string.change_phone_input);
            return;
        } else if (StringUtil.isBlank(code)) {
            AbToastUtil.showToast(this, R.string.forgetpwd_entercode);
            return;
        } else if (StringUtil.isBlank(password)) {
            AbToastUtil.showToast(this, R.string.change_pwd_null);
            return;
        }
        ChangePhoneRequest po = new ChangePhoneRequest();
        po.mobile = phone;
        po.newmobile = newPhone;
        po.password = password;
        po.validateCode = code.toString();
        po.msgid = msgID;

        pcon.post(po);


    }

    private void checkCode() {
        newPhone = mEtForPhone.getText().toString();
        if (StringUtil.isBlank(newPhone)) {
            // isdo is set false for a blank or invalid number and on a failed code request, and
            // true only on the path that sends a code request.
            mBtnForGetCode.isdo = false;
            AbToastUtil.showToast(this, R.string.change_phone_input);
        } else if (!StringUtil.isMobileNO(newPhone)) {
            mBtnForGetCode.isdo = false;
            AbToastUtil.showToast(this, R.string.change_phone_invalid);
        } else {
            mBtnForGetCode.isdo = true;
            // The countdown length is 60 * 1000 ms, that is 60 seconds, and 秒 and 重新发送 are set as
            // the button's after and before text.
            mBtnForGetCode.setTextAfter("秒").setTextBefore("重新发送").setLenght(60 * 1000L);
            mBtnForGetCode.setOnClickListener(this);
            MessageCodeRequest me = new MessageCodeRequest();
            me.mobile = newPhone.toString();
            meCodeController.getCode(me);
        }

    }


    @Override
    protected void initIntent(Bundle bundle) {
        super.initIntent(bundle);
        // Reads the same keys that go and onSaveInstanceState write.
        phone = bundle.getString(EXTRA_PHONE);
        pwd = bundle.getString(EXTRA_PWD);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(EXTRA_PHONE, phone);
        outState.putString(EXTRA_PWD, pwd);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Tapping the title bar logo hides the soft keyboard and finishes the screen.
        if (view == mAbTitleBar.getLogoView()) {
            Utils.hideSoftInput(view);
            finish();
        }
        switch (view.getId()) {
            case R.id.btn_ch_get_code:
                checkCode();
                break;
            case R.id.btn_ch_submit:
                checkLogin();
                break;
        }
    }


    @Override
    public void onCodeSuccess(MessageCodeResponse ou) {

        // Keeps the msgid from the server for the later change request.
        msgID = ou.msgid;
        AbToastUtil.showToast(this, R.string.change_code_ok);
    }

    @Override
    public void onCodeFail(String message) {
        mBtnForGetCode.isdo = false;
        AbToastUtil.showToast(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Puts phone and pwd in a nested Bundle stored under the "bundle" extra, not as separate
     * extras.
     */
    public static void go(Context context, String phone, String pwd) {
        Intent intent = new Intent(context, ChangePhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ChangePhoneActivity.EXTRA_PHONE, phone);
        bundle.putString(ChangePhoneActivity.EXTRA_PWD, pwd);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    public void onModifyUserInfoSuccess(BaseResponse out) {

        // After the change, the userinfo preferences are cleared and AppConfig's token and uid are
        // set to null before the login screen opens. PHONECODE is then set as the result for the
        // calling activity.
        SharedPreferences preferences = getSharedPreferences("userinfo", 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();

        AppConfig.token = null;
        AppConfig.uid = null;

        AbToastUtil.showToast(this, R.string.change_success_login);

        LoginActivity.forward(this);
        setResult(PersonConfigActivity.PHONECODE);
        finish();
    }

    @Override
    public void onModifyUserInfoFailure(String message) {
        AbToastUtil.showToast(this, message);
    }

}
