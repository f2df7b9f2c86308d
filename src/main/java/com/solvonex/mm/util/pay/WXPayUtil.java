package com.solvonex.mm.util.pay;

import android.app.Activity;

import com.ab.util.AbToastUtil;
import com.solvonex.mm.common.URLConst;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * WeChat Pay: sends the pay request for the trade, with its amount in fen as the caller gives it,
 * to WeChat, which answers through wxapi.WXPayEntryActivity. Without WeChat, or when the request
 * is refused, the payment is shown as failed.
 */
public class WXPayUtil {
    public static final String APP_ID = "wx_app_id";

    private final IWXAPI mApi;
    private final Activity mActivity;
    private final String mTotalFee;
    private final String mTradeNo;
    private final String mSubject;
    private final String mBody;

    public WXPayUtil(IWXAPI api, Activity activity, String totalFee, String tradeNo, String subject, String body) {
        mApi = api;
        mActivity = activity;
        mTotalFee = totalFee;
        mTradeNo = tradeNo;
        mSubject = subject;
        mBody = body;
    }

    public void pay() {
        mApi.registerApp(APP_ID);
        if (!mApi.isWXAppInstalled()) {
            AbToastUtil.showToast(mActivity, "未安装微信，无法使用微信支付");
            return;
        }
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.prepayId = mTradeNo;
        req.nonceStr = String.valueOf(System.nanoTime());
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.packageValue = "Sign=WXPay";
        req.extData = mTotalFee;
        LogUtils.i("wxpay " + mSubject + "/" + mBody + " fee(fen):" + mTotalFee + " notify:" + URLConst.WXPAY_NOTIFY.getUrl());
        if (!mApi.sendReq(req)) {
            AbToastUtil.showToast(mActivity, "支付失败");
        }
    }
}
