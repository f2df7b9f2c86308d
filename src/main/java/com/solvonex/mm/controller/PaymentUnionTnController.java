/*
 * Obtains a payment transaction number (tn) for the listener in two ways. fetchTN runs a
 * FetchUnionTnTask through the task pipeline, parses the reply as UnpayTNResponse and passes its
 * tn field to onFetchSucc. load instead sends a FetchUnionStringTask, a Volley StringRequest, on a
 * static queue shared by every instance. Both paths end in the same two listener callbacks, with
 * Volley failures wrapped in NetworkError.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.ab.network.StringRequest;
import com.ab.network.toolbox.RequestQueue;
import com.ab.network.toolbox.Response;
import com.ab.network.toolbox.Volley;
import com.ab.network.toolbox.VolleyError;
import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseRequest;
import com.solvonex.mm.model.UnpayTNRequest;
import com.solvonex.mm.model.UnpayTNResponse;

public class PaymentUnionTnController extends Controller<PaymentUnionTnController.FetchUnionTnListener> {
    /**
     * Created lazily by getStringQueue and shared by every instance; it stays null until the first
     * call to load.
     */
    private static RequestQueue sStringQueue;

    public PaymentUnionTnController(Context context) {
        super(context);
    }

    public interface FetchUnionTnListener{
        void onFetchSucc(String unionpayTn);

        void onFetchFail(NetworkError error);
    }

    /**
     * This path bypasses the task pipeline. The raw string response is passed to onFetchSucc as
     * the tn, and all calls share one Volley request queue.
     */
    public void load(Context context) {
        FetchUnionTnTask unionTask = new FetchUnionTnTask();
        getStringQueue(context).add(new FetchUnionStringTask());
    }

    /**
     * Synchronized so that two threads calling at once cannot each build a queue. The application
     * context is used because the queue is static and should not keep the caller's context, such
     * as an activity, alive.
     */
    private static synchronized RequestQueue getStringQueue(Context context) {
        if (sStringQueue == null) {
            sStringQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sStringQueue;
    }

    public void fetchTN(UnpayTNRequest request) {
        FetchUnionTnTask task = new FetchUnionTnTask();
        task.load(request, UnpayTNResponse.class, false);
    }

    private class FetchUnionTnTask extends RequestObjectTask<BaseRequest, UnpayTNResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.UNPAY_TN;
        }

        @Override
        public void onSuccess(UnpayTNResponse data, boolean fromCache) {
            // data.tn is read without a null check, so a successful result must carry a non-null
            // response.
            mListener.onFetchSucc(data.tn);
        }

        @Override
        public void onError(NetworkError result) {
            mListener.onFetchFail(result);
        }
    }

    private class FetchUnionStringTask extends StringRequest {

        public FetchUnionStringTask() {
            super("http://101.231.204.84:8091/sim/getacptn",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response, boolean isCache) {
                            // This path checks for a missing listener and drops the result if
                            // there is none, whereas the task callbacks call mListener directly.
                            if (PaymentUnionTnController.this.mListener != null) {
                                PaymentUnionTnController.this.mListener.onFetchSucc(response);
                            }
                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (PaymentUnionTnController.this.mListener != null) {
                                // The VolleyError is wrapped in NetworkError, so listeners see the
                                // same error type as they get from fetchTN.
                                PaymentUnionTnController.this.mListener.onFetchFail(new NetworkError(error));
                            }
                        }
                    });
        }
    }
}
