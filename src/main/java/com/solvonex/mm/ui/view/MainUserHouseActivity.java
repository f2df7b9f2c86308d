/*
 * Shows house listings on a list page and a map page that share one ViewFlipper, filtered through
 * an ExpandTabView of four dropdowns (region, layout or type, price, more). forward() stores the
 * host fragment statically and starts the screen. initIntent and initChoice then turn the bundle
 * into a houseStatus and a preset search request. initHeaderView and initContentView build the
 * title, the tabs and the list, and start the first load or search. Dropdown selections and chip
 * clicks write into the shared mSearchReq and rerun onFilterChanged, which sends it to the list
 * controller or to the map. Replies come back through onLoadHouseListSuccess/Failure. The global
 * AppConfig.houseType and AppConfig.isReleaseHouse flags decide which request fields, labels and
 * paging rules apply everywhere.
 */
package com.solvonex.mm.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.ab.adapter.AbBaseAdapter;
import com.ab.util.AbViewUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.agent.AgentMainActivity;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.HouseListController;
import com.solvonex.mm.controller.HouseSearchOptionController;
import com.solvonex.mm.model.house.HouseListResponse;
import com.solvonex.mm.model.house.HouseQuitAddResponse;
import com.solvonex.mm.model.house.HouseRequest;
import com.solvonex.mm.model.house.HouseResponse;
import com.solvonex.mm.model.house.HouseSearchLabelResponse;
import com.solvonex.mm.model.house.HouseSearchOptionResponse;
import com.solvonex.mm.model.house.HouseSearchRequest;
import com.solvonex.mm.ui.HomeActivity;
import com.solvonex.mm.ui.SearchActivity;
import com.solvonex.mm.ui.house.HouseListItem;
import com.solvonex.mm.ui.house.HouseMainFragment;
import com.solvonex.mm.ui.house.HouseMapLayout2;
import com.solvonex.mm.util.RegionUtil;
import com.solvonex.mm.util.Rotate3dAnimation;
import com.solvonex.mm.util.ScreenUtil;
import com.solvonex.mm.util.StringUtil;
import com.solvonex.mm.util.pay.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the controller's listener, receiving every load result, and the list's Callback for
 * pull-to-refresh and load-more, so list paging and server replies meet in this one object.
 */
