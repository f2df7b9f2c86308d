package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's payment call, a billing host that can't be had here. It takes the
 * order and answers as a user who cancelled it: resultStatus 6001, nothing paid. lastOrderInfo is
 * the last order it was given.
 */
public class PayTask {
    public static String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /** The SDK's call blocks, so callers run it off the main thread. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        lastOrderInfo = orderInfo;
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
