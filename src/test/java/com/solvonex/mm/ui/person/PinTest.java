/*
 * Types five, then six digits into the PIN grid and checks that the button label switches from 取消
 * to 确定; pressing it with six digits toasts 确定 and ends the screen with RESULT_OK.
 */
package com.solvonex.mm.ui.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;

import com.solvonex.mm.R;
import com.solvonex.mm.ui.view.psw.GridPasswordView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The six-digit PIN: the button cancels until six digits are in, then takes the PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class PinTest {

    @Test
    public void aSixDigitPinIsTaken() {
        PswSettingActivity screen = Robolectric.buildActivity(PswSettingActivity.class).setup().get();
        GridPasswordView pin = screen.findViewById(R.id.gpv_normal);
        Button button = screen.findViewById(R.id.click_btn);
        pin.setPassword("12345");
        assertEquals("取消", button.getText().toString());
        pin.setPassword("123456");
        assertEquals("确定", button.getText().toString());

        // With six digits in, the press takes the PIN, so the screen ends with RESULT_OK instead
        // of cancelling.
        button.performClick();
        assertEquals("确定", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
