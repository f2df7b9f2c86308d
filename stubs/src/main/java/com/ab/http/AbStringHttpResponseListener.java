// Stand-in for AndBase's AbStringHttpResponseListener: the callbacks of AbHttpUtil, all on the
// main thread: onStart, then onSuccess or onFailure, then onFinish.
package com.ab.http;

public abstract class AbStringHttpResponseListener {

    public void onStart() {
    }

    public abstract void onSuccess(int statusCode, String content);

    /** statusCode is 0 when no answer came. */
    public void onFailure(int statusCode, String content, Throwable error) {
    }

    public void onFinish() {
    }
}
