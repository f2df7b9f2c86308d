package com.solvonex.mm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.jpush.model.JpushRegistration;
import com.solvonex.mm.jpush.model.LogoutModel;
import com.solvonex.mm.standin.StandInServer;
import com.solvonex.mm.standin.Store;
import com.solvonex.mm.util.LocalDBUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The application starts the service at launch; at its creation it logs in again with the saved
 * phone and password, and resends the pending push registration and the pending logout kept in
 * the local database (the oldest first, one per start).
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoServiceTest {

    @Test
    public void restoresTheSavedLoginAndResendsPendingWork() throws DbException {
        StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("userinfo", 0).edit()
                .putString("username", "13800000001").putString("password", "123456").commit();
        final DbUtils db = LocalDBUtil.getJudgmentDB(app);
        JpushRegistration reg = new JpushRegistration();
        reg.reg_id = "push-reg-7";
        reg.reg_state = "2";
        db.save(reg);
        for (String token : new String[]{"oldest-token", "old-token"}) {
            LogoutModel logout = new LogoutModel();
            logout.uid = "1";
            logout.token = token;
            logout.state = "2";
            db.save(logout);
        }

        // the service the application started at launch: one pending logout is resent per start
        StandIn.runStartedService(UserInfoService.class);

        StandIn.idleUntil(() -> AppConfig.token != null && pending(db, JpushRegistration.class, "reg_state") == 0
                && pending(db, LogoutModel.class, "logout_state") == 1);
        assertTrue(AppConfig.isLogin());
        assertEquals("1", AppConfig.uid);
        Store store = StandInServer.store();
        synchronized (store) {
            assertEquals("push-reg-7", store.devices.get(0).registrationId);
            assertEquals("[oldest-token]", store.revokedTokens.toString());
        }
        assertEquals("old-token", db.findAll(Selector.from(LogoutModel.class).where("logout_state", "=", "2")).get(0).token);

        // the next start sends the other
        Robolectric.buildService(UserInfoService.class).create();
        StandIn.idleUntil(() -> pending(db, LogoutModel.class, "logout_state") == 0);
        synchronized (store) {
            assertTrue(store.revokedTokens.contains("old-token"));
        }
    }

    private static int pending(DbUtils db, Class<?> table, String column) {
        try {
            return db.findAll(Selector.from(table).where(column, "=", "2")).size();
        } catch (DbException e) {
            throw new AssertionError(e);
        }
    }
}