public class MainUserHouseActivity extends SearchActivity implements
		HouseListController.HouseListListener, RefreshableListView.Callback {

	/**
	 * Bundle key whose int value chooses a preset in initChoice when the bundle carries no
	 * "search_req" request.
	 */
	public static final String KEY_STATUS = "key_status";
	/**
	 * Besides their uses noted below, these six strings are the tags put on filter chips by
	 * initTagView, and deleteParam compares a clicked chip's tag against them to know which
	 * request field to clear.
	 */
	public static String DESC = "desc";// 新房排序 或者 二手房楼层
	public static String REGION = "region";// 新房区域或者二手房区域
	public static String PRICE = "price";// 新房均价 或者二手房价格
	public static String AREA = "area";// 新房二手房面积
	public static String PERSONAL = "personal";// 新房二手房特色
	public static String KEYWORD = "keyword";// 关键字
	/**
	 * mPageIndex holds one of these two values, and onFilterChanged, searchBase and deleteParam
	 * branch on it to act on the list or on the map.
	 */
	private static final int PAGE_LIST = 1;// 列表页
	private static final int PAGE_MAP = 2;// 地图页
	/**
	 * Request code that onActivityResult accepts; the returned intent carries a HouseSearchRequest
	 * under Intent.EXTRA_RETURN_RESULT.
	 */
	private static final int REQ_SEARCH = 257;
	public static final String ACTION_LOGIN = "com.action.login";
	/**
	 * Static, set by forward() before the activity starts; initRequest calls
	 * mainFragment.getActivity() whenever keyRequest is null, so the screen depends on forward()
	 * having stored it.
	 */
	private static HouseMainFragment mainFragment;
	public ExpandTabView expandTabView;
	/**
	 * A request handed in through the bundle; when present, initContentView runs it with search()
	 * instead of load().
	 */
	private HouseSearchRequest fragmentSearchReq;
	private HorizontalScrollView scrollView;
	private TextView hosueTv;
	private RadioGroup mRadioGroup;
	private SearchLayout mSearchLayout;
	private HouseSearchDescView viewDesc;
	private HouseSearchRegionView viewRegion;
	private HouseSearchDescView viewPrice;
	private HouseSearchPersonalView viewPersonal;
	/**
	 * Set only by the HOUSE_AREA_8 preset; the first successful load clicks the first tab once and
	 * then clears it.
	 */
	private boolean isShowAreaList = false;// 是否显示区域列表
	/**
	 * -1 means no fixed mode: the title gets a new/second-hand radio group and the content starts
	 * on the flipper's other child; 0 is second-hand (or rental) and 1 is new houses.
	 */
	private int houseStatus = -1;
	private DrawableCenterEditText houseSearchEdit;
	private HouseSearchOptionController houseSearchOptionController;
	/**
	 * A label waiting to be shown as selected in one dropdown after the next successful load;
	 * keyTyle is compared with PRICE, AREA and REGION to pick which dropdown receives it.
	 */
	private HouseSearchLabelResponse keyRequest;
	private String keyTyle;
	private ImageView mSearch;
	private HouseSearchOptionResponse option;
	private boolean mNeedRefresh = false;
	/**
	 * The current filter request. When it is null, load() sends a plain HouseRequest instead;
	 * initRequest recreates it before any filter is written into it.
	 */
	private HouseSearchRequest mSearchReq;
	/**
	 * Milliseconds for each half of the 3D flip; depthz is the depth value passed to every
	 * Rotate3dAnimation.
	 */
	private int mAnimatonDuration = 200;
	private int depthz = 50;
	private RotateAnimation mRotateAnim = null;
	private ViewFlipper mFlipper;
	private ImageView mMap;
	private TextView mLeftView;
	/**
	 * Pivot point for the flip animations, set to the screen centre in initContentView.
	 */
	private float halfScreenWidth;
	private float halfScreenHeight;
	private HouseMapLayout2 mHouseMapLayout;
	private RefreshableListView<HouseResponse> mListView;
	private HouseAdapter mAdapter;
	private HouseListController mController;
	private FlowLayout layoutSearchOptionTag;
	/**
	 * Dropdown views in tab order (region, desc, price, personal); initValue fills it so the order
	 * matches the tab labels.
	 */
	private ArrayList<View> mViewArray = new ArrayList<View>();
	private String ALL = "全部";
	private boolean isFirstUdpate = true;
	private GridView mGridView;
	private GridView mGridView2;
	private GridView mGridView3;
	private List<Picture> pictureList;
	private List<Picture> pictureList2;
	private List<Picture> pictureList3;
	/**
	 * Starts as PAGE_LIST; the MAP_HOUSE preset sets it to PAGE_MAP, and showMapPage/showListPage
	 * keep it in step with the flipper.
	 */
	private int mPageIndex = 1;
	/**
	 * Registered in onStart and unregistered in onStop, so login broadcasts only reload the list
	 * while the screen is visible.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (ACTION_LOGIN.equals(intent.getAction())
					|| "com.solvonex.action.USER_LOGIN_SUCCESS".equals(intent
							.getAction())) {
				// Reloads with whatever request and page counter are current, so results reflect
				// the logged-in user, for example the agent number added in load().
				load(false);
				// Removing the sticky broadcast keeps it from being delivered again the next time
				// onStart registers the receiver.
				context.removeStickyBroadcast(intent);
			}
		}
	};

	@Override
	protected int getContentLayout() {
		return R.layout.user_house_main;
	}

	@Override
	public void onStart() {
		super.onStart();

		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_LOGIN);
		filter.addAction("action.order");
		filter.addAction("com.solvonex.action.USER_LOGIN_SUCCESS");
		registerReceiver(receiver, filter);
	}

	@Override
	protected void initIntent(Bundle bundle) {
		super.initIntent(bundle);
		// A serialized request takes priority over KEY_STATUS and puts the screen in second-hand
		// list mode (houseStatus 0).
		if (bundle != null && bundle.getSerializable("search_req") != null) {
			fragmentSearchReq = (HouseSearchRequest) bundle
					.getSerializable("search_req");
			houseStatus = 0;
		} else {
			// Bundle.getInt returns 0 when the key is absent, so a bundle without KEY_STATUS picks
			// whichever preset equals 0, if any.
			int value = bundle.getInt(KEY_STATUS);
			initChoice(value);
		}
	}

	private void initChoice(int value) {
		// A fresh request is made for every preset, so even the plain NEW_HOUSE and SECOND_HOUSE
		// modes start with a non-null request and load() takes its search-request branch.
		mSearchReq = new HouseSearchRequest();
		// The flag is global, so it is reset on every entry; only RENT_HOUSE sets it again.
		AppConfig.isReleaseHouse = false;
		// Each case fixes houseStatus and presets request fields, for example HOUSE_PRICE_2 gives
		// houseStatus 0 and price "3". MAP_HOUSE and any value with no case leave houseStatus at
		// -1.
		switch (value) {

		case HouseMainFragment.NEW_HOUSE:
			houseStatus = 1;
			break;
		case HouseMainFragment.SECOND_HOUSE:
			houseStatus = 0;
			break;
		case HouseMainFragment.RENT_HOUSE:
			houseStatus = 0;
			// trade 2 marks a rental request; load(), load(fromCache, isRealse) and initSearchReq
			// set the same value whenever isReleaseHouse is true.
			mSearchReq.trade = 2;
			AppConfig.isReleaseHouse = true;
			break;
		case HouseMainFragment.SCHOOL_HOUSE:
			houseStatus = 0;
			mSearchReq.personal = "5";
			break;
		case HouseMainFragment.MAP_HOUSE:
			mPageIndex = PAGE_MAP;
			break;
		case HouseMainFragment.HOUSE_PRICE_1:
			houseStatus = 0;
			AppConfig.houseType = 0;
			mSearchReq.price = 2 + "";
			break;
		case HouseMainFragment.HOUSE_PRICE_2:
			houseStatus = 0;
			mSearchReq.price = 3 + "";
			break;
		case HouseMainFragment.HOUSE_PRICE_3:
			houseStatus = 0;
			mSearchReq.price = 4 + "";
			break;
		case HouseMainFragment.HOUSE_PRICE_4:
			houseStatus = 0;
			mSearchReq.price = "5";
			break;
		case HouseMainFragment.HOUSE_TYPE_1:
			houseStatus = 0;
			mSearchReq.floor = 3 + "";
			break;
		case HouseMainFragment.HOUSE_TYPE_2:
			houseStatus = 0;
			mSearchReq.floor = 4 + "";
			break;
		case HouseMainFragment.HOUSE_TYPE_3:
			houseStatus = 0;
			mSearchReq.floor = 5 + "";
			break;
		case HouseMainFragment.HOUSE_TYPE_4:
			houseStatus = 0;
			mSearchReq.managementType = 3 + "";
			break;
		case HouseMainFragment.HOUSE_AREA_1:
			houseStatus = 0;
			// Each area preset pairs regionType 1 with a fixed region code, which the list then
			// filters on.
			mSearchReq.regionType = 1;
			mSearchReq.region = 320106 + "";
			break;
		case HouseMainFragment.HOUSE_AREA_2:
			houseStatus = 0;
			mSearchReq.regionType = 1;
			mSearchReq.region = 320102 + "";
			break;
		case HouseMainFragment.HOUSE_AREA_3:
			houseStatus = 0;
			mSearchReq.regionType = 1;
			mSearchReq.region = 320104 + "";
			break;
		case HouseMainFragment.HOUSE_AREA_4:
			houseStatus = 0;
			mSearchReq.regionType = 1;
			mSearchReq.region = 320105 + "";
			break;
		case HouseMainFragment.HOUSE_AREA_5:
			houseStatus = 0;
			mSearchReq.regionType = 1;
			mSearchReq.region = 320113 + "";
			break;
		case HouseMainFragment.HOUSE_AREA_6:
			houseStatus = 0;
			mSearchReq.regionType = 1;
			mSearchReq.region = 320115 + "";
			break;
		case HouseMainFragment.HOUSE_AREA_7:
			houseStatus = 0;
			mSearchReq.regionType = 1;
			mSearchReq.region = 320111 + "";
			break;
		case HouseMainFragment.HOUSE_AREA_8:
			houseStatus = 0;
			// 加载完成后展开区域列表
			isShowAreaList = true;
			break;
		}

	}

	@Override
	protected void initHeaderView() {
		super.initHeaderView();
		// With no fixed mode the user can switch between new and second-hand in the title;
		// otherwise a fixed title text names the mode.
		if (houseStatus == -1) {
			View mCheckLayout = View.inflate(this, R.layout.home_title_layout,
					null);

			mRadioGroup = (RadioGroup) mCheckLayout
					.findViewById(R.id.radioGroup);

			mAbTitleBar.addCenterView(mCheckLayout);
			mRadioGroup
					.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(RadioGroup group,
								int checkedId) {
							int id = group.getCheckedRadioButtonId();
							if (id == R.id.radio_new_house) {
								// 新房
								LogUtils.i("radio_new_house ...");
								// The radio choice rewrites the global houseType, which load(),
								// search() and every dropdown listener read to pick fields.
								AppConfig.houseType = 1;
							} else if (id == R.id.radio_ershou_house) {
								// 二手房
								LogUtils.i("radio_ershou_house ...");
								AppConfig.houseType = 0;
							}
							notifyExpandviewChange(AppConfig.houseType);
							// A new empty request drops every filter from the previous house type
							// before the search reruns; the map overlays are cleared as well.
							mSearchReq = new HouseSearchRequest();
							mHouseMapLayout.clearOverlay();
							onFilterChanged(false);
						}
					});

		} else {
			TextView centerView = new TextView(this);
			// -2 is LayoutParams.WRAP_CONTENT for both width and height.
			centerView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
			centerView.setGravity(Gravity.CENTER);
			centerView.setTextColor(getResources().getColor(R.color.white));
			// setTextSize expects sp, so the pixel dimension is converted first.
			centerView.setTextSize(AbViewUtil.px2sp(this, getResources()
					.getDimension(R.dimen.title_bar_text_size)));
			if (houseStatus == 0) {
				// The rental title depends on the global isReleaseHouse flag, which initChoice
				// turns on only for RENT_HOUSE.
				if (AppConfig.isReleaseHouse) {
					centerView.setText("租房专区");
				} else {
					centerView.setText("二手房专区");
				}
			} else {
				centerView.setText("新房专区");
			}
			mAbTitleBar.addCenterView(centerView);

		}
		setOnClickListener(houseSearchEdit);

		// Only the right padding is zeroed; the other three sides keep their values.
		mAbTitleBar.setPadding(mAbTitleBar.getPaddingLeft(),
				mAbTitleBar.getPaddingTop(), 0, mAbTitleBar.getPaddingBottom());
		mAbTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
	}

	@Override
	protected void initContentView() {
		super.initContentView();

		mSearchLayout = (SearchLayout) findViewById(R.id.search_layout);
		mSearchLayout.getHintText()
				.setText("请输入您要查询的楼盘或小区名称");
		mSearchLayout
				.setSearchLayoutBg(R.drawable.bg_round_house_searchtext_select);

		expandTabView = (ExpandTabView) findViewById(R.id.expandtab_view);
		mListView = (RefreshableListView<HouseResponse>) findViewById(R.id.listView);
		mFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
		mHouseMapLayout = (HouseMapLayout2) findViewById(R.id.map_fragment_in_house);

		layoutSearchOptionTag = (FlowLayout) findViewById(R.id.layout_searchOptionTag);
		// In the -1 mode no adapter or controller is created here, and the flipper moves to its
		// next child without animation, since no in or out animation has been set yet.
		if (houseStatus == -1) {
			AppConfig.houseType = 0;
			mFlipper.showNext();

		} else {
			mAdapter = new HouseAdapter(this);
			mListView.setAdapter(mAdapter);
			mListView.setCallback(this);
			// houseType is forced to match the fixed mode so later requests and dropdowns use the
			// right fields.
			if (houseStatus == 0) {
				AppConfig.houseType = 0;
			} else if (houseStatus == 1) {

				AppConfig.houseType = 1;
			}
			// The listener is set before the first load so the reply reaches
			// onLoadHouseListSuccess.
			mController = new HouseListController(this);
			mController.setListener(this);

			// Going through search() resets paging and sets hasSearch, so this first reply is not
			// topped up with extra pages.
			if (fragmentSearchReq != null) {
				mPageIndex = PAGE_LIST;
				AppConfig.houseType = 0;
				search(fragmentSearchReq);

			} else {
				load(false);
			}
		}
		// initValue ignores a null option set, so the tabs stay empty until one is available.
		initValue(HouseMainFragment.option);
		initListener();
		halfScreenWidth = ScreenUtil.getScreenWidth(this) / 2.0f;
		halfScreenHeight = ScreenUtil.getScreenHeight(this) / 2.0f;
	}

	/**
	 * Rebuilds the layout/type and price dropdowns and the more panel for the chosen house type
	 * and relabels the toggle buttons at child positions 2 and 4 to match. The region dropdown is
	 * kept. initListener runs again because the new views have no listeners yet.
	 */
	private void notifyExpandviewChange(int houseTypedl) {

		if (expandTabView != null && option != null) {
			ToggleButton tb1 = (ToggleButton) expandTabView.getChildAt(2);
			ToggleButton tb2 = (ToggleButton) expandTabView.getChildAt(4);
			if (houseTypedl == 1) {
				viewDesc = new HouseSearchDescView(this, option.houseType);
				viewPrice = new HouseSearchDescView(this,
						option.unitPriceOption);
				viewPersonal = new HouseSearchPersonalView(this, option,
						mainFragment);
				tb1.setText("类型");
				tb2.setText("均价");
				expandTabView.setPopContent(1, viewDesc);
				expandTabView.setPopContent(2, viewPrice);
				expandTabView.setPopContent(3, viewPersonal);
			} else {
				viewDesc = new HouseSearchDescView(this, option.cusLayout);
				viewPrice = new HouseSearchDescView(this, option.priceOption);
				viewPersonal = new HouseSearchPersonalView(this, option,
						mainFragment);
				tb1.setText("户型");
				tb2.setText("价格");
				expandTabView.setPopContent(1, viewDesc);
				expandTabView.setPopContent(2, viewPrice);
				expandTabView.setPopContent(3, viewPersonal);
			}
			initListener();
		}

	}

	/**
	 * Guards initValue so the tab bar is built only once per activity instance.
	 */
	private boolean hasInitValue = false;

	private void initValue(HouseSearchOptionResponse out) {

		if (out != null) {
			option = out;

			if (!hasInitValue) {
				hasInitValue = true;
				mViewArray = new ArrayList<View>();
				mViewArray.clear();
				ArrayList<String> mTextArray = new ArrayList<String>();
				// New houses (houseType 1) use the type and unit-price option lists; otherwise
				// layout options are used, and the price tab shows rent options and the label "租金"
				// when isReleaseHouse is set.
				if (AppConfig.houseType == 1) {

					viewRegion = new HouseSearchRegionView(this,
							out.regionOption);
					viewDesc = new HouseSearchDescView(this, out.houseType);
					viewPrice = new HouseSearchDescView(this,
							out.unitPriceOption);
					viewPersonal = new HouseSearchPersonalView(this, out,
							mainFragment);
					mTextArray.clear();
					mTextArray.add("区域");
					mTextArray.add("类型");
					mTextArray.add("均价");
					mTextArray.add("更多");
				} else {
					viewRegion = new HouseSearchRegionView(this,
							out.regionOption);
					viewDesc = new HouseSearchDescView(this, out.cusLayout);
					if (AppConfig.isReleaseHouse) {
						viewPrice = new HouseSearchDescView(this,
								out.leaseHousePrice);
					} else {

						viewPrice = new HouseSearchDescView(this,
								out.priceOption);
					}
					viewPersonal = new HouseSearchPersonalView(this, out,
							mainFragment);
					mTextArray.clear();
					mTextArray.add("区域");
					mTextArray.add("户型");
					if (AppConfig.isReleaseHouse) {
						mTextArray.add("租金");
					} else {
						mTextArray.add("价格");
					}
					mTextArray.add("更多");
				}
				// The add order must match mTextArray, and the click positions below (1 and 3)
				// refer to this order.
				mViewArray.add(viewRegion);
				mViewArray.add(viewDesc);
				mViewArray.add(viewPrice);
				mViewArray.add(viewPersonal);
				expandTabView.setValue(mTextArray, mViewArray);
				expandTabView
						.setOnButtonClickListener(new ExpandTabView.OnButtonClickListener() {

							@Override
							public void onClick(int selectPosition) {
								// Opening the more tab (3) or the layout/type tab (1) hands that
								// view the host fragment before it is shown.
								if (selectPosition == 3) {
									viewPersonal.setParent(mainFragment);
								}else if(selectPosition==1){
									viewDesc.setParent(mainFragment,selectPosition);
								}
							}
						});
			}

		}

	}

	/**
	 * Flips to the map: the old child turns 0 to -90 degrees over 200 ms, then the new one,
	 * delayed by the same 200 ms, turns 90 to 0, so a full flip takes about 400 ms.
	 */
	private void showMapPage() {
		mMap.setImageResource(R.drawable.title_list);

		Rotate3dAnimation in = new Rotate3dAnimation(90, 0, halfScreenWidth,
				halfScreenHeight, depthz, false);
		in.setDuration(mAnimatonDuration);
		in.setStartOffset(mAnimatonDuration);
		mFlipper.setInAnimation(in);

		Rotate3dAnimation out = new Rotate3dAnimation(0, -90, halfScreenWidth,
				halfScreenHeight, depthz, false);
		out.setDuration(mAnimatonDuration);
		mFlipper.setOutAnimation(out);
		mFlipper.showPrevious();
		mPageIndex = PAGE_MAP;
	}

	/**
	 * Mirror of showMapPage in the other direction; fillAfter keeps both children at their final
	 * angle. The adapter is refreshed only when AppConfig.islocate is set.
	 */
	private void showListPage() {
		mMap.setImageResource(R.drawable.title_map);

		Rotate3dAnimation in = new Rotate3dAnimation(-90, 0, halfScreenWidth,
				halfScreenHeight, depthz, false);
		in.setDuration(mAnimatonDuration);
		in.setStartOffset(mAnimatonDuration);
		in.setFillAfter(true);
		mFlipper.setInAnimation(in);

		Rotate3dAnimation out = new Rotate3dAnimation(0, 90, halfScreenWidth,
				halfScreenHeight, depthz, false);
		out.setDuration(mAnimatonDuration);
		out.setFillAfter(true);
		mFlipper.setOutAnimation(out);
		mFlipper.showNext();

		if (AppConfig.islocate) {
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
		}
		mPageIndex = PAGE_LIST;
	}

	/**
	 * Page counter for second-hand listings; new-house requests take their page from
	 * mListView.getCurrentPage() instead.
	 */
	private int currentOldHousePageIndex = 1;

	@Override
	public void onClick(View v) {
		// The map button toggles pages: map overlays are cleared before showing the map, and the
		// list is reset before showing the list. Then exact-search mode ends and the current
		// filters run against the page now shown.
		if (v == mMap) {
			if (mPageIndex == PAGE_LIST) {
				mHouseMapLayout.clearOverlay();
				showMapPage();
			} else {
				mListView.reset();
				mAdapter.notifyDataSetChanged();
				showListPage();
			}
			isExactSearch = false;
			initRequest();
			onFilterChanged(false);
		} else if (v != mSearch && v instanceof SearchTagView) {
			viewPrice.pageIndex = mPageIndex;
			viewPersonal.pageIndex = mPageIndex;
			deleteParam(v);
			onFilterChanged(false);
		}
		// super.onClick still receives every click, including the map button and chips handled
		// above.
		super.onClick(v);
	}

	/**
	 * Reloads the current page. Without a filter request a plain HouseRequest with the city code
	 * is sent; otherwise mSearchReq is reused. In the request branch the rental trade flag is set
	 * only when the user is not a logged-in agent, while the plain branch sets trade and agencyNo
	 * independently.
	 */
	private void load(boolean fromCache) {
		if (mSearchReq == null) {
			HouseRequest req = new HouseRequest();
			if (AppConfig.houseType == 0) {
				req.pageIndex = currentOldHousePageIndex;
				if (AppConfig.isReleaseHouse) {
					req.trade = 2;
				}
				if (AppConfig.isLogin()) {
					if (AppConfig.isAgent())
						req.agencyNo = AppConfig.agencyNo;
				}
			} else {
				// 列表请求首页
				req.pageIndex = mListView.getCurrentPage();
			}
			req.cityId = RegionUtil.getInstance(this).getRegionCode();
			mController.load(req, fromCache);
		} else {

			if (AppConfig.houseType == 0) {
				mSearchReq.pageIndex = currentOldHousePageIndex;
				if (AppConfig.isLogin() && AppConfig.isAgent()) {
					mSearchReq.agencyNo = AppConfig.agencyNo;
				} else if (AppConfig.isReleaseHouse) {
					mSearchReq.trade = 2;
				}
			} else {
				mSearchReq.pageIndex = mListView.getCurrentPage();
			}
			mController.load(mSearchReq, fromCache);
		}
	}

	/**
	 * Always asks for page 1, as refresh() needs. In the request branch agencyNo and uid are
	 * overwritten with AppConfig values whatever the login state.
	 */
	private void load(boolean fromCache, boolean isRealse) {
		if (mSearchReq == null) {
			HouseRequest req = new HouseRequest();
			if (isRealse) {

				req.trade = 2;
			}
			req.pageIndex = 1;

			req.cityId = RegionUtil.getInstance(this).getRegionCode();

			if (AppConfig.isLogin() && AppConfig.isAgent()
					&& AppConfig.houseType == 0) {
				req.agencyNo = AppConfig.agencyNo;
			}

			mController.load(req, fromCache);
		} else {
			if (isRealse) {

				mSearchReq.trade = 2;
			}
			mSearchReq.pageIndex = 1;
			mSearchReq.agencyNo = AppConfig.agencyNo;
			mSearchReq.uid = AppConfig.uid;
			mController.load(mSearchReq, fromCache);
		}
	}

	/**
	 * mList accumulates the kept second-hand items across pages until refresh or search clears it;
	 * mPageCount is the server's last page count, -1 before the first reply.
	 */
	private List<HouseResponse> mList = new ArrayList<HouseResponse>();
	private int mPageCount = -1;

	@Override
	public void onLoadHouseListSuccess(HouseListResponse response,
			boolean fromCache) {
		// Second-hand replies are filtered to items with houseStatus 0 and appended, and the whole
		// accumulated list goes to the list. When the counter already equals pageCount, the reply
		// takes the else branch and goes to the list unfiltered.
		if (AppConfig.houseType == 0 && currentOldHousePageIndex != response.pageCount) {
			if (response.list != null) {
				for (int positon = 0; positon < response.list.size(); positon++) {
					if (response.list.get(positon).houseStatus == 0)
						mList.add(response.list.get(positon));
				}
			}

			List<HouseResponse> tempList = mList;
			mPageCount = response.pageCount;
			
			mListView.onLoadFinish(mList, response.pageCount, true);
			// hasRefresh, set by refresh(), is cleared on the first reply after it.
			if (hasRefresh) {
				mList = tempList;
				hasRefresh = false;
			}
			// Outside a search, fewer than six kept items starts another page at once. For
			// example, page 1 keeps 4, so page 2 loads; it keeps 3 more, giving 7, and the chain
			// stops. One refresh can therefore send several requests.
			if(!hasSearch&&mList.size()<6&&response.count>0){
				currentOldHousePageIndex++;
				load(false);
			}else if (hasSearch) {
				hasSearch = false;
			}
			// On the last page, load-more is turned off by allowing only pull from start.
			if (currentOldHousePageIndex == response.pageCount) {
				mListView.onRefreshComplete();
				mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}

		} else {
			mListView.onLoadFinish(response.list, response.pageCount);
		}
		// Opens the region dropdown once, after data has arrived, for the HOUSE_AREA_8 preset.
		if (isShowAreaList) {
			// 点击区域
			expandTabView.getChildAt(0).performClick();
			isShowAreaList = !isShowAreaList;
		}

		// A pending label goes to exactly one dropdown and is then cleared, so it is applied only
		// once.
		if (PRICE.equals(keyTyle) && keyRequest != null) {
			// 价格
			viewPrice.selectLabel = keyRequest;
			keyRequest = null;
		}
		if (AREA.equals(keyTyle) && keyRequest != null) {
			// 面积
			viewPersonal.areaLabel = keyRequest;
			keyRequest = null;
		}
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
		// The list shows the failure for the page that could not load.
		mListView.onLoadFailed(error);
	}

	private boolean hasRefresh = false;

	/**
	 * Set by search() so its reply does not trigger the under-six auto-fetch; the reply clears it
	 * again.
	 */
	private boolean hasSearch = false;

	/**
	 * Set by searchBase; while true, refresh() keeps the building request instead of dropping it.
	 */
	private boolean isExactSearch = false;

	@Override
	public void refresh() {
		// Pull-to-refresh empties the accumulated list and restarts at page 1. Unless an exact
		// building search is active, it also discards all filters by nulling mSearchReq.
		mList.clear();
		currentOldHousePageIndex = 1;
		hasRefresh = true;
		if (!isExactSearch) {
			mSearchReq = null;
		}
		load(false, AppConfig.isReleaseHouse ? true : false);
	}

	@Override
	public void loadMore() {
		LogUtils.i("loadmore current :" + currentOldHousePageIndex);
		// The counter is capped at mPageCount, so on the last page the same page is requested
		// again; for example, with pageCount 3 the counter goes 3 to 4 and back to 3. With
		// mPageCount still -1, it goes back to 1.
		currentOldHousePageIndex++;
		if (currentOldHousePageIndex > mPageCount) {
			currentOldHousePageIndex--;
		}
		load(false);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Search-screen results are always shown in the list, so the map page is flipped away
		// first.
		if (REQ_SEARCH == requestCode && data != null) {
			if (mPageIndex == PAGE_MAP) {
				showListPage();
			}
			HouseSearchRequest ho = (HouseSearchRequest) data
					.getSerializableExtra(Intent.EXTRA_RETURN_RESULT);

			mListView.reset();
			mSearchReq = ho;
			search(mSearchReq);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Starts a fresh result set: fills in the city if missing, clears the accumulated list and
	 * restarts paging. pageIndex and agencyNo are written only for second-hand requests, and
	 * hasSearch keeps the reply from auto-fetching extra pages.
	 */
	public void search(HouseSearchRequest req) {
		if (req.cityId == null) {
			req.cityId = RegionUtil.getInstance(this).getRegionCode();
		}
		if (mList != null) {
			mList.clear();
		}
		currentOldHousePageIndex = 1;
		if (AppConfig.houseType == 0) {
			req.pageIndex = currentOldHousePageIndex;
		}
		if(AppConfig.isAgent()&&AppConfig.houseType==0){

			req.agencyNo = AppConfig.agencyNo;
		}
		hasSearch = true;
		mController.load(req, false);
	}

	/**
	 * Only acts when a filter is active; it resets the list and reloads the plain listing,
	 * allowing the controller's cache.
	 */
	public void clearSearch() {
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
		// The map layout gets resume, pause and destroy forwarded from the activity lifecycle.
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
		// Pairs with the registration in onStart.
		unregisterReceiver(receiver);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mHouseMapLayout.onDestroy();
	}

	/**
	 * When no key label is pending, clears the request stored on the host activity of
	 * mainFragment, for either host type. It then makes sure mSearchReq exists before callers
	 * write into it.
	 */
	public void initRequest() {
		if (keyRequest == null) {
			if (mainFragment.getActivity() instanceof HomeActivity) {
				((HomeActivity) mainFragment.getActivity()).request = null;
			} else if (mainFragment.getActivity() instanceof AgentMainActivity) {

				((AgentMainActivity) mainFragment.getActivity()).request = null;
			}
		}
		if (mSearchReq == null) {
			initSearchReq();
		}
	}

	/**
	 * The new request starts with only the city code, plus trade 2 in rental mode.
	 */
	private void initSearchReq() {
		mSearchReq = new HouseSearchRequest();
		mSearchReq.cityId = RegionUtil.getInstance(this).getRegionCode();
		if (AppConfig.isReleaseHouse) {
			mSearchReq.trade = 2;
		}
	}

	public HouseSearchRequest getSearchReq() {
		return mSearchReq;
	}

	/**
	 * Central rerun for every filter change. An empty region defaults to the current city code;
	 * region and price chips are rebuilt from the dropdowns' labels, using the list or map price
	 * label by page; the request then goes to search() or the map.
	 */
	private void onFilterChanged(boolean hasSearchOptions) {
		initRequest();
		if (TextUtils.isEmpty(mSearchReq.region)) {
			mSearchReq.region = AppConfig.getCurrentCityCode();
		}
		// The chosen region and price show as tags; clicking one removes that filter.
		layoutSearchOptionTag.removeAllViews();
		// option is null until initValue has run, and without it the dropdowns may not exist.
		if (option != null && viewRegion.regionLabel != null) {
			initTagView(viewRegion.regionLabel, REGION, layoutSearchOptionTag);
		}
		HouseSearchLabelResponse price = option == null ? null
				: mPageIndex == PAGE_LIST ? viewPrice.selectLabel : viewPrice.selectMapLabel;
		if (price != null) {
			initTagView(price, PRICE, layoutSearchOptionTag);
		}
		if (mPageIndex == PAGE_LIST) {
			search(mSearchReq);
		} else {
			mHouseMapLayout.search(mSearchReq, hasSearchOptions);
		}
	}

	/**
	 * Does nothing until all four dropdowns exist. Each listener closes the open dropdown, ensures
	 * a request, writes one field, clears any building filter and pending key label, and reruns
	 * with hasSearchOptions true.
	 */
	private void initListener() {
		if (viewDesc == null || viewRegion == null || viewPersonal == null
				|| viewPrice == null) {
			return;
		}
		viewDesc.setOnSelectListener(new HouseSearchDescView.OnSelectListener() {
			@Override
			public void getValue(HouseSearchLabelResponse out) {
				expandTabView.onPressBack();
				initRequest();
				// The same dropdown sets type for new houses and floor otherwise; for example
				// dataCode 3 on second-hand gives floor "3".
				if (AppConfig.houseType == 1)
					mSearchReq.type = out.dataCode + "";
				else
					mSearchReq.floor = out.dataCode + "";
				// A negative code is the "all" choice and clears both fields, whichever mode is
				// active.
				if (out.dataCode < 0) {
					mSearchReq.floor = null;
					mSearchReq.type = null;
				}
				keyRequest = null;
				mSearchReq.buildingName = null;
				mSearchReq.buildingId = null;
				onFilterChanged(true);
			}
		});
		viewRegion
				.setOnSelectListener(new HouseSearchRegionView.OnSelectListener() {
					@Override
					public void getValue(HouseSearchLabelResponse out) {
						LogUtils.i("out.dataName : " + out.dataName
								+ ",dataCode:" + out.dataCode + ",dataType:"
								+ out.dataType);
						// 区域
						expandTabView.onPressBack();
						initRequest();
						if (AppConfig.houseType == 1) {
							mSearchReq.region = out.dataCode + "";
							mSearchReq.regionType = out.dataType;
						} else {
							mSearchReq.region = out.dataCode + "";
							mSearchReq.regionType = out.dataType;
						}

						// Clearing region here is undone in part by onFilterChanged, which fills
						// the current city code back in.
						if (out.dataCode < 0) {
							mSearchReq.region = null;
							mSearchReq.regionType = 0;
						}
						keyRequest = null;
						mSearchReq.buildingName = null;
						mSearchReq.buildingId = null;
						onFilterChanged(true);
					}
				});
		viewPrice
				.setOnSelectListener(new HouseSearchDescView.OnSelectListener() {
					@Override
					public void getValue(HouseSearchLabelResponse out) {

						expandTabView.onPressBack();
						initRequest();
						keyRequest = null;
						// The price field depends on mode: unitPrice for new houses, leasePrice
						// for rentals, price otherwise; a negative code clears all three.
						if (AppConfig.houseType == 1) {
							mSearchReq.unitPrice = out.dataCode + "";
						} else {
							if (AppConfig.isReleaseHouse) {
								mSearchReq.leasePrice = out.dataCode + "";
							} else {

								mSearchReq.price = out.dataCode
										+ "";
							}

						}
						if (out.dataCode < 0) {
							mSearchReq.unitPrice = null;
							mSearchReq.price = null;
							mSearchReq.leasePrice = null;
						}
						mSearchReq.buildingName = null;
						mSearchReq.buildingId = null;
						onFilterChanged(true);
					}
				});
		viewPersonal
				.setOnSelectListener(new HouseSearchPersonalView.OnSelectListener() {
					@Override
					public void getValue(HouseSearchLabelResponse areaLabel,
							String feature, String price, String area,
							String houseType, String newPriceOrOldArea) {
						expandTabView.onPressBack();
						initRequest();
						keyRequest = null;
						mSearchReq.buildingName = null;
						mSearchReq.buildingId = null;
						// Blank values leave earlier filters in place rather than clearing them.
						// For new houses, a non-empty price argument copies newPriceOrOldArea into
						// price; for second-hand, newPriceOrOldArea becomes the area filter.
						if (AppConfig.houseType == 1) {
							if (!TextUtils.isEmpty(feature)) {
								mSearchReq.personal = feature;
							}
							if (!TextUtils.isEmpty(price)) {
								mSearchReq.price = newPriceOrOldArea;
							}

						} else {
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
	 * Filter chip with a delete icon on its right and 5 dp between text and icon; its tag says
	 * which filter a click removes.
	 */
	public static class SearchTagView extends TagView {

		public SearchTagView(Context context) {
			super(context);
			setBackgroundResource(R.drawable.bg_round_rect_housesearch_tag);
			setTextColor(context.getResources().getColor(
					R.color.black_666666));
			setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.house_seatch_deleteoption, 0);
			setCompoundDrawablePadding((int) AbViewUtil
					.dip2px(context, 5));
		}
	}

	/**
	 * The activity is the chip's click listener, so a click reaches onClick and from there
	 * deleteParam with the tag given here.
	 */
	public void initTagView(HouseSearchLabelResponse label, String tag,
							FlowLayout layout) {
		// 可点击删除的筛选条件标签
		layout.setVisibility(View.VISIBLE);

		TagView tagView = new MainUserHouseActivity.SearchTagView(this);

		tagView.setOnClickListener(this);
		tagView.setTag(tag);
		tagView.setText(label.dataName);
		layout.addView(tagView);
	}

	/**
	 * Each matching tag clears the request field and the dropdown's remembered label. For price,
	 * area and personal, the list or map copy of the label is cleared depending on mPageIndex.
	 */
	public void deleteParam(View view) {
		if (view.getTag() != null) {
			if (KEYWORD.equals(view.getTag().toString())) {
				mSearchReq.buildingName = null;
				mSearchReq.buildingId = null;
				keyRequest = null;
			}
			if (DESC.equals(view.getTag().toString())) {
				mSearchReq.order = null;
				viewDesc.selectLabel = null;
			}
			if (REGION.equals(view.getTag().toString())) {
				mSearchReq.region = null;
				viewRegion.regionLabel = null;
			}
			if (PRICE.equals(view.getTag().toString())) {
				if (mPageIndex == PAGE_LIST) {
					mSearchReq.price = null;
					viewPrice.selectLabel = null;
				} else {
					mSearchReq.price = null;
					viewPrice.selectMapLabel = null;
				}

			}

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
	 * Each row view comes from list_item_house and is cast to HouseListItem, so that layout's root
	 * must be that view.
	 */
	public static class HouseAdapter extends AbBaseAdapter<HouseResponse>
			implements View.OnClickListener {

		public HouseAdapter(Context context) {
			super(context);

		}

		@Override
		public int getLayout() {
			return R.layout.list_item_house;
		}

		@Override
		public void onUpdateView(View convertView, int position) {
			HouseListItem item = (HouseListItem) convertView;
			item.setData(getItem(position));
		}

		@Override
		public void onClick(View v) {

		}
	}

	/**
	 * Exact search on one building: the request holds only the building title and id, and
	 * isExactSearch keeps refresh() from dropping it. It runs in the list or on the map depending
	 * on the page shown.
	 */
	@Override
	public void searchBase(HouseQuitAddResponse ret) {
		super.searchBase(ret);
		isExactSearch = true;

		if (AppConfig.houseType == 1) {

		}
		mSearchReq = new HouseSearchRequest();
		mSearchReq.buildingName = ret.title;
		mSearchReq.buildingId = String.valueOf(ret.buildingId);

		if (mPageIndex == PAGE_LIST) {
			search(mSearchReq);
		} else {
			mHouseMapLayout.exactSearch(mSearchReq, true, this);
		}
	}

	/**
	 * The fragment is kept in a static field before the activity starts, and the bundle travels as
	 * the "bundle" extra.
	 */
	public static void forward(Context context, Bundle bundle,
			HouseMainFragment mainFragment) {
		MainUserHouseActivity.mainFragment = mainFragment;
		Intent intent = new Intent(context, MainUserHouseActivity.class);
		intent.putExtra("bundle", bundle);
		context.startActivity(intent);

	}

	private class Picture {
		public String imgDetail;
		public int imgRes;
	}
}
