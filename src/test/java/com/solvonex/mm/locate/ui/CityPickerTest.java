/*
 * Drives the city picker twice, each time from a fresh LocationActivity, and checks the city name
 * each route leaves in the picker's result intent under EXTRA_RETURN_RESULT. The first route
 * clicks a row of the expandable list, after AppConfig's current city is set. The second route
 * opens the key-search screen from the intent the picker started, picks the first match there, and
 * hands that screen's result back to the picker with receiveResult.
 */
package com.solvonex.mm.locate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * 选择城市: a city from the stand-in's list, then one found by key search.
 */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

    @Test
    public void aCityIsPickedFromTheListAndByKeySearch() {
        StandIn.start();
        AppConfig.setCurrentCity("上海");
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class).setup().get();
        ExpandableListView list = picker.findViewById(R.id.listView);
        // The list fills asynchronously, so the test waits for both groups before it touches a
        // row; isEnabled(3) then confirms that flat position 3 is a selectable row before it is
        // clicked.
        StandIn.idleUntil(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        assertTrue(list.getAdapter().isEnabled(3));
        list.performItemClick(null, 3, 0);
        // The list route yields the bare name, while the key-search route below yields the name
        // with 市 appended, so the two expected strings differ on purpose.
        assertEquals("南京", shadowOf(picker).getResultIntent().getStringExtra(Intent.EXTRA_RETURN_RESULT));

        picker = Robolectric.buildActivity(LocationActivity.class).setup().get();
        picker.findViewById(R.id.activity_city_search_input).performClick();
        // The search screen is built from the exact intent the picker started, so it gets the same
        // extras the picker sent.
        ShadowActivity.IntentForResult search = shadowOf(picker).getNextStartedActivityForResult();
        LocationKeyActivity keys = Robolectric.buildActivity(LocationKeyActivity.class, search.intent).setup().get();
        ((EditText) keys.findViewById(R.id.et_seatext)).setText("南");
        ListView found = keys.findViewById(R.id.listView_searchforum);
        shadowOf(found).performItemClick(0);
        // The started intent goes back as the request, so the picker can match the search screen's
        // result to its pending startActivityForResult call.
        shadowOf(picker).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(keys).getResultIntent());
        assertEquals("南京市", shadowOf(picker).getResultIntent().getStringExtra(Intent.EXTRA_RETURN_RESULT));
    }
}
