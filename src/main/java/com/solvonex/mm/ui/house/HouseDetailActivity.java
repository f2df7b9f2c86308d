/*
 * Shows one property listing, either a new development or a second-hand house (sale or rental),
 * and sets up its bottom-bar actions for either an agent or a personal user. The house id and list
 * item arrive in the intent bundle. initData then requests the detail, and onLoadDetail fills the
 * attribute grid, descriptions, agency block and comparison lists before rebuilding the bottom
 * bar. Taps pass through onClick to the favourite, report, share, park (an agent takes on the
 * listing), order (personal transfer service) and dial actions. Each action posts through its own
 * controller, and that controller's callback updates mHouseDetail and the views. Whether the
 * listing is second-hand comes from mHouseItem; whether it is a rental comes from the loaded
 * detail's trade field.
 */
package com.solvonex.mm.ui.house;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.adapter.AbBaseAdapter;
import com.ab.util.AbAppUtil;
import com.ab.util.AbToastUtil;
import com.ab.util.AbViewUtil;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.common.DialogTimesController;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.CancelCollectionController;
import com.solvonex.mm.controller.CollectionController;
import com.solvonex.mm.controller.HouseDetailController;
import com.solvonex.mm.controller.HouseReportController;
import com.solvonex.mm.controller.IntentController;
import com.solvonex.mm.controller.ParkController;
import com.solvonex.mm.controller.ShowHosueNumController;
import com.solvonex.mm.controller.ShowhouseIsApplyController;
import com.solvonex.mm.controller.ShowingHouseController;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.CollectionRequest;
import com.solvonex.mm.model.CollectionResponse;
import com.solvonex.mm.model.DiagTimesRequest;
import com.solvonex.mm.model.EnterHouseResponse;
import com.solvonex.mm.model.ShareInfo;
import com.solvonex.mm.model.house.HouseDetailRequest;
import com.solvonex.mm.model.house.HouseDetailResponse;
import com.solvonex.mm.model.house.HouseReportRequest;
import com.solvonex.mm.model.house.HouseResponse;
import com.solvonex.mm.model.house.ParkRequest;
import com.solvonex.mm.model.house.ShowingHouseNumExistRequest;
import com.solvonex.mm.model.house.ShowingHouseNumExistResponse;
import com.solvonex.mm.ui.person.LoginActivity;
import com.solvonex.mm.ui.person.MyFormActivity;
import com.solvonex.mm.ui.view.ColumnLayout;
import com.solvonex.mm.ui.view.FlowLayout;
import com.solvonex.mm.util.DialogUtils;
import com.solvonex.mm.util.ShareUtils;
import com.solvonex.mm.util.StringUtil;
import com.solvonex.mm.util.pay.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the listener interfaces of the detail, park, show-house check, show-house count,
 * show-house submit and call-count controllers, so each controller given setListener(this) reports
 * back into this activity.
 */
