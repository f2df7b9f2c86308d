/*
 * Fetches an album list from HOUSE_ALBUM and reports it to an AlbumListener. loadAlbumList passes
 * the HouseAlbumRequest through a new ListTask using load2List, with HouseAlbumResponse as the
 * element type. The result is therefore delivered as a List<HouseAlbumResponse> rather than a
 * single object; errors are forwarded as a NetworkError.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.house.HouseAlbumRequest;
import com.solvonex.mm.model.house.HouseAlbumResponse;

import java.util.List;

public class HouseAlbumController extends Controller<HouseAlbumController.AlbumListener> {
    private class ListTask extends RequestObjectTask<HouseAlbumRequest, List<HouseAlbumResponse>> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.HOUSE_ALBUM;
        }

        @Override
        public void onSuccess(List<HouseAlbumResponse> out, boolean fromCache) {
            mListener.onLoadAlbumListSuccess(out);
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onLoadAlbumListFailure(error);
        }
    }

    public void loadAlbumList(HouseAlbumRequest req, boolean isNeedCache) {
        ListTask task = new ListTask();
        // load2List is used because the task's output type is a List; the element class, not a
        // list class, is what gets passed, along with the caller's boolean.
        task.load2List(req, HouseAlbumResponse.class, isNeedCache);
    }

    public HouseAlbumController(Context context) {
        super(context);
    }

    public interface AlbumListener {
        void onLoadAlbumListFailure(NetworkError error);

        void onLoadAlbumListSuccess(List<HouseAlbumResponse> houses);
    }

}
