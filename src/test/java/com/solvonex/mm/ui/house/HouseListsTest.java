/*
 * Drives the home tab through Robolectric and checks which house ids each of its entries lists,
 * using the data held by StandInServer's store. Each test calls StandIn.start() before any screen
 * is built. Each test waits with StandIn.idleUntil for asynchronous loads rather than asserting at
 * once. The open helper clicks a grid cell and returns the MainUserHouseActivity that the home
 * screen started. ids renders the rows of that screen's list as a bracketed string of ids. The
 * second-hand tests first add houses to the store, then open the listing screen directly with a
 * bundle.
 */
package com.solvonex.mm.ui.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.standin.StandInServer;
import com.solvonex.mm.standin.Store;
import com.solvonex.mm.ui.HomeActivity;
import com.solvonex.mm.ui.ServiceIntroduceActivity;
import com.solvonex.mm.ui.view.HouseSearchRegionView;
import com.solvonex.mm.ui.view.MainUserHouseActivity;
import com.solvonex.mm.ui.view.RefreshableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home tab's grids and recommended strip open the listings the stand-in computes.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseListsTest {

    /**
     * Set only by the tests that build the home screen; open reads it to find the next started
     * activity, so open works only after one of those tests has assigned it.
     */
    private HomeActivity home;

    @Test
    public void eachEntryOfTheHomeTabListsItsHouses() {
        StandIn.start();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // HouseMainFragment.option is static; the grids are used only once the home tab's load has
        // filled it in.
        StandIn.idleUntil(() -> HouseMainFragment.option != null);
        LinearLayout strip = (LinearLayout) ((HorizontalScrollView) home.findViewById(R.id.scrollView)).getChildAt(0);
        // The recommended strip fills asynchronously, and three cards is what the seed yields;
        // reading child 0 before then would find nothing.
        StandIn.idleUntil(() -> strip.getChildCount() == 3);
        assertNull("the update check answers no update", ShadowDialog.getLatestDialog());
        assertEquals("奥体壹号院", ((TextView) strip.getChildAt(0).findViewById(R.id.tv_area)).getText().toString());
        // Tapping the first card's image starts a detail screen whose "bundle" extra carries the
        // house id under Intent.EXTRA_UID, so the first recommended estate leads to house 203.
        strip.getChildAt(0).findViewById(R.id.iv).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals("203", detail.getBundleExtra("bundle").getString(Intent.EXTRA_UID));

        GridView grid = (GridView) home.findViewById(R.id.gridview);
        // Cells 0 to 3 of the first grid each open the listing screen with a different filter, and
        // every expected list runs in descending id order.
        assertEquals("[203, 202, 201]", ids(open(grid, 0)));
        assertEquals("[306, 305, 304, 303, 302, 301]", ids(open(grid, 1)));
        assertEquals("[308, 307]", ids(open(grid, 2)));
        assertEquals("[303, 301]", ids(open(grid, 3)));
        // Cell 7 is not a listing entry: it starts ServiceIntroduceActivity, whose button dials
        // the contact number from string resources.
        grid.performItemClick(null, 7, 7);
        ServiceIntroduceActivity service = StandIn.next(home, ServiceIntroduceActivity.class);
        service.findViewById(R.id.ib).performClick();
        assertEquals("tel:" + service.getString(R.string.settings_contact_phone),
                shadowOf(service).getNextStartedActivity().getDataString());

        // Only cells 1, 5 and 7 of the price grid are checked; each narrows the listing to one or
        // two houses.
        GridView prices = (GridView) home.findViewById(R.id.gridview2);
        assertEquals("[306, 301]", ids(open(prices, 1)));
        assertEquals("[302]", ids(open(prices, 5)));
        assertEquals("[305]", ids(open(prices, 7)));

        // For this grid, open clicks a cell view made by the adapter instead of calling
        // performItemClick.
        GridView districts = (GridView) home.findViewById(R.id.gridview3);
        assertEquals("[302, 301]", ids(open(districts, 1)));
        // Cell 7 lists all six seeded second-hand ids and also leaves a popup showing whose
        // content begins with a HouseSearchRegionView.
        assertEquals("[306, 305, 304, 303, 302, 301]", ids(open(districts, 7)));
        PopupWindow tab = StandIn.popup();
        assertTrue(tab.isShowing());
        assertTrue(((ViewGroup) tab.getContentView()).getChildAt(0) instanceof HouseSearchRegionView);
    }

    @Test
    public void secondHandPagesAreFetchedUntilListedHousesShow() {
        StandIn.start();
        addNewestHouses(10, 5);
        // The ten added houses are newer than the seed but have houseStatus 5, and still only the
        // six seeded ids show, so the screen must keep asking for pages past those ten.
        assertEquals("[306, 305, 304, 303, 302, 301]", ids(openSecondHand()));
    }

    /** three pages of listed houses: a second page that fails is asked for again by the retry */
    @Test
    public void aFailedSecondHandPageIsAskedForAgain() {
        StandIn.start();
        // Twenty status-0 houses that are newer than the seed sort ahead of it, so the first page
        // of ten should hold ids 400 to 409.
        addNewestHouses(20, 0);
        MainUserHouseActivity activity = openSecondHand();
        // Splitting the bracketed list on commas counts its entries: ten ids give ten parts, which
        // is one full page.
        StandIn.idleUntil(() -> ids(activity).split(",").length == 10);

        // The next page load is made to fail and then retried on the list; more than ten entries,
        // ending with 418 and 419, shows the retried second page was appended.
        StandIn.loadMoreFailsThenRetry(activity.findViewById(R.id.listView));
        StandIn.idleUntil(() -> ids(activity).split(",").length > 10);
        assertTrue(ids(activity).endsWith("418, 419]"));
    }

    /** count second-hand houses of 金陵花园 (ids from 400) with the given status, newer than the seed's */
    private static void addNewestHouses(int count, int houseStatus) {
        for (int i = 0; i < count; i++) {
            Store.House house = new Store.House();
            // Ids from 400 stay clear of the 2xx and 3xx ids the other tests expect.
            house.id = 400 + i;
            house.rno = "ES" + house.id;
            house.buildingId = 101;
            house.houseStatus = houseStatus;
            // createtime counting down from Long.MAX_VALUE makes 400 the newest and each later id
            // one step older, so a newest-first list shows 400, 401, … 419 in that order.
            house.createtime = Long.MAX_VALUE - i;
            StandInServer.store().houses.add(house);
        }
    }

    /**
     * Opens the listing screen directly, not through the home tab, with the second-hand status put
     * in a Bundle under the extra "bundle".
     */
    private static MainUserHouseActivity openSecondHand() {
        Bundle bundle = new Bundle();
        bundle.putInt(MainUserHouseActivity.KEY_STATUS, HouseMainFragment.SECOND_HOUSE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainUserHouseActivity.class).putExtra("bundle", bundle);
        return Robolectric.buildActivity(MainUserHouseActivity.class, intent).setup().get();
    }

    @Test
    public void pullingTheHomeListLoadsTheSecondHandHouses() {
        StandIn.start();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LinearLayout strip = (LinearLayout) ((HorizontalScrollView) home.findViewById(R.id.scrollView)).getChildAt(0);
        // The refresh is triggered only after the home tab's first loads have filled the strip.
        StandIn.idleUntil(() -> strip.getChildCount() == 3);
        RefreshableListView<?> list = home.findViewById(R.id.listView);
        // Calls the pull-to-refresh callback directly instead of simulating a drag gesture.
        list.onRefresh(list);
        assertEquals("[306, 305, 304, 303, 302, 301]", StandIn.houseIds(StandIn.list(list)));
    }

    /**
     * The district grid (gridview3) gets a click on a freshly made adapter view, and the other
     * grids get an item click. In both cases the result is the next MainUserHouseActivity started
     * from home.
     */
    private MainUserHouseActivity open(GridView grid, int position) {
        if (grid.getId() == R.id.gridview3) {
            grid.getAdapter().getView(position, null, grid).performClick();
        } else {
            grid.performItemClick(null, position, position);
        }
        return StandIn.next(home, MainUserHouseActivity.class);
    }

    private static String ids(MainUserHouseActivity activity) {
        // The same list helpers are used for every screen, so all the expected strings share one
        // format, e.g. "[303, 301]".
        return StandIn.houseIds(StandIn.list(activity.findViewById(R.id.listView)));
    }
}
