/*
 * Loads house-listing clusters for the current city, draws each as a text marker on a BaiduMap,
 * and drills down through three levels (zoom 12, 14, 16) as markers are tapped or the user zooms.
 * Construction inflates the layout, wires the three controllers, registers the location receiver
 * and requests the city list, which onLoadListSuccess stores in sum and draws. Tapping a level-3
 * marker loads that building's listing into a bottom panel sized to at most four rows. Search,
 * exact search, the metro-line filter and location updates all go back through the same
 * controllers, and the shared request object carries filters between them. Hosts must forward
 * onResume, onPause and onDestroy, and call initPage before deleteParam or hideLayout.
 */
package com.solvonex.mm.ui.house;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.adapter.AbBaseAdapter;
import com.ab.util.AbAppUtil;
import com.ab.util.AbToastUtil;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.HouseListController;
import com.solvonex.mm.controller.HouseMapController;
import com.solvonex.mm.controller.SubwayController;
import com.solvonex.mm.model.BaseRequest;
import com.solvonex.mm.model.SubwayResponse;
import com.solvonex.mm.model.house.HouseListResponse;
import com.solvonex.mm.model.house.HouseMapRequest;
import com.solvonex.mm.model.house.HouseMapResponse;
import com.solvonex.mm.model.house.HouseMapSumResponse;
import com.solvonex.mm.model.house.HouseResponse;
import com.solvonex.mm.model.house.HouseSearchLabelResponse;
import com.solvonex.mm.model.house.HouseSearchRequest;
import com.solvonex.mm.service.LocService;
import com.solvonex.mm.ui.MainFragment;
import com.solvonex.mm.ui.view.FlowLayout;
import com.solvonex.mm.ui.view.HouseSearchDescView;
import com.solvonex.mm.ui.view.HouseSearchPersonalView;
import com.solvonex.mm.ui.view.RefreshableListView;
import com.solvonex.mm.util.DialogUtils;
import com.solvonex.mm.util.RegionUtil;
import com.solvonex.mm.util.pay.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The listener interfaces are how the map, list and subway controllers and the refreshable list
 * report back; each handler below either redraws markers or fills the detail panel.
 */
