/*
 * Shows housing listings on a Baidu map and switches between two marker levels as the user zooms.
 * The constructor inflates the layout, wires the map, the three controllers and a location
 * receiver, then asks HouseMapController for the first list; its success callback draws parent
 * markers and collects every child into mLevelList. A finished gesture above zoom 14 calls initMap
 * to draw the children, and one below 12 redraws the parents from mDataList. A search replaces
 * both lists and redraws at the level mZoomLevel selects. The host must call initPage before
 * initView, deleteParam or hideLayout, and must forward onResume, onPause and onDestroy.
 */
package com.solvonex.mm.ui.house;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.solvonex.mm.controller.HouseMapController;
import com.solvonex.mm.controller.HouseMapDetailController;
import com.solvonex.mm.controller.HouseMapSearchController;
import com.solvonex.mm.model.house.HouseMapRequest;
import com.solvonex.mm.model.house.HouseMapResponse;
import com.solvonex.mm.model.house.HouseMapSumResponse;
import com.solvonex.mm.model.house.HouseResponse;
import com.solvonex.mm.model.house.HouseSearchLabelResponse;
import com.solvonex.mm.service.LocService;
import com.solvonex.mm.ui.MainFragment;
import com.solvonex.mm.ui.view.FlowLayout;
import com.solvonex.mm.ui.view.HouseSearchDescView;
import com.solvonex.mm.ui.view.HouseSearchPersonalView;
import com.solvonex.mm.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Map view with two marker modes. When isFla is false, area markers show a count and title and
 * carry "id" and "mIndex". When isFla is true, child markers come from mLevelList and carry
 * "area" and "id". mIsChange and mIsZoom make sure each mode switch fires once per crossing.
 */
public class HouseMapLayout extends FrameLayout implements View.OnClickListener, HouseMapController.HouseMapListener, HouseMapDetailController.HouseMapDetailListener, HouseMapSearchController.HouseMapSearchListener {

	/**
	 * Sends the requests made by search(); its results come back through onLoadMapListSuccess and
	 * onLoadMapListFailure.
	 */
	private HouseMapSearchController houseMapSearchController;
	
	private MapView mMapView;
	private BaiduMap mBaiduMap;
	
	private View mLocBtn; //定位
	
	private View mMetroBtn;//地铁
	
	/**
	 * Hidden by initView and made visible when a child marker is tapped.
	 */
	private View mDetailView;
	
	private HouseMapDetailController mDetailController;//点击展示地图详细布局
	
	private HouseResponse mResponse;
	
	private HouseMapController mHouseMapController;
	
	/**
	 * Overwritten by every marker icon built in the zoom-out redraw and in loadMapList, so
	 * onDestroy recycles only the last one.
	 */
	private BitmapDescriptor mBitmapDescriptor;
	
	private LatLng mPoint;//地图中心坐标
	private TextView tvOver;
	private Bitmap mOldBmp = null;
	private Bitmap mNewBmp = null;
	
	/**
	 * The child marker that currently has the selected icon; the next child tap puts the normal
	 * icon back on it.
	 */
	private Marker mLastMarker;
	
	private OverlayOptions mOverlayOptions = null;//覆盖物
	
	/**
	 * Parent-level entries from the latest load or search. The "mIndex" extra on each parent
	 * marker is a position in this list, so replacing it without redrawing breaks marker taps.
	 */
	private List<HouseMapResponse> mDataList ;
	
	/**
	 * Filters of the last search; deleteParam clears single fields in place without sending a new
	 * search.
	 */
	public HouseMapRequest request;
	
	/**
	 * Zoom the markers were last drawn for, cut to an int. It starts at 12 and picks the branch in
	 * onLoadMapListSuccess: after initMap(16) a search draws children, and after a zoom-out to 11
	 * it draws parents.
	 */
	private int mZoomLevel = 12;
	private boolean isFla = false;
	private boolean mIsChange = false;
	/**
	 * The start state (mIsChange false, mIsZoom true) means only the zoom-in switch past 14 can
	 * fire first.
	 */
	private boolean mIsZoom = true;
	
