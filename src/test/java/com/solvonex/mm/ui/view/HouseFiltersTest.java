package com.solvonex.mm.ui.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.model.house.HouseQuitAddResponse;
import com.solvonex.mm.model.house.HouseResponse;
import com.solvonex.mm.ui.HomeActivity;
import com.solvonex.mm.ui.house.HouseMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HouseFiltersTest {

    private MainUserHouseActivity activity;
    private ListAdapter rows;

    @Test
    public void tabsAndTagsReloadTheList() {
        openSecondHand();
        assertEquals("[306, 304, 301]", choose(1, 3));
        assertEquals("[304]", choose(2, 4));
        assertEquals("[]", choose(0, 1));
        ViewGroup tags = (ViewGroup) activity.findViewById(R.id.layout_searchOptionTag);
        assertEquals("玄武区", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("[304]", remove(tags.getChildAt(0)));
        assertEquals("[306, 304, 301]", remove(tags.getChildAt(0)));
        assertEquals(0, tags.getChildCount());
    }

    @Test
    public void anEstateSearchedByNameListsItsHousesAndStaysInTheHistory() {
        openSecondHand();
        activity.findViewById(R.id.search_layout).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView keys = (ListView) popup.findViewById(R.id.listView_searchforum);
        ((EditText) popup.findViewById(R.id.et_input_text)).setText("花园");
        StandIn.idleUntil(() -> keys.getAdapter().getCount() == 2);
        assertEquals("金陵花园", ((HouseQuitAddResponse) keys.getItemAtPosition(0)).title);
        String before = ids();
        keys.performItemClick(null, 0, 0);
        StandIn.idleUntil(() -> !ids().equals(before));
        assertEquals("[302, 301]", ids());

        ((EditText) popup.findViewById(R.id.et_input_text)).setText("");
        assertEquals(1, keys.getAdapter().getCount());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.lay_history).getVisibility());
        popup.findViewById(R.id.tv_his_clear).performClick();
        assertEquals(0, keys.getAdapter().getCount());
    }

    private void openSecondHand() {
        StandIn.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StandIn.idleUntil(() -> HouseMainFragment.option != null);
        ((GridView) home.findViewById(R.id.gridview)).performItemClick(null, 1, 1);
        activity = Robolectric.buildActivity(MainUserHouseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        rows = ((ListView) ((RefreshableListView<?>) activity.findViewById(R.id.listView)).getRefreshableView()).getAdapter();
        StandIn.idleUntil(() -> !rows.isEmpty());
    }

    /** opens filter tab, picks the option at position, waits for the list to reload */
    private String choose(int tab, int position) {
        ((ViewGroup) activity.findViewById(R.id.expandtab_view)).getChildAt(tab * 2).performClick();
        View content = ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0);
        ListView options = (ListView) content.findViewById(R.id.listView);
        String before = ids();
        options.performItemClick(options.getAdapter().getView(position, null, options), position, position);
        StandIn.idleUntil(() -> !ids().equals(before));
        return ids();
    }

    private String remove(View tag) {
        String before = ids();
        tag.performClick();
        StandIn.idleUntil(() -> !ids().equals(before));
        return ids();
    }

    private String ids() {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItem(i) instanceof HouseResponse) ids.add(((HouseResponse) rows.getItem(i)).id);
        }
        return ids.toString();
    }
}
