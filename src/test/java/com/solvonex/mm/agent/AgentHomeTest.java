/*
 * Exercises AgentMainActivity's bottom tabs, its "+" button and its back handling. Each test
 * builds the home itself, before or after logging in as the agent, because the "+" target and the
 * messages list depend on the login state. The tab helper clicks a tab button and waits for that
 * page's fragment to appear under its tag. The next helper reads which activity the home last
 * asked to start.
 */
package com.solvonex.mm.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.agent.delegation.AgentPublishHouse1Activity;
import com.solvonex.mm.agent.my.MyCustomerActivity;
import com.solvonex.mm.agent.my.MyEvaluateActivity;
import com.solvonex.mm.agent.my.MyWalletActivity;
import com.solvonex.mm.agent.my.PersonDefendActivity;
import com.solvonex.mm.agent.my.PersonMainFragment;
import com.solvonex.mm.ui.person.LoginActivity;
import com.solvonex.mm.ui.person.MyMessageDetailActivity;
import com.solvonex.mm.ui.person.MyOrderActivity;
import com.solvonex.mm.ui.person.MyOrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The agent home (AgentMainActivity, started by the host as it is): its tabs and the "+" button.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentHomeTest {

    /**
     * Assigned by each test before tab or next is called, since both read it.
     */
    private AgentMainActivity home;

    @Before
    public void setUp() {
        StandIn.start();
    }

    private Fragment tab(int button, String tag) {
        home.findViewById(button).performClick();
        // The fragment for a tab may be added after the click has returned, so the helper waits
        // until the fragment manager holds the tag.
        StandIn.idleUntil(() -> home.getFragmentManager().findFragmentByTag(tag) != null);
        return home.getFragmentManager().findFragmentByTag(tag);
    }

    private static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each click has to be checked
        // before the next one.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The tabs switch the page and the agent's 我的 rows open their screens; "+" asks for a
     * login first, then opens publish step 1; back twice leaves.
     */
    @Test
    public void tabsSwitchAndPublishNeedsALogin() {
        // Built before any login, so "+" must lead to the login screen.
        home = Robolectric.buildActivity(AgentMainActivity.class).setup().get();
        home.findViewById(R.id.btn_add).performClick();
        assertEquals(LoginActivity.class.getName(), next(home));

        StandIn.loginAgent("13900000001", "123456");
        home.findViewById(R.id.btn_add).performClick();
        assertEquals(AgentPublishHouse1Activity.class.getName(), next(home));

        // The 我的 tab's button has the id radio_btn_group, and its page is the agent's
        // PersonMainFragment.
        Fragment my = tab(R.id.radio_btn_group, AgentMainActivity.FRAG_TAG_PERSON);
        assertTrue(my instanceof PersonMainFragment && my.isVisible());
        int[] rows = {R.id.ll_my_customer, R.id.ll_my_order, R.id.ll_wallet, R.id.ll_evaluate, R.id.ll_defend};
        Class<?>[] screens = {MyCustomerActivity.class, MyOrderActivity.class, MyWalletActivity.class,
                MyEvaluateActivity.class, PersonDefendActivity.class};
        // rows and screens pair by index: clicking each row must start the screen at the same
        // position.
        for (int i = 0; i < rows.length; i++) {
            my.getView().findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), next(home));
        }
        // Exiting logs out. The same fragment then shows the login prompt row.
        my.getView().findViewById(R.id.ll_exit).performClick();
        assertFalse(AppConfig.isLogin());
        assertEquals(View.VISIBLE, my.getView().findViewById(R.id.ll_personlogin).getVisibility());
        Fragment orders = tab(R.id.radio_btn_house, AgentMainActivity.FRAG_TAG_HOUSE_LIST);
        assertTrue(orders instanceof MyOrderFragment && orders.isVisible());
        // Switching to the house tab hides the 我的 fragment.
        assertFalse(my.isVisible());

        // The first back press leaves the home running and only the second one finishes it.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** The 消息 tab lists the agent's messages, and a row opens the message. */
    @Test
    public void messagesTabListsTheAgentsMessages() {
        // The login comes before the home is built, so the messages tab loads the agent's
        // messages.
        StandIn.loginAgent("13900000001", "123456");
        home = Robolectric.buildActivity(AgentMainActivity.class).setup().get();
        Fragment messages = tab(R.id.radio_btn_forum, AgentMainActivity.FRAG_TAG_FORUM);
        StandIn.idleUntil(() -> StandIn.shownText(messages.getView()).contains("新客源"));
        assertFalse(StandIn.shownText(messages.getView()).contains("欢迎使用"));

        ListView list = StandIn.list(messages.getView().findViewById(R.id.listView));
        // The clicked position is offset by the header count, so the first message row is clicked
        // rather than a header.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        assertEquals(MyMessageDetailActivity.class.getName(), next(home));
    }
}