	HouseMapSumResponse  sum;
	
	private HouseSearchPersonalView viewPersonal;

	private HouseSearchDescView viewPrice;
	
	private FlowLayout ralayout_searchOptionTag;
	
	private int SEARCHKEYCODE = 257;
	
	/**
	 * Position in mDataList of the last tapped parent marker, taken from its "mIndex" extra.
	 */
	private int mIndex;
	public void initTagView(HouseSearchLabelResponse label, String tag, FlowLayout layout) {

	}
	
	/**
	 * Stores the filter panels and rebuilds the tag row; it must come first because the methods
	 * below read viewPrice and viewPersonal.
	 */
	public void initPage(HouseSearchPersonalView viewPersonal, HouseSearchDescView viewPrice) {
		this.viewPrice = viewPrice;
		this.viewPersonal = viewPersonal;
		initView();
	}
	
	/**
	 * Hides the detail panel, empties the tag row and asks initTagView for a tag for each selected
	 * label, in price, area, personal order; null labels add nothing.
	 */
	public void initView() {
		mDetailView.setVisibility(View.GONE);
		// 搜索标签
		ralayout_searchOptionTag.removeAllViews();
		if (viewPrice.selectMapLabel != null) {
			initTagView(viewPrice.selectMapLabel, MainFragment.PRICE, ralayout_searchOptionTag);
		}
		if (viewPersonal.areaMapLabel != null) {
			initTagView(viewPersonal.areaMapLabel, MainFragment.AREA, ralayout_searchOptionTag);
		}
		if (viewPersonal.personalMapLabel != null) {
			initTagView(viewPersonal.personalMapLabel, MainFragment.PERSONAL, ralayout_searchOptionTag);
		}
	}
	
	/**
	 * 删除查询参数
	 * 
	 * @param view
	 */
	public void deleteParam(View view) {

		// A view without a tag changes nothing. A match clears the request field and the stored
		// label, and the area and personal cases also reset their panel; nothing is reloaded until
		// search runs again.
		if (view.getTag() != null) {
			if (MainFragment.PRICE.equals(view.getTag().toString())) {
				request.price = null;
				viewPrice.selectMapLabel = null;
			}

			if (MainFragment.AREA.equals(view.getTag().toString())) {
				request.area = null;
				viewPersonal.areaMapLabel = null;
				viewPersonal.initLayout();
			}

			if (MainFragment.PERSONAL.equals(view.getTag().toString())) {
				request.personal = null;
				viewPersonal.personalMapLabel = null;
				viewPersonal.initPersonal();
			}
		}
		
	
	}
	
	/**
	 * Hides the tag row only when all three labels are null; nothing here shows it again.
	 */
	public void hideLayout() {
		if ((viewPrice.selectMapLabel == null) && (viewPersonal.areaMapLabel == null) && viewPersonal.personalMapLabel == null) {
			ralayout_searchOptionTag.setVisibility(View.GONE);
		}
	}
	

	/**
	 * The same instance is registered in initContentView and unregistered in onDestroy, so it must
	 * not be replaced in between.
	 */
	private LocReceiver mLocReceiver = new LocReceiver();
	
	public HouseMapLayout(Context context) {
		this(context, null);
	}

