// Stand-in for the WeChat SDK's IWXAPI (host: the WeChat app, for payment). WeChat counts as
// installed and takes every pay request, and answers as a user who cancelled it (errCode -2):
// nothing is paid. It answers as WeChat does: it starts the app's <package>.wxapi.WXPayEntryActivity
// with the answer's code in the extra "standin.wx.errCode", and handleIntent hands that answer to
// the app's handler. lastReq is the last request it was sent.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class IWXAPI {

    public static BaseReq lastReq;

    private static final String EXTRA_ERR_CODE = "standin.wx.errCode";

    private final Context mContext;

    IWXAPI(Context context) {
        mContext = context;
    }

    public boolean registerApp(String appId) {
        return true;
    }

    public boolean isWXAppInstalled() {
        return true;
    }

    public boolean sendReq(BaseReq req) {
        lastReq = req;
        Intent answer = new Intent().setClassName(mContext, mContext.getPackageName() + ".wxapi.WXPayEntryActivity")
                .putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(answer);
        return true;
    }

    /** Hands the answer WeChat put into the intent to the handler; false if it holds none. */
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (!intent.hasExtra(EXTRA_ERR_CODE)) {
            return false;
        }
        BaseResp resp = new BaseResp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
        handler.onResp(resp);
        return true;
    }
}
