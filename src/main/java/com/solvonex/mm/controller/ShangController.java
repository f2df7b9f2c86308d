/*
 * Posts a ShangRequest to GLOBAL_SHANG with caching off and reports the outcome to a
 * ShangListener. post makes a new PostTask for each call. Success forwards the BaseResponse, and
 * failure forwards the NetworkError.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.ShangRequest;

public class ShangController extends Controller<ShangController.ShangListener>{
    
	public ShangController(Context context) {
		super(context);
	}
	
	public void post(ShangRequest request){
		PostTask task = new PostTask();
		task.load(request,BaseResponse.class,false);
	}
	
	private class PostTask extends RequestObjectTask<ShangRequest, BaseResponse>{

		@Override
		public URLConst.Url getUrl() {
			return URLConst.GLOBAL_SHANG;
		}

		@Override
		public void onSuccess(BaseResponse out,boolean fromCache) {
			// input is inherited from the task's base class and is passed as the ShangRequest
			// argument, so the listener receives it alongside the response.
			mListener.onShangSuccess(out,input);
		}

		@Override
		public void onError(NetworkError error) {
			mListener.onShangFailure(error);
		}
		
	}
	
	public interface ShangListener{
		void onShangSuccess(BaseResponse responses,ShangRequest request);
		void onShangFailure(NetworkError error);
	}
}
