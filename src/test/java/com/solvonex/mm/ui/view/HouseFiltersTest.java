/*
 * Drives the second-hand list, MainUserHouseActivity, from HomeActivity. One test opens the list
 * from the home grid and checks that each filter-tab choice, each tag removal and a feature tag
 * change the listed house ids. The other searches estates by name, first from the home tab's
 * search entry and then from the list's search bar, and checks the history. The fields hold the
 * home screen, the list activity and its ListView once showList has run. reload records the ids,
 * runs an action and waits until the ids change, so every step that checks a result must change
 * the list.
 */
package com.solvonex.mm.ui.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.model.house.HouseQuitAddResponse;
import com.solvonex.mm.ui.HomeActivity;
import com.solvonex.mm.ui.house.HouseMainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.TreeSet;

/**
 * The second-hand list's filter tabs and removable tags, and the estate search by name from the
 * home tab and from the list, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseFiltersTest {

    private HomeActivity home;
    private MainUserHouseActivity activity;
    private ListView rows;

    @Before
    public void openHome() {
        StandIn.start();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits until the static HouseMainFragment.option is non-null before any test touches the
        // home screen.
        StandIn.idleUntil(() -> HouseMainFragment.option != null);
    }

    @Test
    public void tabsAndTagsReloadTheList() {
        ((GridView) home.findViewById(R.id.gridview)).performItemClick(null, 1, 1);
        // The grid click at position 1 started the list activity, and showList picks it up.
        showList();
        // Tab 1, option 3 gives [306, 304, 301]; tab 2, option 4 narrows this to [304]; tab 0,
        // option 1 leaves no houses.
        assertEquals("[306, 304, 301]", choose(1, 3));
        assertEquals("[304]", choose(2, 4));
        assertEquals("[]", choose(0, 1));
        ViewGroup tags = (ViewGroup) activity.findViewById(R.id.layout_searchOptionTag);
        assertEquals("玄武区", ((TextView) tags.getChildAt(0)).getText().toString());
        // Each click on the first tag removes it: the first click brings back [304], the second
        // brings back [306, 304, 301], and then no tags remain.
        assertEquals("[304]", reload(tags.getChildAt(0)::performClick));
        assertEquals("[306, 304, 301]", reload(tags.getChildAt(0)::performClick));
        assertEquals(0, tags.getChildCount());

        // Tab 3's panel holds feature tags; tag 4 is toggled and committed, which leaves only
        // house 301.
        View more = tab(3);
        ViewGroup features = (ViewGroup) more.findViewById(R.id.layout_searchPersonalTag);
        features.getChildAt(4).performClick();
        assertEquals("学区房", ((TextView) features.getChildAt(4)).getText().toString());
        assertEquals("[301]", reload(more.findViewById(R.id.btn_commit)::performClick));
    }

    @Test
    public void anEstateSearchedByNameListsItsHousesAndStaysInTheHistory() {
        // The search entry is reached by walking the home tab's view by child index, so these
        // indexes depend on the layout's exact nesting.
        ViewGroup homeTab = (ViewGroup) home.getFragmentManager().findFragmentByTag(HomeActivity.FRAG_TAG_HOME).getView();
        ((ViewGroup) ((ViewGroup) homeTab.getChildAt(0)).getChildAt(1)).getChildAt(0).performClick();
        // Typing the name suggests two estates; picking one opens the list, which shows that
        // estate's houses.
        pick(type("花园", "[百家湖花园, 金陵花园]"), "金陵花园");
        showList();
        assertEquals("[302, 301]", ids());

        activity.findViewById(R.id.search_layout).performClick();
        // With empty input the popup shows the history, which now holds the estate picked from the
        // home tab.
        type("", "[金陵花园]");
        ListView keys = type("湖南", "[湖南路小区]");
        // Picking from the list's own popup reloads rows in place, so reload can compare the ids.
        assertEquals("[303]", reload(() -> pick(keys, "湖南路小区")));
        activity.findViewById(R.id.search_layout).performClick();
        // The history now keeps both picked estates.
        type("", "[湖南路小区, 金陵花园]");
        assertEquals(View.VISIBLE, popup().findViewById(R.id.lay_history).getVisibility());
        popup().findViewById(R.id.tv_his_clear).performClick();
        // keys, taken from the popup earlier, ends with no entries once the history is cleared.
        assertEquals(0, keys.getAdapter().getCount());
    }

    private void showList() {
        activity = StandIn.next(home, MainUserHouseActivity.class);
        rows = StandIn.list(activity.findViewById(R.id.listView));
    }

    /** types into the open search popup until its entries (suggestions or history) are titles */
    private static ListView type(String text, String titles) {
        ListView keys = (ListView) popup().findViewById(R.id.listView_searchforum);
        ((EditText) popup().findViewById(R.id.et_input_text)).setText(text);
        // Entries are compared as a sorted TreeSet string, so their order and duplicates on screen
        // do not matter; the wait ends only on an exact match.
        StandIn.idleUntil(() -> {
            TreeSet<String> shown = new TreeSet<>();
            for (int i = 0; i < keys.getAdapter().getCount(); i++) shown.add(((HouseQuitAddResponse) keys.getAdapter().getItem(i)).title);
            return shown.toString().equals(titles);
        });
        return keys;
    }

    private static void pick(ListView keys, String title) {
        for (int i = 0; i < keys.getAdapter().getCount(); i++) {
            // Clicks every entry whose title matches, not only the first one.
            if (((HouseQuitAddResponse) keys.getAdapter().getItem(i)).title.equals(title)) keys.performItemClick(null, i, i);
        }
    }

    private static View popup() {
        return StandIn.popup().getContentView();
    }

    private View tab(int tab) {
        ((ViewGroup) activity.findViewById(R.id.expandtab_view)).getChildAt(tab * 2).performClick();
        // Tab headers sit at the even child indexes of expandtab_view (tab * 2), and the first
        // child of the popup is that tab's panel.
        return ((ViewGroup) popup()).getChildAt(0);
    }

    /** opens filter tab, picks the option at position, waits for the list to reload */
    private String choose(int tab, int position) {
        ListView options = (ListView) tab(tab).findViewById(R.id.listView);
        // getView builds a row view for the position, so the item-click listener receives a real
        // view.
        return reload(() -> options.performItemClick(options.getAdapter().getView(position, null, options), position, position));
    }

    private String reload(Runnable action) {
        String before = ids();
        action.run();
        // The action must change the list, or this wait does not end.
        StandIn.idleUntil(() -> !ids().equals(before));
        return ids();
    }

    private String ids() {
        return StandIn.houseIds(rows);
    }
}
