/*
 * Loads wallet details and submits withdrawal requests. loadWallet and withdraw each create a new
 * task and pass it the request, the class to parse the reply into and a cache flag. Each task
 * names its endpoint in getUrl and forwards the outcome to the listener kept by the Controller
 * base. Both public methods take a BasePostRequest, which the tasks accept as their BaseRequest
 * input type. A successful load drops the cache flag, so the listener cannot tell whether the
 * wallet data came from cache.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BasePostRequest;
import com.solvonex.mm.model.BaseRequest;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.agent.MyWalletResponse;

public class MyWalletController extends Controller<MyWalletController.WalletListener> {

    public interface WalletListener {
        //获取我的钱包的回调接口
        void onLoadError(NetworkError error);

        void onLoadWalletSuccess(MyWalletResponse response);

        void onWithdrawSuccess(BaseResponse response);

        void onWithdrawFailure(NetworkError result);
    }

    public MyWalletController(Context context) {
        super(context);
    }

    public void loadWallet(BasePostRequest request, boolean cache) {

        LoadTask task = new LoadTask();
        task.load(request, MyWalletResponse.class, cache);
    }


    /**
     * Withdrawals always pass false as the cache flag; only loadWallet lets the caller choose.
     */
    public void withdraw(BasePostRequest request) {
        PostTask task = new PostTask();
        task.load(request, BaseResponse.class, false);
    }

    private class PostTask extends RequestObjectTask<BaseRequest, BaseResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.Profile.WALLET_WITHDRAW;
        }

        @Override
        public void onSuccess(BaseResponse data, boolean fromCache) {
            mListener.onWithdrawSuccess(data);
        }

        @Override
        public void onError(NetworkError result) {
            mListener.onWithdrawFailure(result);
        }
    }

    /**
     * Reports to onLoadWalletSuccess and onLoadError, keeping load results apart from withdrawal
     * results even though one listener receives both.
     */
    private class LoadTask extends RequestObjectTask<BaseRequest, MyWalletResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.Profile.WALLET_INFO;
        }

        @Override
        public void onSuccess(MyWalletResponse data, boolean fromCache) {
            mListener.onLoadWalletSuccess(data);
        }

        @Override
        public void onError(NetworkError networkError) {
            mListener.onLoadError(networkError);
        }
    }


}
