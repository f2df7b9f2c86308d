/*
 * Loads a property list for a BasePostRequest and passes the parsed PropertyListResponse or the
 * NetworkError to a PropertyListListener. loadList builds a new PropertyListTask each time and
 * loads it against House.HOUSE_PROPERTY_LIST with the caller's cache flag. The listener's methods
 * start with "get", but they are result callbacks that the task invokes, not getters.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BasePostRequest;
import com.solvonex.mm.model.PropertyListResponse;

/**
 * 物业列表
 *
 */
public class PropertyListController extends Controller<PropertyListController.PropertyListListener>{

	public PropertyListController(Context context) {
		super(context);
	}
	
	public void loadList(BasePostRequest request,boolean cache){
		PropertyListTask task=new PropertyListTask();
		task.load(request, PropertyListResponse.class, cache);
	}
	
	
	private class PropertyListTask extends RequestObjectTask<BasePostRequest, PropertyListResponse>{

		@Override
		public URLConst.Url getUrl() {
			return URLConst.House.HOUSE_PROPERTY_LIST;
		}

		@Override
		public void onSuccess(PropertyListResponse out, boolean fromCache) {
			mListener.getListSuccess(out);
		}

		@Override
		public void onError(NetworkError error) {
			mListener.getListFail(error);
		}
		
	}

	public interface PropertyListListener{
		void getListSuccess(PropertyListResponse response);
		void getListFail(NetworkError error);
	}
}
