/*
 * Drives the home house-search screen: a banner, three shortcut grids that mostly open a house
 * listing screen with a key_status code, a horizontal strip of recommended new houses, and a list
 * page and a map page swapped by a 3D flip. Filter dropdowns built from options fetched through
 * HouseSearchOptionController write into one shared HouseSearchRequest, which onFilterChanged
 * sends either to search() for the list or to the map layout. HouseListController reports results
 * to onLoadHouseListSuccess, which routes them by the global AppConfig.houseType: 1 fills the
 * new-house strip, 0 accumulates paged old-house results. refresh and loadMore come from the list
 * view's callback and move currentOldHousePageIndex. A broadcast receiver registered in onStart
 * and removed in onStop reloads the list on either of two login actions.
 */
package com.solvonex.mm.ui.house;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.ab.adapter.AbBaseAdapter;
import com.ab.util.AbToastUtil;
import com.ab.util.AbViewUtil;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.UICheckUpdateCallback;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.agent.AgentMainActivity;
import com.solvonex.mm.agent.delegation.AgentPublishHouse1Activity;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.HouseListController;
import com.solvonex.mm.controller.HouseSearchOptionController;
import com.solvonex.mm.model.BaseRequest;
import com.solvonex.mm.model.house.HouseListResponse;
import com.solvonex.mm.model.house.HouseQuitAddResponse;
import com.solvonex.mm.model.house.HouseRequest;
import com.solvonex.mm.model.house.HouseResponse;
import com.solvonex.mm.model.house.HouseSearchLabelResponse;
import com.solvonex.mm.model.house.HouseSearchOptionResponse;
import com.solvonex.mm.model.house.HouseSearchRequest;
import com.solvonex.mm.ui.HomeActivity;
import com.solvonex.mm.ui.HouseAutoPlayFragment;
import com.solvonex.mm.ui.ServiceIntroduceActivity;
import com.solvonex.mm.ui.delegation.UserBuyDelegationActivity;
import com.solvonex.mm.ui.person.LoginActivity;
import com.solvonex.mm.ui.view.DrawableCenterEditText;
import com.solvonex.mm.ui.view.ExpandTabView;
import com.solvonex.mm.ui.view.FlowLayout;
import com.solvonex.mm.ui.view.HouseSearchDescView;
import com.solvonex.mm.ui.view.HouseSearchPersonalView;
import com.solvonex.mm.ui.view.HouseSearchRegionView;
import com.solvonex.mm.ui.view.MainUserHouseActivity;
import com.solvonex.mm.ui.view.RefreshableListView;
import com.solvonex.mm.ui.view.SearchLayout;
import com.solvonex.mm.ui.view.TagView;
import com.solvonex.mm.util.RegionUtil;
import com.solvonex.mm.util.Rotate3dAnimation;
import com.solvonex.mm.util.ScreenUtil;
import com.solvonex.mm.util.StringUtil;
import com.solvonex.mm.util.pay.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 找房首页
 * 
 */
