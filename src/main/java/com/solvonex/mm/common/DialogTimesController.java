/*
 * Sends a DiagTimesRequest to URLConst.DIALOG_TIME without caching and reports only pass or fail
 * to a two-method listener. Any network, parse or logic error calls dialogFailed, and the response
 * content is ignored. setListener must be called before calTimes, because the callbacks use
 * mListener directly.
 */
package com.solvonex.mm.common;

import android.content.Context;

import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.DiagTimesRequest;

public class DialogTimesController extends Controller<DialogTimesController.DialogTimesListener> {
	
	public DialogTimesController(Context context){
		super(context);
	}
	
	public interface DialogTimesListener {
		public void dialogSuccess();
        public void dialogFailed();
    }
	
	private class DialogTimesTask extends RequestObjectTask<DiagTimesRequest, BaseResponse>{
		
		@Override
		public URLConst.Url getUrl() {
			return URLConst.DIALOG_TIME;
		}

		@Override
		public void onError(NetworkError error) {
			mListener.dialogFailed();
		}

		@Override
		public void onSuccess(BaseResponse output, boolean fromCache) {
			mListener.dialogSuccess();
		}
	}
	
	public void calTimes(DiagTimesRequest req){
		DialogTimesTask task = new DialogTimesTask();
		// A new task is created for each call; BaseResponse as the output class makes convertData
		// return the envelope unchanged.
		task.load(req, BaseResponse.class, false);
	}

}
