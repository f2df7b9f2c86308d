/*
 * Places orders through StandIn.order and checks the fee dialog reached from them. The first test
 * opens MyFormActivity for house ES301, where the dialog starts at 3000 and two extra fee boxes
 * raise the amount. Finishing the dialog passes the fee, trade number and description to
 * PersonPayActivity. The second test reaches the list through HomeActivity's house tab and checks
 * that an empty or zero amount is refused with a toast.
 */
package com.solvonex.mm.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.ui.HomeActivity;
import com.solvonex.mm.ui.view.psw.GridPasswordView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 过户订单: an order placed on a house's detail screen lists with its fee dialog, which adds the
 * fees and hands the amount and trade number to the payment screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferOrderTest {

    @Before
    public void logIn() {
        StandIn.start();
        StandIn.login("13800000001", "123456");
    }

    @Test
    public void anOrderFromTheDetailScreenListsAndItsFeesOpenThePayment() {
        // The returned order id ends the trade number checked below.
        int id = StandIn.order("ES301");
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        MyFormActivity.go(detail, "ES301");
        MyFormActivity form = StandIn.next(detail, MyFormActivity.class);
        Dialog dialog = feeDialog();

        ListView list = StandIn.list(form.findViewById(R.id.listView));
        assertEquals("未支付", StandIn.text(StandIn.row(list, 0), R.id.st_text));
        assertEquals("已支付", StandIn.text(StandIn.row(list, 1), R.id.st_text));
        GridPasswordView fee = dialog.findViewById(R.id.gpv_normal);
        // getPassWord returns the amount with a leading space, as ' 3000' shows.
        assertEquals(" 3000", fee.getPassWord());
        dialog.findViewById(R.id.cb_fee2).performClick();
        dialog.findViewById(R.id.cb_fee3).performClick();
        // Checking fee2 and fee3 together adds 1300, so 3000 becomes 4300.
        assertEquals(" 4300", fee.getPassWord());
        dialog.findViewById(R.id.btn_finish).performClick();

        Bundle pay = payment(form);
        assertEquals("4300", pay.getString(PersonPayActivity.EXTRA_FEE));
        // Fourteen digits followed by the order id returned by StandIn.order.
        assertTrue(pay.getString(PersonPayActivity.EXTRA_TRADE_NO).matches("\\d{14}" + id));
        assertEquals("过户服务费", pay.getString(PersonPayActivity.EXTRA_DESC));
    }

    @Test
    public void theTabTakesATypedAmountAboveZero() {
        StandIn.order("ES305");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.radio_btn_house).performClick();
        // Idling the main looper lets the tab switch and its fragment transaction run before the
        // fragment is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        View tab = home.getFragmentManager().findFragmentByTag(HomeActivity.FRAG_TAG_HOUSE_LIST).getView();
        ListView list = StandIn.list(tab.findViewById(R.id.listView));

        // An empty amount starts nothing and toasts 请输入金额, 000 is refused with 请输入正确金额, and 800 is
        // passed on as 800.
        assertEquals("", typeAndFinish(list, ""));
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertEquals("", typeAndFinish(list, "000"));
        assertEquals("请输入正确金额", ShadowToast.getTextOfLatestToast());
        assertEquals("800", typeAndFinish(list, "800"));
        // The tab's fee goes out as 中介服务费, where the order form used 过户服务费.
        assertEquals("中介服务费", payment(home).getString(PersonPayActivity.EXTRA_DESC));
    }

    /** opens the first row's fee dialog, types the amount and presses 确定; the fee handed on */
    private static String typeAndFinish(ListView list, String amount) {
        StandIn.row(list, 0).findViewById(R.id.st_btn).performClick();
        Dialog dialog = feeDialog();
        ((GridPasswordView) dialog.findViewById(R.id.gpv_normal)).setPassword(amount);
        dialog.findViewById(R.id.btn_finish).performClick();
        // peek leaves the intent queued, so payment(home) can still read it after the 800 case;
        // refused amounts start nothing, and this returns an empty string.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next == null ? "" : next.getBundleExtra("bundle").getString(PersonPayActivity.EXTRA_FEE);
    }

    private static Dialog feeDialog() {
        // Waits for a dialog that holds the PIN grid, so another dialog shown earlier is not
        // mistaken for the fee dialog.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.gpv_normal) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static Bundle payment(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(PersonPayActivity.class.getName(), next.getComponent().getClassName());
        return next.getBundleExtra("bundle");
    }
}
