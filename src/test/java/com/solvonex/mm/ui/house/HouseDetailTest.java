/*
 * Opens a listing's detail screen the way a user does. open() builds the list screen for a house
 * kind, clicks the row whose HouseResponse id matches, and keeps the started HouseDetailActivity
 * in detail once its name has loaded. Each test then drives one area of the screen: shown
 * attributes, route and share, following and reporting, dialing, the transfer order, or the
 * viewing-group sign-up. It checks the result on screen or in StandInServer's Store. open() must
 * run before text() or any other use of detail.
 */
package com.solvonex.mm.ui.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.model.house.HouseResponse;
import com.solvonex.mm.standin.StandInServer;
import com.solvonex.mm.standin.Store;
import com.solvonex.mm.ui.person.LoginActivity;
import com.solvonex.mm.ui.person.MyFormActivity;
import com.solvonex.mm.ui.view.MainUserHouseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.TreeSet;

/**
 * A listing's detail screen and the actions on it, opened from a list row as the user does.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailTest {

    /**
     * Every open() call replaces it, so checks after a second open see only the newer screen.
     */
    private HouseDetailActivity detail;

    @Before
    public void start() {
        StandIn.start();
    }

    @Test
    public void theDetailShowsWhatTheStandInHolds() {
        open(HouseMainFragment.SECOND_HOUSE, 301);
        assertEquals("金陵花园", text(R.id.tv_name));
        // The expected string puts a | after each text shown in fl_attr, label then value, in
        // layout order.
        assertEquals("售价|285万|单价|32022元/㎡|户型|3室2厅1卫|面积|89㎡|楼层|5/18层|朝向|南北|类型|住宅|产权|70年|装修|精装修|建房年代|2005年|",
                StandIn.shownText(detail.findViewById(R.id.fl_attr)));
        assertEquals("满五年|学区房|无贷款|", StandIn.shownText(detail.findViewById(R.id.fl_tag)));
        assertEquals("李明 ", text(R.id.tv_a4));
        open(HouseMainFragment.NEW_HOUSE, 201);
        assertEquals("九龙湖壹号", text(R.id.tv_name));
        assertTrue(StandIn.shownText(detail.findViewById(R.id.fl_attr)).startsWith("总价|300万起|均价|21000元/㎡|物业类型|住宅|"));
        assertEquals("优惠政策：购房享9.8折", text(R.id.tv_nh_com));
        assertTrue(StandIn.shownText(detail.findViewById(R.id.ll_nh_com)).startsWith("九龙湖壹号推广部：|周经理|"));
        // House 201 is expected to show two floor plans in its grid.
        assertEquals(2, ((GridView) detail.findViewById(R.id.gv_floor)).getAdapter().getCount());
    }

    @Test
    public void routeOpensTheDirectionsAndShareTheChooser() {
        open(HouseMainFragment.SECOND_HOUSE, 301);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(32.05);
        fix.setLongitude(118.8);
        // The GPS provider is enabled and given a last fix, and the route URL must start from that
        // fix, 32.05,118.8.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        detail.findViewById(R.id.rl_h5map).performClick();
        H5MapActivity route = StandIn.next(detail, H5MapActivity.class);
        // The loaded URL must carry that fix as origin, the building name as destination, and
        // driving mode.
        assertEquals("http://api.map.baidu.com/direction?origin=32.05,118.8&destination=金陵花园&mode=driving&region=南京&output=html&src=com.solvonex.mm",
                shadowOf((WebView) route.findViewById(R.id.web)).getLastLoadedUrl());

        // The title bar's right button shares the listing through a chooser that wraps the send
        // intent.
        StandIn.titleRight(detail.getTitleBar()).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text holds the building name, the description and the house id 301, one per
        // line.
        assertEquals("金陵花园\n业主自售，满五唯一，带学区。\n301", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void followingAndReportingNeedALoginAndReachTheStandIn() {
        open(HouseMainFragment.SECOND_HOUSE, 303);
        detail.findViewById(R.id.tv_guanzhu).performClick();
        // Without a login, the follow button starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        StandIn.login("13800000001", "123456");
        TextView follow = (TextView) detail.findViewById(R.id.tv_guanzhu);
        follow.performClick();
        // The follow button is disabled once the request has gone through, and its count then
        // reads 1.
        StandIn.idleUntil(() -> !follow.isEnabled());
        assertEquals("关注（1）", follow.getText().toString());

        detail.findViewById(R.id.tv_jubao).performClick();
        View report = ShadowDialog.getLatestDialog().findViewById(R.id.et_report_text);
        ((EditText) report).setText("房源已售出");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_report).performClick();
        StandIn.idleUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        Store.Report sent = StandInServer.store().reports.get(0);
        // The report for house 303 must carry the rno ES303.
        assertEquals("ES303", sent.rno);
        assertEquals("房源已售出", sent.comment);
    }

    @Test
    public void theConsultAndAgentButtonsDialAndLogTheCall() {
        open(HouseMainFragment.SECOND_HOUSE, 301);
        StandIn.login("13800000001", "123456");
        detail.findViewById(R.id.tv_order).performClick();
        // Both buttons dial the same number, and each click logs one call, two in all.
        assertEquals("tel:13900000001", shadowOf(detail).getNextStartedActivity().getDataString());
        detail.findViewById(R.id.tv_tel).performClick();
        assertEquals("tel:13900000001", shadowOf(detail).getNextStartedActivity().getDataString());
        StandIn.idleUntil(() -> StandInServer.store().callLogs.size() == 2);
        // A TreeSet sorts the logged calls, so the check does not depend on the order in which the
        // two logs arrive.
        TreeSet<String> logged = new TreeSet<>();
        for (Store.CallLog call : StandInServer.store().callLogs) logged.add(call.houseid + " type " + call.type);
        assertEquals("[301 type 1, 301 type 2]", logged.toString());
    }

    @Test
    public void theTransferServiceCreatesAnOrderOnceAndOnlyWithAPlacedAgent() {
        StandIn.login("13800000001", "123456");
        open(HouseMainFragment.SECOND_HOUSE, 303);
        // For house 303 the transfer button must be disabled even with a login.
        assertFalse(detail.findViewById(R.id.tv_call).isEnabled());

        open(HouseMainFragment.SECOND_HOUSE, 301);
        detail.findViewById(R.id.tv_call).performClick();
        // Confirming the dialog places the order, finishes the detail screen and opens
        // MyFormActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.idleUntil(() -> detail.isFinishing());
        MyFormActivity forms = StandIn.next(detail, MyFormActivity.class);
        ListView orders = StandIn.list(forms.findViewById(R.id.listView));
        // The first row after the headers must be the new order for house 301.
        assertEquals(301, ((HouseResponse) orders.getAdapter().getItem(orders.getHeaderViewsCount())).houseId);

        open(HouseMainFragment.SECOND_HOUSE, 301);
        // After the order, reopening 301 shows 过户中 in place of the transfer action.
        assertEquals("过户中", text(R.id.tv_call));
    }

    @Test
    public void aViewingGroupSignUpCountsAndShowsTheSuccessScreen() {
        StandIn.login("13800000001", "123456");
        open(HouseMainFragment.NEW_HOUSE, 201);
        // The button text and the counter text are joined and compared whole, with zero people
        // signed up before.
        StandIn.idleUntil(() -> (text(R.id.btn_follow_watch) + text(R.id.tv_watchhouse)).equals("看房团已有0人报名看房团"));
        detail.findViewById(R.id.btn_follow_watch).performClick();
        ShowingHouseActivity form = StandIn.next(detail, ShowingHouseActivity.class);
        ((EditText) form.findViewById(R.id.tv_user_name)).setText("张三");
        ((EditText) form.findViewById(R.id.tv_user_phone)).setText("1380000");
        form.findViewById(R.id.tv_submit).performClick();
        // A seven-digit phone is refused with phone_style_error before anything is sent.
        assertEquals(form.getString(R.string.phone_style_error), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.tv_user_phone)).setText("13800000009");
        form.findViewById(R.id.tv_submit).performClick();
        StandIn.idleUntil(form::isFinishing);
        SuceessLogoActivity done = StandIn.next(form, SuceessLogoActivity.class);
        assertEquals("您已成功报名九龙湖壹号看房团，工作人员将与您联系", StandIn.text(done, R.id.tv_apply_success));

        open(HouseMainFragment.NEW_HOUSE, 201);
        // After the sign-up the button reads 已报名 and the count reads 1.
        StandIn.idleUntil(() -> (text(R.id.btn_follow_watch) + text(R.id.tv_watchhouse)).equals("已报名已有1人报名看房团"));
    }

    private void open(int key, int houseId) {
        Bundle bundle = new Bundle();
        bundle.putInt(MainUserHouseActivity.KEY_STATUS, key);
        // The list screen receives the house kind inside a Bundle under the extra "bundle", not as
        // a top-level extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainUserHouseActivity.class).putExtra("bundle", bundle);
        MainUserHouseActivity list = Robolectric.buildActivity(MainUserHouseActivity.class, intent).setup().get();
        ListView rows = StandIn.list(list.findViewById(R.id.listView));
        // Every row is scanned; rows whose item is not a HouseResponse, such as headers, are
        // skipped, and each matching row is clicked.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (rows.getAdapter().getItem(i) instanceof HouseResponse && ((HouseResponse) rows.getAdapter().getItem(i)).id == houseId) {
                // A fresh row view from getView is clicked, so the detail screen is opened by the
                // row's own click handler, not by the list's item click.
                rows.getAdapter().getView(i, null, rows).performClick();
            }
        }
        detail = StandIn.next(list, HouseDetailActivity.class);
        // The detail screen loads asynchronously, and a non-empty tv_name marks that loading is
        // done before any check reads it.
        StandIn.idleUntil(() -> text(R.id.tv_name).length() > 0);
    }

    private String text(int id) {
        // Reads a view's text on the detail screen kept by the last open().
        return StandIn.text(detail, id);
    }
}
