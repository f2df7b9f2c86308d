/*
 * Shows places near the device's current position in a refreshable list and returns the one the
 * user taps to the caller. initData starts LocService and registers LocationReceiver; each
 * location broadcast stores mLocation and calls nearbySearch, whose PoiSearch reply arrives in
 * onGetPoiResult. Results are fetched one page per request, rotating through mKeywords as loadMore
 * advances mCurrentIndex. The per-keyword bookkeeping lives in three int arrays that must stay
 * index-aligned with mKeywords. refresh resets that state and starts again from the first keyword.
 */
package com.solvonex.mm.locate.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.adapter.AbBaseAdapter;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.solvonex.mm.R;
import com.solvonex.mm.model.LocationInfo;
import com.solvonex.mm.service.LocService;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.view.RefreshableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyLocateActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnGetPoiSearchResultListener, RefreshableListView.Callback {
    private LoAdapter adapter;
    private PoiSearch mPoiSearch = PoiSearch.newInstance();
    private RefreshableListView<PoiInfo> mListView;
    private View mBackTv;
    private LocationReceiver mLocReceiver;
    private LatLng mLocation;
    private PoiNearbySearchOption option;
    private List<String> mKeywords = Arrays.asList(new String[]{ "小区", "写字楼", "生活服务", "休闲娱乐" });
    /**
     * mPages, mCurrentPages and mCounts hold, for the keyword at the same index, the total page
     * count last reported, the page number last requested or reported, and how many successful
     * replies have arrived.
     */
    private int[] mPages = new int[mKeywords.size()];
    private int[] mCurrentPages = new int[mKeywords.size()];
    private int[] mCounts = new int[mKeywords.size()];
    /**
     * Rotation counter: the keyword used is this value modulo the list size, and only initKeywords
     * sets it back to 0.
     */
    private int mCurrentIndex = 0;
    private ImageView mClose;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_mylocation;
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText("添加位置");
        mClose = (ImageView) mAbTitleBar.addRightView(R.layout.layout_title_icon);
        mClose.setImageResource(R.drawable.title_close);
        mClose.setOnClickListener(this);
        mAbTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
        mAbTitleBar.getLogoView().setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        mBackTv = findViewById(R.id.tv_back);
        setOnClickListener(mBackTv);
        mListView = (RefreshableListView) findViewById(R.id.listView);
        adapter = new LoAdapter(this);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);

        mListView.initEmptyDataView(R.drawable.error_network, R.string.loading_empty_result_record);
        mListView.setCallback(this);
        setOnClickListener(mBackTv);
    }

    @Override
    protected void initData() {
        super.initData();
        // Built only once, so later calls keep 10 results per page, a 300 radius and nearest-first
        // order; location, keyword and page are filled in for each request.
        if (option == null) {
            option = new PoiNearbySearchOption();
            option.pageCapacity(10);
            option.radius(300);
            option.sortType(PoiSortType.distance_from_near_to_far);
        }
        // Registered before LocService is started, so a broadcast sent as soon as the service runs
        // is not missed; onDestroy unregisters it.
        mLocReceiver = new LocationReceiver();
        IntentFilter filter = new IntentFilter("com.mne.ACTION_LOCATED");
        registerReceiver(mLocReceiver, filter);
        mPoiSearch.setOnGetPoiSearchResultListener(this);

        // 先进行定位，定位结果用于搜索附近位置，不保存
        Intent service = new Intent(this, LocService.class);
        service.putExtra("saveLocation", false);

        startService(service);
        initKeywords();
    }

    private void initKeywords() {
        mCurrentIndex = 0;
        // A resizable list is needed because onGetPoiResult removes finished keywords, and the
        // Arrays.asList list from the field initializer is fixed-size and throws on remove.
        mKeywords = new ArrayList<>();
        mKeywords.add("小区");
        mKeywords.add("写字楼");
        mKeywords.add("生活服务");
        mKeywords.add("休闲娱乐");
        // The arrays are recreated at the new size and zeroed, so every keyword starts with no
        // replies and page 0.
        mPages = new int[mKeywords.size()];
        mCurrentPages = new int[mKeywords.size()];
        mCounts = new int[mKeywords.size()];
    }

    /**
     * Returns a copy without element i, for 0 <= i < a.length. Example: [5,7,9] with i=1 copies 5,
     * then one element from index 2, giving [5,9].
     */
    private static int[] removeAt(int[] a, int i) {
        int[] r = new int[a.length - 1];
        System.arraycopy(a, 0, r, 0, i);
        System.arraycopy(a, i + 1, r, i, a.length - i - 1);
        return r;
    }

    private void nearbySearch() {
        // With no location yet, or with every keyword used up, the list is told loading finished
        // with nothing instead of a request being sent.
        if(mLocation == null || mKeywords.isEmpty()){
            mListView.onLoadFinish(null, 0);
            return;
        }
        option.location(mLocation);
        // Example: with 4 keywords and mCurrentIndex 5, keyword 1 is used; if one keyword was
        // removed, the same index gives keyword 2 of the remaining 3.
        int i = mCurrentIndex % mKeywords.size();
        String kw = mKeywords.get(i);
        option.keyword(kw);
        // The page advances only once this keyword has had at least one reply and fewer replies
        // than its page count. Otherwise this keyword's stored page is sent.
        if (mCounts[i] > 0 && mCounts[i] < mPages[i]) {
            // Example: a keyword whose first reply reported 3 pages has count 1 and pages 3, so
            // the next turn asks for page 1, then page 2; the third reply removes it.
            mCurrentPages[i] = mCurrentPages[i] + 1;
        }
        option.pageNum(mCurrentPages[i]);
        mPoiSearch.searchNearby(option);
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A failure records nothing for the keyword, so it stays in the rotation and is asked for
        // again on a later turn.
        if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
            mListView.onLoadFailed(null);
        } else {
            if (mKeywords.isEmpty()) {
                mListView.onLoadFinish(null, 0);
                return;
            }
            // The reply is matched to its keyword by recomputing the same index, so mCurrentIndex
            // and mKeywords must not change between searchNearby and this callback.
            int i = mCurrentIndex % mKeywords.size();
            String s = mKeywords.get(i);
            int current = poiResult.getCurrentPageNum();
            int page = poiResult.getTotalPageNum();
            int count = poiResult.getTotalPoiNum();
            int loadCount = poiResult.getAllPoi().size();
            // The page values from the reply replace what nearbySearch sent, so the next advance
            // counts from the page the service says it returned.
            mPages[i] = page;
            mCurrentPages[i] = current;
            mListView.onLoadFinish(poiResult.getAllPoi(), 0);
            mCounts[i] += 1;
            // A keyword is dropped once its replies reach its total page count; a total of 0 pages
            // drops it after the first reply. Its entries leave all three arrays at the same
            // index, and this happens before onLastItemVisible, so any follow-up load sees the
            // shorter list.
            if(mCounts[i] >= page && mKeywords.size() > 0){
                mKeywords.remove(i);
                mPages = removeAt(mPages, i);
                mCurrentPages = removeAt(mCurrentPages, i);
                mCounts = removeAt(mCounts, i);
                mListView.onLastItemVisible();
            }
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        view.setBackgroundDrawable(getResources().getDrawable(R.drawable.choose_item_right));
        PoiInfo pi = (PoiInfo) parent.getAdapter().getItem(position);
        Intent data = new Intent();
        // The caller reads the chosen place from EXTRA_RETURN_RESULT as a serializable
        // LocationInfo.
        data.putExtra(Intent.EXTRA_RETURN_RESULT, new LocationInfo(pi));
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Close finishes without a result, so the caller gets Android's default RESULT_CANCELED.
        // Back returns RESULT_OK with no LocationInfo extra, so callers must check for the extra
        // and not rely on the result code alone.
        if (v == mClose) {
            finish();
        } else if (v == mBackTv) {
            Intent data = new Intent();
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void refresh() {
        // Restores all four keywords with zeroed counters, then searches from the first keyword.
        initKeywords();
        nearbySearch();
    }

    @Override
    public void loadMore() {
        // Moves to the next keyword in rotation, so successive loads interleave pages of different
        // keywords.
        mCurrentIndex += 1;
        nearbySearch();
    }

    private class LoAdapter extends AbBaseAdapter<PoiInfo> {

        public LoAdapter(Context context) {
            super(context);
            setDataCheck(3);
        }

        @Override
        public int getLayout() {
            return R.layout.locate_myaddress;
        }

        @Override
        public void onUpdateView(View convertView, int position) {
            PoiInfo model = getItem(position);
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_loname);
            TextView tvAddr = (TextView) convertView.findViewById(R.id.tv_lodetail);
            tvName.setText(model.name);
            tvAddr.setText(model.address);
        }
    }

    private class LocationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras default to 0, which gives a position of 0,0 rather than no position;
            // every broadcast replaces mLocation and starts another search.
            double lat = intent.getDoubleExtra("loc.lat", 0);
            double lng = intent.getDoubleExtra("loc.lng", 0);
            mLocation = new LatLng(lat, lng);
            nearbySearch();
        }

    }

    public static void forward(Context context, int requestCode) {
        Intent intent = new Intent(context, MyLocateActivity.class);
        // Only an Activity caller gets the chosen place back through onActivityResult; other
        // contexts start the screen without a result.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // The check is needed because the receiver exists only after initData has run.
        if (mLocReceiver != null) {
            unregisterReceiver(mLocReceiver);
        }
        super.onDestroy();
    }
}
