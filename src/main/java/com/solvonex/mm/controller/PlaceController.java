/*
 * Posts a place and cancels a posted place on the house service, reporting each result to a
 * PlaceListener. post sends a BasePostRequest to House.PARK and expects a CollectionResponse.
 * cancel sends a CancelCollectionRequest to House.CANCEL_PARK and expects a BaseResponse. Both
 * calls create a fresh task and pass false for the cache flag.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BasePostRequest;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.CancelCollectionRequest;
import com.solvonex.mm.model.CollectionResponse;

public class PlaceController extends Controller<PlaceController.PlaceListener>{
	
	public PlaceController(Context context) {
		super(context);
	}
	
	public void post(BasePostRequest request){
		PostTask task = new PostTask();
		task.load(request,CollectionResponse.class,false);
	}
	
	public void cancel(CancelCollectionRequest request){
		CancelTask task = new CancelTask();
		task.load(request,BaseResponse.class,false);
	}
	
	private class PostTask extends RequestObjectTask<BasePostRequest, CollectionResponse>{

		@Override
		public URLConst.Url getUrl() {
			return URLConst.House.PARK;
		}

		@Override
		public void onSuccess(CollectionResponse out,boolean fromCache) {
			mListener.onPostPlace(out);
		}

		@Override
		public void onError(NetworkError error) {
			// A network error is reported through the same callback as success, with null in place
			// of the response. onPostPlace must therefore check for null before reading its
			// argument.
			mListener.onPostPlace(null);
		}
		
	}
	
	private class CancelTask extends RequestObjectTask<CancelCollectionRequest, BaseResponse>{

		@Override
		public URLConst.Url getUrl() {
			return URLConst.House.CANCEL_PARK;
		}

		@Override
		public void onSuccess(BaseResponse out,boolean fromCache) {
			mListener.onCancelPlace(out);
		}

		@Override
		public void onError(NetworkError error) {
			// As with posting, a failure arrives as onCancelPlace(null), so that callback needs
			// the same null check.
			mListener.onCancelPlace(null);
		}
		
	}
	
	public interface PlaceListener{
		void onPostPlace(CollectionResponse responses);
		void onCancelPlace(BaseResponse responses);
	}

}
