/*
 * Drives the second registration step through RegisterCommitActivity after the phone has already
 * been verified over plain HTTP. The test asks for an SMS code, reads it back from StandInServer's
 * store and sends it to the validator. It then opens the commit screen with only the phone in its
 * "bundle" extra. It checks the toast for an empty password and the toast for mismatched
 * passwords, then enters a matching pair, waits for HomeActivity to be started and ends logged in.
 */
package com.solvonex.mm.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.standin.StandInServer;
import com.solvonex.mm.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Two-step registration: step 1 (the phone's code checked by the server's validator) is done here
 * by hand, step 2 sets the password, registers, logs in and goes home.
 */
@RunWith(RobolectricTestRunner.class)
public class TwoStepRegistrationTest {

    @Test
    public void aVerifiedPhoneRegistersWithAPassword() throws IOException {
        StandIn.start();
        String phone = "13700000009";
        get(URLConst.BASE + "HouseInf/house/getValidateCode.do?mobile=" + phone);
        get(URLConst.BASE + "validator?mobile=" + phone + "&code=" + StandInServer.store().lastCode(phone));

        // The validator call above marked the code as verified, and the screen gets only the
        // phone, not the code. The server's register.do accepts a request without a code by using
        // up that verification once.
        Bundle step1 = new Bundle();
        step1.putString("phone", phone);
        RegisterCommitActivity screen = Robolectric.buildActivity(RegisterCommitActivity.class,
                new Intent().putExtra("bundle", step1)).setup().get();
        // With both password fields still empty, the click stops at the first toast.
        screen.findViewById(R.id.btn_register).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        ((TextView) screen.findViewById(R.id.edt_password)).setText("abc123");
        ((TextView) screen.findViewById(R.id.edt_password_two)).setText("abc124");
        // Both abc123 and abc124 are six characters, so this toast is caused by the mismatch
        // alone, not by the length.
        screen.findViewById(R.id.btn_register).performClick();
        assertEquals("密码需为6-16位，且两次输入一致", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.edt_password_two)).setText("abc123");
        screen.findViewById(R.id.btn_register).performClick();
        // peekNextStartedActivity leaves the queued start in place, so getNextStartedActivity on
        // the next line can still take it.
        StandIn.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppConfig.isLogin());
    }

    /**
     * Fails the test unless the GET answers HTTP 200; the response body is never read.
     */
    private static void get(String url) throws IOException {
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }
}
