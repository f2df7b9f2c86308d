/*
 * Opens PersonPayActivity with a 3500 fee and trade number 2024061212000041. It presses the pay
 * button with no way chosen, then with each of the three ways, checking what each payment library
 * receives and the toast each answer raises. The WeChat answer comes from building
 * WXPayEntryActivity from the intent the screen started. An errCode extra of 0 on that intent
 * makes it report success, which the second test expects to close the payment screen.
 */
package com.solvonex.mm.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.sdk.app.PayTask;
import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.standin.StandInServer;
import com.solvonex.mm.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 支付: each way hands the fee to its billing stand-in in its own unit; they answer unpaid, and a
 * paid answer (WeChat's, delivered here) closes the payment screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    private PersonPayActivity pay;

    @Before
    public void openPayment() {
        StandIn.start();
        StandIn.login("13800000001", "123456");
        Bundle b = new Bundle();
        // The fee 3500 reaches Alipay as total_fee 3500, but reaches WeChat's extData and
        // UnionPay's txnAmt as 350000, a hundred times larger.
        b.putString(PersonPayActivity.EXTRA_FEE, "3500");
        b.putString(PersonPayActivity.EXTRA_TRADE_NO, "2024061212000041");
        b.putString(PersonPayActivity.EXTRA_SUBJECT, "支付佣金");
        b.putString(PersonPayActivity.EXTRA_DESC, "过户服务费");
        pay = Robolectric.buildActivity(PersonPayActivity.class, new Intent().putExtra("bundle", b)).setup().get();
    }

    @Test
    public void eachWayReachesItsBillingStandInAndIsAnsweredUnpaid() {
        payBy(R.id.btn_pay);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        payBy(R.id.ll_zfb);
        StandIn.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The Alipay order prefixes the trade number with AWP, WeChat's prepayId uses AAP, and the
        // UnionPay order keeps the number bare.
        assertTrue(PayTask.lastOrderInfo.contains("out_trade_no=\"AWP2024061212000041\""));
        assertTrue(PayTask.lastOrderInfo.contains("total_fee=\"3500\""));

        payBy(R.id.ll_wx);
        assertEquals("AAP2024061212000041", ((PayReq) IWXAPI.lastReq).prepayId);
        assertEquals("350000", ((PayReq) IWXAPI.lastReq).extData);
        wechatAnswers();
        assertEquals("用户取消了支付", ShadowToast.getTextOfLatestToast());

        payBy(R.id.ll_yl);
        StandIn.idleUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("未安装银联"));
        assertEquals("2024061212000041", StandInServer.store().unionPayOrders.get(0).get("orderId"));
        assertEquals(350000, StandInServer.store().unionPayOrders.get(0).get("txnAmt"));
        // None of the unpaid answers may close the screen.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aPaidAnswerClosesThePaymentScreen() {
        payBy(R.id.ll_wx);
        // Adds errCode 0 to the intent the screen started, so the entry activity built from it
        // reports a paid result.
        Intent paid = shadowOf(pay).getNextStartedActivity().putExtra("standin.wx.errCode", 0);
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, paid).setup().get().isFinishing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The payment screen's finish may come later than the entry activity's, so the test waits
        // for it instead of asserting at once.
        StandIn.idleUntil(pay::isFinishing);
    }

    /** picks a way (or none) and presses 确认支付 */
    private void payBy(int way) {
        pay.findViewById(way).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
    }

    /** WeChat's answer reaches the screen it started */
    private void wechatAnswers() {
        assertTrue(StandIn.next(pay, WXPayEntryActivity.class).isFinishing());
    }
}
