// Stand-in for the WeChat SDK's IWXAPI (host: the WeChat app, for sign-in and payment). It
// answers "WeChat is not installed": nothing is registered and no request is sent, so nothing is
// paid. Only a test may switch it to paid (testPaid = true): then WeChat counts as installed and
// supported and sendReq reports the request as sent. Main code never writes testPaid.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class IWXAPI {

    /** Set only by tests. */
    public static boolean testPaid;

    IWXAPI() {
    }

    public boolean registerApp(String appId) {
        return testPaid;
    }

    public boolean isWXAppInstalled() {
        return testPaid;
    }

    public boolean isWXAppSupportAPI() {
        return testPaid;
    }

    public boolean sendReq(BaseReq req) {
        return testPaid;
    }
}
