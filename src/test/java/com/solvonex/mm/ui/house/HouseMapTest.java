/*
 * Opens map search from cell 6 of the home grid and checks the overlays that the Baidu map draws.
 * Each overlay is a Marker whose extra info holds a HouseMapResponse under "obj", and the helpers
 * read its title, count and level. openMap keeps the activity, the HouseMapLayout2 and its
 * BaiduMap in fields. openMap then waits for the district markers in CITY, so every test starts
 * from that state. levelsAt moves the camera to one fixed point at a chosen zoom and reports the
 * distinct marker levels; click and markers act on the overlays as they stand at that moment.
 */
package com.solvonex.mm.ui.house;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.ab.util.AbSharedUtil;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.model.house.HouseMapResponse;
import com.solvonex.mm.model.house.HouseQuitAddResponse;
import com.solvonex.mm.service.LocService;
import com.solvonex.mm.ui.HomeActivity;
import com.solvonex.mm.ui.view.MainUserHouseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * 地图找房 from the home grid: the stand-in's counts as markers by zoom level, an estate's
 * houses, locate-me and the metro filter.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseMapTest {

    /**
     * The district markers openMap waits for, in overlay order; tests wait for this string again
     * whenever a filter is taken away.
     */
    private static final String CITY = "[江宁区 1, 栖霞区 1, 建邺区 1, 鼓楼区 1, 玄武区 2]";

    private MainUserHouseActivity activity;
    private HouseMapLayout2 layout;
    private BaiduMap map;

    @Test
    public void markersFollowTheZoomAndAnEstateListsItsHouses() {
        openMap();
        // Zoom 13 shows level 1, zooms 13.5 and 14 show level 2, and 14.5 shows level 3, so the
        // level changes somewhere between 13 and 13.5 and again between 14 and 14.5.
        assertEquals("[1]", levelsAt(13f));
        assertEquals("[2]", levelsAt(13.5f));
        assertEquals("[2]", levelsAt(14f));
        assertEquals("[3]", levelsAt(14.5f));
        // Panning to a nearby point at the same zoom of 14.5 keeps the overlay count, so a move
        // with no level change draws the same number of markers.
        int shown = map.getOverlays().size();
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(new LatLng(32.0432, 118.7863)).zoom(14.5f).build()));
        assertEquals(shown, map.getOverlays().size());

        // Zoom 12 brings back the district markers so that 玄武区 can be clicked; the returned levels
        // are not needed here.
        levelsAt(12f);
        // Each marker click goes one level down, from district to area to estate, and the estate's
        // click shows its detail list.
        click("玄武区");
        assertEquals("[新街口 2]", markers());
        click("新街口");
        assertEquals("[金陵花园 2]", markers());
        click("金陵花园");
        assertEquals("金陵花园 [302, 301]", detailList());
    }

    @Test
    public void anEstateSearchedOnTheMapCentresOnItAndListsItsHouses() {
        openMap();
        // no second-hand house for sale there: the map stays as it is
        searchEstate("秦淮", "秦淮人家");
        // The layout's private isExactSearch flag is read by reflection, and the markers are
        // compared only once it is false. No house there is for sale second-hand, so the markers
        // are expected to remain CITY.
        StandIn.idleUntil(() -> !(Boolean) ReflectionHelpers.getField(layout, "isExactSearch"));
        assertEquals(CITY, markers());

        searchEstate("金陵", "金陵花园");
        // A found estate is centred at zoom 16 on latitude 32.0431, the same point levelsAt uses
        // for 金陵花园.
        StandIn.idleUntil(() -> map.getMapStatus().zoom == 16f);
        assertEquals(32.0431, map.getMapStatus().target.latitude, 0);
        assertEquals("金陵花园 [302, 301]", detailList());
    }

    @Test
    public void locateMeRecentresOnTheFixAndSavesTheCity() {
        // The location fix the test expects is set through these system properties; they are
        // cleared in finally so later tests in the same JVM are unaffected.
        System.setProperty("standin.location.lat", "32.1049");
        System.setProperty("standin.location.lng", "118.9212");
        try {
            openMap();
            layout.findViewById(R.id.btn_loc).performClick();
            // The button only starts LocService; Robolectric records started services without
            // running them, so StandIn.runStartedService runs it.
            StandIn.runStartedService(LocService.class);
            // Exact equality works here because the expected value is parsed from the same text as
            // the property.
            StandIn.idleUntil(() -> map.getMapStatus().target.latitude == 32.1049);
            assertEquals(118.9212, map.getMapStatus().target.longitude, 0);
            assertEquals(32.1049, map.getMyLocationData().latitude, 0);
            // The located city is saved in shared preferences under "locate.city".
            assertEquals("南京市", AbSharedUtil.getString(RuntimeEnvironment.getApplication(), "locate.city"));
        } finally {
            System.clearProperty("standin.location.lat");
            System.clearProperty("standin.location.lng");
        }
    }

    @Test
    public void aMetroLineFiltersTheMarkersUntilTappedAgainAndTheTitleSwitchesToNewHouses() {
        openMap();
        // btn_metro shows an AlertDialog list of lines whose list view may not exist at once,
        // hence the wait before reading it.
        layout.findViewById(R.id.btn_metro).performClick();
        StandIn.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
        list.getAdapter().getView(4, null, list).performClick();
        StandIn.idleUntil(() -> markers().equals("[建邺区 1]"));
        layout.findViewById(R.id.btn_metro).performClick();
        StandIn.idleUntil(() -> markers().equals(CITY));

        // a price filter, then its tag removed: the zoom draws the levels again
        ((ViewGroup) activity.findViewById(R.id.expandtab_view)).getChildAt(4).performClick();
        ListView prices = (ListView) StandIn.popup().getContentView().findViewById(R.id.listView);
        prices.performItemClick(prices.getAdapter().getView(1, null, prices), 1, 1);
        ViewGroup tags = (ViewGroup) activity.findViewById(R.id.layout_searchOptionTag);
        StandIn.idleUntil(() -> tags.getChildCount() > 0);
        tags.getChildAt(0).performClick();
        StandIn.idleUntil(() -> markers().equals(CITY));
        // With the tag gone, zoom decides the levels again: 13.5 gives level 2, as in the first
        // test.
        assertEquals("[2]", levelsAt(13.5f));
        // Back to district markers at zoom 12 before switching the title bar to new houses, whose
        // districts differ from CITY.
        levelsAt(12f);
        activity.getTitleBar().findViewById(R.id.radio_new_house).performClick();
        StandIn.idleUntil(() -> markers().equals("[建邺区 1, 浦口区 1, 江宁区 1]"));
    }

    private void openMap() {
        StandIn.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StandIn.idleUntil(() -> HouseMainFragment.option != null);
        ((GridView) home.findViewById(R.id.gridview)).performItemClick(null, 6, 6);
        activity = StandIn.next(home, MainUserHouseActivity.class);
        layout = (HouseMapLayout2) activity.findViewById(R.id.map_fragment_in_house);
        map = ((MapView) layout.findViewById(R.id.mMv_locationmap)).getMap();
        StandIn.idleUntil(() -> markers().equals(CITY));
    }

    /**
     * Types into the search popup and waits until exactly one suggestion is listed, a
     * HouseQuitAddResponse with the given title, then picks it; any other suggestion list keeps
     * the wait going.
     */
    private void searchEstate(String typed, String title) {
        activity.findViewById(R.id.search_layout).performClick();
        View popup = StandIn.popup().getContentView();
        ListView keys = (ListView) popup.findViewById(R.id.listView_searchforum);
        ((EditText) popup.findViewById(R.id.et_input_text)).setText(typed);
        StandIn.idleUntil(() -> keys.getAdapter().getCount() == 1
                && title.equals(((HouseQuitAddResponse) keys.getAdapter().getItem(0)).title));
        keys.performItemClick(null, 0, 0);
    }

    /** the shown estate list below the map: its title, then its houses */
    private String detailList() {
        String ids = StandIn.houseIds(StandIn.list(layout.findViewById(R.id.data_list)));
        assertEquals(View.VISIBLE, layout.findViewById(R.id.vg_detail).getVisibility());
        // The result reads as "title [ids]", e.g. "金陵花园 [302, 301]".
        return StandIn.text(layout, R.id.title_text) + " " + ids;
    }

    /** the user zooms to zoom over 金陵花园: the levels of the markers then shown */
    private String levelsAt(float zoom) {
        // A fixed point over 金陵花园 keeps the same area in view at every zoom. The TreeSet removes
        // repeated levels and sorts them, so a map showing only level 2 markers gives "[2]".
        MapStatus status = new MapStatus.Builder().target(new LatLng(32.0431, 118.7862)).zoom(zoom).build();
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(status));
        TreeSet<Integer> levels = new TreeSet<>();
        for (Overlay o : map.getOverlays()) levels.add(data(o).level);
        return levels.toString();
    }

    private void click(String title) {
        // Iterates a copy, since the marker click redraws the overlays. If no title matches, the
        // AssertionError lists the markers that were shown.
        for (Overlay o : new ArrayList<>(map.getOverlays())) {
            if (data(o).title.equals(title)) {
                map.performMarkerClick((Marker) o);
                return;
            }
        }
        throw new AssertionError(title + " not among " + markers());
    }

    private String markers() {
        List<String> shown = new ArrayList<>();
        // Each entry is "title count", e.g. "玄武区 2".
        for (Overlay o : map.getOverlays()) shown.add(data(o).title + " " + data(o).count);
        return shown.toString();
    }

    private static HouseMapResponse data(Overlay o) {
        return (HouseMapResponse) ((Marker) o).getExtraInfo().getSerializable("obj");
    }
}
