/*
 * Checks the agent's listing work: taking on an owner's listing from its detail screen, and the
 * delegation hub leading into publishing. Tests log in as the agent in setUp, drive the screens,
 * and read StandInServer's store for the result. pick opens a field's picker dialog and clicks one
 * of its rows. The old step 2 is reached by calling its forward method from the hub and building
 * the intent that was queued for a result.
 */
package com.solvonex.mm.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.agent.delegation.AgentDelegationActivity;
import com.solvonex.mm.agent.delegation.AgentPublishHouse1Activity;
import com.solvonex.mm.agent.delegation.AgentPublishHouse2Activity;
import com.solvonex.mm.model.agent.PublishHouseRequest;
import com.solvonex.mm.model.house.HouseResponse;
import com.solvonex.mm.standin.Store;
import com.solvonex.mm.standin.StandInServer;
import com.solvonex.mm.ui.house.HouseDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The agent's listings: taking one on, the delegation hub and the old publish step 2.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentListingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.loginAgent("13900000001", "123456");
    }

    /**
     * An agent takes on an owner's second-hand listing. The detail screen's agent action
     * (park, which its bottom buttons call for agents) places the agent and shows the shop.
     */
    @Test
    public void agentTakesOnAListing() {
        HouseResponse item = new HouseResponse();
        item.id = 304;
        item.launchType = "1";
        Bundle bundle = new Bundle();
        // The detail screen gets the id as a string under EXTRA_UID as well as the item, both
        // inside the nested bundle.
        bundle.putString(Intent.EXTRA_UID, "304");
        bundle.putSerializable(HouseDetailActivity.EXTRA_HOUSE_ITEM, item);
        Intent intent = new Intent(app, HouseDetailActivity.class).putExtra("bundle", bundle);
        HouseDetailActivity detail = Robolectric.buildActivity(HouseDetailActivity.class, intent).setup().get();
        // The agent action needs the loaded detail, so the test waits for the private mHouseDetail
        // field to be filled by the load.
        StandIn.idleUntil(() -> ReflectionHelpers.getField(detail, "mHouseDetail") != null);

        // park is private and the bottom buttons reach it only for agents, so it is called by
        // reflection.
        ReflectionHelpers.callInstanceMethod(detail, "park");
        TextView follow = detail.findViewById(R.id.btn_follow);
        // The follow button's text changes once the request has been answered, which marks the
        // point where the store can be checked.
        StandIn.idleUntil(() -> "已入驻".contentEquals(follow.getText()));
        assertEquals(801, StandInServer.store().house(304).agentId);
        assertTrue(StandIn.shownText(detail.findViewById(R.id.ll_sh_com)).contains("新街口店 李明"));
    }

    /** Opens the picker of the field and takes its row. */
    private static void pick(Activity a, int field, int row) {
        a.findViewById(field).performClick();
        // The picker is the latest dialog shown. Its list is populated so that child views exist
        // to click.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.data_list);
        shadowOf(list).populateItems();
        // The row index serves as the clicked view's position and as its id.
        list.performItemClick(list.getChildAt(row), row, row);
    }

    /**
     * The hub's 我要卖房 opens publish step 1 (我要买房 opens nothing); the old step 2 checks
     * its fields in order, takes layout and type from the pickers, and publishes the listing with
     * the agent placed on it.
     */
    @Test
    public void hubAndOldStepTwoPublishAListing() {
        AgentDelegationActivity hub = Robolectric.buildActivity(AgentDelegationActivity.class).setup().get();
        hub.findViewById(R.id.btn_buy).performClick();
        // The buy button starts nothing, so no intent is queued.
        assertNull(shadowOf(hub).getNextStartedActivity());
        hub.findViewById(R.id.btn_sale).performClick();
        assertEquals(AgentPublishHouse1Activity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        // Step 2's pickers take their rows from the search options, so these are loaded before
        // step 2 is built.
        StandIn.loadSearchOptions();
        PublishHouseRequest step1 = new PublishHouseRequest();
        step1.launchType = "3";
        step1.ownerName = "王先生";
        step1.ownerContact = "13700000001";
        step1.buildingName = "金陵花园";
        step1.buildingId = 101;
        step1.floor = 5;
        // forward gets a null first argument and the hub as the starter. The intent it queues for
        // a result is then built exactly as step 1 would start it.
        AgentPublishHouse2Activity.forward(null, hub, step1, 1);
        Intent intent = shadowOf(hub).getNextStartedActivityForResult().intent;
        AgentPublishHouse2Activity step2 = Robolectric.buildActivity(AgentPublishHouse2Activity.class, intent).setup().get();

        // Submitting empty fields first asks for the building number. After the number and floor
        // fields are typed, it asks for the layout, so the checks follow the screen's order.
        step2.findViewById(R.id.btn_submmit).performClick();
        assertEquals("请输入栋数", ShadowToast.getTextOfLatestToast());
        StandIn.type(step2, R.id.et_house_num1, "1", R.id.et_house_num2, "502", R.id.et_floor_num, "7",
                R.id.et_floor_nums, "18");
        step2.findViewById(R.id.btn_submmit).performClick();
        assertEquals("请选择户型", ShadowToast.getTextOfLatestToast());
        pick(step2, R.id.tv_chouse_hosue_type, 2);
        StandIn.type(step2, R.id.et_house_area, "89", R.id.et_house_price, "260");
        pick(step2, R.id.tv_chose_type, 0);
        StandIn.type(step2, R.id.et_fanghao2, "1-502", R.id.et_floor_num2, "5", R.id.et_floor_nums2, "18");
        pick(step2, R.id.tv_chouse_hosue_type_2, 2);
        step2.findViewById(R.id.btn_submmit).performClick();

        StandIn.idleUntil(step2::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(step2).getResultCode());
        // The new listing is the last one in the store. It keeps step 1's launchType "3" and takes
        // the typed price of 260. Its floor is 7 from et_floor_num, replacing step 1's 5.
        Store.House listed = StandInServer.store().houses.get(StandInServer.store().houses.size() - 1);
        assertEquals("3", listed.launchType);
        assertEquals(801, listed.agentId);
        assertEquals(260, listed.price, 0);
        assertEquals(7, listed.floor);
    }
}
