/*
 * Covers the app's start and its home screen under Robolectric. launch() looks up the manifest's
 * launcher, runs the splash, advances the main looper two seconds and returns the intent started
 * next. Calling it before and after the guide shows whether a first start differs from a later
 * one. The home tests build HomeActivity directly and then drive its tabs, back presses and a push
 * broadcast. They idle the main looper after each action, so posted work runs before the asserts
 * read the screen.
 */
package com.solvonex.mm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.jpush.model.JpushMsgType;
import com.solvonex.mm.standin.StandInServer;
import com.solvonex.mm.util.LocalDBUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start (launcher, guide, home) and the home screen's tabs, back key and push entry point.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The application object that launch() uses for the package manager and that the asserts use
     * to read string resources.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void firstStartGoesThroughTheGuideToTheHousesThenStraightHome() {
        Intent first = launch();
        assertEquals(GuideActivity.class.getName(), first.getComponent().getClassName());
        Activity guide = Robolectric.buildActivity(GuideActivity.class, first).setup().get();
        ((ViewPager) guide.findViewById(R.id.vp_welcome)).setCurrentItem(3);
        View enter = guide.findViewById(R.id.btn_enter);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        HomeActivity home = StandIn.next(guide, HomeActivity.class);
        String house = newHouseName();
        // Home fills its list asynchronously, so the test waits until the building name of the
        // first house with houseType 1 appears anywhere in the window's shown text.
        StandIn.idleUntil(() -> StandIn.shownText(home.getWindow().getDecorView()).contains(house));

        // Once the guide has been passed, a second launch must open HomeActivity directly.
        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void eachTabShowsItsScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // buttons[i] and tags[i] pair up by index, so both arrays must keep the same order and
        // length.
        int[] buttons = {R.id.radio_btn_house, R.id.radio_btn_forum, R.id.radio_btn_group, R.id.radio_btn_home};
        String[] tags = {HomeActivity.FRAG_TAG_HOUSE_LIST, HomeActivity.FRAG_TAG_FORUM, HomeActivity.FRAG_TAG_PERSON,
                HomeActivity.FRAG_TAG_HOME};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (String tag : tags) {
                // The tag is the assert message; after each click only the matching tag's fragment
                // may be present and visible, and every other tag must be absent or hidden.
                assertEquals(tag, tag.equals(tags[i]), home.getFragmentManager().findFragmentByTag(tag) != null
                        && home.getFragmentManager().findFragmentByTag(tag).isVisible());
            }
        }
    }

    @Test
    public void loggedOutTheOrderTabsLoadingDialogClosesWhenTheListFails() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.radio_btn_house).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The dialog is captured right after the click, and the test passes once that same dialog
        // stops showing by itself.
        StandIn.idleUntil(() -> !loading.isShowing());
    }

    @Test
    public void backTwiceWithinThreeSecondsLeaves() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onBackPressed();
        assertEquals(app.getString(R.string.main_quit_tip), ShadowToast.getTextOfLatestToast());
        // After three seconds the first press no longer counts, so the second press only repeats
        // the tip and leaves the activity running; the third press, inside a new window, finishes
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void pushShowsTheTipAndTheBadgeOfUnreadMessages() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup bar = (ViewGroup) home.findViewById(R.id.main_radio_group).getParent();
        // The badge is taken to be the last child of the radio group's parent, so this depends on
        // that layout order.
        View badge = bar.getChildAt(bar.getChildCount() - 1);
        assertEquals(View.GONE, badge.getVisibility());
        JpushMsgType unread = new JpushMsgType();
        unread.type = "order";
        unread.state = "1";
        // An unread order row with state "1" is saved before the broadcast, and the badge assert
        // after the broadcast depends on it.
        LocalDBUtil.getJudgmentDB(app).save(unread);
        // The text sent under EXTRA_ORDER must come back as the alert dialog's message.
        app.sendBroadcast(new Intent("com.action.jspush").putExtra(HomeActivity.EXTRA_ORDER, "您有一个新订单"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("您有一个新订单", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Starts the manifest's launcher activity and returns the intent it opens after the splash. */
    private Intent launch() {
        // The launcher is resolved from the manifest, not named, so this assert checks that
        // SplashActivity is the registered entry point.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, intent).setup();
        // Advancing two seconds of main-looper time runs the splash's posted work before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Returns the building name of the first house with houseType 1 in the store's order, and
     * fails the test if the seed has none.
     */
    private static String newHouseName() {
        for (com.solvonex.mm.standin.Store.House h : StandInServer.store().houses) {
            if (h.houseType == 1) {
                return h.buildingName;
            }
        }
        throw new AssertionError("no new house in the seed");
    }
}
