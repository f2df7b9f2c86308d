/*
 * Signs the user in as an agent or as an ordinary user, depending on AppConfig.isAgent, then
 * fetches the account profile and stores it before closing. A login starts either from the form in
 * checkLogin or from a LoginRequest passed under "bundle" and handled in initIntent. Both paths go
 * to AgentLoginController or UserLoginController. Their success callbacks set the AppConfig token
 * and ids, store the credentials in the userinfo entries and call loadUserDetail.
 * GetUesrCenterSuccess then writes the profile fields, and notifyBroadcast sends
 * ACTION_LOGIN_SUCCESS and finishes the screen. The controllers are created in initData, so the
 * login branch in initIntent needs initData to have run first.
 */
package com.solvonex.mm.ui.person;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.ab.util.AbLogUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.lidroid.xutils.DbUtils;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.AgentLoginController;
import com.solvonex.mm.controller.UserCenterController;
import com.solvonex.mm.controller.UserLoginController;
import com.solvonex.mm.model.UserCenterRequest;
import com.solvonex.mm.model.UserCenterResponse;
import com.solvonex.mm.model.agent.AgentLoginResponse;
import com.solvonex.mm.model.user.LoginRequest;
import com.solvonex.mm.model.user.LoginResponse;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.util.StringUtil;
import com.solvonex.mm.util.pay.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements UserLoginController
        .LoginListener, AgentLoginController.LoginListener, UserCenterController.UserCenterListener {

    /**
     * Sent as a sticky broadcast, so a receiver registered after the login still receives the most
     * recent one.
     */
    public static final String ACTION_LOGIN_SUCCESS = "com.solvonex.action.USER_LOGIN_SUCCESS";
    public static final String EXTRA_ISJPUSH = "isjpush";
    private UserLoginController mLoginController;
    private AgentLoginController mAgentLoginController;

    // 用户中心的获取
    private UserCenterController mUserCenterController;
    /**
     * Style passed to UserLoginController.login for logins started from the intent; the form and
     * stored-session paths pass backStyle instead.
     */
    private static String reStyl = "2";
    private String backStyle = "1";
    private TextView mEtLoginPhone, mEtLoginPassword;
    private CharSequence mUsername, mPassword;
    private Button mBtnlogin, mBtnForget;
    private String mPassWord;
    private View register;
    private LoginRequest request = new LoginRequest();
    private static String userinfo = "userinfo";
    /**
     * Request code handed to ForgetPwdActivity.forward.
     */
    private int recode = 18;
    /**
     * Stays "0" unless the extras carry an isjpush value; both initData and initIntent read it.
     */
    private String isjpush = "0";
    private DbUtils db = null;
    private LoginRequest loginRequest;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText(R.string.person_login_title);
        mAbTitleBar.setTitleTextForegroundColor(getResources().getColor(R.color.white));
        mAbTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(EXTRA_ISJPUSH)) {
            isjpush = bundle.getString(EXTRA_ISJPUSH);
        }

        AbLogUtil.d("loginActivity_isjpush", isjpush);

        mLoginController = new UserLoginController(this);
        mLoginController.setListener(this);

        mAgentLoginController = new AgentLoginController(this);
        mAgentLoginController.setListener(this);

        mUserCenterController = new UserCenterController(this);
        mUserCenterController.setListener(this);

        // When getSession yields credentials with a password, the login runs at once and the form
        // is never wired up. Otherwise the views are bound and their clicks registered.
        LoginRequest me = getSession();
        if (me != null && !StringUtil.isBlank(me.password)) {
            if (AppConfig.isAgent()) {
                mAgentLoginController.login(me);
            } else {
                mLoginController.login(me,backStyle);
            }
        } else {

            mEtLoginPhone = (TextView) findViewById(R.id.edt_loginphone);
            mEtLoginPassword = (TextView) findViewById(R.id.edt_loginpassword);
            mBtnlogin = (Button) findViewById(R.id.btn_login);
            mBtnForget = (Button) findViewById(R.id.btn_forgetpwd);

            register = findViewById(R.id.btn_register);
            // Agents get no registration entry; INVISIBLE keeps the button's space in the layout.
            register.setVisibility(AppConfig.isAgent() ? View.INVISIBLE : View.VISIBLE);

            setOnClickListener(mBtnForget, mBtnlogin, register);

            //延时切换软键盘
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    timer.cancel();
                }
            }, 500);

        }

    }

    /**
     * Stops with a toast at the first blank value, checking the phone before the password.
     * Otherwise it stores both in request, which onLoginSuccess later passes to saveSession, and
     * starts the login. mPassWord keeps the raw password so that saveSession can store it.
     */
    private void checkLogin() {
        mUsername = mEtLoginPhone.getText();
        mPassword = mEtLoginPassword.getText();
        mPassWord = mPassword.toString();
        if (StringUtil.isBlank(mUsername)) {
            AbToastUtil.showToast(LoginActivity.this, R.string.login_phone_username);
        } else if (StringUtil.isBlank(mPassword)) {
            AbToastUtil.showToast(LoginActivity.this, R.string.login_password);
        } else {
            request.mobile = mUsername.toString();
            request.password = mPassword.toString();

            if (AppConfig.isAgent()) {
                mAgentLoginController.login(request);
            } else {
                mLoginController.login(request,backStyle);
            }

            showLoadingDialog();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_login) {
            checkLogin();
        } else if (view.getId() == R.id.btn_forgetpwd) {
            ForgetPwdActivity.forward(LoginActivity.this, recode);
        } else if (view == register) {
            RegisterActivity.forward(this);
        }

    }

    /**
     * Stores the three values under the "aname", "apass" and "atoken" preferences; saveUser does
     * the same under the u-prefixed keys.
     */
    private void saveAgent(String name, String pwd, String token) {
        AbSharedUtil.putString(this, "aname", name);
        AbSharedUtil.putString(this, "apass", pwd);
        AbSharedUtil.putString(this, "atoken", token);
    }

    private void saveUser(String name, String pwd, String token) {
        AbSharedUtil.putString(this, "uname", name);
        AbSharedUtil.putString(this, "upass", pwd);
        AbSharedUtil.putString(this, "utoken", token);
    }

    /**
     * Writes username, phone and, when the form supplied one, the password into userinfo. It does
     * this only when userinfo is missing or empty; if userinfo already has entries it is left
     * untouched.
     */
    private void saveSession(LoginRequest me, String phone) {

        if (StringUtil.getMsg(this, userinfo) == null || StringUtil.getMsg
                (this, userinfo).size() == 0) {
            Map<String, String> map = new HashMap<>();
            if (!StringUtil.isBlank(mPassWord)) {
                map.put("password", mPassWord);
            }
            map.put("username", me.mobile);
            map.put("phone", phone);
            StringUtil.saveMsg(this, userinfo, map);
        }

    }

    @Override
    public void onLoginSuccess(LoginResponse me, String sty) {

        // Blank usernames are not reported to the MobclickAgent analytics.
        if (!StringUtil.isBlank(me.userInfo.username)) {
            MobclickAgent.onProfileSignIn(me.userInfo.username);
        }

        AppConfig.token = me.token;
        // The numeric id is stored as text; for example, id 42 becomes "42".
        AppConfig.uid = me.userInfo.id + "";

        // saveSession always receives the form's request object, whichever LoginRequest started
        // the login.
        saveSession(request, me.userInfo.phone);
        // The login flow continues with this profile fetch; the screen closes only after
        // GetUesrCenterSuccess has saved the profile.
        loadUserDetail(me.userInfo.id); // 加载用户的具体信息
        hideLoadingDialog();

        // The result is set here, so a caller that used a request code sees RESULT_OK when
        // notifyBroadcast later finishes the screen.
        setResult(RESULT_OK);
    }

    @Override
    public void onLoginSuccess(AgentLoginResponse me) {

        if (!StringUtil.isBlank(me.adminInfo.username)) {
            MobclickAgent.onProfileSignIn(me.adminInfo.username);
        }

        AppConfig.uid = me.adminInfo.id + "";
        AppConfig.agencyNo = me.adminInfo.agencyNo;
        AppConfig.agencyTrueName = me.adminInfo.truename;
        AppConfig.shopno = me.shopno;
        AppConfig.token = me.token;

        LogUtils.i("agent logined: " + me.toString() + "," + me.adminInfo.toString());

        saveSession(request, me.adminInfo.phone);
        // Agents are looked up by agencyNo rather than by adminInfo.id.
        loadUserDetail(me.adminInfo.agencyNo); // 加载用户的具体信息
        hideLoadingDialog();

        setResult(RESULT_OK);
    }

    private void loadUserDetail(int id) {
        UserCenterRequest req = new UserCenterRequest();
        req.uid = id;
        mUserCenterController.getUserInfo(req, false);
    }

    @Override
    public void onLoginFail(String message) {
        LogUtils.i("loginFail messgae:" + message);
        hideLoadingDialog();
        AbToastUtil.showToast(this, message);
    }

    @Override
    protected void initIntent(Bundle bundle) {
        super.initIntent(bundle);
        // A serialized LoginRequest under "bundle" triggers an immediate login with reStyl;
        // onSaveInstanceState writes loginRequest back under the same key.
        if (bundle.containsKey("bundle")) {
            loginRequest = (LoginRequest) bundle.get("bundle");
            if (AppConfig.isAgent()) {
                mAgentLoginController.login(loginRequest);
            } else {
                mLoginController.login(loginRequest, reStyl);
            }
        }
        if (bundle.containsKey("isjpush")) {
            isjpush = bundle.getString("isjpush");
        }
    }

    private LoginRequest getSession() {
        LoginRequest me = null;
        Map<String, ?> map = new HashMap<>();
        if (map != null && map.size() > 0) {
            me = new LoginRequest();
            me.mobile = map.get("username").toString();
            me.password = map.get("password").toString();
        }
        return me;
    }

    public static void forward(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Prefers the fragment so the result reaches its onActivityResult, then an Activity context;
     * any other context starts the screen without a result.
     */
    public static void forward(Fragment f, Context context, int requestCode) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (f != null) {
            f.startActivityForResult(intent, requestCode);
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (loginRequest != null){
            outState.putSerializable("bundle", loginRequest);
        }

        if (outState.containsKey("isjpush")){
            outState.putString("isjpush",isjpush);
        }
        super.onSaveInstanceState(outState);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFail(NetworkError error) {
        hideLoadingDialog();
        AbToastUtil.showToast(this, error.getUserToast(this));
    }

    @Override
    public void GetUesrCenterSuccess(UserCenterResponse out) {
        saveSession(out);
    }

    @Override
    public void GetUserCenterFailed(NetworkError error) {
        hideLoadingDialog();
        AbToastUtil.showToast(this, error.getUserToast(this));
    }

    //保存session
    private void saveSession(UserCenterResponse out) {
        UserCenterResponse.UserInfoBean bean;
        if (AppConfig.isAgent()) {
            bean = out.adminInfo;
        } else {
            bean = out.userInfo;
        }

        Map<String, String> map = new HashMap<>();
        String nickName;
        if (!StringUtil.isBlank(bean.nickname)) {
            if (AppConfig.isAgent()) {
                nickName = AppConfig.agencyTrueName;
            } else {
                nickName = bean.nickname;
            }
        } else {
            if (AppConfig.isAgent()) {
                nickName = AppConfig.agencyTrueName;
            } else {
                nickName = "买房客户";
            }
        }
        String age;
        if (!StringUtil.isBlank(bean.age)) {
            age = bean.age;
        } else {
            age = "90后";
        }

        String headImg;
        if (AppConfig.isAgent()) {
            if (StringUtil.isBlank(bean.headImg)) {
                headImg = "http://www.housing-images.example/HouseInf/picture/icon1.png";
            } else {

                headImg = bean.headImg;
            }
        } else {

            if (StringUtil.isBlank(bean.headimg)) {
                headImg = "http://www.housing-images.example/HouseInf/picture/icon1.png";
            } else {
                headImg = bean.headimg;
            }
        }

        int sex;
        if (!StringUtil.isBlank(String.valueOf(bean.sex))) {
            sex = bean.sex;
        } else {
            sex = 0;
        }


        map.put("nickname", nickName);
        map.put("headimg", headImg);
        // sex is stored as text; for example, 1 becomes "1".
        map.put("sex", String.valueOf(sex));
        map.put("age", age);

        LogUtils.i("nickname:" + nickName + ",headimg:" + headImg + ",sex:"+sex+",age:" + age);
        StringUtil.saveMsg(this, userinfo, map);
        notifyBroadcast();
    }

    //发送登录广播
    private void notifyBroadcast() {
        // Sends ACTION_LOGIN_SUCCESS with no extras and then finishes; this is the normal exit
        // after a successful login.
        Intent ints = new Intent(ACTION_LOGIN_SUCCESS);
        sendStickyBroadcast(ints);
        finish();
    }
}
