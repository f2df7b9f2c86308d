/*
 * Logs in through the login screen, hosts PersonMainFragment in a plain AbActivity and opens
 * PersonCenterActivity from the header avatar. Each edit opens its dialog from a row, makes a
 * choice and presses the shared OK button, then waits until the value reaches the 'userinfo'
 * preferences. At the end the test checks the server store's first user and the header nickname.
 */
package com.solvonex.mm.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.standin.Store;
import com.solvonex.mm.standin.StandInServer;
import com.solvonex.mm.util.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Edit nickname, sex, age band and avatar from the 我的 header. */
@RunWith(RobolectricTestRunner.class)
public class PersonCenterActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private PersonCenterActivity activity;

    /**
     * Relies on the row click showing its dialog at once; it returns the latest dialog Robolectric
     * recorded.
     */
    private Dialog open(int row) {
        activity.findViewById(row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Every edit dialog uses the same OK view id; the wait ends only once the stored preference
     * for key equals value.
     */
    private void ok(Dialog dialog, String key, String value) {
        dialog.findViewById(R.id.tv_update_nickname_ok).performClick();
        StandIn.idleUntil(() -> value.equals(StringUtil.getMsg(context, "userinfo", key)));
    }

    @Test
    public void theEditsAreStoredAndTheHeaderShowsThem() {
        StandIn.start();
        StandIn.loginOnScreen("13800000001", "123456");
        AbActivity home = Robolectric.buildActivity(AbActivity.class).setup().get();
        PersonMainFragment person = new PersonMainFragment();
        // commitNow attaches the fragment synchronously, so its view already exists for the avatar
        // click below.
        home.getFragmentManager().beginTransaction().add(android.R.id.content, person).commitNow();
        person.getView().findViewById(R.id.sdw_personuserimg).performClick();
        activity = StandIn.next(home, PersonCenterActivity.class);

        Dialog dialog = open(R.id.edit_nickname);
        ((EditText) dialog.findViewById(R.id.et_update_nickname)).setText("南京小王");
        ok(dialog, "nickname", "南京小王");
        // The sex dialog is accepted unchanged and stores 0.
        ok(open(R.id.edit_sex), "sex", "0");
        dialog = open(R.id.edit_age);
        ((RadioButton) dialog.findViewById(R.id.rb_updateage3)).setChecked(true);
        ok(dialog, "age", "80后");
        // The avatar dialog lists icons in a horizontal scroll view; child 3 of its first child is
        // the fourth icon, stored as icon4.png.
        dialog = open(R.id.sdw_personuserimg);
        ((ViewGroup) ((ViewGroup) dialog.findViewById(R.id.id_horizontalScrollView)).getChildAt(0))
                .getChildAt(3).performClick();
        ok(dialog, "headimg", "http://www.house.example/HouseInf/picture/icon4.png");

        Store.User user = StandInServer.store().users.get(0);
        assertEquals("南京小王", user.nickname);
        assertEquals(0, user.sex);
        assertEquals("80后", user.age);
        assertTrue(user.headimg.endsWith("icon4.png"));
        assertEquals("南京小王", ((TextView) person.getView().findViewById(R.id.tv_nickname)).getText().toString());
    }
}
