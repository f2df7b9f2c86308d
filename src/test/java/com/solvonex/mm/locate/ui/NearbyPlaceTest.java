/*
 * Puts a location fix in system properties, builds the nearby-place screen, runs LocService, waits
 * for four places to be listed, and clicks the first place row, checking the LocationInfo the
 * screen returns. The properties are set after StandIn.start and cleared in an @After method, so
 * the fix does not reach other tests run in the same JVM.
 */
package com.solvonex.mm.locate.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.model.LocationInfo;
import com.solvonex.mm.service.LocService;
import com.solvonex.mm.ui.view.RefreshableListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 添加位置: the fix comes from the location service, the places within 300 m of it (an estate, an
 * office, a service, a square: one a keyword) are listed and one is picked.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyPlaceTest {

    @After
    public void clearFix() {
        System.clearProperty("standin.location.lat");
        System.clearProperty("standin.location.lng");
    }

    @Test
    public void aNearbyPlaceIsPicked() {
        StandIn.start();
        System.setProperty("standin.location.lat", "32.0425");
        System.setProperty("standin.location.lng", "118.7850");
        MyLocateActivity screen = Robolectric.buildActivity(MyLocateActivity.class).setup().get();
        // The service is run only after the activity is set up, so there is a started LocService
        // for it to run.
        StandIn.runStartedService(LocService.class);
        RefreshableListView<?> list = screen.findViewById(R.id.listView);
        ListView rows = list.getRefreshableView();
        int first = rows.getHeaderViewsCount();
        // The adapter count includes header and footer views, so four places means header count +
        // 4 + footer count; with one header and one footer the wait ends at 6.
        StandIn.idleUntil(() -> rows.getAdapter().getCount() == first + 4 + rows.getFooterViewsCount());

        // populateItems lays the rows out, so getChildAt(first) returns the first place's row view
        // rather than null.
        shadowOf(rows).populateItems();
        rows.performItemClick(rows.getChildAt(first), first, 0);
        LocationInfo place = (LocationInfo) shadowOf(screen).getResultIntent().getSerializableExtra(Intent.EXTRA_RETURN_RESULT);
        assertEquals("金陵花园", place.name);
    }
}
