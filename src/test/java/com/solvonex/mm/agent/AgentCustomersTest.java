/*
 * Drives the agent's customer screens under Robolectric and checks what StandInServer's store
 * records. setUp starts StandIn before logging in as the agent. Each test builds an activity with
 * the extras its caller would send, clicks through it, then reads the store. The order and
 * newHouseOrder helpers build HouseOrderActivity. pickTime passes the WheelTimeActivity result
 * back by hand. dialogWith waits for the result dialog, so a test reads the store only after the
 * booking has been answered. grabsABuyerLead logs in as a customer to post a lead, then switches
 * back to the agent to grab it.
 */
package com.solvonex.mm.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.agent.my.MyCustomerActivity;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.DgUserBuyController;
import com.solvonex.mm.controller.RobCustomerController;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.house.HouseDetailResponse;
import com.solvonex.mm.model.house.HouseResponse;
import com.solvonex.mm.model.person.DelegationListResponse;
import com.solvonex.mm.model.person.MyOrderResponse;
import com.solvonex.mm.model.user.SaleDgRequest;
import com.solvonex.mm.standin.StandInServer;
import com.solvonex.mm.standin.Store;
import com.solvonex.mm.ui.house.HouseOrderActivity;
import com.solvonex.mm.ui.person.BuyDelegationActivity;
import com.solvonex.mm.ui.person.MyOrderActivity;
import com.solvonex.mm.ui.person.WheelTimeActivity;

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
 * The agent's customers: recommending one and booking a viewing, grabbing a buyer lead, the two
 * customer lists.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentCustomersTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Starts StandIn before the login. Every test reads data it never created, so each one
        // begins from the same initial store contents.
        StandIn.start();
        StandIn.loginAgent("13900000001", "123456");
    }

    /** HouseOrderActivity started as HouseDetailActivity.forward sends it. */
    private HouseOrderActivity order(HouseResponse item, HouseDetailResponse detail, int orderType) {
        // The extras go into a Bundle that is put on the intent under "bundle", the way the
        // forwarder packs them, not directly on the intent.
        Bundle bundle = new Bundle();
        bundle.putInt(HouseOrderActivity.EXTRA_ORDER, orderType);
        bundle.putSerializable(HouseOrderActivity.EXTRA_HOUSE_ITEM, item);
        bundle.putSerializable(HouseOrderActivity.EXTRA_HOUSE_DETAIL, detail);
        Intent intent = new Intent(app, HouseOrderActivity.class).putExtra("bundle", bundle);
        // setup() runs create, start and resume, so the form's views can be found as soon as this
        // returns.
        return Robolectric.buildActivity(HouseOrderActivity.class, intent).setup().get();
    }

    /** The form for new house 201, as its detail screen sends it. */
    private HouseOrderActivity newHouseOrder(int orderType) {
        HouseResponse item = new HouseResponse();
        item.id = 201;
        item.houseType = 1;
        // The detail object carries the record number and building. rebooksAViewing passes null
        // here instead, so the form must open without a detail.
        HouseDetailResponse detail = new HouseDetailResponse();
        detail.rno = "XF201";
        detail.buildingId = 108;
        detail.buildingName = "九龙湖壹号";
        return order(item, detail, orderType);
    }

    /** Taps the date, confirms the picker's first day and time slot, returns what it shows. */
    private static String pickTime(HouseOrderActivity order) {
        TextView date = order.findViewById(R.id.edt_date_time);
        date.performClick();
        // StandIn.next builds the activity that the click asked to start. Clicking bt_b confirms
        // the picker's first day and time slot.
        Activity picker = StandIn.next(order, WheelTimeActivity.class);
        picker.findViewById(R.id.bt_b).performClick();
        // Robolectric does not hand results between built activities, so the picker's result code
        // and intent are delivered to the form together with the intent that started the picker.
        // The form then writes the chosen day and slot into the date field.
        shadowOf(order).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return date.getText().toString();
    }

    /** Waits for the shown dialog that holds the view (the loading dialog is an AlertDialog too). */
    private static AlertDialog dialogWith(int id) {
        // A one-element array lets the lambda record the match, since a local it captures must be
        // effectively final.
        AlertDialog[] found = new AlertDialog[1];
        StandIn.idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Matching on a view id tells the result dialog apart from the loading dialog,
                // which is also an AlertDialog and may still be listed. If several showing dialogs
                // match, the last one in the list is kept.
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = (AlertDialog) d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static Store.Schedule lastSchedule() {
        // Returns the last schedule in the store, which is the most recently added viewing. With
        // an empty list, size() - 1 is -1 and get throws.
        return StandInServer.store().schedules.get(StandInServer.store().schedules.size() - 1);
    }

    /**
     * Recommending a customer for a new house: name, then a time from the picker, then the
     * phone are required; the viewing is stored for the agent and the dialog closes the screen.
     */
    @Test
    public void recommendsACustomerAtThePickedTime() {
        HouseOrderActivity order = newHouseOrder(HouseOrderActivity.ORDER_SALLER);
        View submit = order.findViewById(R.id.tv_submit);

        // Each submit of an incomplete form is refused with a toast for the first missing field,
        // in the order name, time, phone. Filling one field moves the toast on to the next.
        submit.performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) order.findViewById(R.id.tv_user_name)).setText("王女士");
        submit.performClick();
        assertEquals("请选择看房时间", ShadowToast.getTextOfLatestToast());
        String picked = pickTime(order);
        // The first slot the picker offers is 09:00-12:00. The date part depends on the day the
        // test runs, hence the pattern rather than a fixed string.
        assertTrue(picked, picked.matches("\\d{4}-\\d{2}-\\d{2} 09:00-12:00"));
        submit.performClick();
        assertEquals("请输入客户手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) order.findViewById(R.id.tv_user_phone)).setText("13700000002");
        submit.performClick();

        // The dialog holding btn_finish appears only after the submit has been answered, so the
        // store is read after this wait.
        AlertDialog tip = dialogWith(R.id.btn_finish);
        Store.Schedule s = lastSchedule();
        assertEquals("王女士", s.name);
        assertEquals("13700000002", s.phone);
        // The date field's text must equal the stored date and time joined by a single space.
        assertEquals(picked, s.date + " " + s.time);
        // recomNo is the same number the other tests expect in agentId after this agent acts.
        assertEquals(801, s.recomNo);
        // The test never picks a sex on the form, and the store then holds "0".
        assertEquals("0", s.sex);
        // In recommend mode the positive button is not visible, so btn_finish is the only way out,
        // and it finishes the form.
        assertFalse(tip.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE);
        tip.findViewById(R.id.btn_finish).performClick();
        assertTrue(order.isFinishing());
    }

    /** Re-booking a viewing from an order: name locked, a new time required, the viewing moved. */
    @Test
    public void rebooksAViewing() {
        MyOrderResponse.OrderItem booked = new MyOrderResponse.OrderItem();
        booked.id = 31;
        booked.houseType = 1;
        booked.name = "小南";
        booked.sex = "1";
        // An OrderItem is passed in the house-item extra with order type 0 and no detail. The
        // prefilled, disabled name shows the form opened in rebooking mode.
        HouseOrderActivity order = order(booked, null, 0);
        TextView name = order.findViewById(R.id.tv_user_name);
        assertEquals("小南", name.getText().toString());
        assertFalse(name.isEnabled());

        order.findViewById(R.id.tv_submit).performClick();
        // With no time picked, rebooking gives its own toast instead of the name or time ones.
        assertEquals("请选择重约日期时间", ShadowToast.getTextOfLatestToast());
        String picked = pickTime(order);
        order.findViewById(R.id.tv_submit).performClick();
        dialogWith(R.id.btn_finish);
        // The store's first schedule must now carry the newly picked date and time.
        assertEquals(picked, StandInServer.store().schedules.get(0).date + " " + StandInServer.store().schedules.get(0).time);
    }

    /**
     * Booking a viewing for oneself: no phone row, the account's phone is kept, and 立即查看
     * opens the list of booked customers.
     */
    @Test
    public void booksAViewingForOneself() {
        HouseOrderActivity order = newHouseOrder(HouseOrderActivity.ORDER_AGENT);
        // ORDER_AGENT books for the logged-in agent. The phone row is hidden, so the test submits
        // without typing a phone.
        assertFalse(order.findViewById(R.id.ll_phone).isShown());
        ((TextView) order.findViewById(R.id.tv_user_name)).setText("李明");
        pickTime(order);
        order.findViewById(R.id.tv_submit).performClick();

        dialogWith(R.id.btn_finish).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the work posted by the button run before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MyOrderActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        // No phone was entered, so the stored phone is the logged-in account's.
        assertEquals("13900000001", lastSchedule().phone);
    }

    /**
     * Grabbing a buyer lead a customer has just posted. This flavour builds neither the grab
     * button of the delegation screen nor its controller; with the controller the agent branch
     * builds, the button's click grabs the lead, and 确定 opens 我的客户.
     */
    @Test
    public void grabsABuyerLead() {
        // The search options are loaded so that the delegation screen can later show the posted
        // district by name.
        StandIn.loadSearchOptions();
        // The lead is posted by a customer, so that account logs in first.
        StandIn.login("13800000001", "123456");
        SaleDgRequest post = new SaleDgRequest();
        post.name = "小南";
        post.phone = "13800000001";
        post.urbanId = "320102";
        post.partAreaId = "32010201";
        post.intentLayout = "2";
        post.intentType = "2";
        post.intentPrice = "150";
        // Both callbacks are empty because the test waits on the store's contents, not on the
        // listener.
        DgUserBuyController posting = new DgUserBuyController(app);
        posting.setListener(new DgUserBuyController.DataPostListener() {
            @Override
            public void onPostSuccess(BaseResponse response, boolean from) {
            }

            @Override
            public void onPostFail(NetworkError error) {
            }
        });
        posting.postData(post);
        // The store starts with one buy delegation, so the newly posted one sits at index 1 once
        // the count reaches 2.
        StandIn.idleUntil(() -> StandInServer.store().buyDelegations.size() == 2);
        Store.BuyDelegation posted = StandInServer.store().buyDelegations.get(1);

        StandIn.loginAgent("13900000001", "123456");
        // BuyBean is an inner class, so it is created through a DelegationListResponse instance.
        // Its fields come from the post, plus the cno and intentUrban the server assigned.
        DelegationListResponse.BuyBean lead = new DelegationListResponse().new BuyBean();
        lead.cno = posted.cno;
        lead.name = post.name;
        lead.phone = post.phone;
        lead.intentUrban = posted.intentUrban;
        lead.intentLayout = post.intentLayout;
        lead.intentType = post.intentType;
        Intent intent = new Intent(app, BuyDelegationActivity.class).putExtra("delegation_list", lead);
        BuyDelegationActivity buy = Robolectric.buildActivity(BuyDelegationActivity.class, intent).setup().get();
        assertTrue(StandIn.shownText(buy.findViewById(android.R.id.content)).contains("玄武区"));

        RobCustomerController rob = new RobCustomerController(buy);
        rob.setListener(buy);
        // The controller is built with the screen as its own listener and put into the private
        // mRobController field, since this flavour leaves that field unset.
        ReflectionHelpers.setField(buy, "mRobController", rob);
        // The layout has no grab button, so a bare View carrying the button's id is passed to
        // onClick, which acts on the clicked view's id.
        View grab = new View(buy);
        grab.setId(R.id.tv_user_source);
        buy.onClick(grab);
        // The dialog holding tv_text shows once the grab has been answered. By then the delegation
        // carries the agent's id.
        AlertDialog done = dialogWith(R.id.tv_text);
        assertEquals(801, posted.agentId);

        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button both finishes the delegation screen and starts MyCustomerActivity.
        assertTrue(buy.isFinishing());
        assertEquals(MyCustomerActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
    }

    /** 我的客户 lists the leads the agent grabbed, 报备客户 the customers the agent reported. */
    @Test
    public void customerListsShowTheAgentsCustomers() {
        Activity grabbed = Robolectric.buildActivity(MyCustomerActivity.class).setup().get();
        // Both lists fill after a request, so each check first waits until a known customer's name
        // shows.
        StandIn.idleUntil(() -> StandIn.shownText(grabbed.findViewById(R.id.lv_customer)).contains("小南"));
        String shown = StandIn.shownText(grabbed.findViewById(R.id.lv_customer));
        // Each expected value ends in '|', which shownText places after every text, so a value
        // matches only as a whole.
        assertTrue(shown, shown.contains("湖南路|") && shown.contains("200.0万元|"));

        Activity reported = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        StandIn.idleUntil(() -> StandIn.shownText(reported.findViewById(R.id.lv_customer)).contains("小南"));
        shown = StandIn.shownText(reported.findViewById(R.id.lv_customer));
        assertTrue(shown, shown.contains("已报备|") && shown.contains("九龙湖壹号|") && shown.contains("2024-06-20 10:00|"));
    }
}
