package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's payment call, a billing host that can't be had here. It takes the
 * order and answers as a user who cancelled it: resultStatus 6001, nothing paid. Only tests may
 * set testPaid, which makes it answer 9000 (paid). lastOrderInfo is the last order it was given.
 */
public class PayTask {
    /** Set by tests only; main code never writes it. */
    public static boolean testPaid;
    public static String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /** Blocks like the SDK does, so call it off the main thread. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        lastOrderInfo = orderInfo;
        if (testPaid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