public class HouseMapLayout2 extends FrameLayout implements View.OnClickListener,
		HouseMapController.HouseMapListener, HouseListController.HouseListListener,
		RefreshableListView.Callback, SubwayController.SubwayListener {
	@SuppressWarnings("unused")
	private View mLocBtn, mMetroBtn;
	private MapView mMapView;
	private TextView tvOver;
	private BaiduMap mBaiduMap;
	/**
	 * Decoded default marker image; mNewBmp is then created blank at the same width and height.
	 */
	private Bitmap mOldBmp = null;
	private Bitmap mNewBmp = null;
	private LatLng mPoint;
	private int mIndex;
	private BitmapDescriptor mBitmapDescriptor;
	private OverlayOptions mOverlayOptions = null;
	/**
	 * Starting zoom; 12 is also what getZoom gives for level 1, so the first view shows level-1
	 * clusters.
	 */
	private int mZoomLevel = 12;
	private boolean isFla = false;
	private boolean mIsChange = false;
	private boolean mIsZoom = true;
	private HouseSearchDescView viewPrice;
	private HouseSearchPersonalView viewPersonal;
	/**
	 * Shared filter object, starting as a HouseMapRequest; search() replaces it, while the metro
	 * button, MetroAdapter, deleteParam and loadDetail change its fields in place.
	 */
	public HouseSearchRequest request;
	/**
	 * Request last used for a building's listing; pull-to-refresh reloads exactly this one.
	 */
	public HouseSearchRequest globeRequest;
	private int SEARCHKEYCODE = 0X00000101;
	@SuppressWarnings("unused")
	private boolean isFirstLoc = true;// 是否首次定位
	/**
	 * Level last derived from the map zoom; LocReceiver passes it to setLevel. It starts at 0,
	 * which getZoom treats as zoom 12.
	 */
	private int regionType = 0;
	private List<HouseMapResponse> mLevelList = new ArrayList<HouseMapResponse>();
	/**
	 * Holds the last loaded list; getLevelData returns an empty list until the first load
	 * succeeds.
	 */
	HouseMapSumResponse sum;
	private HouseListResponse res;
	private HouseMapController mHouseMapController;
	private HouseListController mDetailController;
	private SubwayController mMetroController;
	private LocReceiver mLocReceiver = new LocReceiver();
	private View mPopView;
	private TextView mPopTitle;
	private View mPopClose;
	private View mDetailView;
	private RefreshableListView<HouseResponse> mListView;
	private HouseMainFragment.HouseAdapter mAdapter;
	private FlowLayout ralayout_searchOptionTag;
	private List<HouseMapResponse> mDataList;
	/** 当前操作的覆盖物 */
	private HouseMapResponse mCurrentOverlay;

	public HouseMapLayout2(Context context) {
		this(context, null);
	}

	public HouseMapLayout2(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * inflate must run before initContentView, because every findViewById there looks in the
	 * inflated children.
	 */
	public HouseMapLayout2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflate(context);
		initContentView();
	}

	private void inflate(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// attachToRoot is true, so the layout's views become children of this FrameLayout.
		inflater.inflate(R.layout.fragment_house_map, this, true);
	}

	/**
	 * Set only by search(request, pChange); while true, zooming and panning no longer redraw the
	 * markers.
	 */
	private boolean hasSearchOptions = false;

	/**
	 * Finds the views, creates the controllers, registers the location receiver, puts the map at a
	 * fixed point at zoom 12, installs the map listeners and finally requests the city list. It
	 * runs from the constructor and again from search(request, false), repeating each of these
	 * steps.
	 */
	public void initContentView() {
		setBackgroundResource(R.color.white);
		mPopView = findViewById(R.id.vg_detail);
		hideDetail();
		mPopTitle = (TextView) mPopView.findViewById(R.id.title_text);
		mPopClose = mPopView.findViewById(R.id.iv_close);
		mPopClose.setOnClickListener(this);
		mListView = (RefreshableListView<HouseResponse>) mPopView
				.findViewById(R.id.data_list);
		mAdapter = new HouseMainFragment.HouseAdapter(getContext());
		mListView.setAdapter(mAdapter);
		mListView.setCallback(this);
		if (AppConfig.houseType == 0) {
		}
		// With loading more off and loadMore empty, the detail list shows only the first page
		// returned.
		mListView.setEnableLoadingMore(false);
		mOldBmp = BitmapFactory.decodeResource(getContext().getResources(),
				R.drawable.house_map_marker_normal);// 默认标注
		mNewBmp = Bitmap.createBitmap(mOldBmp.getWidth(), mOldBmp.getHeight(),
				Bitmap.Config.ARGB_8888);// 点击换套后的标注
		request = new HouseMapRequest();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.mne.ACTION_LOCATED");
		// Paired with the unregisterReceiver call in onDestroy.
		getContext().registerReceiver(mLocReceiver, filter);
		mHouseMapController = new HouseMapController(getContext());
		mHouseMapController.setListener(this);
		mDetailController = new HouseListController(getContext());
		mDetailController.setListener(this);
		mMetroController = new SubwayController(getContext());
		mMetroController.setListener(this);
		ralayout_searchOptionTag = (FlowLayout) findViewById(R.id.ralayout_searchOptionTag);
		mLocBtn = findViewById(R.id.btn_loc);
		mMetroBtn = findViewById(R.id.btn_metro);
		mDetailView = findViewById(R.id.vg_detail);
		tvOver = (TextView) findViewById(R.id.tv_over);
		mLocBtn.setOnClickListener(this);
		mMetroBtn.setOnClickListener(this);
		mMapView = (MapView) findViewById(R.id.mMv_locationmap);
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);// 使用普通模式
		mMapView.showZoomControls(false);// 隐藏缩放按钮
		mBaiduMap.setTrafficEnabled(false);// 关闭交通图

		tvOver.destroyDrawingCache();
		// Measuring with UNSPECIFIED specs and laying out at the measured size gives tvOver real
		// bounds, so its drawing cache can be built before any normal layout pass.
		tvOver.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		tvOver.layout(0, 0, tvOver.getMeasuredWidth(),
				tvOver.getMeasuredHeight());
		tvOver.setDrawingCacheEnabled(true);
		// 定义Maker坐标点
		mPoint = new LatLng(32.019297, 118.788309);

		MapStatus mMapStatus = new MapStatus.Builder().target(mPoint)
				.zoom(mZoomLevel).build();
		// 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
				.newMapStatus(mMapStatus);
		// 改变地图状态
		mBaiduMap.setMapStatus(mMapStatusUpdate);

		// Any tap on empty map hides the detail panel; returning false from onMapPoiClick leaves
		// POI taps to the map's own handling.
		mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

			@Override
			public boolean onMapPoiClick(MapPoi mapPoi) {
				return false;
			}

			@Override
			public void onMapClick(LatLng latLng) {
				LogUtils.i("onMapClick has click :" + latLng.latitude
						+ ",longtitude :" + latLng.longitude);
				mPopView.setVisibility(View.GONE);
			}
		});
		
		mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
			/**
			 * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
			 * @param status 地图状态改变开始时的地图状态
			 */
			public void onMapStatusChangeStart(MapStatus status){
			}

			/**
			 * 地图状态变化中
			 * @param status 当前地图状态
			 */
			public void onMapStatusChange(MapStatus status){
			}

			/**
			 * 地图状态改变结束
			 * @param status 地图状态改变结束后的地图状态
			 */
			public void onMapStatusChangeFinish(MapStatus status){
				System.out.println("status changed zoom = "+status.zoom+", target ="+status.target);
				// Zoom-driven redraws only run while no search conditions are applied. After
				// search(request, true), the map keeps showing the search result until a search
				// without conditions.
				if(!hasSearchOptions){
					// Example: a gesture ending at zoom 13.5 gives level 2, so sum's level-2 list
					// is drawn; force is false, so only items inside the visible bound get
					// markers.
					regionType  = getLevel(status.zoom);
					List<HouseMapResponse> data  =  getLevelData(status.zoom);
					replaceOverlay(data, status, false);
				}
			}
		});

		// marker的点击事件
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				// Markers added without extra info, such as the exact-search marker, are ignored;
				// returning false lets the map handle the click itself.
				if (marker.getExtraInfo() == null) {
					return false;
				}
				HouseMapResponse data = (HouseMapResponse) marker.getExtraInfo()
						.getSerializable("obj");
				LogUtils.i("OnMarkerClickListener has click data:"
						+ data.toString());
				// Level-3 items open the building detail; lower levels zoom one step deeper onto
				// their children, e.g. a level-1 tap calls setLevel(2, ...) and the map moves to
				// zoom 14.
				if(data.level == 3){
					//小区地图
					mCurrentOverlay = data;
					loadDetail();
					
				}else{
					setLevel(data.level + 1, marker.getPosition(),
							data.childList);
				}
				// Returning true consumes the click so the map does nothing further with it.
				return true;
			}
		});
		mBaiduMap.setMyLocationEnabled(true);
		initData();

	}

	/**
	 * Centres on the first child when responses has items, otherwise on pos, sets the zoom from
	 * getZoom(lv) and redraws with force true, so every item is drawn whatever the visible bounds.
	 * With null responses it draws sum's data for that zoom instead.
	 */
	public void setLevel(int lv, LatLng pos, List<HouseMapResponse> responses) {
		LogUtils.i("this is setLevel :" + lv);
		
		//移动到下一个地点
		LatLng lng = pos;
		if(responses != null && !responses.isEmpty()){
			lng = new LatLng(responses.get(0).point_lat,responses.get(0).point_lng);
		}
		MapStatus st = new MapStatus.Builder().target(lng).zoom(getZoom(lv))
				.build();

		// 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
				.newMapStatus(st);
		mBaiduMap.setMapStatus(mMapStatusUpdate);
		// st comes from a local Builder, so bound may be null here; replaceOverlay with force true
		// never reads bound, since the check short-circuits.
		if (st.bound == null) {
			LogUtils.i("setLevel stbound is null ! ");
		} else {
			LogUtils.i("setLevel:" + st.bound.toString());
		}
		if(responses == null){
			replaceOverlay(getLevelData(getZoom(lv)), st, true);
		}else{
			replaceOverlay(responses, st, true);
		}
	}

	/**
	 * Needs a non-empty ho.list, as the label is the first listing's title; the count line is
	 * added unless houseType is 1.
	 */
	private View buildOverView(HouseListResponse ho) {
		View v;
		if (AppConfig.houseType == 1) {
			v = new TextView(getContext());
			((TextView) v).setTextSize(16);
			((TextView) v).setGravity(Gravity.CENTER);
			((TextView) v).setTextColor(Color.WHITE);
			((TextView) v).setText(ho.list.get(0).title);
			v.setBackgroundResource(R.drawable.map_ol_bg0);
		} else {
			v = new TextView(getContext());
			((TextView) v).setTextSize(16);
			((TextView) v).setTextColor(Color.WHITE);
			((TextView) v).setText(ho.list.get(0).title + "\n"
					+ String.valueOf(ho.count));
			((TextView) v).setGravity(Gravity.CENTER);
			v.setBackgroundResource(R.drawable.map_ol_bg0);
		}
		return v;
	}
	/**
	 * Level-3 items with houseType 1 show only the title; every other item shows title and count
	 * on two lines, e.g. a title over 25.
	 */
	private View buildOverView(HouseMapResponse ho) {
		View v;
		if (ho.level == 3
				&& AppConfig.houseType == 1) {
			v = new TextView(getContext());
			((TextView) v).setTextSize(16);
			((TextView) v).setGravity(Gravity.CENTER);
			((TextView) v).setTextColor(Color.WHITE);
			((TextView) v).setText(ho.title);
			v.setBackgroundResource(R.drawable.map_ol_bg0);
		} else {
			v = new TextView(getContext());
			((TextView) v).setTextSize(16);
			((TextView) v).setTextColor(Color.WHITE);
			((TextView) v).setText(ho.title + "\n" + String.valueOf(ho.count));
			((TextView) v).setGravity(Gravity.CENTER);
			v.setBackgroundResource(R.drawable.map_ol_bg0);
		}
		return v;
	}
	
	/**
	 * Every drawn marker stores its item under the key "obj", which the marker click listener
	 * reads back. With force false, items outside st.bound are skipped, so st.bound must be
	 * non-null in that case.
	 */
	public void replaceOverlay(List<HouseMapResponse> data, MapStatus st,boolean force) {
		boolean touchCar = false;
		// Overlays are wiped before every draw, a plain pan at the same zoom included, so the
		// markers still in view are not added a second time.
		clearOverlay();
		System.currentTimeMillis();
		for (HouseMapResponse ho : data) {
			LatLng pos = new LatLng(ho.point_lat, ho.point_lng);
			if (!force && !st.bound.contains(pos)) {
				continue;
			}
			if (!touchCar) {
			}

			View v = buildOverView(ho);
			BitmapDescriptor mBitmapDescriptor1 = BitmapDescriptorFactory
					.fromView(v);
			Bundle bu = new Bundle();
			bu.putSerializable("obj", ho);
			OverlayOptions oo = new MarkerOptions().icon(mBitmapDescriptor1)
					.position(pos).extraInfo(bu);
			mBaiduMap.addOverlay(oo);
			touchCar = true;
		}
		System.currentTimeMillis();
		
	}
	public void clearOverlay(){
		
		mBaiduMap.clear();
	}

	// 根据水平级别获取地图缩放级别
	int getZoom(int lv) {
		int zoom = 12;
		switch (lv) {
		case 1:
			zoom = 12;
			break;
		case 2:
			zoom = 14;
			break;
		case 3:
			zoom = 16;
			break;

		default:
			break;
		}
		return zoom;
	}

	/**
	 * Zoom up to 13 is level 1, up to 14 level 2, above that level 3; e.g. 14 gives 2 and 14.1
	 * gives 3. Zooms 12, 14 and 16 from getZoom map back to levels 1, 2 and 3.
	 */
	int getLevel(float zoom) {
		return zoom <= 13 ? 1 : (zoom <= 14 ? 2 : 3);
	}

	/**
	 * Chooses sum's list for the level that the zoom falls in, or an empty list before any data
	 * has loaded.
	 */
	List<HouseMapResponse> getLevelData(float zoom) {
		if (sum == null)
			return new ArrayList<HouseMapResponse>();
		int lv = getLevel(zoom);
		return lv == 1 ? sum.getLevel1()
				: (lv == 2 ? sum.getLevel2() : sum
						.getLevel3());
	}

	private
	void showMarkClickLayoutList() {

		View view = View.inflate(getContext(), R.layout.house_list_map_click_layout, null);
		final AlertDialog dialog = DialogUtils.showDialogWithDIYLayout(getContext(),view, Gravity.BOTTOM);
		TextView textView = (TextView)view.findViewById(R.id.title_text);
		textView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}

		});
		ListView view2 = (ListView)view.findViewById(R.id.data_list);
		textView.setText("秦虹小区（共777万套）");
	}

	public void initTagView(HouseSearchLabelResponse label, String tag,
			FlowLayout layout) {

	}

	/**
	 * Keeps the two filter views that deleteParam and hideLayout read, then hides the detail
	 * panel.
	 */
	public void initPage(HouseSearchPersonalView viewPersonal,
			HouseSearchDescView viewPrice) {

		this.viewPrice = viewPrice;
		this.viewPersonal = viewPersonal;

		initView();

	}

	public void initView() {
		mDetailView.setVisibility(View.GONE);
	}

	// 删除标签后将标签内容也删除
	public void deleteParam(View view) {
		if (view.getTag() == null)
			return;
		if (MainFragment.PRICE.equals(view.getTag().toString())) {
			((HouseSearchRequest) request).price = null;
			viewPrice.selectMapLabel = null;
		}
		if (MainFragment.AREA.equals(view.getTag().toString())) {
			((HouseSearchRequest) request).area = null;
			viewPersonal.areaMapLabel = null;
			viewPersonal.initLayout();
		}
		if (MainFragment.PERSONAL.equals(view.getTag().toString())) {
			((HouseSearchRequest) request).personal = null;
			viewPersonal.personalMapLabel = null;
			viewPersonal.initPersonal();
		}
	}

	// 判断是否有选中的标签，没有隐藏标签
	public void hideLayout() {
		if (viewPrice.selectMapLabel == null
				&& viewPersonal.areaMapLabel == null
				&& viewPersonal.personalMapLabel == null) {
			ralayout_searchOptionTag.setVisibility(View.GONE);
		}
	}

	private void initData() {

		// 加载当前城市的楼盘数据
		HouseMapRequest ho = new HouseMapRequest();
		ho.region = AppConfig.getCurrentCityCode();
		mHouseMapController.loadList(ho);
	}

	// 获取位置信息
	private void getCurrentLocation() {
		// The position reaches this layout only through the located broadcast that LocReceiver
		// handles.
		Intent intent = new Intent(getContext(), LocService.class);
		getContext().startService(intent);

	}

	@Override
	public void onClick(View v) {
		if (v == mLocBtn) {
			AbToastUtil.showToast(getContext(), R.string.house_detail_is_gps);
			isFirstLoc = true;
			getCurrentLocation();
		} else if (v == mMetroBtn) {
			// Acts as a toggle: with no line chosen it opens the picker; otherwise it clears the
			// line and searches again with the remaining filters.
			if (request.metroLine == null) {
				showMetro();
			} else {
				request.metroLine = null;
				search(request);
			}

		} else if (v == mPopClose) {
			hideDetail();
		}

	}

	@Override
	public void onLoadListSuccess(List<HouseMapResponse> me) {
		// Both the first city load and every search land here; the list replaces sum and is drawn
		// with force true, so no bounds check applies.
		sum = new HouseMapSumResponse();
		sum.list = me;
		mDataList = me;
		replaceOverlay(me, mBaiduMap.getMapStatus(), true);

	}

	@Override
	public void onLoadListFailure(NetworkError error) {
		AbToastUtil
				.showToast(getContext(),
						error.getUserToast(getContext(),
								"加载楼盘数据失败"));
	}

	/**
	 * Puts the building id into the shared request, remembers that request for refresh, resets the
	 * list and loads the first page, then shows the panel titled with the building's name.
	 */
	private void loadDetail() {
		if (mCurrentOverlay == null
				|| mCurrentOverlay.level == 3) {
			mListView.reset();
			request.buildingId = mCurrentOverlay.id;
			globeRequest = request;
			mDetailController.load(request,false);
			mPopView.setVisibility(View.VISIBLE);
			mPopTitle.setText(mCurrentOverlay.title);
		}
	}

	private void hideDetail() {
		mPopView.setVisibility(View.GONE);
	}

	@Override
	public void refresh() {
		mDetailController.load(globeRequest,false);
	}

	@Override
	public void loadMore() {

	}

	@Override
	public void onLoadHouseListSuccess(HouseListResponse response, boolean fromCache) {
		this.res = response;
		if(isExactSearch){
			isExactSearch = false;
			showLocateExactSearch(response);
		}else{
			mListView.onLoadFinish(response.list, response.pageCount);
			mAdapter.notifyDataSetChanged();
			setListViewHeightBasedOnChildren(mListView.getRefreshableView());
		}
	}

    /**
     * Expects an ArrayList in response.list; an empty one leaves the map as it is. Centres at
     * zoom 16 (level 3) on the first hit and loads that building's listing.
     */
    private void showLocateExactSearch(HouseListResponse response) {
        if (response != null && !response.list.isEmpty()) {
            mBaiduMap.clear();
            ArrayList<HouseResponse> exactSearchList = (ArrayList<HouseResponse>) response.list;
            LatLng lat = new LatLng(exactSearchList.get(0).lat, exactSearchList.get(0).lng);
            MapStatus st = new MapStatus.Builder().target(lat).zoom(16).build();
            // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(st);
            mBaiduMap.setMapStatus(mMapStatusUpdate);
            View v = buildOverView(response);
            BitmapDescriptor mBitmapDescriptor1 = BitmapDescriptorFactory.fromView(v);
            // Added without extra info, so the marker click listener ignores this marker.
            OverlayOptions oo = new MarkerOptions().icon(mBitmapDescriptor1).position(lat);
            mBaiduMap.addOverlay(oo);
            mListView.reset();
            request.buildingId = "" + exactSearchList.get(0).buildingId;
            // By the time this reply arrives isExactSearch is already false, so it fills the
            // detail list instead of searching again.
            mDetailController.load(request, false);
            mPopView.setVisibility(View.VISIBLE);
            mPopTitle.setText(response.list.get(0).title);
        }
    }

    /**
     * Sums the measured heights of at most the first four rows, each measured at full screen
     * width, and adds 2 px; e.g. ten rows of 120 px give 4 × 120 + 2 = 482. The height spec 0
     * equals an UNSPECIFIED spec of size 0.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount()&& i<4; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(MeasureSpec.makeMeasureSpec(AbAppUtil.getDisplayMetrics(getContext()).widthPixels, MeasureSpec.EXACTLY), 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = mListView.getLayoutParams();
        params.height = totalHeight+2;
        mListView.setLayoutParams(params);

    }

    @Override
	public void onLoadHouseListFailure(NetworkError error) {
		// The list shows the failure state itself.
		mListView.onLoadFailed(error);
	}

	/**
	 * The MapView needs these lifecycle calls forwarded from the host.
	 */
	public void onResume() {
		mMapView.onResume();
	}

	public void onPause() {
		mMapView.onPause();
	}

	/**
	 * Unregistering a receiver that is not registered throws, so this should run once per
	 * registration.
	 */
	public void onDestroy() {
		mBaiduMap.clear();
		if (mMapView != null) {
			mMapView = null;
		}
		if (mBitmapDescriptor != null) {
			mBitmapDescriptor.recycle();
		}
		mLevelList = new ArrayList<HouseMapResponse>();
		getContext().unregisterReceiver(mLocReceiver);
	}

	/**
	 * Markers are cleared at once; the new results are drawn by onLoadListSuccess when the load
	 * returns.
	 */
	public void search(HouseSearchRequest request) {
		if (mBaiduMap != null) {
			mBaiduMap.clear();
		}
		this.request = request;
		mHouseMapController.loadList(request);
	}
    /**
     *
     * @param request 搜索请求
     * @param pChange  是否带有搜索条件，否则重新初始化地图
     */
    public void search(HouseSearchRequest request, boolean pChange) {
        hasSearchOptions = pChange;
        if (pChange) {
			search(request);
		} else {
			// Without conditions the whole view setup runs again: map recentred at zoom 12 and the
			// city list reloaded.
			initContentView();
		}
    }

	// 交通线路

	private void loadMetro() {
		// Lines are loaded with a plain request; onLoadSubway stores them and reopens the picker.
		BaseRequest req = new BaseRequest();
		mMetroController.load(req,false);
	}

	private List<SubwayResponse> mMetros;
	private Dialog metroDialog;
	private MetroAdapter metroAdapter;

	/**
	 * Each row carries its SubwayResponse as tag; tapping a row sets request.metroLine to its
	 * code, searches again and closes the dialog. The dialog's own item listener is empty, so
	 * clicks are handled only here.
	 */
	private class MetroAdapter extends AbBaseAdapter<SubwayResponse> implements
			OnClickListener {

		public MetroAdapter(Context mContext) {
			super(mContext);
		}

		@Override
		public int getLayout() {
			return R.layout.search_forum_item;
		}

		@Override
		public void onUpdateView(View convertView, int position) {
			TextView t1 = (TextView) convertView
					.findViewById(R.id.tv_searrename);
			t1.setText(((SubwayResponse) getItem(position)).dataName);
			convertView.setOnClickListener(this);
			convertView.setTag(getItem(position));
		}

		@Override
		public void onClick(View v) {
			SubwayResponse tag = (SubwayResponse) v.getTag();
			if (tag != null) {
				request.metroLine = tag.dataCode;
				search(request);
			}

			hideMetro();
		}

	}

	private void showMetro() {
		// Any earlier dialog is closed first; with no lines cached yet, it loads them and returns,
		// and onLoadSubway calls this method again.
		hideMetro();
		if (mMetros == null || mMetros.isEmpty()) {
			loadMetro();
			return;
		}
		metroAdapter = new MetroAdapter(getContext());
		metroAdapter.setDataList(mMetros);
		metroDialog = new AlertDialog.Builder(getContext())
				.setAdapter(metroAdapter, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).setTitle("选择地铁路线").create();
		metroDialog.show();
	}

	private void hideMetro() {
		if (metroDialog != null)
			metroDialog.cancel();
	}

	/** 表面看来是否是精确的搜索 */
	private boolean isExactSearch;

	/**
	 * 是否是精确的搜索
	 */
	public void exactSearch(HouseSearchRequest req, boolean exactSearch,Context context) {
		isExactSearch = exactSearch;
		req.pageSize = 100;
		if (req.cityId == null) {
			req.cityId = RegionUtil.getInstance(context).getRegionCode();
		}
		if (AppConfig.isAgent() && AppConfig.houseType == 0) {
			req.agencyNo = AppConfig.agencyNo;
		}
		mDetailController.load(req, false);
	}
	
	@Override
	public void onLoadSubway(List<SubwayResponse> out) {
		// On null or empty data mMetros stays as it was, so the next metro press tries the load
		// again.
		if (out == null || out.isEmpty()) {
			AbToastUtil.showToast(getContext(), "加载地铁数据失败");
			return;
		}
		mMetros = out;
		showMetro();
	}

	/**
	 * On the located action, shows the position read from the "loc" extra as the my-location
	 * marker, then recentres through setLevel with regionType; before any gesture that is 0, so
	 * the map goes to zoom 12 and redraws level-1 data.
	 */
	private class LocReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("com.mne.ACTION_LOCATED".equals(action)) {
				BDLocation bdlocation = ((BDLocation) intent
						.getParcelableExtra("loc"));
				if (bdlocation != null) {
					// 构造定位数据
					MyLocationData locData = new MyLocationData.Builder()
							.accuracy(bdlocation.getRadius())
							// 此处设置开发者获取到的方向信息，顺时针0-360
							.direction(bdlocation.getDirection())
							.latitude(bdlocation.getLatitude())
							.longitude(bdlocation.getLongitude()).build();
					// 设置定位数据
					mBaiduMap.setMyLocationData(locData);
					LatLng latLng = new LatLng(bdlocation.getLatitude(),
							bdlocation.getLongitude());
					LogUtils.i("onReceive regionType:" + regionType);
					setLevel(regionType, latLng, null);
				}
			}
		}

	}

}