public class HouseMainFragment extends HouseAutoPlayFragment implements HouseListController.HouseListListener,
		HouseSearchOptionController.HouseSearhOptionListener, RefreshableListView.Callback {

	/** 搜索请求 */
	private static final int REQ_SEARCH = 257;

	/**
	 * Bundle key under which searchBase passes its building-only search request to
	 * MainUserHouseActivity.
	 */
	public static final String SEARCH_REQ = "search_req";

	// 广播事件的action
	public static final String ACTION_LOGIN = "com.action.login";

	/**
	 * Area codes sent as key_status; areaArr maps the third grid's checkboxes to these in order,
	 * so the grid's n-th entry sends the n-th value.
	 */
	public static final int HOUSE_AREA_1 = 20;
	public static final int HOUSE_AREA_2 = 21;
	public static final int HOUSE_AREA_3 = 22;
	public static final int HOUSE_AREA_4 = 23;
	public static final int HOUSE_AREA_5 = 24;
	public static final int HOUSE_AREA_6 = 25;
	public static final int HOUSE_AREA_7 = 32;
	public static final int HOUSE_AREA_8 = 33;
	/**
	 * Price and type codes the second grid sends as key_status: positions 0 to 3 send the price
	 * codes, 4 to 7 the type codes.
	 */
	public static final int HOUSE_PRICE_1 = 6;
	public static final int HOUSE_PRICE_2 = 7;
	public static final int HOUSE_PRICE_3 = 8;
	public static final int HOUSE_PRICE_4 = 9;
	public static final int HOUSE_TYPE_1 = 16;
	public static final int HOUSE_TYPE_2 = 17;
	public static final int HOUSE_TYPE_3 = 18;
	public static final int HOUSE_TYPE_4 = 19;
	/**
	 * Codes the first grid sends as key_status for its positions 0, 1, 2, 3 and 6; MAP_HOUSE also
	 * resets AppConfig.houseType to 0 before forwarding.
	 */
	public static final int MAP_HOUSE = 5;
	public static final int NEW_HOUSE = 1;
	public static final int RENT_HOUSE = 3;
	public static final int SCHOOL_HOUSE = 4;
	public static final int SECOND_HOUSE = 2;

	/** 当前页为列表 */
	private static final int PAGE_LIST = 1;
	/** 当前页为地图 */
	private static final int PAGE_MAP = 2;
	/** 筛选标签的tag */
	public static String DESC = "desc";
	public static String REGION = "region";
	public static String PRICE = "price";
	public static String AREA = "area";
	public static String PERSONAL = "personal";
	public static String KEYWORD = "keyword";
	/** 异步找房选项数据返回结果 */
	public static HouseSearchOptionResponse option;
	/** 房源信息列表 */
	private RefreshableListView<HouseResponse> mListView;
	private ViewFlipper mFlipper;
	private HouseMapLayout2 mHouseMapLayout;
	private HouseAdapter mAdapter;
	private HouseListController mController;

	/** 搜索参数 */
	private HouseSearchRequest mSearchReq;

	/** 视觉观察到一半时的x轴坐标 */
	private float halfScreenWidth;
	/** 视觉观察到一半时的y轴坐标 */
	private float halfScreenHeight;
	/**
	 * Length in milliseconds of each half of the flip; the incoming half starts after this same
	 * delay, so with 200 the old page turns away over 0 to 200 ms and the new one turns in over
	 * 200 to 400 ms.
	 */
	private int mAnimatonDuration = 200;
	/** 默认动画翻转深度 */
	private int depthz = 50;
	private RotateAnimation mRotateAnim = null;

	private ArrayList<View> mViewArray = new ArrayList<View>();

	private String ALL = "\u5168\u90e8";

	/**
	 * Cleared by the first goUpdateVersion call, so the update check runs at most once per
	 * fragment instance.
	 */
	private boolean isFirstUdpate = true;

	/**
	 * 判断当前是在列表页还是地图页,初始化设置为地图，切换后改变状态
	 */
	private int mPageIndex = PAGE_MAP;

	/** 广播接收器 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {

		// Reacts to only the two login actions; the filter in onStart also lists a third action,
		// which reaches here and is ignored.
		@Override
		public void onReceive(Context context, Intent intent) {
			if (ACTION_LOGIN.equals(intent.getAction())
					|| "com.solvonex.action.USER_LOGIN_SUCCESS".equals(intent.getAction())) {
				load(false);//刷新数据
				// If the intent was sent as sticky, removing it stops the same login broadcast
				// from being delivered again, and reloading again, when the receiver is next
				// registered in onStart.
				context.removeStickyBroadcast(intent);
			}

		}
	};
	/**
	 * Guards initValue so the filter views are built only from the first options response.
	 */
	private boolean hasInitValue = false;

	@Override
	protected int getContentLayout() {
		return R.layout.fragment_house_main;
	}

	/**
	 * 注册广播接收器
	 */
	@Override
	public void onStart() {
		super.onStart();
		// Registered on every onStart and unregistered in onStop, so the receiver is only live
		// while the fragment is started.
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_LOGIN);
		filter.addAction("action.order");
		filter.addAction("com.solvonex.action.USER_LOGIN_SUCCESS");
		getActivity().registerReceiver(receiver, filter);//注册广播接收器
	}

	/**
	 * 从参数中读取搜索条件
	 */
	@Override
	protected void initIntent(android.os.Bundle bundle) {
		super.initIntent(bundle);
		// Keeps any search request handed in the arguments so the first load uses it; a missing or
		// null extra leaves mSearchReq unchanged.
		if (bundle.containsKey(Intent.EXTRA_RETURN_RESULT)) {
			HouseSearchRequest ho = (HouseSearchRequest) bundle.getSerializable(Intent.EXTRA_RETURN_RESULT);
			if (ho != null) {
				mSearchReq = ho;
			}
		}
	}

	@Override
	protected void initHeaderView() {
		super.initHeaderView();
		// 设置搜索栏居于屏幕水平方向中间位置
		mLeftView = mAbTitleBar.getLeftView();
		Drawable drawable3 = getResources().getDrawable(R.drawable.house_locate_down);
		mLeftView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable3, null);
		// The map icon, search field and left view all route to onClick; the map icon toggles
		// between list and map pages there.
		setOnClickListener(mMap, houseSearchEdit, mLeftView);

		mAbTitleBar.setPadding(mAbTitleBar.getPaddingLeft(), mAbTitleBar.getPaddingTop(), 0,
				mAbTitleBar.getPaddingBottom());
		mAbTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
		llSearchLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		llSearchLayout.getHintText().setText("请输入小区名称");
		llSearchLayout.setSearchLayoutBg(R.drawable.bg_round_house_searchtext_select);
		llSearchLayout.setGravity(Gravity.CENTER);
		mAbTitleBar.addCenterView(llSearchLayout);
		setOnClickListener(llSearchLayout);
	}

	@Override
	protected void initContentView(View view) {
		// 初始化searchoption
		super.initContentView(view);
		// The options request starts here; its callback onOptionSuccess builds the filter views
		// and their listeners, so those views stay null until it succeeds.
		houseSearchOptionController = new HouseSearchOptionController(getActivity());
		houseSearchOptionController.setListener(this);
		houseSearchOptionController.searchHouseOption(new BaseRequest(), true);

		// 装载轮播图片列表
		List<Integer> imgs = new ArrayList<Integer>();
		imgs.add(R.drawable.main_img1);

		// With a single banner image the page indicator points are hidden.
		if (imgs.size() == 1) {
			setPointGone();
		}
		super.setAutoPlayDataList(imgs);

		// One bundle is shared by the first two grids' click handlers, so each click overwrites
		// key_status before forwarding.
		final Bundle bundle = new Bundle();
		mGridView = (GridView) view.findViewById(R.id.gridview);
		pictureList = new ArrayList<Picture>();
		String[] iconStr = getResources().getStringArray(R.array.main_select_text);

		// Icon count drives the loop, so the main_select_text array must hold at least as many
		// entries as iconImg.
		for (int i = 0; i < URLConst.ImageView.iconImg.length; i++) {
			Picture pic = new Picture();
			pic.imgRes = URLConst.ImageView.iconImg[i];
			pic.imgDetail = iconStr[i];
			pictureList.add(pic);
		}

		GridAdapter adapter = new GridAdapter(getActivity());
		adapter.setDataList(pictureList);
		mGridView.setAdapter(adapter);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The loading dialog is shown before any navigation and hidden again in onResume
				// when this fragment comes back.
				showLoadingDialog();
				// 租购委托需要登陆处理
				if (position == 4) {
					if (AppConfig.isLogin()) {
						UserBuyDelegationActivity.forward(getActivity());
					} else {
						LoginActivity.forward(getActivity());
					}
				} else if (position == 5) {
					if (AppConfig.isLogin()) {
						AgentPublishHouse1Activity.forward(getActivity());
					} else {
						LoginActivity.forward(getActivity());
					}
				} else if (position == 7) {
					// 服务介绍
					ServiceIntroduceActivity.forward(getActivity());
				} else {
					if (position == 0) {
						bundle.putInt("key_status", NEW_HOUSE);
					} else if (position == 1) {
						bundle.putInt("key_status", SECOND_HOUSE);
					} else if (position == 2) {
						bundle.putInt("key_status", RENT_HOUSE);
					} else if (position == 3) {
						bundle.putInt("key_status", SCHOOL_HOUSE);
					} else if (position == 6) {
						// The map shortcut switches the global house type to 0 before opening the
						// listing screen.
						AppConfig.houseType = 0;
						bundle.putInt("key_status", MAP_HOUSE);
					}
					// MainUserHouseActivity also receives this fragment, with key_status taken
					// from the branch above.
					MainUserHouseActivity.forward(getActivity(), bundle, HouseMainFragment.this);
				}
			}
		});

		mGridView2 = (GridView) view.findViewById(R.id.gridview2);
		pictureList2 = new ArrayList<Picture>();
		String[] textStr = getResources().getStringArray(R.array.main_select_text2);
		for (int i = 0; i < textStr.length; i++) {
			Picture pic = new Picture();
			pic.imgDetail = textStr[i];

			pictureList2.add(pic);
		}
		GridAdapter adapter2 = new GridAdapter(getActivity(), false);
		adapter2.setDataList(pictureList2);
		mGridView2.setAdapter(adapter2);
		mGridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				switch (position) {
				case 0:
					bundle.putInt("key_status", HOUSE_PRICE_1);
					break;
				case 1:
					bundle.putInt("key_status", HOUSE_PRICE_2);
					break;
				case 2:
					bundle.putInt("key_status", HOUSE_PRICE_3);
					break;
				case 3:
					bundle.putInt("key_status", HOUSE_PRICE_4);
					break;
				case 4:
					bundle.putInt("key_status", HOUSE_TYPE_1);
					break;
				case 5:
					bundle.putInt("key_status", HOUSE_TYPE_2);
					break;
				case 6:
					bundle.putInt("key_status", HOUSE_TYPE_3);
					break;
				case 7:
					bundle.putInt("key_status", HOUSE_TYPE_4);
					break;

				default:
					break;
				}
				showLoadingDialog();
				MainUserHouseActivity.forward(getActivity(), bundle, HouseMainFragment.this);
			}
		});

		mGridView3 = (GridView) view.findViewById(R.id.gridview3);
		pictureList3 = new ArrayList<Picture>();
		String[] textAreaStr = getResources().getStringArray(R.array.main_select_text3);

		for (int i = 0; i < textAreaStr.length; i++) {
			Picture pic = new Picture();
			pic.imgDetail = textAreaStr[i];

			pictureList3.add(pic);
		}
		// Third grid uses the checkbox layout without icons; each checkbox sends its areaArr value
		// when tapped.
		GridAdapter adapter3 = new GridAdapter(getActivity(), true, false);
		adapter3.setDataList(pictureList3);
		mGridView3.setAdapter(adapter3);

		scrollView = (HorizontalScrollView) view.findViewById(R.id.scrollView);
		mListView = (RefreshableListView<HouseResponse>) view.findViewById(R.id.listView);
		mFlipper = (ViewFlipper) view.findViewById(R.id.viewFlipper);
		mHouseMapLayout = (HouseMapLayout2) view.findViewById(R.id.map_fragment_in_house);

		mAdapter = new HouseAdapter(view.getContext());
		mListView.setAdapter(mAdapter);
		mListView.setCallback(this);

		mController = new HouseListController(getActivity());
		mController.setListener(this);

		// Initial load is the new-house recommendation: it sets AppConfig.houseType to 1, so its
		// result goes to initNewHouse rather than the list.
		load(false, true);

		// Screen centre is the pivot of the 3D flip; on a 1080 by 1920 screen the pivot is (540,
		// 960).
		halfScreenWidth = ScreenUtil.getScreenWidth(HouseMainFragment.this.getActivity()) / 2F;
		halfScreenHeight = ScreenUtil.getScreenHeight(HouseMainFragment.this.getActivity()) / 2F;
	}

	@Override
	protected void lazyLoad() {

	}

	/**
	 * Replaces the item views in the strip's first child with one per house;
	 * res.list must be non-null.
	 */
	private void initNewHouse(HouseListResponse res) {

		// Each response removes the strip's old item views before adding one view per house, so
		// items never pile up across responses.
		if (res != null) {
			List<HouseResponse> newHouseList = res.list;
			((LinearLayout) scrollView.getChildAt(0)).removeAllViews();
			for (final HouseResponse item : newHouseList) {

				String imgPath = item.thumb_path;
				String areaName = item.title;
				String unitPrice = item.unitPriceText;

				// 填充图片名和图片到界面
				View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.horizontal_item, null);
				SimpleDraweeView iv = (SimpleDraweeView) itemView.findViewById(R.id.iv);
				TextView tv_area = (TextView) itemView.findViewById(R.id.tv_area);
				TextView tv_price = (TextView) itemView.findViewById(R.id.tv_price);
				iv.setImageURL(imgPath);
				// The house is stored on the image so the click handler reads back the exact item
				// it was built for.
				iv.setTag(item);
				tv_area.setText(areaName);
				tv_price.setText(unitPrice);
				((LinearLayout) scrollView.getChildAt(0)).addView(itemView);
				iv.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						HouseResponse item = (HouseResponse) v.getTag();
						// Sets houseType 1 on the item and globally before opening the detail
						// screen; later loads and filter choices here read the global value.
						item.houseType = 1;
						AppConfig.houseType = 1;
						showLoadingDialog();
						HouseDetailActivity.forward(HouseMainFragment.this, getActivity(), String.valueOf(item.id), item);

					}
				});

			}

		}

	}

	/**
	 * 根据房源类型重建筛选视图
	 */
	private void notifyExpandviewChange(int houseType) {
		// Does nothing until both the tab view and the options response exist; the toggle buttons
		// at children 2 and 4 are relabelled to match the rebuilt views.
		if (expandTabView != null && option != null) {
			ToggleButton tb1 = (ToggleButton) expandTabView.getChildAt(2);
			ToggleButton tb2 = (ToggleButton) expandTabView.getChildAt(4);
			if (houseType == 1) {
				viewDesc = new HouseSearchDescView(getActivity(), option.houseType);
				viewPrice = new HouseSearchDescView(getActivity(), option.unitPriceOption);
				viewPersonal = new HouseSearchPersonalView(getActivity(), option, this);

				tb1.setText("类型");
				tb2.setText("均价");
				expandTabView.setPopContent(1, viewDesc);
				expandTabView.setPopContent(2, viewPrice);
				expandTabView.setPopContent(3, viewPersonal);
			} else {
				viewDesc = new HouseSearchDescView(getActivity(), option.cusLayout);
				viewPrice = new HouseSearchDescView(getActivity(), option.priceOption);
				viewPersonal = new HouseSearchPersonalView(getActivity(), option, this);

				tb1.setText("户型");
				tb2.setText("价格");
				expandTabView.setPopContent(1, viewDesc);
				expandTabView.setPopContent(2, viewPrice);
				expandTabView.setPopContent(3, viewPersonal);
			}
			// The desc, price and personal views are new objects, so listeners must be attached
			// again; the region view is kept along with its listener.
			initListener();
		}
	}

	/**
	 * 上方菜单栏异步加载项
	 * 
	 * @param out
	 */
	private void initValue(HouseSearchOptionResponse out) {
		// Later option responses are ignored, so the house type in force at the first response
		// decides which option lists the filter views show.
		if (hasInitValue) {
			return;
		}
		hasInitValue = true;

		mViewArray = new ArrayList<View>();
		mViewArray.clear();
		ArrayList<String> mTextArray = new ArrayList<String>();
		if (AppConfig.houseType == 1) {
			viewRegion = new HouseSearchRegionView(getActivity(), out.regionOption);// 拿到区县信息集
			viewDesc = new HouseSearchDescView(getActivity(), out.houseType);
			viewPrice = new HouseSearchDescView(getActivity(), out.unitPriceOption);
			viewPersonal = new HouseSearchPersonalView(getActivity(), out, this);

			mTextArray.clear();
			mTextArray.add("区域");
			mTextArray.add("类型");
			mTextArray.add("均价");
			mTextArray.add("更多");

		} else {
			viewRegion = new HouseSearchRegionView(getActivity(), out.regionOption);// 拿到区县信息集
			viewDesc = new HouseSearchDescView(getActivity(), out.cusLayout);// 拿到户型信息集
			viewPrice = new HouseSearchDescView(getActivity(), out.priceOption);
			viewPersonal = new HouseSearchPersonalView(getActivity(), out, this);

			mTextArray.clear();
			mTextArray.add("区域");
			mTextArray.add("户型");
			mTextArray.add("价格");
			mTextArray.add("更多");
		}

		// Order here is region, desc, price, personal, matching the four labels collected above.
		mViewArray.add(viewRegion);
		mViewArray.add(viewDesc);
		mViewArray.add(viewPrice);
		mViewArray.add(viewPersonal);
		goUpdateVersion();
	}

	private void goUpdateVersion() {
		// The flag flips before the SDK call, so the check is not run a second time whatever its
		// outcome.
		if (isFirstUdpate) {
			isFirstUdpate = false;
			BDAutoUpdateSDK.uiUpdateAction(getActivity(), new UICheckUpdateCallback() {

				@Override
				public void onCheckComplete() {

				}
			});
		}
	}

	/**
	 * 翻转切换到地图页
	 */
	private void showMapPage() {
		mMap.setImageResource(R.drawable.title_list);// 设置图标
		// Incoming page turns from 90 degrees to flat while the outgoing one turns from flat to
		// -90, around the screen centre at depth depthz.
		Rotate3dAnimation in = new Rotate3dAnimation(90, 0, halfScreenWidth, halfScreenHeight, depthz, false);// 实现图片翻转
		in.setDuration(mAnimatonDuration);// 设置动画时长
		// Start offset equal to the duration holds the incoming page back until the outgoing turn
		// has finished.
		in.setStartOffset(mAnimatonDuration);// 延迟开始
		mFlipper.setInAnimation(in);
		Rotate3dAnimation out = new Rotate3dAnimation(0, -90, halfScreenWidth, halfScreenHeight, depthz, false);
		out.setDuration(mAnimatonDuration);
		mFlipper.setOutAnimation(out);
		// showPrevious here and showNext in showListPage step the flipper in opposite directions,
		// so mPageIndex must match the shown child; each caller switches only from the other page.
		mFlipper.showPrevious();
		mPageIndex = PAGE_MAP;
	}

	/**
	 * 翻转切换到列表页
	 */
	private void showListPage() {
		mMap.setImageResource(R.drawable.title_map);
		Rotate3dAnimation in = new Rotate3dAnimation(-90, 0, halfScreenWidth, halfScreenHeight, depthz, false);
		in.setDuration(mAnimatonDuration);
		in.setStartOffset(mAnimatonDuration);
		// Unlike showMapPage, both list-page animations keep their end state.
		in.setFillAfter(true);// 动画结束后保持状态
		mFlipper.setInAnimation(in);
		Rotate3dAnimation out = new Rotate3dAnimation(0, 90, halfScreenWidth, halfScreenHeight, depthz, false);
		out.setDuration(mAnimatonDuration);
		out.setFillAfter(true);// 动画结束后保持状态
		mFlipper.setOutAnimation(out);
		mFlipper.showNext();

		// The list is redrawn after the flip only when AppConfig.islocate is set and the adapter
		// exists.
		if (AppConfig.islocate && mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
		mPageIndex = PAGE_LIST;
	}

	/**
	 * 首页宫格适配器
	 */
	private class GridAdapter extends AbBaseAdapter<Picture> {

		/**
		 * hasPic hides the icon when false; isCheckBox switches to the checkbox layout, which
		 * ignores hasPic.
		 */
		private boolean hasPic = true;
		private boolean isCheckBox;

		public GridAdapter(Context context) {
			super(context);
		}

		public GridAdapter(Context context, boolean hasPic) {
			super(context);
			this.hasPic = hasPic;
		}

		public GridAdapter(Context context, boolean isCheckBox, boolean hasPic) {
			super(context);
			this.isCheckBox = isCheckBox;
			this.hasPic = hasPic;
		}

		@Override
		public int getLayout() {
			// Checkbox mode uses a different row layout, so onUpdateView must look up views that
			// exist in the layout chosen here.
			return isCheckBox ? R.layout.house_search_personal_rbt2 : R.layout.fragment_main_icon;
		}

		@Override
		public void onUpdateView(View convertView, int position) {
			if (isCheckBox) {
				final CheckBox rb = (CheckBox) convertView.findViewById(R.id.rb_search_floor);
				// The tag holds the area code for this position, so position must stay below
				// areaArr's eight entries.
				rb.setTag(areaArr[position]);
				rb.setText(getItem(position).imgDetail);
				rb.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int index = (Integer) v.getTag();
						Bundle bundle = new Bundle();
						bundle.putInt("key_status", index);
						showLoadingDialog();
						MainUserHouseActivity.forward(getActivity(), bundle, HouseMainFragment.this);
					}
				});

			} else {
				TextView icon_tv = (TextView) convertView.findViewById(R.id.icon_tv);
				ImageView icon_iv = (ImageView) convertView.findViewById(R.id.icon_iv);
				icon_tv.setText(getItem(position).imgDetail);
				// Icon views are hidden rather than left empty when the grid has no pictures.
				if (hasPic) {
					icon_iv.setImageResource(getItem(position).imgRes);
				} else {
					icon_iv.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Row model for all three grids; the text-only grids leave imgRes at 0 and never read it.
	 */
	private class Picture {
		public int imgRes; // 显示图片ID
		public String imgDetail; // 显示的文字
	}

	@Override
	public void onClick(View v) {
		if (v == mMap) {
			// Going back to the map clears its overlays first; going to the list resets it to its
			// first page before the flip.
			if (mPageIndex == PAGE_LIST) {
				mHouseMapLayout.clearOverlay();
				showMapPage();
			} else {
				mListView.reset();// 重置,让它回到第一页
				mAdapter.notifyDataSetChanged();
				showListPage();
			}
			// Any page switch ends an exact building search and reruns the current filters against
			// the newly shown page.
			isExactSearch = false;
			initRequest();
			onFilterChanged(false);

		} else if (v == mSearch) {

		} else if (v instanceof SearchTagView) {
			// Filter views learn the current page first, so the label deleteParam clears is the
			// list or map one that matches.
			viewPrice.pageIndex = mPageIndex;
			viewPersonal.pageIndex = mPageIndex;
			/* 删除该筛选项 */
			deleteParam(v);
			onFilterChanged(false);
		}
		// Superclass handling runs for every click, including the ones handled above.
		super.onClick(v);
	}

	/**
	 * 旧房翻页
	 * 
	 * @param fromCache 是否读取缓存
	 */
	private void load(boolean fromCache) {
		// Without a filter request a bare HouseRequest with only paging, city and agency fields is
		// sent; otherwise mSearchReq is updated in place and reused.
		if (mSearchReq == null) {

			HouseRequest req = new HouseRequest();
			// Type 0 pages with currentOldHousePageIndex and adds the agency number for logged-in
			// agents; other types take the page from the list view.
			if (AppConfig.houseType == 0) {
				// 新 列表 添加 加载更多
				req.pageIndex = currentOldHousePageIndex;
				if (AppConfig.isLogin() && AppConfig.isAgent()) {
					req.agencyNo = AppConfig.agencyNo;
				}

			} else {
				// 获取当前页的页码
				req.pageIndex = mListView.getCurrentPage();
			}
			// The city comes from the current region for this bare request only; an existing
			// mSearchReq keeps the city it already holds.
			req.cityId = RegionUtil.getInstance(getActivity()).getRegionCode();
			mController.load(req, fromCache);
		} else {
			// 获取当前页的页码
			if (AppConfig.houseType == 0) {
				// 新 列表 添加 加载更多
				mSearchReq.pageIndex = currentOldHousePageIndex;
				if (AppConfig.isLogin() && AppConfig.isAgent()) {
					mSearchReq.agencyNo = AppConfig.agencyNo;
				}
			} else {
				// 新房的
				mSearchReq.pageIndex = mListView.getCurrentPage();
			}
			mController.load(mSearchReq, fromCache);
		}
	}

	/**
	 * Called once, from initContentView, with true; with false it sends nothing.
	 */
	private void load(boolean fromCache, boolean isNewHouseRecmond) {

		/** 新房推荐 */
		if (isNewHouseRecmond) {
			if (mSearchReq == null) {
				mSearchReq = new HouseSearchRequest();
			}
			// Forcing type 1 here is what routes the response to initNewHouse; the existing filter
			// request is reused from page 1.
			AppConfig.houseType = 1;
			mSearchReq.pageIndex = 1;
			mController.load(mSearchReq, fromCache);
		}

	}

	/**
	 * Next old-house page to request, starting at 1; loadMore, refresh and load failures adjust
	 * it.
	 */
	private int currentOldHousePageIndex = 1;

	private List<HouseResponse> mList = new ArrayList<HouseResponse>();
	/**
	 * Total pages from the last type-0 response; -1 before any arrives, so loadMore stays on page
	 * 1 until then.
	 */
	private int mPageCount = -1;
	/**
	 * Set by refresh and cleared by the next type-0 response.
	 */
	private boolean hasRefresh = false;
	private boolean hasSearch = false;

	@Override
	public void onLoadHouseListSuccess(HouseListResponse response, boolean fromCache) {

		// Type-0 responses go here unless the current page equals the reported page count; that
		// last-page case, like any type other than 0 or 1, falls to the final branch.
		if ((AppConfig.houseType == 0)
				&& (currentOldHousePageIndex != response.pageCount)) {
			if (null != response.list) {

				// 新 列表 添加 加载更多
				for (int positon = 0; positon < response.list.size(); positon++) {
					// Only houses with houseStatus 0 are kept, and they accumulate in mList across
					// pages until refresh clears it.
					if (response.list.get(positon).houseStatus == 0) {
						mList.add(response.list.get(positon));
					}
				}

			}
			List<HouseResponse> tempList = mList;
			// mPageCount caps loadMore; onLoadFinish receives the whole accumulated list, not just
			// this page.
			mPageCount= response.pageCount;
			mListView.onLoadFinish(mList, response.pageCount, true);

			if (hasRefresh) {
				mList = tempList;
				hasRefresh = false;
			}

			// Too few kept houses triggers the next page at once: if page 1 yields 4 houses with
			// status 0 and count is above 0, page 2 is requested, and each following response
			// repeats the check while the list holds fewer than 6.
			if (!hasSearch && mList.size() < 6 && response.count > 0) {
				currentOldHousePageIndex++;
				load(false);
			} else if (hasSearch) {
				hasSearch = false;
			}
			// Reaching the last page stops the refresh indicator and leaves only pull-from-start,
			// so no further load-more gesture is offered.
			if (currentOldHousePageIndex == response.pageCount) {
				mListView.onRefreshComplete();
				mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}

		} else if (AppConfig.houseType == 1) {
			initNewHouse(response);
		} else {
			// Other types, and type 0 at the last page, hand this page straight to the list view
			// with its page count.
			mListView.onLoadFinish(response.list, response.pageCount);
		}
		/** 从关键字到输入 */
		if (PRICE.equals(keyTyle) && keyRequest != null) {
			// A pending keyword label of the price, area or region kind is passed once to the
			// matching filter view and then dropped, so later loads do not reapply it.
			viewPrice.selectLabel = keyRequest;
			keyRequest = null;
		}
		/** 从关键字到输入 */
		if (AREA.equals(keyTyle) && keyRequest != null) {
			viewPersonal.areaLabel = keyRequest;
			keyRequest = null;
		}
		/** 从关键字到输入 */
		if (REGION.equals(keyTyle) && keyRequest != null) {
			viewRegion.regionLabel = keyRequest;
			keyRequest = null;
		}

	}

	@Override
	public void onLoadHouseListFailure(NetworkError error) {
		// A failed page is given back, so the next load-more asks for it again.
		if (currentOldHousePageIndex > 1) {
			currentOldHousePageIndex--;
		}
		mListView.onLoadFailed(error);
	}

	/**
	 * Restarts old-house paging at 1 and reloads the house list; an exact search keeps
	 * its request.
	 */
	@Override
	public void refresh() {
		mList.clear();
		currentOldHousePageIndex = 1;
		hasRefresh = true;
		if (!isExactSearch) {
			mSearchReq = null;// 置空是为了防止之前添加的标签 label
		}

		// Refresh always switches to type 0, so the reload uses old-house paging and the filtering
		// branch of onLoadHouseListSuccess.
		AppConfig.houseType = 0;
		load(false);
	}

	@Override
	public void loadMore() {
		LogUtils.i("loadmore current :" + currentOldHousePageIndex);
		// The page is advanced before the request and pulled back if it passes mPageCount: with 3
		// pages and page 3 loaded it goes to 4 and back to 3, so page 3 is asked for again.
		currentOldHousePageIndex++;
		if (currentOldHousePageIndex > mPageCount) {
			currentOldHousePageIndex--;
		}
		load(false);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only search results carrying data are handled; the list page is shown first, since
		// results are listed there.
		if (REQ_SEARCH == requestCode && data != null) {
			if (mPageIndex == PAGE_MAP) {
				showListPage();
			}
			HouseSearchRequest ho = (HouseSearchRequest) data
					.getSerializableExtra(Intent.EXTRA_RETURN_RESULT);
			// The list is reset before the new request replaces mSearchReq, so paging starts over
			// for it.
			mListView.reset();
			mSearchReq = ho;
			search(mSearchReq);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 通过筛选项查询
	 * 
	 * @param req
	 */
	public void search(HouseSearchRequest req) {
		// A request without a city gets the current region's code; the type is then fixed to 0, so
		// the agency check below depends only on whether the user is an agent.
		if (req.cityId == null) {
			req.cityId = RegionUtil.getInstance(getActivity()).getRegionCode();
		}
		AppConfig.houseType = 0;

		if (AppConfig.isAgent() && AppConfig.houseType == 0) {
			req.agencyNo = AppConfig.agencyNo;
		}

		mController.load(req, false);
	}

	/**
	 * 清除所有的搜索关键字
	 */
	public void clearSearch() {
		// Does nothing when no filter request exists; otherwise it drops the request and reloads
		// from cache through the bare-request path of load.
		if (mSearchReq != null) {
			mSearchReq = null;
			mListView.reset();
			mNeedRefresh = true;
			load(true);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Hides the dialog shown before the grid, strip and search navigations once this screen
		// returns.
		hideLoadingDialog();
		// The map layout gets resume, pause and destroy from this fragment's matching lifecycle
		// callbacks.
		mHouseMapLayout.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mHouseMapLayout.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Every visible checkbox in the third grid is reset to the unselected look, so none
		// appears selected on return; each child must be a CheckBox for the cast to hold.
		int size = mGridView3.getChildCount();
		for (int i = 0; i < size; i++) {
			CheckBox view = (CheckBox) mGridView3.getChildAt(i);
			view.setBackgroundResource(R.drawable.bg_rect_corners_black);
			view.setTextColor(getResources().getColorStateList(R.color.black_999999));
		}
		// Pairs with the registration in onStart.
		getActivity().unregisterReceiver(receiver);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mHouseMapLayout.onDestroy();
	}

	private boolean mNeedRefresh = false;
	/** 关键字model */
	private HouseSearchLabelResponse keyRequest;
	public ExpandTabView expandTabView;
	private TextView hosueTv;
	private DrawableCenterEditText houseSearchEdit;
	private TextView mLeftView;

	private HouseSearchRegionView viewRegion;
	private HouseSearchDescView viewDesc;
	private HouseSearchDescView viewPrice;
	private HouseSearchPersonalView viewPersonal;
	private List<Picture> pictureList;
	private List<Picture> pictureList2;
	private List<Picture> pictureList3;
	/** 滑动条 */
	private HorizontalScrollView scrollView;
	private String keyTyle;
	private ImageView mMap;
	private ImageView mSearch;
	private SearchLayout mSearchLayout;
	private HouseSearchOptionController houseSearchOptionController;
	private GridView mGridView;
	private GridView mGridView2;
	private GridView mGridView3;

	/** 是否是精确搜索的标志位 */
	private boolean isExactSearch = false;
	/**
	 * Indexed by the third grid's position; its eight entries bound how many area checkboxes that
	 * grid can show.
	 */
	private int[] areaArr = { HOUSE_AREA_1, HOUSE_AREA_2, HOUSE_AREA_3,
			HOUSE_AREA_4, HOUSE_AREA_5, HOUSE_AREA_6,
			HOUSE_AREA_7, HOUSE_AREA_8 };

	/**
	 * 异步获取上方菜单栏已加载到的项
	 */
	@Override
	public void onOptionSuccess(HouseSearchOptionResponse out) {
		// Stored statically even when null; notifyExpandviewChange reads it later and skips its
		// work when it is null.
		option = out;
		if (out != null) {
			initValue(out);
			// Listeners must follow initValue, which creates the views they attach to; on any
			// later response initValue returns early and the existing views just get listeners
			// again.
			initListener();
		}
	}

	@Override
	public void onOptionFail(NetworkError error) {
		AbToastUtil.showToast(getActivity(), error.getUserToast(getActivity()));
	}

	/**
	 * Prepares mSearchReq before a filter is applied; the host activity's request is cleared only
	 * when no keyword label is pending.
	 */
	public void initRequest() {

		// 初始化searchBase
		if (keyRequest == null) {
			if (getActivity() instanceof HomeActivity) {
				((HomeActivity) getActivity()).request = null;
			} else if ((getActivity() instanceof AgentMainActivity)) {
				((AgentMainActivity) getActivity()).request = null;
			}
		}
		if (mSearchReq == null) {
			initSearchReq();
		}
	}

	/**
	 * A new request carries only the current region's city code.
	 */
	private void initSearchReq() {
		mSearchReq = new HouseSearchRequest();
		mSearchReq.cityId = RegionUtil.getInstance(getActivity()).getRegionCode();
	}

	/**
	 * 获取当前搜索参数
	 * 
	 * @return
	 */
	public HouseSearchRequest getSearchReq() {
		return this.mSearchReq;
	}

	/**
	 * Every filter change ends here, after a listener or tag deletion has updated mSearchReq.
	 */
	private void onFilterChanged(boolean hasSearchOptions) {
		initRequest();
		// An empty region falls back to the current city code.
		if (TextUtils.isEmpty(mSearchReq.region)) {
			mSearchReq.region = AppConfig.getCurrentCityCode();
		}
		
        // The list page runs search directly; the map page passes the request and the flag to the
        // map layout instead.
        if (mPageIndex== PAGE_LIST) {
		search(mSearchReq);
	    }else{
		
              mHouseMapLayout.search(mSearchReq,hasSearchOptions);	       	
        	
       }
	
	}

	/**
	 * Each listener writes its choice into mSearchReq, drops any building keyword and reruns the
	 * search through onFilterChanged; all four filter views must already exist.
	 */
	private void initListener() {
		viewDesc.setOnSelectListener(new HouseSearchDescView.OnSelectListener() {
			@Override
			public void getValue(HouseSearchLabelResponse out) {
				// 优先搜索
				initRequest();
				if (AppConfig.houseType == 1) {
					mSearchReq.type = out.dataCode + "";
				} else {
					mSearchReq.floor = out.dataCode + "";
				}
				if (out.dataCode < 0) {// 选择全部时传负值，将该项置为空
					mSearchReq.floor = null;
					mSearchReq.type = null;
				}
				// Choosing a filter ends a keyword search, so the pending keyword label and
				// building fields are cleared.
				keyRequest = null;
				mSearchReq.buildingName = null;
				mSearchReq.buildingId = null;
				onFilterChanged(true);
			}

		});
		viewRegion.setOnSelectListener(new HouseSearchRegionView.OnSelectListener() {
			@Override
			public void getValue(HouseSearchLabelResponse out) {
				LogUtils.i("out.dataName : " + out.dataName + ",dataCode:" + out.dataCode + ",dataType:" + out.dataType);
				// 优先搜索
				expandTabView.onPressBack();
				initRequest();

				// Both types fill the region and its type the same way.
				if (AppConfig.houseType == 1) {
					mSearchReq.region = out.dataCode + "";
					mSearchReq.regionType = out.dataType;
				} else {
					mSearchReq.region = out.dataCode + "";
					mSearchReq.regionType = out.dataType;
				}
				// Choosing "all" regions clears the region and its type.
				if (out.dataCode < 0) {//当选择全部，则将其置为空
					mSearchReq.region = null;
					mSearchReq.regionType = 0;
				}
				keyRequest = null;
				mSearchReq.buildingName = null;
				mSearchReq.buildingId = null;
				onFilterChanged(true);
			}
		});
		viewPrice.setOnSelectListener(new HouseSearchDescView.OnSelectListener() {
			@Override
			public void getValue(HouseSearchLabelResponse out) {
				expandTabView.onPressBack();
				// 优先搜索
				initRequest();
				keyRequest = null;

				// Type 1 filters on unit price and other types on total price; a negative code
				// clears both.
				if (AppConfig.houseType == 1) {
					mSearchReq.unitPrice = out.dataCode + "";
					
				} else {
					mSearchReq.price = out.dataCode + "";
				}
				if (out.dataCode < 0) {//当选择全部，则将其置为空
					mSearchReq.unitPrice = null;
					mSearchReq.price = null;
				}
				mSearchReq.buildingName = null;
				mSearchReq.buildingId = null;
				onFilterChanged(true);
			}
		});

		viewPersonal.setOnSelectListener(new HouseSearchPersonalView.OnSelectListener() {
			@Override
			public void getValue(HouseSearchLabelResponse areaLabel, String feature, String price,
					String area, String houseType, String newPriceOrOldArea) {
				expandTabView.onPressBack();
				// 优先搜索
				initRequest();
				keyRequest = null;
				mSearchReq.buildingName = null;
				mSearchReq.buildingId = null;

				// Type 1 copies feature and, when price is non-empty, sets price from
				// newPriceOrOldArea; other types set personal, managementType and area from
				// feature, houseType and newPriceOrOldArea.
				if (AppConfig.houseType == 1) {
					if (!TextUtils.isEmpty(feature)) {
						mSearchReq.personal = feature;
					}
					if (!TextUtils.isEmpty(price)) {
						mSearchReq.price = newPriceOrOldArea;
					}
				} else {
					// Blank values leave the earlier setting in place, so this path can add or
					// change a field but not clear it.
					if (!StringUtil.isBlank(feature)) {
						mSearchReq.personal = feature;
					}
					if (!StringUtil.isBlank(houseType)) {
						mSearchReq.managementType = houseType;
					}
					if (!StringUtil.isBlank(newPriceOrOldArea)) {
						mSearchReq.area = newPriceOrOldArea;
					}
				}
				onFilterChanged(true);
			}

			@Override
			public void cancle() {
			}
		});

	}

	/**
	 * 初始化筛选项TagView
	 * 
	 * @param label
	 * @param tag
	 * @param layout
	 */
	public void initTagView(HouseSearchLabelResponse label, String tag, FlowLayout layout) {
		// The tag string names the field deleteParam clears when the chip is tapped, since the
		// click comes back to this fragment's onClick.
		layout.setVisibility(View.VISIBLE);
		SearchTagView view = new SearchTagView(getActivity()); // 在这里面控制小标签字体和背景图片
		view.setOnClickListener(HouseMainFragment.this);
		view.setTag(tag);
		view.setText(label.dataName);
		layout.addView(view);
	};

	/**
	 * 清除筛选项
	 * 
	 * @param view
	 */
	public void deleteParam(View view) {
		// mSearchReq must exist here; each matching tag clears its request field and the view's
		// label, and untagged views change nothing.
		if (view.getTag() != null) {
			// 清除keyword
			if (KEYWORD.equals(view.getTag().toString())) {
				mSearchReq.buildingName = null;
				mSearchReq.buildingId = null;
				keyRequest = null;
			}
			// 清除desc
			if (DESC.equals(view.getTag().toString())) {
				mSearchReq.order = null;
				viewDesc.selectLabel = null;
			}
			// 清除region
			if (REGION.equals(view.getTag().toString())) {
				mSearchReq.region = null;
				viewRegion.regionLabel = null;
			}

			// 清除price
			if (PRICE.equals(view.getTag().toString())) {
				// Price, area and personal keep separate list and map labels; the request field is
				// cleared on either page, and area and personal also rebuild the personal view's
				// layout.
				if (mPageIndex == PAGE_LIST) {
					mSearchReq.price = null;
					viewPrice.selectLabel = null;
				} else {
					mSearchReq.price = null;
					viewPrice.selectMapLabel = null;
				}

			}
			// 清除area
			if (AREA.equals(view.getTag().toString())) {
				if (mPageIndex == PAGE_LIST) {
					mSearchReq.area = null;
					viewPersonal.areaLabel = null;
					viewPersonal.initLayout();
				} else {
					mSearchReq.area = null;
					viewPersonal.areaMapLabel = null;
					viewPersonal.initLayout();
				}

			}
			// 清除personal
			if (PERSONAL.equals(view.getTag().toString())) {
				if (mPageIndex == PAGE_LIST) {
					mSearchReq.personal = null;
					viewPersonal.personalLabel = null;
					viewPersonal.initPersonal();
				} else {
					mSearchReq.personal = null;
					viewPersonal.personalMapLabel = null;
					viewPersonal.initPersonal();
				}

			}
		}
	}

	/**
	 * 房源展示信息
	 */
	private class ShowDetail {
		private int imgRes; // 图片ID
		private String areaName; // 小区名称
		private String unitPrice; // 价格

		public int getImgRes() {
			return imgRes;
		}

		public void setImgRes(int imgRes) {
			this.imgRes = imgRes;
		}

		public String getAreaName() {
			return areaName;
		}

		public void setAreaName(String areaName) {
			this.areaName = areaName;
		}

		public String getUnitPrice() {
			return unitPrice;
		}

		public void setUnitPrice(String unitPrice) {
			this.unitPrice = unitPrice;
		}
	}

	/**
	 * 可点击删除的筛选标签
	 */
	public static class SearchTagView extends TagView {

		/**
		 * Styled as a removable chip with a delete icon on its right.
		 */
		public SearchTagView(Context context) {
			super(context);
			setBackgroundResource(R.drawable.bg_round_rect_housesearch_tag);
			setTextColor(context.getResources().getColor(R.color.black_666666));
			setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.house_seatch_deleteoption, 0);
			// Icon padding is 5 dp converted to pixels: at a density of 2 that is 10 px.
			setCompoundDrawablePadding((int) AbViewUtil.dip2px(context, 5.0F));
		}
	}

	/**
	 * Rows are inflated from list_item_house and cast to HouseListItem, so that layout's root must
	 * be a HouseListItem.
	 */
	public static class HouseAdapter extends AbBaseAdapter<HouseResponse> implements View.OnClickListener {

		public HouseAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayout() {
			return R.layout.list_item_house;
		}

		@Override
		public void onUpdateView(View convertView, int position) {
			HouseListItem layout = (HouseListItem) convertView;
			layout.setData(getItem(position));
		}

		@Override
		public void onClick(View v) {

		}

	}

	@Override
	public void searchBase(HouseQuitAddResponse ret) {
		super.searchBase(ret);
		// Marks an exact search so refresh keeps mSearchReq instead of dropping it.
		isExactSearch = true;
		if (AppConfig.houseType == 1) {

		}
		// Replaces any filter request with one holding only the building name and id; it carries
		// no city until search fills one in.
		mSearchReq = new HouseSearchRequest();
		mSearchReq.buildingName = ret.title;
		mSearchReq.buildingId = String.valueOf(ret.buildingId);
		LogUtils.i("MainFragment searchBase ..");
		Bundle bundle = new Bundle();
		// The request travels under SEARCH_REQ to the listing screen rather than being loaded
		// here.
		bundle.putSerializable(SEARCH_REQ, mSearchReq);
		MainUserHouseActivity.forward(getActivity(), bundle, HouseMainFragment.this);

	}

}