public class HouseDetailActivity extends HouseWithAutoPlayActivity implements HouseDetailController.HouseDetailListener,ParkController.ParkListener
,ShowhouseIsApplyController.ShowHouseIsApplyListener,ShowHosueNumController.ShowhouseNumListener,
ShowingHouseController.ShowingHouseListener, DialogTimesController.DialogTimesListener{
	public static final String EXTRA_HOUSE_DETAIL = "house.detail";
	/**
	 * Bundle key for the serialized list item; forward, initIntent and onSaveInstanceState must
	 * all use this same key.
	 */
	public static final String EXTRA_HOUSE_ITEM = "house.item";
	public static final String HOUSE_DETAILS = "house_details";
	public static final String HOUSE_INFOS = "house_infos";

	/**
	 * Property type labels, indexed by the numeric type string of a second-hand listing;
	 * onLoadDetail parses that string and indexes directly, so it must be a number from 0 to 6.
	 */
	private static String cusType[] = {"","住宅","公寓","别墅","洋房","商铺","写字楼"};

	/**
	 * Listing id read from the bundle under Intent.EXTRA_UID; it is sent as the detail request id
	 * and as the call-count house id.
	 */
	private String mHouseId;
	/**
	 * List item passed in by the caller. It may be null, in which case isOldHouse treats the
	 * listing as second-hand and getHouseType returns 0.
	 */
	private HouseResponse mHouseItem;
	/**
	 * Loaded detail, null until onLoadDetail runs; onClick ignores every tap while it is null.
	 */
	private HouseDetailResponse mHouseDetail;
	private View report;
	private TextView fav; //收藏(未收藏)
	private TextView favCancel; //取消收藏
	private TextView tvName;
	private TextView tvCreateTime; //上架日期
	private TextView tvArea;
	private TextView tvPartArea;
	private TextView tvHouseNo; //房源编号
	private TextView tva1;
	private TextView tva2;
	private TextView tva3;
	private TextView tva4;
	private TextView tva5;
	private TextView tva6;
	/**
	 * Tappable phone view whose tag holds the number that onClick dials.
	 */
	private View tvtel;
	

	private TextView tvTimeStart;
	private TextView tvTimeEnd;
	private ColumnLayout flAttr;
	private FlowLayout flTag;
	private TextView tvDev;
	private TextView tvOp;
	private TextView tvRegion;
	private TextView tvIntro;
	private TextView labelIntro;
	private TextView labelAddress;
	private ImageView iv_pulldown3;
	private ImageView iv_pulldown2;
	private ImageView iv_pulldown1;
	private TextView tvTraffic;
	private TextView tvStudy;
	private TextView tvLife;

	private TextView tvFollow;
	private TextView tvFollow_watchhouse;
	private TextView btnOrder;
	private TextView btnCall;
	private TextView btnFollow;
	private TextView btn_follow_watch;
	private TextView tv_jubao;
	private TextView tv_guanzhu;
	private TextView tv_buiness_infos;

	private MapView mMapView;
	private BaiduMap mBaiduMap;
	
	private RelativeLayout rl_h5map;
	private RelativeLayout rl_watch_house;
	private RelativeLayout rl_intent;
	

	private GridView gvFloor;
	private View llDev;
	private View lltime;
	private View llop;
	private View llsh;
	private View llnh;
	
	private ListView lvsh1;
	private ListView lvsh2;
	private ListView lvsh3;
	private TextView tv_sh1;
	private TextView tv_sh2;
	private TextView tv_sh3;
	/**
	 * Expanded state of the three comparison lists, toggled by MyOnCheckchangeListener; false
	 * means the next tap shows the list.
	 */
	private boolean isVisable_sh1 = false;
	private boolean isVisable_sh2 = false;
	private boolean isVisable_sh3 = false;
	private MyOnCheckchangeListener mCheckChangeListener;
	
	private View llLabel;
	private TextView tvLabel;
	
	private LinearLayout llnhCom; //引荐公司列表，上级
	private TextView tvnhCom; //引荐中介，新房
	
	private View llAddr;
	private View llAround;
	private View llshCom; //引荐公司，二手房
	
	private View lla1;
	private View lla3;
	
	/**
	 * Created on the first favourite and reused for later ones.
	 */
	private CollectionController collectionController;
	private CancelCollectionController cancelCollectionController;
	private ParkController parkController;
	/**
	 * Rebuilt on each calDialog call.
	 */
	private DiagTimesRequest mDiagTimesRequest;
	private DialogTimesController mDialogTimesController;

	private HouseDetailController mDetailController;
	private HouseReportController mHouseReportController;
		
	private ImageView title_share;
		
	/**
	 * True when the loaded second-hand listing's trade is "2", the case shown with a monthly rent
	 * and no unit price or property-right row. It is set only in onLoadDetail, so it is still
	 * false while the init methods run.
	 */
	private boolean isRealseHouse = false;
	private boolean isApply = false;
	private ShowhouseIsApplyController mIsApplyController;
	private ShowHosueNumController mShowingNumController;
	private ShowingHouseController mShowhouseController;
	private IntentController intentController;//买房意向
	
	private int watchHousePersonNums = 0; //看房人员数目
	
	@Override
	protected int getContentLayout() {
		return R.layout.activity_newhouse_detail;
	}

	/**
	 * Sets the title and appends a share icon at the right of the title bar. initContentView
	 * registers the click listener on this icon, so the header must be built first.
	 */
	@Override
	protected void initHeaderView() {
		super.initHeaderView();
		mAbTitleBar.setTitleText("房屋详情");
		title_share = new ImageView(this);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		title_share.setLayoutParams(params);
		title_share.setBackgroundResource(R.drawable.share);
		mAbTitleBar.addRightView(title_share);
	}

	
	
	/**
	 * Finds the views and configures the attribute grid, map and show-house controllers, then
	 * switches sections on the listing kind. isOldHouse reads mHouseItem, so initIntent must
	 * already have stored it.
	 */
	@SuppressWarnings("unused")
	@Override
	protected void initContentView() {
		super.initContentView();
		fav = (TextView) findViewById(R.id.btn_fav); //收藏
		favCancel = (TextView) findViewById(R.id.btn_fav_cancel);
		tvName = (TextView) findViewById(R.id.tv_name);  //小区名字
		tvArea = (TextView) findViewById(R.id.tv_area); //所在区域
		tvPartArea = (TextView) findViewById(R.id.tv_partarea); //板块
		tvHouseNo = (TextView) findViewById(R.id.tv_houseno); //房源编号
		tvCreateTime = (TextView) findViewById(R.id.tv_createtime); //上架日期
		iv_pulldown3 = (ImageView)findViewById(R.id.iv_pulldown3);
		iv_pulldown2 = (ImageView)findViewById(R.id.iv_pulldown2);
		iv_pulldown1 = (ImageView)findViewById(R.id.iv_pulldown1);
		rl_watch_house  = (RelativeLayout) findViewById(R.id.rl_watch_house);
		rl_intent  = (RelativeLayout) findViewById(R.id.rl_intent);
		tvTimeStart = (TextView) findViewById(R.id.tv_time_start);
		tvTimeEnd = (TextView) findViewById(R.id.tv_time_end);
		flTag = (FlowLayout) findViewById(R.id.fl_tag);
		flAttr = (ColumnLayout) findViewById(R.id.fl_attr);
		// Four columns per row hold label, value, label, value. Weight 0 lets the label columns
		// wrap their text, while the two value columns share the remaining width.
		flAttr.setNumColumns(4);
		flAttr.setWeights(new int[] { 0, 1, 0, 1 });
		flAttr.setHorizontalSpacing((int) AbViewUtil.dip2px(this, 8));
		flAttr.setTextColor(0xff666666);
		flAttr.setBorderColor(0x0);
		flAttr.setTextSize((int) AbViewUtil.sp2px(this, 13));
		
		tvDev = (TextView) findViewById(R.id.tv_dev);
		tvOp = (TextView) findViewById(R.id.tv_op);
		tvRegion = (TextView) findViewById(R.id.tv_region);
		tvIntro = (TextView) findViewById(R.id.tv_intro);
		labelIntro = (TextView) findViewById(R.id.tv_label_intro);
		labelAddress = (TextView) findViewById(R.id.tv_label_address);
		// These controllers report through this activity's listener methods; their requests are
		// only sent from onLoadDetail, for a personal user viewing a new house.
		mIsApplyController = new ShowhouseIsApplyController(HouseDetailActivity.this);
		mIsApplyController.setListener(this);
		mShowhouseController = new ShowingHouseController(HouseDetailActivity.this);
		mShowhouseController.setListener(this);
		mShowingNumController = new ShowHosueNumController(HouseDetailActivity.this);
		mShowingNumController.setListener(this);
		mDialogTimesController = new DialogTimesController(this);
		mDialogTimesController.setListener(this);
		
		tvTraffic = (TextView) findViewById(R.id.tv_traffic);
		tvStudy = (TextView) findViewById(R.id.tv_study);
		tvLife = (TextView) findViewById(R.id.tv_life);
		tvFollow = (TextView)findViewById(R.id.tv_follow);
		tvFollow_watchhouse =(TextView)findViewById(R.id.tv_watchhouse);
		btnFollow = (TextView) findViewById(R.id.btn_follow);
		btn_follow_watch = (TextView)findViewById(R.id.btn_follow_watch);

		tv_buiness_infos = (TextView) findViewById(R.id.tv_buiness_infos);
		
		mMapView = (MapView) findViewById(R.id.map);
		rl_h5map = (RelativeLayout) findViewById(R.id.rl_h5map);
		// Plain map with no zoom buttons and no traffic layer; it is not centred here.
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		mMapView.showZoomControls(false);
		mBaiduMap.setTrafficEnabled(false);
		rl_h5map.setClickable(true);
		// title_share must exist from initHeaderView, and btnFollow and btn_follow_watch must be
		// found above, for these taps to reach onClick.
		setOnClickListener(btnFollow, btn_follow_watch, report,title_share,rl_h5map);

		llDev = findViewById(R.id.ll_dev);
		lltime  = findViewById(R.id.ll_time);
		llnh = findViewById(R.id.ll_nh);
		gvFloor = (GridView) llnh.findViewById(R.id.gv_floor);
		llsh = findViewById(R.id.ll_sh);
		lvsh1 = (ListView) llsh.findViewById(R.id.lv_sh1);
		lvsh2 = (ListView) llsh.findViewById(R.id.lv_sh2);
		lvsh3 = (ListView) llsh.findViewById(R.id.lv_sh3);
		tv_sh1 = (TextView) llsh.findViewById(R.id.tv_sh1);
		tv_sh2 = (TextView) llsh.findViewById(R.id.tv_sh2);
		tv_sh3 = (TextView) llsh.findViewById(R.id.tv_sh3);
		// One listener serves all three comparison headers and tells them apart by view id.
		mCheckChangeListener = new MyOnCheckchangeListener();
		tv_sh1.setOnClickListener(mCheckChangeListener);
		tv_sh2.setOnClickListener(mCheckChangeListener);
		tv_sh3.setOnClickListener(mCheckChangeListener);
		
		llLabel = findViewById(R.id.ll_label);
		tvLabel = (TextView) llLabel.findViewById(R.id.tv_label);
		llop = findViewById(R.id.ll_op);

		llAddr = findViewById(R.id.ll_addr);
		llAround = findViewById(R.id.ll_around);

		llnhCom = (LinearLayout) findViewById(R.id.ll_nh_com);
		tvnhCom = (TextView) findViewById(R.id.tv_nh_com);
		
		llshCom = findViewById(R.id.ll_sh_com);
		tva1 = (TextView) llshCom.findViewById(R.id.tv_a1);
		tva2 = (TextView) llshCom.findViewById(R.id.tv_a2);
		tva3 = (TextView) llshCom.findViewById(R.id.tv_a3);
		tva4 = (TextView) llshCom.findViewById(R.id.tv_a4);
		tva5 = (TextView) llshCom.findViewById(R.id.tv_a5);
		tva6 = (TextView) llshCom.findViewById(R.id.tv_a6);
		tvtel = llshCom.findViewById(R.id.tv_tel);
		
		lla1 = llshCom.findViewById(R.id.ll_a1);
		lla3 = llshCom.findViewById(R.id.ll_a3);

		

		// A second-hand listing shows the comparison lists and the agency block and hides the
		// new-house sections (floor plans, dates, developer, operator, address, surroundings); a
		// new house does the reverse. isRealseHouse is still false here, so onLoadDetail reapplies
		// the comparison-list visibility once the trade type is known.
		if (isOldHouse()) {
			llnh.setVisibility(View.GONE);
			if(isRealseHouse){
				llsh.setVisibility(View.INVISIBLE);
			}else{
				llsh.setVisibility(View.VISIBLE);
			}
			lltime.setVisibility(View.GONE);
			llDev.setVisibility(View.GONE);
			
			llop.setVisibility(View.GONE);
			llAddr.setVisibility(View.GONE);
			llAround.setVisibility(View.GONE);
			llshCom.setVisibility(View.VISIBLE);
			
			if(!AppConfig.isAgent()){
				//个人
				rl_intent.setVisibility(View.GONE);
			} 
			
			// The agency-fee row shows only for launchType "1".
			if (mHouseItem != null) {
				lla1.setVisibility("1".equals(mHouseItem.launchType) ? View.VISIBLE : View.GONE);
			}
		} else {
			llsh.setVisibility(View.GONE);
			llnh.setVisibility(View.VISIBLE);
			lltime.setVisibility(View.VISIBLE);
			llDev.setVisibility(View.VISIBLE);
			
			if(AppConfig.isAgent()){
				
			}
			
			llop.setVisibility(View.VISIBLE);
			llAddr.setVisibility(View.VISIBLE);
			llAround.setVisibility(View.VISIBLE);
			llshCom.setVisibility(View.GONE);
		}
		
		
		
	}

	/**
	 * Each branch inflates its own bar and assigns btnOrder and btnCall, which later code reads.
	 */
	@Override
	protected void initBottomView() {
		super.initBottomView();

		if (AppConfig.isAgent()) {
			initAgentBottom();
		} else {
			initUserBottom();
		}
	}

	/**
	 * For a second-hand listing, inflates a bar with call, order, report and follow buttons; for a
	 * new house, inflates the new-house bar but hides it. Button state here is only preliminary
	 * because the detail has not loaded yet; reloadUserBottom adjusts it later.
	 */
	private void initUserBottom() {
		View v;
		if (isOldHouse()) {
			v = View.inflate(this, R.layout.bottom_secondhouse, null);
			btnCall = (TextView) v.findViewById(R.id.tv_call);
			btnOrder = (TextView) v.findViewById(R.id.tv_order);
			tv_jubao = (TextView) v.findViewById(R.id.tv_jubao);
			tv_guanzhu= (TextView) v.findViewById(R.id.tv_guanzhu);
			// The enabled-state entry must come before the empty catch-all state, because
			// StateListDrawable uses the first entry that matches; reversed, the button would
			// always show the disabled color.
			StateListDrawable sld = new StateListDrawable();
			sld.addState(new int[]{android.R.attr.state_enabled}, new ColorDrawable(0xffee851a));
			sld.addState(new int[]{}, new ColorDrawable(0xffa6a6a6));
			btnCall.setBackgroundDrawable(sld);
			
			// Rental: only the order button stays, and the method returns before styling it.
			if (isRealseHouse) {
				btnCall.setVisibility(View.GONE);
				btnOrder.setVisibility(View.VISIBLE);
				tv_jubao.setVisibility(View.GONE);
				tv_guanzhu.setVisibility(View.GONE);
				return ;
			}
			
			
			
			StateListDrawable sld1 = new StateListDrawable();
			sld1.addState(new int[]{android.R.attr.state_enabled}, new ColorDrawable(0xffd91715));
			sld1.addState(new int[]{}, new ColorDrawable(0xffa6a6a6));
			btnOrder.setBackgroundDrawable(sld1);

			// Without a launchType both buttons stay disabled. Otherwise the left button becomes
			// the transfer-service button, and the order button shows only for launchType "1".
			if (mHouseItem == null || mHouseItem.launchType == null) {
				btnCall.setEnabled(false);
				btnOrder.setEnabled(false);
			} else {
				btnCall.setEnabled(true);
				btnCall.setText("过户服务");
				btnOrder.setVisibility("1".equals(mHouseItem.launchType) ? View.VISIBLE : View.GONE);
				btnOrder.setEnabled(true);
			}
			
		} else {
			v = View.inflate(this, R.layout.bottom_newhouse, null);
			btnOrder = (TextView) v.findViewById(R.id.tv_order);
			btnCall = (TextView) v.findViewById(R.id.tv_call);
			v.setVisibility(View.GONE);
		}

		mAbBottomBar.addView(v, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setOnClickListener(btnOrder, btnCall, tv_jubao, tv_guanzhu);
	}

	/**
	 * Agents always get the new-house bar layout. On a second-hand listing the left button becomes
	 * "联系业主" and the order button is hidden. On a new house the left button is hidden, and the
	 * order button stays disabled until onLoadDetail enables it for agency_type 1. The method also
	 * relabels btnFollow, so initContentView must have run first.
	 */
	private void initAgentBottom() {
		View v = View.inflate(this, R.layout.bottom_newhouse, null);
		btnOrder = (TextView) v.findViewById(R.id.tv_order);
		btnCall = (TextView) v.findViewById(R.id.tv_call);
		tv_guanzhu= (TextView) v.findViewById(R.id.tv_guanzhu);

		if (isOldHouse()) {
			btnCall.setText("联系业主");
			btnCall.setTextColor(getResources().getColor(R.color.white));
			StateListDrawable sld = new StateListDrawable();
			sld.addState(new int[]{android.R.attr.state_enabled}, new ColorDrawable(0xffd91715));
			sld.addState(new int[]{}, new ColorDrawable(0xffa6a6a6));
			btnCall.setBackgroundDrawable(sld);
			btnCall.setEnabled(true);
			
			btnOrder.setVisibility(View.GONE);
		} else {
			btnCall.setVisibility(View.GONE);
			btnOrder.setText(getResources().getString(R.string.assistant_Recommend_customer));
			btnOrder.setEnabled(false);
			btnOrder.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			btnOrder.setCompoundDrawablesWithIntrinsicBounds(R.drawable.house_detail_head, 0, 0, 0);
			btnOrder.setCompoundDrawablePadding((int) AbViewUtil.dip2px(this, 4));
			
			// ColorStateList takes the first matching state set: white text when enabled, the
			// second color otherwise. The empty set must come last.
			ColorStateList csl = new ColorStateList(
					new int[][]{{android.R.attr.state_enabled}, {/*默认状态*/}},
					new int[]{0xffffffff, /*enabled*/0xff737373 /*default*/});
			btnOrder.setTextColor(csl);
			
			StateListDrawable sld = new StateListDrawable();
			sld.addState(new int[]{android.R.attr.state_enabled}, new ColorDrawable(0xffff0000));
			sld.addState(new int[]{}, new ColorDrawable(0xffb3b3b3));
			btnOrder.setBackgroundDrawable(sld);
		}

		mAbBottomBar.addView(v, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		
		setOnClickListener(btnOrder, btnCall, tv_guanzhu);
		btnFollow.setText("立即入驻");
	}

	/**
	 * Sends the detail request, then shows the loading dialog. The dialog is hidden in
	 * onLoadDetail or, for a personal user on a new house, in onShowhouseIsApplySuccess.
	 */
	@Override
	protected void initData() {
		super.initData();

		mDetailController = new HouseDetailController(this);
		mDetailController.setListener(this);

		loadDetail();
		showLoadingDialog();
	}

	@Override
	public String getHouseId() {
		return mHouseId;
	}
	
	
	
	
	

	/**
	 * Callback from DialogTimesController after a call count is recorded; it only logs.
	 */
	@Override
	public void dialogSuccess() {
		LogUtils.i("wo yijing bao da tong ji le ...");
	}



	/**
	 * A failed count changes nothing. The dial still happens, because calDialog returns without
	 * waiting for the result.
	 */
	@Override
	public void dialogFailed() {
		
	}
	
	/**
	 * Returns 0 when no list item was passed, the same value isOldHouse treats as second-hand.
	 */
	public int getHouseType() {
		return mHouseItem == null ? 0 : mHouseItem.houseType;
	}

	/**
	 * Agents add their agency number to the request; the listener then receives onLoadDetail or
	 * onLoadDetailFail.
	 */
	private void loadDetail() {
		HouseDetailRequest req = new HouseDetailRequest();
		req.id = getHouseId();

		if(AppConfig.isAgent()){
			req.agencyNo = AppConfig.agencyNo;
		}
		mDetailController.load(req, true);
	}

	/**
	 * A failed load shows the message and closes the screen, since nothing here works without the
	 * detail.
	 */
	@Override
	public void onLoadDetailFail(String message) {
		AbToastUtil.showToast(this, message);
		finish();
	}

	/**
	 * Stores the detail and fills the screen from it, closing the screen on a null response.
	 * Second-hand listings first derive isRealseHouse from trade, so the attribute list and bottom
	 * bar below can depend on it. Attributes are gathered as label and value pairs, and flAttr
	 * gets two pairs per row. The second-hand branch ends with reloadBottomView, which needs the
	 * fields read above.
	 */
	@Override
	public void onLoadDetail(HouseDetailResponse response) {
		mHouseDetail = response;
		if (mHouseDetail == null) {
			LogUtils.i("onLoadDetail  ll");
			AbToastUtil.showToast(this, "加载失败！");
			finish();
		} else {
			if(isOldHouse()){
				// trade must be non-null here, since equals is called on it.
				isRealseHouse = response.trade.equals("2");
				if(isRealseHouse){
					llsh.setVisibility(View.GONE);
				}else{
					llsh.setVisibility(View.VISIBLE);
				}
			}
			
			if(!AppConfig.isAgent() && !isOldHouse()){	
				rl_intent.setVisibility(View.GONE);
				rl_watch_house.setVisibility(View.VISIBLE);
				// Both show-house requests send the building id as a string. Their callbacks set
				// the watch-house count text and the sign-up button; the check result also ends
				// the loading dialog.
				ShowingHouseNumExistRequest showReq = new ShowingHouseNumExistRequest();
				showReq.buildingId = ""+response.buildingId;
				//获得楼盘看房人数
				mShowingNumController.loadHouse(showReq, false);
				//判断是否报名
				mIsApplyController.loadHouse(showReq, false);
				
				
			}else{
				hideLoadingDialog();
			}
			if(mHouseDetail != null){
				setAutoPlayDataList(mHouseDetail.sampleHousePicList);
				tvLabel.setText(mHouseDetail.commisionAmountText);
				if (mHouseDetail.isCollect > 0) {
				}
				
				
				tvName.setText(mHouseDetail.buildingName);
				tvArea.setText(mHouseDetail.urban);
				tvPartArea.setText(mHouseDetail.partArea);
				tvHouseNo.setText("房源编号:" + mHouseDetail.rno);
				tvCreateTime.setText("上架时间:"+formatTime(mHouseDetail.createtime));
				tvTimeStart.setText(formatTime(mHouseDetail.openDate));
				tvTimeEnd.setText(formatTime(mHouseDetail.deliveryDate));
				HouseListItem.fillTag(mHouseDetail.feature, flTag);

				// Flat list of alternating labels and values. The row loop below consumes four
				// entries at a time, so the total must stay a multiple of four: 12 pairs (24
				// entries, 6 rows) for a new house, 10 pairs (20 entries, 5 rows) for a sale, 8
				// pairs (16 entries, 4 rows) for a rental. Adding or removing a single pair would
				// make the loop read past the end and throw.
				List<CharSequence> attrs = new ArrayList<CharSequence>();
				if (!isOldHouse()) {
					attrs.add("总价");
					attrs.add(getPrice(mHouseDetail.priceText));

					attrs.add("均价");
					attrs.add(mHouseDetail.unitPriceText);

					attrs.add("物业类型");
					attrs.add(mHouseDetail.managementType);

					attrs.add("产权年限");
					attrs.add(mHouseDetail.propertyRightYear);

					attrs.add("建筑装修");
					attrs.add(mHouseDetail.decoration);

					attrs.add("建筑面积");
					attrs.add(mHouseDetail.areaText);

					attrs.add("容积率");
					attrs.add(""+mHouseDetail.floorAreaRatio);

					attrs.add("规划面积");
					attrs.add(mHouseDetail.planAreaText);

					attrs.add("规划户数");
					attrs.add(""+mHouseDetail.planHouseholds);

					attrs.add("车位数");
					attrs.add(mHouseDetail.parkingRatioText);

					attrs.add("绿化率");
					attrs.add(mHouseDetail.greeningRateText);

					attrs.add("物业费");
					attrs.add(mHouseDetail.managementFeeText);
					
					
					this.labelAddress.setText("楼盘地址：");
					this.labelIntro.setText("楼盘介绍：");
					tvIntro.setText(mHouseDetail.estateIntroduction);

					FloorPagerAdapter adapter = new FloorPagerAdapter(this);
					adapter.setDataList(mHouseDetail.mainLayoutPicList);

					gvFloor.setAdapter(adapter);

					String t = "优惠政策：";
					if (!TextUtils.isEmpty(mHouseDetail.build_discount)) {
						t += mHouseDetail.build_discount;
					} else {
						t += "暂无";
					}
					tvnhCom.setText(t);//中介
					// Cleared first so a repeated load does not stack duplicate agency rows.
					llnhCom.removeAllViews();
					if (mHouseDetail.ecList != null) {
						for (HouseDetailResponse.ECom com : mHouseDetail.ecList) {
							LayoutInflater inflater = LayoutInflater.from(this);
							EComLayout v = (EComLayout) inflater.inflate(R.layout.list_item_nh_com, llnhCom, false);
							v.setValues(com);
							llnhCom.addView(v);
						}
					}
					
					// The new-house order button is usable only when agency_type is 1.
					btnOrder.setEnabled(1==mHouseDetail.agency_type);
					if(AppConfig.isAgent()){
						rl_intent.setVisibility(View.GONE);
					}
				} else {
					tvnhCom.setVisibility(View.GONE);
					tv_buiness_infos.setVisibility(View.GONE);
					
					// Starts empty, and the fee is appended in its own color span only when
					// present; a missing fee leaves the row text empty.
					CharSequence t = "";
					SpannableStringBuilder ssb = new SpannableStringBuilder(t);
					if (!TextUtils.isEmpty(mHouseDetail.agency_fee)) {
						SpannableString ss = new SpannableString(mHouseDetail.agency_fee);
						ss.setSpan(new ForegroundColorSpan(0xff666666), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						ssb.append(ss);
					}
					tva1.setText(ssb);
					
					HouseDetailResponse.AMember m = mHouseDetail.agencyMember;
					// The agent block and tappable phone appear only when an agent member exists
					// and the listing has been taken on (isPlace > 0). The phone goes into tvtel's
					// tag, which onClick dials.
					if (m != null && mHouseDetail.isPlace > 0) {
						lla3.setVisibility(View.VISIBLE);
						
						StringBuilder v = new StringBuilder();
						if (!TextUtils.isEmpty(m.name)) {
							v.append(mHouseDetail.agencyMember.name + " ");
						}
						tva4.setText(v.toString());
						tva6.setText(mHouseDetail.agencyMember.cName);
						tvtel.setClickable(true);
						setOnClickListener(tvtel);
						tvtel.setBackgroundColor(getResources().getColor(R.color.bg_title_bar));
						tvtel.setTag(mHouseDetail.agencyMember.phone);
					} else {
						lla3.setVisibility(View.GONE);
					}
					
					if (isRealseHouse) {
						attrs.add("租金");
						attrs.add(getReleasePrice(mHouseDetail.rentPrice));
					} else {
						attrs.add("售价");
						attrs.add(getPrice(mHouseDetail.priceText));
					}
					
					if (!isRealseHouse) {
						attrs.add("单价");
						attrs.add(""+mHouseDetail.unitPriceText);
					}
					
					attrs.add("户型");
					attrs.add(mHouseDetail.layout);

					attrs.add("面积");
					attrs.add(mHouseDetail.areaText);

					attrs.add("楼层");
					attrs.add(mHouseDetail.floorText);

					attrs.add("朝向");
					attrs.add(mHouseDetail.orientations);

					attrs.add("类型");
					// type is parsed and used directly as an index into cusType; for example "3"
					// selects cusType[3]. It must be a numeric string from 0 to 6.
					attrs.add(cusType[Integer.parseInt(mHouseDetail.type)]);
					
					if (!isRealseHouse) {
						attrs.add("产权");
						attrs.add(mHouseDetail.propertyRightYear);
					}
					

					attrs.add("装修");
					attrs.add(mHouseDetail.decoration);

					attrs.add("建房年代");
					attrs.add(mHouseDetail.buildingYear+"年");
					
					this.labelAddress.setText("小区地址：");
					this.labelIntro.setText("房源描述：");
					tvIntro.setText(mHouseDetail.comment);
					// Sales also show the average price per square metre and the number of houses,
					// from houseavg and housecount.
					if(!isRealseHouse){
						LinearLayout ll = (LinearLayout) findViewById(R.id.ll_priceandcount);
						ll.setVisibility(View.VISIBLE);
						TextView tv_oldhouseprice = (TextView) findViewById(R.id.tv_oldhouseprice);
						TextView tv_oldhousecount = (TextView) findViewById(R.id.tv_oldhousecount);
						tv_oldhouseprice.setText(mHouseDetail.houseavg+"元/㎡");
						tv_oldhousecount.setText(mHouseDetail.housecount+"套");
						
					}
					
					// Three comparison lists, each fed from its own field of the detail and shown
					// or hidden by taps on its header.
					HouseMainFragment.HouseAdapter adapter1 = new HouseMainFragment.HouseAdapter(this);
					adapter1.setDataList(mHouseDetail.vsameFamilys);
					lvsh1.setAdapter(adapter1);
					
					HouseMainFragment.HouseAdapter adapter2 = new HouseMainFragment.HouseAdapter(this);
					adapter2.setDataList(mHouseDetail.psameFamilys);
					lvsh2.setAdapter(adapter2);
					
					HouseMainFragment.HouseAdapter adapter3 = new HouseMainFragment.HouseAdapter(this);
					adapter3.setDataList(mHouseDetail.psamePrices);
					lvsh3.setAdapter(adapter3);

					
					
					//设置代办服务的布局
					if(AppConfig.isAgent()){
						// For agents, the follow button and its note reflect whether the listing
						// already has an agent.
						btnFollow.setText(mHouseDetail.isPlace > 0 ? "已入驻" : "立即入驻");
						tvFollow.setText(mHouseDetail.isPlace > 0 ?
								"入驻说明：目前该套房源已有经纪人入驻" :
									"入驻说明：目前这套房源暂无经纪人入驻，如果你觉得可以为该套房源服务，请点击按钮入驻吧");
					}else{
						
						
						// A personal user can use the left button only when an agent has taken the
						// listing.
						if(mHouseDetail.isPlace == 0){
							btnCall.setEnabled(false);
						}else{
							btnCall.setEnabled(true);
						}
						//个人用户
						if(AppConfig.isLogin() && AppConfig.uid.equals(mHouseDetail.createPerson)){
							if(!AppConfig.isAgent()){
								btnCall.setEnabled(false);
							}
						}else{
							if(AppConfig.houseType == 0){ //只有二手房才有
								
							
								// The order button shows only for launchType "1"; otherwise it is
								// hidden.
								if("1".equals(mHouseDetail.launchType)){
									btnCall.setVisibility(View.VISIBLE);
									btnOrder.setVisibility(View.VISIBLE);
								}else{
									btnOrder.setVisibility(View.GONE);
								}
							}
						}
						tvFollow.setText(
								"代办服务说明:如果您确定购买此房,请你选择所需要的服务内容并支付相应服务金额,会通知此房专属经纪人和你联系,帮您办理相关房产流程!");
					}
					// Runs after the detail is stored, because the reload methods read isPlace,
					// isCollect, isOrder and collectionNumber.
					reloadBottomView();
				}
				
				InfoAdapter adapter = new InfoAdapter(this);
				adapter.setDataList(attrs);
				flAttr.clear();
				
				// Each iteration consumes two label-value pairs, which is why the list size must
				// be a multiple of four.
				for (int i = 0; i < attrs.size();) {
					flAttr.addRow(attrs.get(i++), attrs.get(i++), attrs.get(i++), attrs.get(i++));
				}
				flAttr.setVisibility(View.VISIBLE);
				
				// These sections are hidden for second-hand listings, but their texts are filled
				// either way.
				tvDev.setText(mHouseDetail.developer);
				tvOp.setText(mHouseDetail.managementCompany);
				tvRegion.setText(mHouseDetail.buildAddress);
				
				tvTraffic.setText(mHouseDetail.travel);
				tvStudy.setText(mHouseDetail.school);
				tvLife.setText(mHouseDetail.life);
			}
		}
	}
	
	

	/**
	 * Reapplies bottom-bar state from the loaded detail; only the second-hand branch of
	 * onLoadDetail calls it.
	 */
	private void reloadBottomView() {
		if(AppConfig.isAgent()){
			reloadAgentBottom();
		}else{
			reloadUserBottom();
		}
	}
	
	/**
	 * The listing's creator sees none of the four buttons. For anyone else, an existing order
	 * locks the left button as "过户中", and a rental keeps only the order button. A sale shows the
	 * follower count on the follow button, which stays enabled only while isCollect <= 0.
	 */
	private void reloadUserBottom(){
		//个人用户
		if(AppConfig.isLogin() && AppConfig.uid.equals(mHouseDetail.createPerson)){
			btnCall.setVisibility(View.GONE);
			btnOrder.setVisibility(View.GONE);
			tv_jubao.setVisibility(View.GONE);
			tv_guanzhu.setVisibility(View.GONE);
		}else{
			if (AppConfig.isLogin() && mHouseDetail.isOrder > 0) {
				btnCall.setEnabled(false);
				btnCall.setText("过户中");
			}
			if(getHouseType() == 0){ //只有二手房才有
				if( isRealseHouse ){
					btnOrder.setVisibility(View.VISIBLE);
					btnCall.setVisibility(View.GONE);
					tv_jubao.setVisibility(View.GONE);
					tv_guanzhu.setVisibility(View.GONE);
					return ;
				}
			}
			
			tv_guanzhu.setText(favAmount(mHouseDetail.collectionNumber));
			tv_guanzhu.setEnabled(mHouseDetail.isCollect <= 0);
			
		}
	}
	
	/**
	 * The order button is enabled only when isPlace is not positive, and its text follows from
	 * that state. For example, isPlace 1 gives a disabled "已入驻" button.
	 */
	private void reloadAgentBottom(){
		if (mHouseDetail.isPlace > 0) {
			btnOrder.setEnabled(false);
		} else {
			btnOrder.setEnabled(true);
		}
		btnOrder.setText(btnOrder.isEnabled() ? "立即入驻" : "已入驻");
		tv_guanzhu.setEnabled(mHouseDetail.isCollect <= 0);
		tv_guanzhu.setText(favAmount(mHouseDetail.collectionNumber));
		tv_guanzhu.setVisibility(View.VISIBLE);
		btnOrder.setVisibility(View.VISIBLE);
		btnCall.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Writes the current collectionNumber into the follow note; called after a successful
	 * favourite.
	 */
	private void updateFollow() {
		tvFollow.setText(String.format("目前已有%s人关注了此房源，如果您对它感兴趣，请点击右侧按钮下手吧！",mHouseDetail.collectionNumber));
	}

	/**
	 * Colors the whole price string, so price must be non-null because its length is read. With
	 * INCLUSIVE_EXCLUSIVE, text later inserted at the start takes the color, while text appended
	 * at the end does not.
	 */
	private CharSequence getPrice(String price) {
		ForegroundColorSpan span = new ForegroundColorSpan(0xffff0000);
		SpannableStringBuilder ssb = new SpannableStringBuilder(price);
		ssb.setSpan(span, 0, price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		return ssb;
	}
	
	/**
	 * Appends a per-month suffix before coloring. For example, "3500" becomes "3500元/月" with the
	 * span covering all of it, and a null price yields "null元/月".
	 */
	private CharSequence getReleasePrice(String price) {
		String formatPrice = price + "元/月";
		ForegroundColorSpan span = new ForegroundColorSpan(0xffff0000);
		SpannableStringBuilder ssb = new SpannableStringBuilder(formatPrice);
		ssb.setSpan(span, 0, formatPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		return ssb;
	}

	/**
	 * Adapter for label and value cells laid out four per row.
	 */
	private class InfoAdapter extends AbBaseAdapter<CharSequence> {
		int w1;
		int w2;
		public InfoAdapter(Context context) {
			super(context);
			// Takes a quarter of the screen width after 12dp margins on each side; labels get 12dp
			// less and values 12dp more. At 1080px wide and 3x density: (1080 - 72) / 4 = 252, so
			// w1 = 216 and w2 = 288.
			int t = AbAppUtil.getDisplayMetrics(context).widthPixels - (int)AbViewUtil.dip2px(context, 12) * 2;
			t /= 4;
			w1 = t - (int)AbViewUtil.dip2px(context, 12);
			w2 = t + (int)AbViewUtil.dip2px(context, 12);
		}

		@Override
		public int getLayout() {
			return R.layout.house_detail_fit_item;
		}

		@Override
		public void onUpdateView(View convertView, int position) {
			CharSequence v = (CharSequence) getItem(position);

			

			TextView tv = (TextView) convertView;
			// Column within the row of four. Positions 0 and 2 mod 4 are labels and take w1; 1 and
			// 3 are values and take w2. Position 6, for example, is a label.
			int mod = position % 4;
			int width;
			switch (mod) {
			case 0:
			case 2:
				width = w1;
				break;
			case 1:
			case 3:
				width = w2;
				break;
			}
			if (!TextUtils.isEmpty(v)) {
				tv.setText(v);
			} else {
				tv.setText(v);
			}
		}
	}

	/**
	 * Centres the map on the detail's latitude and longitude at zoom 15 and places one marker
	 * there. The marker icon is built from a view showing the building name above an image.
	 * Returning true from the marker click listener marks the tap as handled.
	 */
	private void showMap() {
		LatLng saleLoc = new LatLng(mHouseDetail.lat, mHouseDetail.lng);
		MapStatus mMapStatus = new MapStatus.Builder().target(saleLoc).zoom(15) .build();
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
		mBaiduMap.setMapStatus(mMapStatusUpdate);

		TextView textView = new TextView(this);
		textView.setGravity(Gravity.CENTER);
		textView.setBackgroundResource(R.drawable.map_item_area_bg);
		textView.setTextColor(getResources().getColor(R.color.white));
		textView.setTextSize(14);
		textView.setText(mHouseDetail.buildingName);

		ImageView iv = new ImageView(this);
		iv.setPadding(0, 10, 0, 0);

		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setGravity(Gravity.CENTER_HORIZONTAL);
		ll.addView(textView);
		ll.addView(iv);

		BitmapDescriptor bd = BitmapDescriptorFactory.fromView(ll);

		OverlayOptions oo = new MarkerOptions()
		.icon(bd)
		.position(saleLoc);

		mBaiduMap.addOverlay(oo);
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				return true;
			}
		});
	}
	
	
	
	
	/**
	 * Cached child views of one floor-plan cell, kept in the cell's tag so findViewById runs once
	 * per recycled view.
	 */
	private static class FloorHolder {
		private SimpleDraweeView iv;
		private TextView tvRoom;
		private TextView tvArea;
		private TextView tvPrice;
	}

	/**
	 * Grid adapter for the main floor plans. Each image is tagged with its position, so the shared
	 * click handler can tell which plan was tapped.
	 */
	private class FloorPagerAdapter extends AbBaseAdapter<HouseDetailResponse.Floor> implements View.OnClickListener {
		private int childHeight;
		private int childWidth;

		public FloorPagerAdapter(Context context) {
			super(context);
		}

		public void setChildWidth(int width) {
			this.childWidth = width;
		}

		public int getChildHeight() {
			return childHeight;
		}

		@Override
		public int getLayout() {
			return R.layout.house_detail_floor_item;
		}

		@Override
		public void onUpdateView(View convertView, int position) {
			HouseDetailResponse.Floor floor = (HouseDetailResponse.Floor) getItem(position);
			
			// A recycled view already carries its holder; a fresh one has the holder built and
			// stored.
			FloorHolder holder = (FloorHolder) convertView.getTag();
			if (holder == null) {
				holder = new FloorHolder();
				holder.tvRoom = (TextView) convertView.findViewById(R.id.tv_room);
				holder.tvArea = (TextView) convertView.findViewById(R.id.tv_area);
				holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
				holder.iv = (SimpleDraweeView) convertView.findViewById(R.id.iv_image);
				convertView.setTag(holder);
			}

			mContext.getResources();
			holder.iv.setImageURL(floor.pic);
			holder.tvRoom.setText(floor.title);
			holder.tvArea.setText(floor.intro);
			holder.iv.setTag(position);
			holder.iv.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			int position = (Integer)v.getTag();
		}
	}

	/**
	 * Requires login and a loaded detail not yet collected (isCollect 0). The controller is
	 * created once and reused. On success, isCollect takes the returned collection id, the
	 * follower count rises by one and the follow button is disabled, so this screen cannot post
	 * the same listing twice.
	 */
	protected void fav() {
		if (!AppConfig.isLogin()) {
			LoginActivity.forward(this);
			return;
		}
		if (mHouseDetail == null || mHouseDetail.isCollect != 0) {
			return;
		}
		CollectionRequest req = new CollectionRequest();
		req.rno = mHouseDetail.rno;
		req.houseType = getHouseType();

		if (collectionController == null) {
			collectionController = new CollectionController(this);
			collectionController.setListener(new CollectionController.CollectionListener() {
				@Override
				public void onCollectSuccess(CollectionResponse out) {
					if (out != null) {
						fav.setVisibility(View.INVISIBLE);
						mHouseDetail.isCollect = out.id;
						mHouseDetail.collectionNumber ++;
						updateFollow();
						tv_guanzhu.setText(favAmount(mHouseDetail.collectionNumber));
						tv_guanzhu.setEnabled(false);
					}
				}
			});
		}
		collectionController.post(req);
	}
	
	/**
	 * For example, 12 gives "关注（12）".
	 */
	private String favAmount(int num) {
		return String.format("关注（%s）", num);
	}

	/**
	 * Lets an agent take on the listing. The request carries the rno, the agent's shop number, the
	 * user id and the building id, and is sent only while isPlace is 0. onPostPark then sets
	 * isPlace to 1, so later taps post nothing. A new controller is built on each call, with this
	 * activity as listener.
	 */
	private void park() {
	    if (!AppConfig.isLogin()) {
			LoginActivity.forward(this);
			return;
		}
		if (mHouseDetail == null) {
			return;
		}
		if (mHouseDetail.isPlace == 0) { // 未入驻
			ParkRequest req = new ParkRequest();
			req.rno = mHouseDetail.rno;
			req.shopno = AppConfig.shopno;
			req.id = "" + AppConfig.uid;//当前登陆人ID
			req.buildingId = mHouseDetail.buildingId;

			parkController = new ParkController(this);
			parkController.setListener(this);
			parkController.park(req);
		}
	}

	/**
	 * Personal transfer-service flow. A user who is not logged in, or any tap before the detail
	 * loads, goes to login, and the listing's own creator gets nothing. An existing order opens
	 * the user's form list, and a listing with no agent shows a toast; otherwise the confirmation
	 * dialog opens.
	 */
	private void order() {
		if (!AppConfig.isLogin() || mHouseDetail == null) {
			LoginActivity.forward(this);
			return;
		}
		
		if(!AppConfig.uid.equals(mHouseDetail.createPerson)){
			if(mHouseDetail.isOrder > 0){
				MyFormActivity.go(this);
				return ;
			}
			
			if(mHouseDetail.isPlace == 0){
				AbToastUtil.showToast(this, R.string.person_guohu_noagency);
				return ;
			}
			//过户服务
			showTip();
		}
	}
	
	/**
	 * Confirmation dialog; confirming posts a purchase-intent request with the rno and house type
	 * and closes the dialog without waiting. On success the form page opens for this rno and this
	 * screen finishes. On cancellation only the loading dialog is hidden. The intent controller is
	 * created on the first confirm and reused.
	 */
	private void showTip(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		View v = View.inflate(this, R.layout.dialog_tip_dg, null);
		
		 final TextView tv_text = (TextView) v.findViewById(R.id.tv_text);
		tv_text.setText("您是否确定购买此房?");
		
		builder.setView(v);
		
		   builder.setPositiveButton("确定",
                   new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						showLoadingDialog();
						CollectionRequest req = new CollectionRequest();
						req.rno = mHouseDetail.rno;
						req.houseType = getHouseType();
						if(intentController == null){
							intentController = new IntentController(HouseDetailActivity.this);
							intentController.setListener(new IntentController.IntentListener() {
								
								@Override
								public void onPostIntent(CollectionResponse out) {
									hideLoadingDialog();
									MyFormActivity.go(HouseDetailActivity.this, mHouseDetail.rno);
									btnFollow.setText("过户中");
									finish();
								}

								@Override
								public void onCancelIntent(BaseResponse out) {
									
									hideLoadingDialog();
								}
							});
						}
						intentController.post(req);
						
						
						dialog.cancel();
					}
                   });
           builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
					
				}
			});
		
           AlertDialog dialog = builder.create();
           dialog.setCanceledOnTouchOutside(true);
           dialog.show();
	}
	
	/**
	 * Shows the agent block using the shop and name from the response. The phone read through
	 * StringUtil.getMsg under "userinfo" becomes tvtel's dial tag when it is not blank. Setting
	 * isPlace to 1 keeps the local detail in step, so park and the bottom bar treat the listing as
	 * taken.
	 */
	@Override
	public void onPostPark(EnterHouseResponse out) {
		hideLoadingDialog();
		if(out == null){
			LogUtils.i("EnterHouseResponse is null!!! ");
		}else{
			LogUtils.i("返回详情"+" out"+out.toString());
			if(out != null){
				lla3.setVisibility(View.VISIBLE);
				
				String s = out.shop + " ";
				String name = out.name;
				
				tva4.setText(s+name);
				String userPhone = (String) StringUtil.getMsg(HouseDetailActivity.this, "userinfo").get("phone");
				if(!StringUtil.isBlank(userPhone)){
					tva6.setText(userPhone);
					tvtel.setClickable(true);
					setOnClickListener(tvtel);
					tvtel.setBackgroundColor(getResources().getColor(R.color.bg_title_bar));
					tvtel.setTag(userPhone);
				}
				btnFollow.setText("已入驻");
				mHouseDetail.isPlace = 1;
				btnOrder.setEnabled(false);
				// The text follows the enabled state just set, so here it is always the taken
				// label.
				btnOrder.setText(btnOrder.isEnabled() ? "立即入驻" : "已入驻");
			}
				
		}
		
	}

	

	/**
	 * Every branch needs the loaded detail, so taps before onLoadDetail do nothing. Most actions
	 * require login and otherwise open LoginActivity; share, the map and btnFollow do not check it
	 * here.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (mHouseDetail == null) {
			return;
		}
		if (v == btnCall) {
			if (!AppConfig.isLogin()) {
				LoginActivity.forward(this);
			} else {
					clickLeft();
			}
		} else if (v == btnOrder) {
			if (!AppConfig.isLogin()) {
				LoginActivity.forward(this);
			} else {
					clickRight();
			}

		}  else if (v == title_share) {
			//标题栏 分享
			share();
		} else if(v == report || v==tv_jubao) {
			if (!AppConfig.isLogin()) {
				LoginActivity.forward(this);
			} else {
				report();
			}

		} else if (v == fav || v==tv_guanzhu) { // 收藏
			if (!AppConfig.isLogin()) {
				LoginActivity.forward(this);
			} else {
				fav();
			}
		}
		else if(v == rl_h5map){
			// Passes the building name under the "Building_id" key.
			Intent i1 = new Intent(HouseDetailActivity.this, H5MapActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("Building_id", mHouseDetail.buildingName);
			i1.putExtras(bundle);
			startActivity(i1);
		} else if (v == btnFollow) {
			intent();
		} else if (v == tvtel) {
			// For a logged-in personal user on a second-hand listing, the call is counted as type
			// 1 before dialing. The number comes from the tag set in onLoadDetail or onPostPark.
			if(!AppConfig.isAgent() && AppConfig.isLogin() && isOldHouse()){
				//二手房 个人
				calDialog(true);
			}
			
			dial((String) v.getTag());
		
		}else if(v == btn_follow_watch){
			if (!AppConfig.isLogin()) {
				LoginActivity.forward(this);
				return;
			}
			// Only the "看房团" label, set in onShowhouseIsApplySuccess, opens the show-house screen.
			// The list passed holds the list item followed by the detail.
			if(btn_follow_watch.getText().toString().equals("看房团") ){
				ArrayList<Object> intentList = new ArrayList<Object>();
				intentList.add(mHouseItem);
				intentList.add(mHouseDetail);
				ShowingHouseActivity.forward(HouseDetailActivity.this,intentList);
			}else{
				return ;
			
			}
			
		
		}
	}

	/**
	 * Builds a call-count record from the listing plus the nickname and phone read under
	 * "userinfo". Type 1 is used for a call through tvtel and type 2 for a call from the order
	 * button. The result arrives in dialogSuccess or dialogFailed.
	 */
	private void calDialog(boolean isDialogAgent){
		mDiagTimesRequest = new DiagTimesRequest();
		mDiagTimesRequest.houseid = mHouseId;
		mDiagTimesRequest.housename = mHouseDetail.buildingName;
		mDiagTimesRequest.houseprice = mHouseDetail.priceText;
		mDiagTimesRequest.layout = mHouseDetail.layout;
		
		mDiagTimesRequest.name = (String) StringUtil.getMsg(this, "userinfo","nickname");
		mDiagTimesRequest.phone = (String) StringUtil.getMsg(this, "userinfo","phone");;
		
		mDiagTimesRequest.type = isDialogAgent ? 1 : 2;
		mDialogTimesController.calTimes(mDiagTimesRequest);
		
	
	}
	
	
	/**
	 * Opens the dialer with the number filled in; ACTION_DIAL does not place the call itself.
	 */
	private void dial(String phone) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
		startActivity(intent);
	}

	/**
	 * Agents, and personal users on a new house, dial advisoryTel. A personal user on a
	 * second-hand listing enters the transfer-service flow instead.
	 */
	protected void clickLeft() {
		LogUtils.i("cliickLeft");
		if(AppConfig.isAgent()){ //经纪人
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mHouseDetail.advisoryTel));
			startActivity(intent);
		}else{
			if(!isOldHouse()){
				//个人 新房，直接打电话
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mHouseDetail.advisoryTel));
				startActivity(intent);
			}else{
				//个人，二手房，过户服务
				order();
			}
		}
	}

	/**
	 * On a new house, opens the order screen with mode 2 for agents and 1 for personal users. On a
	 * second-hand listing, agents take the listing through park. Personal users have the call
	 * counted as type 2 when logged in, then dial advisoryTel.
	 */
	protected void clickRight() {
		LogUtils.i("clickRight");
		if (!isOldHouse()) {
			HouseOrderActivity.forward(this, mHouseItem, mHouseDetail, AppConfig.isAgent()?2:1);
		} else {
			if(AppConfig.isAgent()){ //经纪人
				park();
			}else{ //个人二手房，先统计拨打次数，然后打电话
				if(AppConfig.isLogin()){
					calDialog(false);
				}
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mHouseDetail.advisoryTel));
				startActivity(intent);
			}
		}
	}
	
	/**
	 * Replaces the share info's url field with the listing id as text, then shows the share sheet;
	 * without share data nothing happens.
	 */
	protected void share() {
		if (mHouseDetail != null && mHouseDetail.share != null) {
			ShareInfo info = mHouseDetail.share;
			info.url = mHouseDetail.id+"";
			ShareUtils.showShare(this, info);

		}
	}
	
	
	
	
	
	/**
	 * Opens a custom dialog with a text field. The report button sends whatever text was typed,
	 * even empty, and dismisses; cancel only dismisses.
	 */
	protected void report() {
		
		if (!AppConfig.isLogin()) {
			LoginActivity.forward(this);
			return;
		}
		if (mHouseDetail == null) {
			return;
		}
		
		final View view = View.inflate(this, R.layout.house_report_layout, null);
		final Dialog dialog = DialogUtils.showDialogWithDIYLayout(this, view);
		final EditText text = (EditText) view.findViewById(R.id.et_report_text);
		Button btnCancle = (Button) view.findViewById(R.id.btn_cancle);
		btnCancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		view.findViewById(R.id.btn_report).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setReportText(text.getText().toString());
				dialog.dismiss();
			}
		});
	}
	
	/**
	 * Builds a new controller for each report and posts the text with the listing's rno; the
	 * result only shows a toast.
	 */
	private void setReportText(String text){
		mHouseReportController = new HouseReportController(this);
		mHouseReportController.setListener(new HouseReportController.HouseReportListener() {
			
			@Override
			public void onReportSuccess(BaseResponse out) {
				AbToastUtil.showToast(HouseDetailActivity.this, "举报成功");
			}
			
			@Override
			public void onLoadFail(NetworkError error) {
				AbToastUtil.showToast(HouseDetailActivity.this, "举报失败");
			}
		});
		
		HouseReportRequest reportRequest = new HouseReportRequest();
		reportRequest.comment = text;
		reportRequest.rno = mHouseDetail.rno;
		
		mHouseReportController.report(reportRequest);
	}

	/**
	 * Handler for btnFollow: agents take the listing, and personal users start the transfer flow.
	 */
	protected void intent() {
		if(AppConfig.isAgent()){
			park();
		}else{
			order();
		}
	}

	/**
	 * A listing without a list item counts as second-hand, as does one with houseType 0.
	 */
	private boolean isOldHouse() {
		return mHouseItem == null || mHouseItem.houseType == 0;
	}

	
	/**
	 * Formats epoch milliseconds as a date in the default time zone; SimpleDateFormat.format
	 * accepts the boxed Long as milliseconds. For example, 0 gives "1970-01-01" when the default
	 * zone is UTC. A new formatter per call means no formatter state is shared.
	 */
	public static String formatTime(long time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(time);
	}
	
	
	/**
	 * Packs the id and list item into a nested bundle under "bundle", using the keys initIntent
	 * reads. Starts the activity from the fragment when one is given, otherwise from the context.
	 */
	public static void forward(Fragment f, Context context, String houseId, HouseResponse house) {
		Intent intent = new Intent(context, HouseDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString(Intent.EXTRA_UID, houseId);
		bundle.putSerializable(EXTRA_HOUSE_ITEM, house);
		intent.putExtra("bundle", bundle);
		if (f != null) {
			f.startActivity(intent);
		} else {
			context.startActivity(intent);
		}
	}

	/**
	 * Reads the id and item; isOldHouse and the init methods depend on both being set first.
	 */
	@Override
	protected void initIntent(Bundle bundle) {
		super.initIntent(bundle);
		mHouseId = bundle.getString(Intent.EXTRA_UID);
		mHouseItem = (HouseResponse) bundle.getSerializable(EXTRA_HOUSE_ITEM);
	}

	/**
	 * Saves the id and item under the same keys that initIntent reads.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putString(Intent.EXTRA_UID, mHouseId);
		outState.putSerializable(EXTRA_HOUSE_ITEM, mHouseItem);
		super.onSaveInstanceState(outState);
	}
	/**
	 * Toggles each comparison list between shown and gone, and records the new state in that
	 * list's flag.
	 */
	private class MyOnCheckchangeListener implements View.OnClickListener{

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.tv_sh1:
				if (isVisable_sh1) {
					lvsh1.setVisibility(View.GONE);
					isVisable_sh1 = false;
				} else {
					lvsh1.setVisibility(View.VISIBLE);
					isVisable_sh1 = true;
				}
				break;
			case R.id.tv_sh2:
				if (isVisable_sh2) {
					lvsh2.setVisibility(View.GONE);
					isVisable_sh2 = false;
				} else {
					lvsh2.setVisibility(View.VISIBLE);
					isVisable_sh2 = true;
				}
				break;
			case R.id.tv_sh3:
				if (isVisable_sh3) {
					lvsh3.setVisibility(View.GONE);
					isVisable_sh3 = false;
				} else {
					lvsh3.setVisibility(View.VISIBLE);
					isVisable_sh3 = true;
				}
				break;
			default:break;
			}
		}
		
	}
	
	/**
	 * Sizes a four-column grid to its content. It measures one cell per row (positions 0, 4, 8,
	 * ...) with unspecified measure specs and sums their heights, taking each cell as its row's
	 * height. Ten cells, for example, measure positions 0, 4 and 8, giving three rows. Without an
	 * adapter it does nothing.
	 */
	public void setListViewHeightBasedOnChildren(GridView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		int n = 4;
		for (int i = 0; i < listAdapter.getCount(); i += n) {
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		int v = listAdapter.getCount() / n;
		int m = listAdapter.getCount() % n;
		if (m > 0) {
			v ++;
		}
		params.height = totalHeight;
		listView.setLayoutParams(params);
	}

	/**
	 * Ends the loading dialog left open by onLoadDetail for a personal user on a new house. A
	 * logged-in user whose message is "已看房" gets a non-clickable "已报名" label; anyone else gets the
	 * clickable "看房团" label that onClick acts on. A null response only hides the dialog.
	 */
	@Override
	public void onShowhouseIsApplySuccess(ShowingHouseNumExistResponse res) {
		hideLoadingDialog();
		if(res != null){
			
			LogUtils.i("message:"+res.message);
			if(AppConfig.isLogin() && res.message.equals("已看房")){
			//已看房
				btn_follow_watch.setText("已报名");
				btn_follow_watch.setClickable(false);
			}else{
				//赶紧看房
				btn_follow_watch.setText("看房团");
				btn_follow_watch.setClickable(true);
			}
			
		}
	}
	/**
	 * Inserts the viewer count, as text, into the showhose_text format; res must be non-null.
	 */
	@Override
	public void onShowhouseNumSuccess(ShowingHouseNumExistResponse res) {
		//获取看房人数
		int person = res.num;
		String text = String.format(getResources().getString(R.string.showhose_text),person+"");
		tvFollow_watchhouse.setText(text);
	}
	
	/**
	 * Submission results from ShowingHouseController cause no change on this screen.
	 */
	@Override
	public void onSubbmitSuccess(BaseResponse res){
		 }
		 
		 @Override
		 public void onSubbmitFailed(NetworkError error) {
		 }
	

}
