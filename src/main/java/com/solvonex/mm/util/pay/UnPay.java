package com.solvonex.mm.util.pay;

import android.app.Activity;
import android.content.Intent;

import com.ab.util.AbToastUtil;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.PaymentUnionTnController;
import com.solvonex.mm.model.UnpayTNRequest;
import com.unionpay.UPPayAssistEx;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * UnionPay: asks the server for a transaction number (tn) for the fee, then starts the UnionPay
 * plug-in with it; a UnionPayUtil registered with the activity reads the plug-in's answer.
 */
public class UnPay implements PaymentUnionTnController.FetchUnionTnListener {
    private Activity mActivity;

    public void pay(Activity activity, int fee, String tradeNo, String subject, String desc) {
        mActivity = activity;
        new UnionPayUtil(activity);
        UnpayTNRequest request = new UnpayTNRequest();
        request.orderId = tradeNo;
        request.txnAmt = fee * 100;
        request.txnTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        LogUtils.i("unionpay " + subject + "/" + desc + " fee:" + fee);
        PaymentUnionTnController controller = new PaymentUnionTnController(activity);
        controller.setListener(this);
        controller.fetchTN(request);
    }

    @Override
    public void onFetchSucc(String unionpayTn) {
        if (UPPayAssistEx.startPay(mActivity, null, null, unionpayTn, "01") == UPPayAssistEx.PLUGIN_NOT_FOUND) {
            AbToastUtil.showToast(mActivity, "未安装银联支付控件，支付失败");
        }
    }

    @Override
    public void onFetchFail(NetworkError error) {
        AbToastUtil.showToast(mActivity, error.getUserToast(mActivity));
    }

    /** The activity passes every result here too; the registered UnionPayUtil has read it already. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.i("unionpay result:" + requestCode + "/" + resultCode);
    }
}