	public HouseMapLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * initContentView looks up views by id, so inflate must run before it.
	 */
	public HouseMapLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		inflate(context);
		initContentView();
		
	}

	private void inflate(Context context) {
		// Because attachToRoot is true, the layout's views become children of this FrameLayout and
		// findViewById on this finds them.
		LayoutInflater.from(context).inflate(R.layout.fragment_house_map, this, true);
	}

	@SuppressWarnings("deprecation")
	public void initContentView() {
		
		mOldBmp = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.house_map_marker_normal);
		mNewBmp = Bitmap.createBitmap(mOldBmp.getWidth(), mOldBmp.getHeight(), Bitmap.Config.ARGB_8888);
		request = new HouseMapRequest();
		
		IntentFilter filter = new IntentFilter();
		// Only broadcasts with this action reach LocReceiver.
		filter.addAction("com.mne.ACTION_LOCATED");
		getContext().registerReceiver(mLocReceiver, filter);
		
		/** 初始化Controller **/
		mHouseMapController = new HouseMapController(getContext());
		// Listeners are set before initData runs at the end of this method, so the first response
		// finds this class ready.
		mHouseMapController.setListener(this);
		
		houseMapSearchController = new HouseMapSearchController(getContext());
		houseMapSearchController.setListener(this);
		ralayout_searchOptionTag = (FlowLayout) findViewById(R.id.ralayout_searchOptionTag);
		/** 绑定UI**/
		
		mLocBtn = findViewById(R.id.btn_loc);
		mMetroBtn = findViewById(R.id.btn_metro);
		mLocBtn.setOnClickListener(this);
		mMetroBtn.setOnClickListener(this);
		mDetailView = findViewById(R.id.vg_detail);
		
		
		tvOver = (TextView) findViewById(R.id.tv_over);
		mDetailController = new HouseMapDetailController(getContext());
		mDetailController.setListener(this);
        
		/** 初始化布局位置层级关系**/
		mMapView = (MapView) findViewById(R.id.mMv_locationmap);
		mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mMapView.showZoomControls(false);//去掉各种控件
        mBaiduMap.setTrafficEnabled(false);//实时路况
         
		// tvOver is measured at its natural size and its drawing cache is turned on once here.
		// After that, getBitmapFromView1 sets the text, measures the view again and reads the cache.
		tvOver.destroyDrawingCache();                
		tvOver.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		tvOver.layout(0, 0, tvOver.getMeasuredWidth(), tvOver.getMeasuredHeight());
		tvOver.setDrawingCacheEnabled(true);
        
		// 更新位置
		mPoint  = new LatLng(32.102915, 118.802316);//纬度, 经度
		
		// The camera starts at zoom 12, at the parent-level edge: the zoom-out redraw needs a
		// value below 12, while a search draws parents at 12 or lower.
		MapStatus mMapStatus = new MapStatus
		.Builder()
		.target(mPoint)
		.zoom(mZoomLevel)
		.build();
		
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
		mBaiduMap.setMapStatus(mMapStatusUpdate);
		
		 //3.设置地图点击监听函数
		mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

			@Override
			public boolean onMapPoiClick(MapPoi mappoi) {
				return false;
			}

			@Override
			public void onMapClick(LatLng latlng) {
				// A tap on empty map only shows the tapped coordinates in a toast.
				AbToastUtil.showToast(getContext(), "click " + latlng.toString());
			}
		});
		
		// 4.地图状态改变相关监听函数
		mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
			
			@Override  
			public void onMapStatusChangeStart(MapStatus mapstatus) {
				// Each gesture start shows the loading toast.
				AbToastUtil.showToast(getContext(), R.string.common_loading);
				
			}
			
			@Override
			public void onMapStatusChangeFinish(MapStatus mapstatus) {
					// Zoom-out switch, taken only below 12 while children are shown (mIsChange
					// true). Example: after initMap(16) set mIsChange, a pinch ending at 11.4 runs
					// it and mZoomLevel becomes 11. Zooms between 12 and 14 trigger neither
					// branch, so small moves near one edge don't flip the mode back and forth.
					if (mapstatus.zoom <12 && mIsChange) {
						
						mBaiduMap.clear();
						
						mPoint  = new LatLng(32.102915, 118.802316);//纬度, 经度
						
						mZoomLevel = (int) mapstatus.zoom;
					
							if (mDataList != null && mDataList.size() > 0) {
									for (HouseMapResponse ho : mDataList) {
										
										View parentView = LayoutInflater.from(getContext()).inflate(R.layout.map_list_item, null);
										TextView tvNum = (TextView) parentView.findViewById(R.id.tv_top_num);
										TextView tvArea = (TextView) parentView.findViewById(R.id.tv_bottom_txt);
										
										// Appending the empty string turns the count into text,
										// e.g. 35 becomes "35".
										tvNum.setText(ho.count + "".trim());
										
										tvArea.setText(ho.title);
										parentView.setSelected(true);
										parentView.setTag("te");
										
										LatLng pt = new LatLng(ho.point_lat, ho.point_lng);

										mBitmapDescriptor = BitmapDescriptorFactory.fromView(parentView);
										
										 // add marker overlay
										 Bundle bu = new Bundle();
										 bu.putString("id", ho.id);
										 // indexOf gives the first equal entry; onMarkerClick
										 // reads this value back to find the entry in mDataList.
										 bu.putInt("mIndex", mDataList.indexOf(ho));
										 OverlayOptions oo = new MarkerOptions().icon(mBitmapDescriptor).position(pt).extraInfo(bu);
										 mBaiduMap.addOverlay(oo);
								}
								// With an empty or null mDataList the map stays cleared and isFla
								// keeps its value, while the two flags below still reset.
								isFla = false;
						}
						mIsChange = false;
						mIsZoom = true;
					} else if (mapstatus.zoom > 14 && mIsZoom && !mIsChange) {
						
						// Zoom-in switch, allowed once per crossing (mIsZoom true, mIsChange
						// false); e.g. a zoom of 15.3 calls initMap(15). If building the marker
						// bitmaps runs out of memory, initMap stops before setting its flags, so
						// the next gesture ending above 14 tries again.
						try {
							initMap((int)mapstatus.zoom);
						} catch (OutOfMemoryError e) {
							System.out.println(e.getMessage());
						}
						
					}
				}
			
			public void onMapStatusChange(MapStatus mapstatus) {
			
			}
		});

		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			 @Override
			 public boolean onMarkerClick(Marker marker) {
				 
				 // Child mode: the previous selection gets the normal background back with its
				 // "area" text, then this marker gets the selected background and its details are
				 // loaded.
				 if (isFla) {
					 if (mLastMarker != null) {
						 TextView textView = new TextView(getContext());
						 textView.setGravity(Gravity.CENTER);
						 textView.setBackgroundResource(R.drawable.house_map_marker_normal);
						 textView.setTextColor(HouseMapLayout.this.getResources().getColor(android.R.color.white));
						 textView.setText(mLastMarker.getExtraInfo().getString("area"));
						 BitmapDescriptor bd = BitmapDescriptorFactory.fromView(textView);// 可以通过View创建
						 mLastMarker.setIcon(bd);
					 } 
					 
							 Bundle bu = marker.getExtraInfo();
							 mDetailView.setVisibility(View.VISIBLE);
							 
					 		TextView textView = new TextView(getContext());
							 textView.setGravity(Gravity.CENTER);
							 textView.setBackgroundResource(R.drawable.house_map_marker_selected);
							 textView.setTextColor(HouseMapLayout.this.getResources().getColor(android.R.color.white));
							 mLastMarker = marker;
							 textView.setText(bu.getString("area"));
							 BitmapDescriptor bd = BitmapDescriptorFactory.fromView(textView);// 可以通过View创建
							 marker.setIcon(bd);
							 HouseMapRequest ho = new HouseMapRequest();
							 // The "id" extra must be a decimal integer string, or parseInt throws
							 // NumberFormatException.
							 ho.pid = Integer.parseInt(bu.getString("id"));
							 mDetailController.loadDetail(ho);
				 } else {
					 // Parent mode: the "mIndex" extra finds the tapped area in mDataList before
					 // the bottom dialog opens.
					 if (mDataList != null && mDataList.size() > 0) {
						 mIndex = marker.getExtraInfo().getInt("mIndex");
						 HouseMapResponse hm = mDataList.get(mIndex);
						 List<HouseMapResponse> childList = hm.childList;
						 
						 showMarkClickLayoutList();
						 
					 }
				 }
				
				 // Every marker tap returns true, marking it handled.
				 return true;
			 }
		 });

		// Dragging a marker only shows toasts.
		mBaiduMap.setOnMarkerDragListener(new BaiduMap.OnMarkerDragListener() {
			 public void onMarkerDrag(Marker marker) {
			 //拖拽中
			 Toast.makeText(getContext(), "onMarkerDrag", Toast.LENGTH_SHORT).show();
			 }
			 public void onMarkerDragEnd(Marker marker) {
			 //拖拽结束
			 Toast.makeText(getContext(), "onMarkerDragEnd", Toast.LENGTH_SHORT).show();
			 }
			 public void onMarkerDragStart(Marker marker) {
			 //开始拖拽
			 Toast.makeText(getContext(), "onMarkerDragStart", Toast.LENGTH_SHORT).show();
			 }
		 });
		
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        
		// Runs last so the map, listeners and controllers exist before the first list arrives.
		initData();
	}

	private void showMarkClickLayoutList() {
		View view = View.inflate(getContext(), R.layout.house_list_map_click_layout, null);
		
		// The inflated view is shown in a dialog anchored to the bottom; tapping its title
		// dismisses it.
		final AlertDialog dialog = DialogUtils.showDialogWithDIYLayout(getContext(), view, Gravity.BOTTOM);
		
		TextView textView = (TextView) view.findViewById(R.id.title_text);
		
		textView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		ListView view1 = (ListView) view.findViewById(R.id.data_list);
		
		textView.setText("秦虹小区（共777万套）");
	}
	
	private void initData() {
		// A freshly constructed request; its result arrives in onLoadListSuccess.
		HouseMapRequest ho = new HouseMapRequest();
		mHouseMapController.loadList(ho);
	}

	/**
	 * 自定义控件转换为bitmap
	 * @param view 自定义控件view
	 * @return
	 */
	public static Bitmap getBitmapFromView(View view) {
		// Measures the view with no size limit, lays it out at that size and returns its drawing
		// cache. The bitmap belongs to the view's cache, so the next destroyDrawingCache on that
		// view drops it.
		view.destroyDrawingCache();                
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		view.setDrawingCacheEnabled(true);
		Bitmap bitmap = view.getDrawingCache(true);
		
		return bitmap;
	}
	
	/**
	 * 设置文本后取出控件的绘制缓存
	 * @param view 已开启绘制缓存的TextView
	 * @param str 文本内容
	 * @return
	 */
