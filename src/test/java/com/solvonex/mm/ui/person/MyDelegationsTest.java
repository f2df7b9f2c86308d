/*
 * Drives the 我的委托 screens against StandIn. setUp logs user 1 in, posts one sale through
 * DgUserSaleController and records its id from the server store, so each test starts with one buy
 * and one sale delegation. Every controller callback, success or failure, writes into the one-slot
 * answer array. await clears that slot and waits until a callback fills it, so each request must
 * be awaited before the next one is sent.
 */
package com.solvonex.mm.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.DgUserSaleController;
import com.solvonex.mm.controller.MyDelegationController;
import com.solvonex.mm.controller.PersonDgDeleteController;
import com.solvonex.mm.model.BasePostRequest;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.agent.PublishHouseRequest;
import com.solvonex.mm.model.person.MyDelegationResponse;
import com.solvonex.mm.model.person.PersonDgDeleteRequest;
import com.solvonex.mm.standin.StandInServer;
import com.solvonex.mm.ui.house.HouseDetailActivity;
import com.solvonex.mm.ui.view.swip.PullToRefreshSwipeListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * 我的委托 and the delegation detail screens, for user 1 with the seed's buy request (id 11) and a
 * sale posted as step 2 of 卖房委托 posts it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDelegationsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One slot shared by every listener in the class; because it holds either a response or a
     * NetworkError, the instanceof checks can tell success from failure.
     */
    private final Object[] answer = new Object[1];
    /**
     * Id of the sale posted in setUp; the first test expects it as the house id handed to
     * HouseDetailActivity.
     */
    private int saleId;

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login("13800000001", "123456");
        StandIn.loadSearchOptions();
        PublishHouseRequest sale = new PublishHouseRequest();
        sale.launchType = "1";
        sale.entrustType = "0";
        sale.buildingId = 101;
        sale.buildNo = "2";
        sale.roomNo = "202";
        sale.floor = 2;
        sale.totalFloor = 6;
        sale.layout = "3室2厅1卫";
        sale.price = "300";
        sale.area = "90";
        sale.feature = "1,3,9";
        DgUserSaleController post = new DgUserSaleController(context);
        post.setListener(new DgUserSaleController.DataPostListener() {
            @Override
            public void onPostSuccess(BaseResponse response, boolean from) {
                answer[0] = response;
            }

            @Override
            public void onPostFail(NetworkError error) {
                answer[0] = error;
            }
        });
        // Posting is asynchronous; asserting a BaseResponse from await stops the test here if the
        // post fails, instead of at a later step.
        post.postData(sale);
        assertTrue(await() instanceof BaseResponse);
        saleId = StandInServer.store().entrusts.get(0).id;
    }

    /** The counts, a buy request's read-only view, and a sale's house detail. */
    @Test
    public void myDelegationsOpenTheirItems() {
        Activity screen;
        // the list answers once the window has focus, as it does on a device
        synchronized (StandInServer.store()) {
            // The activity is built, set up and given window focus while the store's monitor is
            // held, so any code synchronizing on the same store object waits until the screen has
            // focus.
            screen = Robolectric.buildActivity(PersonDelegateActivity.class).setup().windowFocusChanged(true).get();
        }
        TextView sales = screen.findViewById(R.id.tv_sale);
        // Waits until the sale count has text, that is until the list request has answered, before
        // either count is read.
        StandIn.idleUntil(() -> sales.length() > 0);
        // Buy count, then sale count: one record each, the seed buy request and the sale posted in
        // setUp.
        assertEquals("1条记录 1条记录", ((TextView) screen.findViewById(R.id.tv_buy)).getText() + " " + sales.getText());

        screen.findViewById(R.id.ll_buy).performClick();
        // Position 0 with a null view and id 0 is the first row of the list in the popup that the
        // ll_buy click opened.
        shownList().performItemClick(null, 0, 0);
        Activity buy = StandIn.next(screen, BuyDelegationActivity.class);
        assertEquals("小南 13800000001 湖南路 80 120 200.0 300.0 近地铁", texts(buy, R.id.usename, R.id.et_phone,
                R.id.tv_house_area_district, R.id.et_house_area_low, R.id.et_house_area_high, R.id.et_house_price_low,
                R.id.et_house_price_high, R.id.et_other_requst));
        // The test treats a null key listener plus a hidden submit button as the buy view being
        // read-only.
        assertNull(((EditText) buy.findViewById(R.id.usename)).getKeyListener());
        assertEquals(View.GONE, buy.findViewById(R.id.bnt_submmit).getVisibility());

        screen.findViewById(R.id.ll_sale).performClick();
        shownList().performItemClick(null, 0, 0);
        // A sale row starts HouseDetailActivity instead of a delegation screen, with the house id
        // under Intent.EXTRA_UID inside the 'bundle' extra.
        Intent house = shadowOf(screen).getNextStartedActivity();
        assertEquals(HouseDetailActivity.class.getName(), house.getComponent().getClassName());
        assertEquals(saleId + "", house.getBundleExtra("bundle").getString(Intent.EXTRA_UID));
        assertEquals(0, StandInServer.store().house(saleId).houseType);
    }

    /** Each delegation shows in its detail screen; deleting both (as 删除 does) empties the list. */
    @Test
    public void delegationDetailsShowAndDelete() {
        // Loaded through the same list call the screen uses; the indexes below rely on the sale
        // coming first and the buy second.
        List<MyDelegationResponse> rows = myDelegations();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PersonDgSaleDetailctivity.go(host, rows.get(0), 1);
        Activity sale = StandIn.next(host, PersonDgSaleDetailctivity.class);
        assertEquals("金陵花园 2 202 2 6 90 300 是 否", texts(sale, R.id.et_village_name, R.id.et_house_num1,
                R.id.et_house_num2, R.id.et_floor_num, R.id.et_floor_nums, R.id.et_house_area,
                R.id.et_house_between_price, R.id.cb_is_unique, R.id.cb_has_lond));
        PersonDgBuyDetailctivity.go(host, rows.get(1), 2);
        Activity buy = StandIn.next(host, PersonDgBuyDetailctivity.class);
        assertEquals("80m²-120m² 200-300 近地铁", texts(buy, R.id.et_house_area, R.id.et_house_between_price,
                R.id.et_other_requst));

        PersonDgDeleteController delete = new PersonDgDeleteController(context);
        delete.setListener(new PersonDgDeleteController.DeleteListener() {
            @Override
            public void onDeleteSuccess(BaseResponse data, boolean fromCache) {
                answer[0] = data;
            }

            @Override
            public void onDeleteFail(NetworkError networkError) {
                answer[0] = networkError;
            }
        });
        // Each row is deleted by its own id and type, and each answer is awaited before the next
        // request, because all requests share the one answer slot.
        for (MyDelegationResponse row : rows) {
            PersonDgDeleteRequest request = new PersonDgDeleteRequest();
            request.id = row.id;
            request.type = row.type;
            delete.delete(request);
            assertTrue(await() instanceof BaseResponse);
        }
        assertTrue(myDelegations().isEmpty());
    }

    @SuppressWarnings("unchecked")
    private List<MyDelegationResponse> myDelegations() {
        MyDelegationController list = new MyDelegationController(context);
        list.setListener(new MyDelegationController.DelegateListener() {
            @Override
            public void onLoadSuccess(List<MyDelegationResponse> res) {
                answer[0] = res;
            }

            @Override
            public void onLoadFail(NetworkError res) {
                answer[0] = res;
            }
        });
        list.load(new BasePostRequest(), false);
        // The unchecked cast holds only on success; after a failed load the slot holds a
        // NetworkError, and casting it to List throws ClassCastException.
        return (List<MyDelegationResponse>) await();
    }

    private Object await() {
        // Clearing first matters: a value left by the previous call would end the wait at once.
        answer[0] = null;
        StandIn.idleUntil(() -> answer[0] != null);
        return answer[0];
    }

    private static ListView shownList() {
        View list = StandIn.popup().getContentView().findViewById(R.id.lv_list);
        return ((PullToRefreshSwipeListView) list).getRefreshableView();
    }

    private static String texts(Activity screen, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            texts.append(' ').append(((TextView) screen.findViewById(id)).getText().toString().trim());
        }
        // Each text is prefixed with a space, so substring(1) drops the leading one. For example,
        // the ids of '小南' and '13800000001' yield '小南 13800000001'. With no ids the builder is
        // empty and substring(1) throws.
        return texts.substring(1);
    }
}
