package com.solvonex.mm.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ab.util.AbToastUtil;
import com.solvonex.mm.ui.person.PersonPayActivity;
import com.solvonex.mm.util.pay.WXPayUtil;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat's answer to a payment. WeChat starts this screen (it looks for this name in the app's
 * package) over the payment screen. A paid answer sends the sticky PersonPayActivity.ACTION_FINISH,
 * which closes the payment screen when it comes back to the front.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, WXPayUtil.APP_ID).handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            AbToastUtil.showToast(this, "支付成功");
            sendStickyBroadcast(new Intent(PersonPayActivity.ACTION_FINISH));
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            AbToastUtil.showToast(this, "用户取消了支付");
        } else {
            AbToastUtil.showToast(this, "支付失败");
        }
        finish();
    }
}
