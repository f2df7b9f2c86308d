package com.solvonex.mm.ui.house;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.model.house.HouseMapRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The older map, put on screen by a host: one marker a district with second-hand houses for sale
 * (five in the seed); a search draws the districts of the houses it finds.
 */
@RunWith(RobolectricTestRunner.class)
public class OldMapTest {

    @Test
    public void theOlderMapShowsADistrictMarkerEachAndSearches() {
        StandIn.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HouseMapLayout map = new HouseMapLayout(host);
        host.setContentView(map);
        BaiduMap baidu = ((MapView) map.findViewById(R.id.mMv_locationmap)).getMap();
        StandIn.idleUntil(() -> !baidu.getOverlays().isEmpty());
        assertEquals(5, baidu.getOverlays().size());

        HouseMapRequest oneEstate = new HouseMapRequest();
        oneEstate.buildingId = "101";
        map.search(oneEstate);
        StandIn.idleUntil(() -> baidu.getOverlays().size() == 1);
    }
}
