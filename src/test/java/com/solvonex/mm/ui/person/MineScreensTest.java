/*
 * Covers the "我的" tab and the screens it leads to, all with the user logged in by the @Before
 * step. The remaining tests run against data in StandInServer's store, which the tests also change
 * and inspect directly. The helpers list, row and text come from StandIn; next returns the
 * activity that the given screen started. The tab helper builds a HomeActivity on a chosen tab,
 * and dial clicks a labelled button and returns the number in the dial intent.
 */
package com.solvonex.mm.ui.person;

import static com.solvonex.mm.StandIn.list;
import static com.solvonex.mm.StandIn.next;
import static com.solvonex.mm.StandIn.row;
import static com.solvonex.mm.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.webkit.WebView;

import com.ab.activity.AbActivity;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.controller.CollectionController;
import com.solvonex.mm.model.CollectionRequest;
import com.solvonex.mm.standin.StandInServer;
import com.solvonex.mm.ui.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The "我的" tab and its screens: messages, favourites, contracts, title-deed queries, legal
 * advice, the buying guide and the hotlines.
 */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    @Before
    public void logIn() {
        StandIn.start();
        StandIn.login("13800000001", "123456");
    }

    @Test
    public void aMessageListsAndOpens() {
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        ListView list = list(messages.findViewById(R.id.listView));
        View first = row(list, 0);
        assertEquals("欢迎使用", text(first, R.id.tv_title));
        // The item position counts the list's header views, while the id is 0.
        list.performItemClick(first, list.getHeaderViewsCount(), 0);

        MyMessageDetailActivity detail = next(messages, MyMessageDetailActivity.class);
        assertEquals("欢迎使用", text(detail, R.id.tv_msg_title));
        assertTrue(text(detail, R.id.tv_msg_context).startsWith("欢迎使用南京房产"));
    }

    @Test
    public void aCancelledFavouriteLeavesTheListAndTheServer() {
        // The favourite is added through CollectionController first, and the listener counts any
        // non-null response as success; the wait blocks until the post has been answered.
        CollectionRequest add = new CollectionRequest();
        add.rno = "ES303";
        boolean[] added = new boolean[1];
        CollectionController collection = new CollectionController(RuntimeEnvironment.getApplication());
        collection.setListener(res -> added[0] = res != null);
        collection.post(add);
        StandIn.idleUntil(() -> added[0]);

        MyCollectionActivity favourites = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        ListView list = list(favourites.findViewById(R.id.listView));
        View first = row(list, 0);
        assertEquals("取消收藏", text(first, R.id.st_btn));
        first.findViewById(R.id.st_btn).performClick();
        // Only header and footer rows remain, and the store's favourites are empty too, so the
        // cancel reached the server as well as the row.
        StandIn.idleUntil(() -> list.getAdapter().getCount() == list.getHeaderViewsCount() + list.getFooterViewsCount());
        assertTrue(StandInServer.store().favourites.isEmpty());
    }

    @Test
    public void theFirstContractsStepsShowAndTheNumberFilterNarrows() {
        // Ordering house ES301 gives the contract list an entry, whose first step row is checked.
        StandIn.order("ES301");
        MyContractActivity contracts = Robolectric.buildActivity(MyContractActivity.class).setup().get();
        ListView steps = list(contracts.findViewById(R.id.listView));
        assertEquals("提交过户订单", text(row(steps, 0), R.id.tv_title));

        contracts.findViewById(R.id.search_layout).performClick();
        PopupWindow search = StandIn.popup();
        EditText number = search.getContentView().findViewById(R.id.et_input_text);
        ListView found = search.getContentView().findViewById(R.id.listView_searchforum);
        // The number filter is checked with no wait: "HT" matches two contracts and "HT202406"
        // matches only HT2024060001.
        number.setText("HT");
        assertEquals(2, found.getAdapter().getCount());
        number.setText("HT202406");
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("HT2024060001", text(found.getAdapter().getView(0, null, found), R.id.tv_searrename));
    }

    @Test
    public void aNewTitleDeedQueryIsStoredListedAndShown() {
        HouseQueryProActivity query = Robolectric.buildActivity(HouseQueryProActivity.class).setup().get();
        query.findViewById(R.id.btn_query).performClick();
        // With every field empty, the lot number is the first one checked.
        assertEquals("丘地号不能为空", ShadowToast.getTextOfLatestToast());
        int[] fields = {R.id.et_qiudi, R.id.et_budong_canquan, R.id.et_canquan_owename, R.id.et_house_location,
                R.id.et_canquan_squ, R.id.et_taonei_squ, R.id.et_gongtan_squ, R.id.et_house_floor_num, R.id.et_house_floor_count};
        String[] values = {"Q0002", "宁房权证玄字第00002号", "小南", "鼓楼区汉中路1号", "90", "78", "12", "3", "6"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) query.findViewById(fields[i])).setText(values[i]);
        }
        query.findViewById(R.id.btn_query).performClick();
        // With the nine text fields filled, the unit number check fails next; selecting spinner
        // item 1 is what lets the next click pass validation.
        assertEquals("不动产单元号不能为空", ShadowToast.getTextOfLatestToast());
        ((Spinner) query.findViewById(R.id.spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // With the server stopped, the submit fails with the no-network message; after restarting
        // it, the same click reaches the server and a confirmation dialog appears.
        StandInServer.stop();
        query.findViewById(R.id.btn_query).performClick();
        StandIn.idleUntil(() -> query.getString(R.string.error_type_no_network).equals(ShadowToast.getTextOfLatestToast()));
        StandInServer.start();
        query.findViewById(R.id.btn_query).performClick();
        StandIn.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The new query is stored at index 1, after the one the seed holds, yet it appears as row
        // 0 of the list below.
        assertEquals("Q0002", StandInServer.store().properties.get(1).qiuNo);

        PersonPropertyActivity properties = next(query, PersonPropertyActivity.class);
        ListView list = list(properties.findViewById(R.id.listView));
        row(list, 0).findViewById(R.id.ll_house_property).performClick();
        HousePropertyDetailActivity detail = next(properties, HousePropertyDetailActivity.class);
        // The detail fields fill in asynchronously, hence the wait on the lot number before the
        // other fields are read.
        StandIn.idleUntil(() -> text(detail, R.id.et_qiudi).equals("Q0002"));
        assertEquals("宁房权证玄字第00002号", text(detail, R.id.et_budong_canquan));
        assertEquals("房产证", text(detail, R.id.tv_title));
        assertEquals("提交中", text(detail, R.id.tv_result));
    }

    @Test
    public void theTabsRowsFollowTheLoginAndTheLegalAdviceAndBuyingGuideOpen() {
        // Starts logged out, so the tab shows the login row and the message entry leads to
        // LoginActivity.
        AppConfig.logout(RuntimeEnvironment.getApplication(), false);
        HomeActivity home = tab(R.id.radio_btn_group);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_personlogin).getVisibility());
        home.findViewById(R.id.ll_msg).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.ll_law).performClick();
        LawRequestActivity law = next(home, LawRequestActivity.class);
        assertEquals(URLConst.House.LAW_ASKING, shadowOf((WebView) law.findViewById(R.id.web)).getLastLoadedUrl());
        home.findViewById(R.id.ll_tip).performClick();
        UserTipActivity tip = next(home, UserTipActivity.class);
        assertEquals("购房须知", tip.getTitleBar().getTitleTextButton().getText().toString());
        assertTrue(text(tip, R.id.tv1).startsWith("购房须知"));

        StandIn.login("13800000001", "123456");
        // The tab switches rows on the ACTION_LOGIN_SUCCESS broadcast rather than on the login
        // itself; idling the main looper delivers it.
        home.sendStickyBroadcast(new Intent(LoginActivity.ACTION_LOGIN_SUCCESS));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_personloginok).getVisibility());
        home.findViewById(R.id.ll_msg).performClick();
        assertEquals(MyMessageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHotlinesDial() {
        String hotline = "tel:" + RuntimeEnvironment.getApplication().getString(R.string.settings_contact_phone);
        // Three screens dial the same hotline: the house tab and MyFormActivity label the button
        // 过户热线, and PersonPropertyActivity labels it 热线.
        assertEquals(hotline, dial(tab(R.id.radio_btn_house), "过户热线"));
        assertEquals(hotline, dial(Robolectric.buildActivity(MyFormActivity.class).setup().get(), "过户热线"));
        assertEquals(hotline, dial(Robolectric.buildActivity(PersonPropertyActivity.class).setup().get(), "热线"));
    }

    private static HomeActivity tab(int button) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(button).performClick();
        // Idling lets the tab switch take effect before the caller looks up the tab's views.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** clicks the title bar's button with the label; the number dialled */
    private static String dial(AbActivity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the label, ignoring case, and
        // only the first match is clicked.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // The button must open the dialler with ACTION_DIAL, not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial.getDataString();
    }
}
