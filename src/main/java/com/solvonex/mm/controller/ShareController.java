/*
 * Posts a BasePostRequest to the SHARE endpoint with caching off. post creates a new PostTask for
 * each call, and that task parses the reply as a BaseResponse.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BasePostRequest;
import com.solvonex.mm.model.BaseResponse;

public class ShareController extends Controller<ShareController.ShareListener>{
	
	public ShareController(Context context) {
		super(context);
	}
	
	public void post(BasePostRequest request){
		PostTask task = new PostTask();
		task.load(request,BaseResponse.class,false);
	}
	
	private class PostTask extends RequestObjectTask<BasePostRequest, BaseResponse>{

		@Override
		public URLConst.Url getUrl() {
			return URLConst.SHARE;
		}

		@Override
		public void onSuccess(BaseResponse out,boolean fromCache) {
		}

		@Override
		public void onError(NetworkError error) {
			
		}
		
	}
	
	public interface ShareListener{
		void onShareSuccess(BaseResponse responses);
	}
}
