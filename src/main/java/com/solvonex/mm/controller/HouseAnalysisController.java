/*
 * Runs two independent analysis requests and reports each through its own pair of callbacks on one
 * AnalysisListener. ListTask fetches recommended houses from HOUSE_ANALYSIS_RECOMMEND, and
 * LoadTask fetches reports from HOUSE_ANALYSIS_REPORT. Both decode list responses via load2List.
 * loadHouseList and loadReport can be called in any order or together, since each builds its own
 * task and they share only the listener.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.house.HouseAnalysisRecommendRequest;
import com.solvonex.mm.model.house.HouseAnalysisRecommendResponse;
import com.solvonex.mm.model.house.HouseAnalysisReportRequest;
import com.solvonex.mm.model.house.HouseAnalysisReportResponse;

import java.util.List;

public class HouseAnalysisController extends Controller<HouseAnalysisController.AnalysisListener> {

    // 分析-挑盤
    private class ListTask extends
            RequestObjectTask<HouseAnalysisRecommendRequest, List<HouseAnalysisRecommendResponse>> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.HOUSE_ANALYSIS_RECOMMEND;
        }

        @Override
        public void onSuccess(List<HouseAnalysisRecommendResponse> out, boolean fromCache) {
            // The fromCache flag is dropped; only the decoded list reaches the listener.
            mListener.onLoadHouseListSuccess(out);
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onLoadHouseListFailure(error);
        }
    }

    // 分析-報告
    private class LoadTask extends RequestObjectTask<HouseAnalysisReportRequest, List<HouseAnalysisReportResponse>> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.HOUSE_ANALYSIS_REPORT;
        }

        @Override
        public void onSuccess(List<HouseAnalysisReportResponse> out, boolean fromCache) {
            mListener.onLoadReportSuccess(out);
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onLoadReportFailure(error);
        }
    }

    // 樓盤列表
    public void loadHouseList(HouseAnalysisRecommendRequest req, boolean isNeedCache) {
        ListTask task = new ListTask();
        // Passes the caller's boolean straight through as the third load2List argument, unlike
        // loadReport.
        task.load2List(req, HouseAnalysisRecommendResponse.class, isNeedCache);
    }

    // 報告
    public void loadReport(HouseAnalysisReportRequest req) {
        LoadTask task = new LoadTask();
        // The third argument is fixed to false, so the report path takes no flag from its caller,
        // whereas the list path does.
        task.load2List(req, HouseAnalysisReportResponse.class, false);
    }

    public HouseAnalysisController(Context context) {
        super(context);
    }

    /**
     * Success and failure are split per request type, so an implementer handles four callbacks. A
     * failure in one request surfaces only through that request's own failure method.
     */
    public interface AnalysisListener {
        void onLoadHouseListSuccess(List<HouseAnalysisRecommendResponse> houses);

        void onLoadHouseListFailure(NetworkError error);

        void onLoadReportSuccess(List<HouseAnalysisReportResponse> reports);

        void onLoadReportFailure(NetworkError error);
    }

}
