/*
 * Performs background account upkeep when the service is created. It resends a pending push-device
 * registration, resends a pending logout, and logs in silently with credentials saved in the
 * "userinfo" preferences. Pending work is kept in the local database as JpushRegistration and
 * LogoutModel rows whose state is "2". Each success callback re-reads the first such row and
 * writes it back marked "1". Login goes through the agent or the user controller depending on
 * AppConfig.isAgent. Failure callbacks do nothing, so pending rows stay at "2" and are sent again
 * the next time the service is created.
 */
package com.solvonex.mm.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.AgentLoginController;
import com.solvonex.mm.controller.JpushDeviceController;
import com.solvonex.mm.controller.LogoutController;
import com.solvonex.mm.controller.UserLoginController;
import com.solvonex.mm.jpush.model.JpushRegistration;
import com.solvonex.mm.jpush.model.LogoutModel;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.JpushDeviceRequest;
import com.solvonex.mm.model.agent.AgentLoginResponse;
import com.solvonex.mm.model.person.PersonRequest;
import com.solvonex.mm.model.user.LoginRequest;
import com.solvonex.mm.model.user.LoginResponse;
import com.solvonex.mm.model.user.LogoutRequest;
import com.solvonex.mm.util.LocalDBUtil;
import com.solvonex.mm.util.StringUtil;
import com.solvonex.mm.util.pay.LogUtils;

import java.util.List;
import java.util.Map;

public class UserInfoService extends Service implements UserLoginController.LoginListener, JpushDeviceController.JpushDeviceListener,
        LogoutController.LogoutListener, AgentLoginController.LoginListener {
    /**
     * Opened in onCreate before the pending-work checks, because both of them query it.
     */
    private DbUtils db = null;
    private JpushDeviceController mController;
    private LogoutController logoutController;
    private UserLoginController loginController;
    private AgentLoginController mAgentLoginController;

    public UserInfoService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before checkJpushReg and checkLogout, since both read from db.
        db = LocalDBUtil.getJudgmentDB(getApplicationContext());
        checkJpushReg();
        checkLogout();
        loginController = new UserLoginController(this);
        loginController.setListener(this);
        mAgentLoginController=new AgentLoginController(this);
        mAgentLoginController.setListener(this);
        LoginRequest me = getPreference();
        // Auto-login needs saved preferences, a non-blank password and no token already in
        // AppConfig, so an existing session is not replaced.
        if (me != null && !StringUtil.isBlank(me.password)&&StringUtil.isBlank(AppConfig.token)) {
            if(AppConfig.isAgent()){
                mAgentLoginController.login(me);
            }else{
                loginController.login(me,"1");
            }
        }
    }

    @Override
    public void onLoginSuccess(LoginResponse me,String sty) {
        // Stores the token and the user id in AppConfig, with the id converted to its string form.
        AppConfig.token = me.token;
        AppConfig.uid=""+me.userInfo.id;
        LogUtils.i("Serviced user logined: " + me.userInfo.toString());
        PersonRequest pr = new PersonRequest();
    }
    @Override
    public void onLoginSuccess(AgentLoginResponse me) {
        AppConfig.uid=""+me.adminInfo.id;
        AppConfig.token = me.token;
        AppConfig.agencyNo=me.adminInfo.agencyNo;
        AppConfig.shopno=me.shopno;
        LogUtils.i("Service agent logined: " + me.toString()+","+me.adminInfo.toString());
        // The broadcast is sticky, so receivers registered after the login still get the last
        // copy. The user login path above sends no such broadcast.
        Intent ints=new Intent("com.solvonex.action.USER_LOGIN_SUCCESS");
        sendStickyBroadcast(ints);
    }
    @Override
    public void onLoginFail(String message) {
        LogUtils.i("Service loginFail message:" + message);
    }

    /**
     * Returns null when the preferences are empty, which skips auto-login. Otherwise both the
     * "username" and the "password" entries are read.
     */
    private LoginRequest getPreference() {
        SharedPreferences sh = getApplication().getSharedPreferences("userinfo", MODE_APPEND);
        Map<String, ?> map = sh.getAll();
        LoginRequest me = null;
        if (!map.isEmpty()) {
            me = new LoginRequest();
            me.mobile = map.get("username").toString();
            me.password = map.get("password").toString();
        }
        return me;
    }

    @Override
    public void onFail(NetworkError error) {

    }

    public void checkJpushReg() {
        try {
            // Only rows whose reg_state is "2" count as pending, and only the first one found is
            // resent.
            List<JpushRegistration> jpushreg = db.findAll(Selector.from(JpushRegistration.class)
                    .where("reg_state", "=", "2"));
            if (jpushreg != null && jpushreg.size() > 0) {
                JpushDeviceRequest jd = new JpushDeviceRequest();
                jd.RegistrationID = jpushreg.get(0).reg_id;
                // The controller is created once and then reused, with this service as its
                // listener.
                if (mController == null) {
                    mController = new JpushDeviceController(getApplicationContext());
                    mController.setListener(this);
                }
                mController.postsignin(jd, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onJpushRegSuccess(BaseResponse out) {
        try {
            // Runs the same pending query again and marks the first row "1". If no pending row
            // exists, get(0) throws and the exception is printed.
            JpushRegistration reg = db.findAll(Selector.from(JpushRegistration.class)
                    .where("reg_state", "=", "2")).get(0);
            reg.reg_state = "1";
            db.update(reg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void checkLogout() {
        try {
            // Pending logouts have logout_state "2". The first row in _id order supplies the uid
            // and token for the resend.
            List<LogoutModel> logout = db.findAll(Selector.from(LogoutModel.class).where("logout_state", "=", "2").orderBy("_id", false));
            if (logout != null && logout.size() > 0) {
                if (logoutController == null) {
                    logoutController = new LogoutController(this);
                    logoutController.setListener(this);
                }
                LogoutRequest req = new LogoutRequest();
                req.uid = logout.get(0).uid;
                req.token = logout.get(0).token;
                logoutController.postLogout(req, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLogoutSuccess(BaseResponse out) {
        try {
            // Uses the same query and ordering as checkLogout, so the record updated is the one
            // that was sent.
            LogoutModel logoutModel = db.findAll(Selector.from(LogoutModel.class)
                    .where("logout_state", "=", "2").orderBy("_id", false)).get(0);
            logoutModel.state = "1";
            db.update(logoutModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLogoutFaile(NetworkError error) {

    }

}
