package com.solvonex.mm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.ab.activity.AbActivity;
import com.ab.view.titlebar.AbTitleBar;
import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.ui.house.AppointFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The two fragments no screen adds, put on screen by a host: the old home page flips its pages
 * from the title bar's icon; the appointment tab shows its title and an empty list.
 */
@RunWith(RobolectricTestRunner.class)
public class OldFragmentsTest {

    private AbActivity host;

    @Before
    public void setUp() {
        StandIn.start();
        host = Robolectric.buildActivity(AbActivity.class).setup().get();
    }

    /** a tab's own title bar sits above its content */
    private static AbTitleBar titleBar(Fragment fragment) {
        return (AbTitleBar) ((ViewGroup) fragment.getView()).getChildAt(0);
    }

    private void show(Fragment fragment) {
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void theOldHomePageFlipsItsPages() {
        MainFragment home = new MainFragment();
        show(home);
        ViewFlipper pages = home.getView().findViewById(R.id.viewFlipper);
        View icon = StandIn.titleRight(titleBar(home));
        icon.performClick();
        assertEquals(1, pages.getDisplayedChild());
        assertEquals("你妹，点我干嘛。。。。。", ShadowToast.getTextOfLatestToast());
        icon.performClick();
        assertEquals(0, pages.getDisplayedChild());
    }

    @Test
    public void theAppointmentTabShowsItsTitle() {
        AppointFragment appoint = new AppointFragment();
        show(appoint);
        assertEquals("我的预约", titleBar(appoint).getTitleTextButton().getText().toString());
        assertNotNull(appoint.getView().findViewById(R.id.listView));
    }
}
