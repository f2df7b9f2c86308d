/*
 * Holds one order's fields; pay builds the order string, runs the SDK call off the UI thread and
 * hands the answer back to the UI thread for onResult.
 */
package com.solvonex.mm.util.pay;

import android.app.Activity;
import android.content.Intent;

import com.ab.util.AbToastUtil;
import com.alipay.sdk.app.PayTask;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.ui.person.PersonPayActivity;

/**
 * Alipay: builds the order and hands it to the Alipay SDK. Paid (9000) closes the payment
 * screen through PersonPayActivity.ACTION_FINISH; any other answer is shown as failed.
 */
public class PayUtil {
    private final Activity mActivity;
    private final String mFee;
    private final String mTradeNo;
    private final String mSubject;
    private final String mBody;

    public PayUtil(Activity activity, String fee, String tradeNo, String subject, String body) {
        mActivity = activity;
        mFee = fee;
        mTradeNo = tradeNo;
        mSubject = subject;
        mBody = body;
    }

    String getOrderInfo() {
        // Each field is written as key="value", and the pairs are joined by &.
        return "out_trade_no=\"" + mTradeNo + "\"&subject=\"" + mSubject + "\"&body=\"" + mBody
                + "\"&total_fee=\"" + mFee + "\"&notify_url=\"" + URLConst.ALIPAY_NOTIFY.getUrl()
                + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
    }

    public void pay() {
        final String orderInfo = getOrderInfo();
        LogUtils.i("alipay order:" + orderInfo);
        // PayTask.pay blocks until the payment ends, so it runs on its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = new PayTask(mActivity).pay(orderInfo, true);
                // The toasts are shown from the UI thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onResult(result);
                    }
                });
            }
        }).start();
    }

    private void onResult(String result) {
        LogUtils.i("alipay result:" + result);
        if (result.contains("resultStatus={9000}")) {
            AbToastUtil.showToast(mActivity, "支付成功");
            // Sticky, so a receiver registered after this is sent still gets it.
            mActivity.sendStickyBroadcast(new Intent(PersonPayActivity.ACTION_FINISH));
        } else if (result.contains("resultStatus={8000}")) {
            AbToastUtil.showToast(mActivity, "支付结果确认中");
        } else {
            AbToastUtil.showToast(mActivity, "支付失败");
        }
    }
}
