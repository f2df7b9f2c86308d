// Stand-in for xUtils 2's RequestCallBack: the outcome of an HttpUtils request, on the main thread.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    /** msg: the server's answer for an error status, else the failure's message. */
    public abstract void onFailure(HttpException error, String msg);
}
