/*
 * Loads articles from the article endpoint and reports them to a NewsListener. loadData creates a
 * NewsTask and gives it the request, NewsResponse as the parse target and the caller's cache flag.
 * The task's onSuccess passes the parsed response and that flag on to onLoadSuccess, and onError
 * passes the error to onLoadFail.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.news.NewsRequest;
import com.solvonex.mm.model.news.NewsResponse;

public class NewsController extends Controller<NewsController.NewsListener> {

    public interface NewsListener {
        void onLoadSuccess(NewsResponse data, boolean fromCache);

        void onLoadFail(NetworkError networkError);
    }

    public NewsController(Context context) {
        super(context);
    }

    /**
     * A new task is built for each call rather than reused.
     */
    public void loadData(NewsRequest request, boolean cache) {

        NewsTask task = new NewsTask();
        task.load(request, NewsResponse.class, cache);
    }

    private class NewsTask extends RequestObjectTask<NewsRequest, NewsResponse> {
        @Override
        public URLConst.Url getUrl() {
            return URLConst.ARTICLE;
        }

        @Override
        public void onSuccess(NewsResponse data, boolean fromCache) {
            mListener.onLoadSuccess(data, fromCache);
        }

        @Override
        public void onError(NetworkError networkError) {
            mListener.onLoadFail(networkError);
        }
    }


}