public static Bitmap getBitmapFromView1(TextView view, String str) {
		// Expects the drawing cache to be enabled already, as initContentView does for tvOver.
		// Each call measures again for the new text, so the returned cache shows str at its own
		// size, until the next call changes the text.
		view.setText(str);
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		Bitmap bitmap1 = view.getDrawingCache(true);
		
		return bitmap1;
	}
	
	/**
	 * 开启定位
	 */
	private void getCurrentLocation() {
		// Starts LocService; any fix comes back as a broadcast handled by LocReceiver.
		Intent service = new Intent(getContext(), LocService.class);
		getContext().startService(service);
	}
	
	@Override
	public void onClick(View v) {
		if (v == mLocBtn) {
			AbToastUtil.showToast(getContext(), R.string.house_detail_is_gps);
			
			// Resetting the flag lets the next fix move the camera again.
			isFirstLoc = true;
			//1.定位(在首次定位或者当位置不对时点击)
			getCurrentLocation();
			
		} else if (v == mMetroBtn) {
		}
	}

	@Override
	public void onLoadListSuccess(List<HouseMapResponse> me) {
		// Draws the first parent markers and appends each entry's children to mLevelList instead
		// of replacing it as onLoadMapListSuccess does. The mIsChange and mIsZoom flags are left
		// as they are.
		sum = new HouseMapSumResponse();
		sum.list = me;
		mDataList = me;
		
		if (mDataList != null && mDataList.size() > 0) {
		for (HouseMapResponse ho : mDataList) {
			
			View parentView = LayoutInflater.from(getContext()).inflate(R.layout.map_list_item, null);
			TextView tvNum = (TextView) parentView.findViewById(R.id.tv_top_num);
			TextView tvArea = (TextView) parentView.findViewById(R.id.tv_bottom_txt);
			tvNum.setText(ho.count + "".trim());
			tvArea.setText(ho.title);
			parentView.setSelected(true);
			parentView.setTag("te");
			
			LatLng pt = new LatLng(ho.point_lat, ho.point_lng);

			BitmapDescriptor bd = BitmapDescriptorFactory.fromView(parentView);
			
			// add marker overlay
			  Bundle bu = new Bundle();
			  bu.putString("id", ho.id);
			 bu.putInt("mIndex", mDataList.indexOf(ho));
			 OverlayOptions oo = new MarkerOptions().icon(bd).position(pt).extraInfo(bu);
			 mBaiduMap.addOverlay(oo);
			
			mLevelList.addAll(ho.childList);
		 }
		
			isFla = false;
		}
		
		
	}

	@Override
	public void onLoadListFailure(NetworkError error) {
		// Shows the message NetworkError builds for the user, passing a default text for it to
		// use.
		AbToastUtil.showToast(getContext(), error.getUserToast(getContext(), "加载楼盘数据失败"));
		
	}

	@Override
	public void onLoadDetailFailure(NetworkError error) {
		AbToastUtil.showToast(getContext(), error.getUserToast(getContext(), "加载楼盘数据失败"));
		
	}

	@Override
	public void onLoadDetailSuccess(HouseResponse me) {
		// Keeps the detail result for the tapped child marker.
		mResponse = me;
	}

	/**
	 * Clears all markers and draws the children from mLevelList. It sets child mode even when the
	 * list is empty, so the zoom-out branch can still redraw the parents later. Example:
	 * LocReceiver calls initMap(16), giving mZoomLevel 16.
	 */
	public void initMap(int  zoo) {
		mZoomLevel = zoo;
			mBaiduMap.clear();
			
			//1.先清空地图再绘制
			if (Build.VERSION.SDK_INT >= 18) {
				// View.getOverlay exists only from API 18, so older devices skip it.
				mMapView.getOverlay().clear();
			}
			
			//判断绘制Child页面
			if (mLevelList != null && mLevelList.size() > 0) {
				loadMapList(mLevelList);
			}
				isFla = true;
				mIsZoom = false;
				mIsChange = true;
	}

	public void onResume() {
		mMapView.onResume();
	}

	public void onPause() {
		mMapView.onPause();
	}

	/**
	 * After this the view must not be used. A second call makes unregisterReceiver throw
	 * IllegalArgumentException, because the receiver is no longer registered.
	 */
	public void onDestroy() {
		mBaiduMap.clear();
		mMapView.onDestroy();
		if (mBitmapDescriptor != null) {
			mBitmapDescriptor.recycle();
		}
		mLevelList = new ArrayList<HouseMapResponse>();
		getContext().unregisterReceiver(mLocReceiver);
	}

    /**
     * Only the first fix after creation, or after a tap on the locate button, moves the camera.
     */
    private boolean isFirstLoc = true; // 是否首次定位
	/**
	 * Flat list of the children of every parent entry; initMap and loadMapList draw from it.
	 */
	private List<HouseMapResponse> mLevelList = new ArrayList<HouseMapResponse>();
    /**
	 *  定位监听Receiver
	 */
	private class LocReceiver extends BroadcastReceiver {
	
		@Override
		public void onReceive(Context context, Intent intent) {
			
			if ("com.mne.ACTION_LOCATED".equals(intent.getAction())) {
				
				// The fix comes from the "loc" parcelable extra; a broadcast without it is
				// ignored.
				BDLocation location = intent.getParcelableExtra("loc");
				if (location != null) {
					MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius())//这个是定位精度，也就是定位蓝色区域的大小；
					// 此处设置开发者获取到的方向信息，顺时针0-360
					.direction(location.getDirection()).latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
					
			        // The location dot is updated on every fix, not only the first.
			        mBaiduMap.setMyLocationData(locData);
			        
			        
			       LatLng latLng = new LatLng(location.getLatitude(),
					location.getLongitude());
					
	            if (isFirstLoc) {
	            	// Switches to children only while the map is still at parent level, then
	            	// stores the fix in static AppConfig fields and centres the camera on it at
	            	// zoom 16.
	            	if (mIsZoom) {
						initMap(16);
					}
	            	
	            	AppConfig.islocate = true;
	            	AppConfig.lalg = latLng;
	            	MapStatus mMapStatus = new MapStatus.Builder().target(latLng).zoom(16).build();
	        		
	        		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
	        		mBaiduMap.setMapStatus(mMapStatusUpdate);
	                
	                isFirstLoc = false;
	            }
					
				}
			}
		}
	}

	/**
	 * Stores the request so deleteParam can edit it later, then sends it; the results replace the
	 * markers in onLoadMapListSuccess.
	 */
	public void search(HouseMapRequest request) {
		this.request = request;
		houseMapSearchController.loadList(request );
	}
	
	/**
	 * 加载地图列表数据
	 * @param list
	 */
	public void loadMapList(List<HouseMapResponse> list ) {
			
			
			// Each entry gets a text icon made from tvOver, which depends on initContentView
			// having enabled tvOver's cache. The "area" and "id" extras are what onMarkerClick
			// reads back.
			for (HouseMapResponse h : list ) {
				mBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(getBitmapFromView1(tvOver, h.title));
				
				
				LatLng pt = new LatLng(h.point_lat, h.point_lng);

				// add marker overlay
				Bundle bu = new Bundle();
				 bu.putString("area", h.title);
				 bu.putString("id", h.id);
				 mOverlayOptions = new MarkerOptions().icon(mBitmapDescriptor).position(pt).extraInfo(bu).title(h.title);
				 mBaiduMap.addOverlay(mOverlayOptions);
			}

		}
	

	@Override
	public void onLoadMapListSuccess(List<HouseMapResponse> out) {
		// mDataList is replaced and the map cleared even when the result is null or empty; in that
		// case no markers are drawn and the flags stay as they were.
		mDataList = out;
		mBaiduMap.clear();
		if (mDataList != null && mDataList.size() > 0) {
			// At zoom 12 or lower, area markers are drawn and mLevelList is rebuilt from their
			// children. Above that, mLevelList is rebuilt the same way and child markers are
			// drawn, so the state matches what initMap leaves.
			if (mZoomLevel <= 12) {
				mLevelList = new ArrayList<HouseMapResponse>();
				for (HouseMapResponse ho : mDataList) {
					
					View parentView = LayoutInflater.from(getContext()).inflate(R.layout.map_list_item, null);
					TextView tvNum = (TextView) parentView.findViewById(R.id.tv_top_num);
					TextView tvArea = (TextView) parentView.findViewById(R.id.tv_bottom_txt);
					tvNum.setText(ho.count + "".trim());
					tvArea.setText(ho.title);
					parentView.setSelected(true);
					parentView.setTag("te");
						
					LatLng pt = new LatLng(ho.point_lat, ho.point_lng);

					BitmapDescriptor bd = BitmapDescriptorFactory.fromView(parentView);
					
					// add marker overlay
					Bundle bu = new Bundle();
					 bu.putString("id", ho.id);
					 bu.putInt("mIndex", mDataList.indexOf(ho));
					 OverlayOptions oo = new MarkerOptions().icon(bd).position(pt).extraInfo(bu);
					 mBaiduMap.addOverlay(oo);
					 mLevelList.addAll(ho.childList);
				 }
				
				
				isFla = false;
			} else {
				mLevelList = new ArrayList<HouseMapResponse>();
				for (HouseMapResponse ho : mDataList) {
					mLevelList.addAll(ho.childList);
				}
				
				if (Build.VERSION.SDK_INT >= 18) {
					mMapView.getOverlay().clear();
				}
				
				loadMapList(mLevelList);

				isFla = true;
				mIsZoom = false;
				mIsChange = true;
			}
			
		}
	}

	@Override
	public void onLoadMapListFailure(NetworkError error) {
		// Search failures show the same user message as the other load failures.
		AbToastUtil.showToast(getContext(), error.getUserToast(getContext(), "加载楼盘数据失败"));
		
	}
	

}
