/*
 * Queries WATCH_HOUSE_NUMS with a ShowingHouseNumExistRequest and passes the parsed
 * ShowingHouseNumExistResponse to a ShowhouseNumListener. Like the other OtherController
 * subclasses here, loadHouse creates a new showHouseNumTask for each call and forwards the
 * caller's cache flag to load. The listener interface declares only a success callback.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.common.gson.OtherController;
import com.solvonex.mm.model.house.ShowingHouseNumExistRequest;
import com.solvonex.mm.model.house.ShowingHouseNumExistResponse;

public class ShowHosueNumController extends OtherController<ShowHosueNumController.ShowhouseNumListener> {
	
	public ShowHosueNumController(Context context) {
		super(context);
	} 

	public void loadHouse(ShowingHouseNumExistRequest request, boolean isCache){
		showHouseNumTask mTaks=new showHouseNumTask();
		mTaks.load(request,ShowingHouseNumExistResponse.class,isCache);
	}
	
	private class showHouseNumTask extends RequestObjectTask<ShowingHouseNumExistRequest, ShowingHouseNumExistResponse>{

		@Override
		public URLConst.Url getUrl() {
			return URLConst.House.WATCH_HOUSE_NUMS;
		}

		@Override
		public void onSuccess(ShowingHouseNumExistResponse out, boolean fromCache) {
			mListener.onShowhouseNumSuccess(out);
			
		}

		@Override
		public void onError(NetworkError error) {
			
		}
		
	}
	
	public interface ShowhouseNumListener {
		public void onShowhouseNumSuccess(ShowingHouseNumExistResponse out);
	}
 }
