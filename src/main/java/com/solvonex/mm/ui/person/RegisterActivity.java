/*
 * Registers a new account on one screen: phone number, SMS code, password. getCode checks the
 * phone, configures the countdown button and sends a GET for a code, storing the returned mobile
 * and msgid in mMsg. checkRe refuses to register until mMsg exists, then sends a RegisterRequest
 * through RegisterController. On registration success the same mobile and password are sent to
 * UserLoginController. On login success the token and uid go into AppConfig, the credentials are
 * saved once, a sticky login broadcast is sent and HomeActivity opens. Failures show a toast and
 * set the countdown button's isdo back to false.
 */
package com.solvonex.mm.ui.person;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ab.util.AbToastUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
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
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.HomeActivity;
import com.solvonex.mm.util.StringUtil;
import com.solvonex.mm.util.TimeButton;
import com.solvonex.mm.util.pay.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener,
        RegisterController.RegisterListener, UserLoginController.LoginListener {
    private TextView mEtRegisterPhone;
    private TextView mEtRegisterCode, mEtPwd;
    private TimeButton mBtnGetcode;

    private Button mBtnNext;

    /**
     * Re-read from the fields on every getCode or checkRe call, so they only reflect the text as
     * of the last click.
     */
    private CharSequence phone, code, pwd;

    /**
     * Stays null until a code request succeeds, either through the HTTP callback in getCode or
     * through onCodeSuccess; checkRe uses null here to tell the user to request a code first.
     */
    private MessageCodeResponse mMsg;
    /**
     * Holds the last submitted registration; onRegisterSuccess reads its mobile and password to
     * log in, so it is always set in checkRe before register is called.
     */
    private RegisterRequest me = null;
    /**
     * Kept so onLoginSuccess can save exactly the credentials that were used to log in.
     */
    private LoginRequest lo;
    /**
     * Storage key under which StringUtil keeps the saved account map.
     */
    private static String userinfo = "userinfo";

    private RegisterController meCodeController;
    private UserLoginController mLoginController;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText(R.string.register_commit);
        mAbTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
        mAbTitleBar.setLeftViewDrawable(R.drawable.title_back_white);
        mAbTitleBar.setTitleTextForegroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // 手机号
        mEtRegisterPhone = (TextView) findViewById(R.id.mEtRegisterPhone);
        // 验证码
        mEtRegisterCode = (TextView) findViewById(R.id.mEtRegisterCode);
        // 获取验证码
        mBtnGetcode = (TimeButton) findViewById(R.id.mBtnGetcode);
        // 下一步
        mBtnNext = (Button) findViewById(R.id.mBtnNext);
        // 密码
        mEtPwd = (TextView) findViewById(R.id.edt_pwd);
        setOnClickListener(mBtnGetcode, mBtnNext);
    }

    @Override
    protected void initData() {
        super.initData();
        mLoginController = new UserLoginController(this);
        mLoginController.setListener(this);
        meCodeController = new RegisterController(this);
        meCodeController.setListener(this);
    }

    /**
     * 获取验证码控制
     */
    private void getCode() {
        phone = mEtRegisterPhone.getText();
        if (StringUtil.isBlank(phone)) {
            // isdo is false on every path where no request is sent and on each failure callback,
            // and true only just before a request goes out.
            mBtnGetcode.isdo = false;
            AbToastUtil.showToast(RegisterActivity.this, R.string.change_phone_input);
        } else if (!StringUtil.isMobileNO(phone.toString())) {
            mBtnGetcode.isdo = false;
            AbToastUtil.showToast(RegisterActivity.this, R.string.change_phone_invalid);
        } else {
            // Countdown length is 60 * 1000 = 60000 ms, with the before and after text pieces used
            // for the resend label.
            mBtnGetcode.setTextAfter("秒").setTextBefore("重新发送").setLenght(60 * 1000);
            mBtnGetcode.isdo = true;
            MessageCodeRequest me = new MessageCodeRequest();
            me.mobile = phone.toString();

            HttpUtils utils = new HttpUtils();
            String baseUrl = "http://www.house-service.example/HouseInf/house/getValidateCode.do?mobile=";
            String iPhone = phone.toString();
            // The phone text is appended straight onto the query string, and the response body is
            // read as a JSON string.
            utils.send(HttpRequest.HttpMethod.GET, baseUrl + iPhone, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    String result = responseInfo.result;
                    try {
                        JSONObject jo = new JSONObject(result);
                        int status = jo.getInt("status");
                        LogUtils.i("status:" + status);
                        // Only this exact status value is handled; any other status, or any
                        // exception while parsing, leaves mMsg as it was and shows no toast.
                        if (10000001 == status) {
                            JSONObject dataObject = jo.getJSONObject("data");
                            // An existing mMsg is reused, so a second request overwrites msgid and
                            // registration always uses the most recent one.
                            if (mMsg == null) {
                                mMsg = new MessageCodeResponse();
                            }
                            mMsg.mobile = dataObject.getString("mobile");
                            mMsg.msgid = dataObject.getString("msgid");
                            AbToastUtil.showToast(RegisterActivity.this, R.string.change_code_ok);
                        }
                    } catch (Exception e) {}
                }
                @Override
                public void onFailure(HttpException error, String msg) {
                    LogUtils.i("onFailure");
                    mBtnGetcode.isdo = false;
                    AbToastUtil.showToast(RegisterActivity.this, msg);
                }
            });
        }
    }

    /**
     * 验证注册
     */
    private void checkRe() {
        code = mEtRegisterCode.getText();
        phone = mEtRegisterPhone.getText();
        pwd = mEtPwd.getText();
        // Checks run in order and only the first failure is shown: blank phone, no code requested,
        // blank code, blank password, password shorter than six. For example, with a code
        // requested and password "12345" (length 5) the user sees the length toast.
        if (StringUtil.isBlank(phone)) {
            AbToastUtil.showToast(RegisterActivity.this, R.string.change_phone_input);
        } else if (mMsg == null) {
            // 区分是否短信验证码为空
            AbToastUtil.showToast(RegisterActivity.this, R.string.click_msg_button);
        } else if (StringUtil.isBlank(code)) {
            AbToastUtil.showToast(RegisterActivity.this, R.string.forgetpwd_entercode);
        } else if (StringUtil.isBlank(pwd)) {
            AbToastUtil.showToast(RegisterActivity.this, R.string.register_enterpwd_title);
        } else if (pwd.length() < 6) {
            AbToastUtil.showToast(RegisterActivity.this, R.string.person_pwd_length);
        } else {
            // 注册
            me = new RegisterRequest();
            // The phone is read again from the field here, so the mobile sent is the current text
            // rather than mMsg.mobile.
            me.mobile = phone.toString();
            me.password = pwd.toString();
            me.msgid = mMsg.msgid;
            me.validateCode = code.toString();
            meCodeController.register(me);
            // The dialog is hidden again by onRegisterFail, onFail or onRegisterSuccess.
            showLoadingDialog();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.mBtnGetcode:
                // 获取验证码
                getCode();
                break;
            case R.id.mBtnNext:
                // 下一步
                checkRe();
                break;
            default:
                break;
        }
    }

    /**
     * Second route for filling mMsg, used when RegisterController reports a code; it replaces
     * whatever getCode stored.
     */
    @Override
    public void onCodeSuccess(MessageCodeResponse out) {
        mMsg = out;
        LogUtils.i("out:" + mMsg.toString());
        AbToastUtil.showToast(this, R.string.change_code_ok);
    }

    @Override
    public void onUserInfoFail(String message) {
        LogUtils.i("message:" + message);
        mBtnGetcode.isdo = false;
        AbToastUtil.showToast(this, message);
    }

    public static void forward(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        mBtnGetcode.onDestroy();
        super.onDestroy();
    }


    /**
     * Shared network failure callback from the controllers; it hides the loading dialog whichever
     * request failed.
     */
    @Override
    public void onFail(NetworkError error) {
        hideLoadingDialog();
        AbToastUtil.showToast(this, error.getUserToast(this));
    }

    @Override
    public void onRegisterSuccess(BaseResponse response) {
        AbToastUtil.showToast(this, R.string.register_success);
        // The dialog is hidden before login starts, so the login request runs without it;
        // onLoginSuccess hides it once more.
        hideLoadingDialog();
        // 注册登录
        lo = new LoginRequest();
        lo.mobile = me.mobile;
        lo.password = me.password;
        // Auto login with the same credentials that were just registered.
        mLoginController.login(lo, "1");
    }

    @Override
    public void onRegisterFail(String message) {
        mBtnGetcode.isdo = false;
        AbToastUtil.showToast(this, message);
        hideLoadingDialog();
    }

    @Override
    public void onLoginFail(String error) {
        // Only a toast: the account exists but the user stays on this screen.
        AbToastUtil.showToast(this, error);
    }

    @Override
    public void onLoginSuccess(LoginResponse me, String sty) {
        AppConfig.token = me.token;// 保存令牌
        // uid is stored as a string by concatenating the numeric id with an empty string.
        AppConfig.uid = me.userInfo.id + "";
        saveSession(lo);
        hideLoadingDialog();
        Intent intent = new Intent();
        intent.setAction("com.action.login");
        // Sticky, so a receiver for this action registered later still gets the last login
        // broadcast.
        sendStickyBroadcast(intent);
        goHome();
    }

    /**
     * 保存用户账号信息
     */
    private void saveSession(LoginRequest me) {
        // Credentials are written only when nothing is stored under userinfo yet; an existing
        // saved account is never overwritten.
        if (StringUtil.getMsg(this, userinfo) == null || StringUtil.getMsg(this, userinfo).size() == 0) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("password", me.password);
            map.put("username", me.mobile);
            StringUtil.saveMsg(this, userinfo, map);
        }
    }

    private void goHome() {
        HomeActivity.forward(this);
    }
}
