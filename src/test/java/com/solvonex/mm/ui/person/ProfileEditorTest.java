/*
 * Exercises the three for-result fields of PersonConfigActivity. The sign editor is actually run
 * and its result fed back, while the birthday and city answers are built by hand and delivered
 * with receiveResult. The logged-out test expects setup alone to start LoginActivity.
 */
package com.solvonex.mm.ui.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The full profile editor: sign (through its edit screen), birthday (the date picker's answer)
 * and city (the city picker's answer) are stored on the screen and the city in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditorTest {

    @Test
    public void signBirthdayAndCityAreStored() {
        StandIn.start();
        StandIn.login("13800000001", "123456");
        ActivityController<PersonConfigActivity> screen = Robolectric.buildActivity(PersonConfigActivity.class).setup();
        PersonConfigActivity editor = screen.get();

        editor.findViewById(R.id.lay_sign).performClick();
        ShadowActivity.IntentForResult sign = shadowOf(editor).getNextStartedActivityForResult();
        // The sign screen is built from the same intent the editor started, so it sees the same
        // extras.
        PersonSignActivity signer = Robolectric.buildActivity(PersonSignActivity.class, sign.intent).setup().get();
        ((EditText) signer.findViewById(R.id.et_text)).setText("每天进步一点");
        signer.findViewById(R.id.btn_submit).performClick();
        StandIn.idleUntil(signer::isFinishing);
        // Results are not routed between activities here, so the signer's result code and intent
        // are passed back to the editor by hand, matched by the original intent.
        shadowOf(editor).receiveResult(sign.intent, shadowOf(signer).getResultCode(), shadowOf(signer).getResultIntent());
        assertEquals("每天进步一点", ((TextView) editor.findViewById(R.id.tv_sign)).getText().toString());

        editor.findViewById(R.id.lay_bir).performClick();
        ShadowActivity.IntentForResult birth = shadowOf(editor).getNextStartedActivityForResult();
        // No date picker runs; the editor gets WheelTimeActivity's result code with date and time
        // extras, and only the date is expected on screen.
        shadowOf(editor).receiveResult(birth.intent, WheelTimeActivity.REQUEST_ACT_RESULT_CODE,
                new Intent().putExtra("date", "1990-05-01").putExtra("time", "10:00"));
        assertEquals("1990-05-01", ((TextView) editor.findViewById(R.id.tv_birth)).getText().toString());

        editor.findViewById(R.id.lay_city).performClick();
        ShadowActivity.IntentForResult city = shadowOf(editor).getNextStartedActivityForResult();
        // Pausing before the result and resuming after it follows the platform's order, where
        // onActivityResult arrives while the activity is paused and onResume comes next.
        screen.pause();
        shadowOf(editor).receiveResult(city.intent, Activity.RESULT_OK, new Intent().putExtra(Intent.EXTRA_RETURN_RESULT, "苏州"));
        screen.resume();
        assertEquals("苏州", ((TextView) editor.findViewById(R.id.tv_cityname)).getText().toString());
        // The city is also stored app-wide under locate.city.
        assertEquals("苏州", AbSharedUtil.getString(editor, "locate.city"));
    }

    @Test
    public void loggedOutTheEditorSendsToTheLogin() {
        StandIn.start();
        PersonConfigActivity editor = Robolectric.buildActivity(PersonConfigActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
