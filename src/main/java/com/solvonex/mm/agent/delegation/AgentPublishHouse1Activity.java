/*
 * Runs a house-listing form. The user enters the owner's name and phone, types a community name
 * that triggers a search, then picks building, unit and room from server lists and adds floor,
 * layout, price and area; the result is sent on to UserSaleDelegationActivity as a
 * PublishHouseRequest. When the search results settle on one building id, a Handler message stores
 * it in buildingId and requests the city area and district, which fill two text views. Each list
 * loads on click only after the level above it has been chosen, and picking a level clears the
 * levels below it. The popups and spinners are built in the first onWindowFocusChanged, so the
 * search popup and its controller exist only after that call.
 */
package com.solvonex.mm.agent.delegation;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ab.adapter.AbBaseAdapter;
import com.ab.util.AbToastUtil;
import com.lidroid.xutils.HttpUtils;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.AreaandDisController;
import com.solvonex.mm.controller.BuildingListController;
import com.solvonex.mm.controller.DoorNumListController;
import com.solvonex.mm.controller.HouseQiutAddController;
import com.solvonex.mm.controller.UnitsListController;
import com.solvonex.mm.model.agent.PublishHouseRequest;
import com.solvonex.mm.model.house.AreaAndDistrictResponse;
import com.solvonex.mm.model.house.BuildingIdRequest;
import com.solvonex.mm.model.house.DoorNumRequest;
import com.solvonex.mm.model.house.GetBuildNumResponse;
import com.solvonex.mm.model.house.GetBuildingUnitsResponse;
import com.solvonex.mm.model.house.GetHouseDoorNumResponse;
import com.solvonex.mm.model.house.HouseQuitAddRequest;
import com.solvonex.mm.model.house.HouseQuitAddResponse;
import com.solvonex.mm.model.house.HouseSearchLabelResponse;
import com.solvonex.mm.model.house.UnitsListRequest;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.delegation.UserSaleDelegationActivity;
import com.solvonex.mm.ui.view.CustomerSpinner;
import com.solvonex.mm.util.StringUtil;
import com.solvonex.mm.util.pay.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for every controller it creates and for the building, unit and room list
 * views, so all results come back into this one class.
 */
public class AgentPublishHouse1Activity extends BaseActivity implements HouseQiutAddController.HouseQiutListener,
		AdapterView.OnItemClickListener, AreaandDisController.AreaandDisListener, BuildingListController.BuildingListListener,
		UnitsListController.UnitsListListener,DoorNumListController.DoorNumListListener{

	public static String TAG = AgentPublishHouse1Activity.class.getSimpleName();
	/**
	 * Request code passed to UserSaleDelegationActivity.forward; onActivityResult matches it to
	 * decide whether to finish.
	 */
	private static final int REQ_COMMIT = 6;
	/**
	 * Message code for mHandler; its obj carries a building id found by the community search.
	 */
	private static final int SUCCESS_DATA_1 = 1;
	private EditText etUsername, etPhone, etAreaName, et_house_floor_num, et_house_floor_count, et_house_price,
			et_house_acreage;
	private CustomerSpinner sp_house_item1, sp_house_item2, sp_house_item3;
	private PopupWindow mPopupWindows;
	private TextView mRigthTv, tv_house_area, tv_house_area_district, tv_house_count, tv_house_units, tv_house_num;
	private Button btnNext;
	private ListView lv_house_list, lv_building_list, lv_units_list,lv_doornum_list;

	private OptionsAdapter mOptionsAdapter;
	private HouseSearchKeyAdapter mHouseSearchKeyAdapter;
	private GetHouseUnitsAdapter mGetHouseUnitsAdapter;
	private GetHouseDoorNumAdapter mGetHouseDoorNumAdapter;

	private ArrayAdapter<String> adapter1, adapter2, adapter3;

	private LinearLayout ll_ara_info;
	private List<HouseSearchLabelResponse> houseAreas = new ArrayList<HouseSearchLabelResponse>();
	private HttpUtils utils;
	/**
	 * Guards the one-time spinner and popup setup in onWindowFocusChanged, because focus can
	 * change many times.
	 */
	private boolean isFocus = false;
	/**
	 * Set by a suggestion-row tap just before the edit text is filled, so the next
	 * afterTextChanged resets the dependent fields instead of reopening suggestions; the watcher
	 * clears it again.
	 */
	private boolean isItemClicked = false;
	private HouseQiutAddController mHouseQiutAddController;
	private AreaandDisController mAreaandDisController;
	private BuildingListController mBuildingListController;
	private UnitsListController mUnitsListController;
	private DoorNumListController mDoorNumListController;
	private PopupWindow mOptionsPopupWindows,mUnitsPopupWindows,mDoorNumpopupWindows;
	private boolean urbanIsExisted = true;
	/**
	 * Becomes false when the building list request fails; while false, unit and room clicks do
	 * nothing and nextStep skips the building, unit and room checks. Each tap on the building
	 * field sets it back to true.
	 */
	private boolean isHasBuildList = true;

	private int urbanId;
	private int partAreaId;
	/**
	 * -1 means no community has been resolved yet; only mHandler sets a real id, and the text
	 * watcher resets it to -1.
	 */
	private int buildingId = -1;
	/**
	 * Building, unit and room picks; null means not chosen, and each one gates the click for the
	 * next level.
	 */
	private String buildingNum = null;
	private String unitNo = null;
	private String roomNo = null;
	private String houseArea = "";
	private String houseAreaCode = "";
	/**
	 * Latest text of the community field, used by onQiutSuccess to find a suggestion whose title
	 * matches exactly.
	 */
	private String changeStr = null;
	
	
	@Override
	protected int getContentLayout() {
		return R.layout.activity_delegation_sale_agent;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Picks from the three list popups are routed by which ListView fired. Choosing a building
		// clears the unit and room, in both text and fields, because they belonged to the previous
		// building.
		if (parent == lv_building_list) {
			mOptionsPopupWindows.dismiss();
			tv_house_count.setText(((GetBuildNumResponse.DataInfos) mOptionsAdapter.getItem(position)).buildNo);
			tv_house_units.setText("");
			tv_house_num.setText("");
			buildingNum = (((GetBuildNumResponse.DataInfos) mOptionsAdapter.getItem(position)).buildNo);
			unitNo = null;
			roomNo = null;
		} else if (parent == lv_units_list) {
			tv_house_units
					.setText(((GetBuildingUnitsResponse.BuildIngNum) mGetHouseUnitsAdapter.getItem(position)).unitNo);
			tv_house_num.setText("");
			unitNo = (((GetBuildingUnitsResponse.BuildIngNum) mGetHouseUnitsAdapter.getItem(position)).unitNo);
			roomNo = null;
			mUnitsPopupWindows.dismiss();
		}else if(parent == lv_doornum_list){
			tv_house_num.setText(((GetHouseDoorNumResponse.BuildIngNum)mGetHouseDoorNumAdapter.getItem(position)).roomNo);
			roomNo = (((GetHouseDoorNumResponse.BuildIngNum) mGetHouseDoorNumAdapter.getItem(position)).roomNo);
			mDoorNumpopupWindows.dismiss();
		}
	}

	@Override
	public void onLoadAreaSuccess(AreaAndDistrictResponse out) {
		setUrbanDisName(out);
	}

	@Override
	public void onLoadAreaFailed(String message) {
	}

	@Override
	public void onBuildingListFailure(NetworkError error) {
		hideLoadingDialog();
		// Marks the building list as unavailable so later clicks and validation skip the dependent
		// levels, and closes the popup already opened for it.
		isHasBuildList = false;
		if (mOptionsPopupWindows.isShowing()) {
			mOptionsPopupWindows.dismiss();
		}
		AbToastUtil.showToast(AgentPublishHouse1Activity.this, "未查询到楼栋列表");
	}

	@Override
	public void onBuildingListSuccess(GetBuildNumResponse out) {
		// Logs the first building only when data is non-empty, to avoid indexing an empty list.
		if (out != null && out.data != null && !out.data.isEmpty()) {
			LogUtils.i("out:" + out.data.get(0).buildNo);
		}
		hideLoadingDialog();
		// A null response only shows a toast; otherwise the adapter rows are replaced with the new
		// list inside the popup that is already open.
		if (out == null) {
			AbToastUtil.showToast(AgentPublishHouse1Activity.this, "未查询到楼栋列表");
		} else {
			List<GetBuildNumResponse.DataInfos> buildingList = out.data;
			mOptionsAdapter.setDataList(buildingList);
			mOptionsAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onUnitsListSuccess(GetBuildingUnitsResponse res) {
		hideLoadingDialog();
		List<GetBuildingUnitsResponse.BuildIngNum> unitsList = res.data;
		mGetHouseUnitsAdapter.setDataList(unitsList);
		mGetHouseUnitsAdapter.notifyDataSetChanged();
	}

	@Override
	public void onDoorNumlistSuccess(GetHouseDoorNumResponse response) {
		hideLoadingDialog();
		List<GetHouseDoorNumResponse.BuildIngNum> doorList = response.data;	
		mGetHouseDoorNumAdapter.setDataList(doorList);
		mGetHouseDoorNumAdapter.notifyDataSetChanged();
	}

	
	/**
	 * An empty urban name leaves the area and district views unchanged and flags urbanIsExisted
	 * false. Otherwise the urban and part-area ids are kept for the request that nextStep builds.
	 */
	private void setUrbanDisName(AreaAndDistrictResponse response) {
		if (TextUtils.isEmpty(response.urban)) {
			urbanIsExisted = false;
		} else {
			urbanIsExisted = true;
			urbanId = response.urbanId;
			partAreaId = response.partAreaId;
			tv_house_area_district.setText(response.partArea);
			tv_house_area.setText(response.urban);
		}
	}

	/**
	 * Sends the building id as a string; the answer arrives in onLoadAreaSuccess, which fills the
	 * area and district views.
	 */
	private void getAreaAnddisc(int buildingId) {
		BuildingIdRequest req = new BuildingIdRequest();
		req.buildId = buildingId + "";
		mAreaandDisController.getArea(req, false);

	}

	@Override
	protected void initHeaderView() {
		super.initHeaderView();
		// Agents and ordinary users see different titles for the same form.
		if (AppConfig.isAgent()) {
			mAbTitleBar.setTitleText("发布房源");
		} else {
			mAbTitleBar.setTitleText("卖房委托");
		}
		mAbTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);

	}

	@Override
	protected void initContentView() {
		super.initContentView();
		ll_ara_info = (LinearLayout) findViewById(R.id.ll_ara_info);
		etUsername = (EditText) findViewById(R.id.et_username);
		etPhone = (EditText) findViewById(R.id.et_phone);
		// Non-agent users get their stored phone number filled in, with the cursor at its end;
		// agents enter the owner's number themselves.
		String userPhone = (String) StringUtil.getMsg(this, "userinfo").get("phone");
		if (!AppConfig.isAgent()) {
			if (!StringUtil.isBlank(userPhone)) {
				etPhone.setText(userPhone);
				etPhone.setSelection(userPhone.length());
			}
		}
		etAreaName = (EditText) findViewById(R.id.et_area_name);
		tv_house_area = (TextView) findViewById(R.id.tv_house_area);
		tv_house_area_district = (TextView) findViewById(R.id.tv_house_area_district);
		btnNext = (Button) findViewById(R.id.btn_next);
		tv_house_count = (TextView) findViewById(R.id.tv_house_count);
		tv_house_units = (TextView) findViewById(R.id.tv_house_units);
		tv_house_num = (TextView) findViewById(R.id.tv_house_num);
		setOnClickListener(tv_house_units, tv_house_count, tv_house_num);
		mAreaandDisController = new AreaandDisController(AgentPublishHouse1Activity.this);
		mAreaandDisController.setListener(this);
		mBuildingListController = new BuildingListController(AgentPublishHouse1Activity.this);
		mBuildingListController.setListener(this);
		mUnitsListController = new UnitsListController(AgentPublishHouse1Activity.this);
		mUnitsListController.setListener(this);
		mDoorNumListController = new DoorNumListController(AgentPublishHouse1Activity.this);
		mDoorNumListController.setListener(this);
		et_house_floor_num = (EditText) findViewById(R.id.et_house_floor_num);
		et_house_floor_count = (EditText) findViewById(R.id.et_house_floor_count);
		et_house_price = (EditText) findViewById(R.id.et_house_price);
		et_house_acreage = (EditText) findViewById(R.id.et_house_acreage);
		setOnClickListener(btnNext, mRigthTv);
		etAreaName.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Stored before the search is sent so onQiutSuccess can compare result titles
				// against the current text.
				changeStr = s.toString();
				LogUtils.i("afterTextChanged");
				// Every change sends a search, including the setText from a suggestion tap, and
				// that search is what later resolves buildingId for the chosen name.
				onTextChange(s);

				// Typed input: non-empty text opens or refreshes the suggestion popup, and empty
				// text wipes the area, building, unit and room state.
				if (!isItemClicked) {
					if (s.toString().length() >= 1) {
						if (!mPopupWindows.isShowing()) {
							showWindow(ll_ara_info, mPopupWindows);
						} else {
							mHouseSearchKeyAdapter.notifyDataSetChanged();
						}
					} else {
						tv_house_area.setText("");
						tv_house_area_district.setText("");
						tv_house_count.setText("");
						tv_house_units.setText("");
						tv_house_num.setText("");
						buildingId = -1;
						buildingNum = null;
						unitNo = null;
						roomNo = null;
						mPopupWindows.dismiss();
						isItemClicked = false;
					}
				} else {
					// Text set by a suggestion tap: earlier area and building picks no longer
					// apply, so they are cleared and the popup closes. The search fired above
					// re-resolves buildingId through mHandler.
					tv_house_area.setText("");
					tv_house_area_district.setText("");
					tv_house_count.setText("");
					tv_house_units.setText("");
					tv_house_num.setText("");
					buildingId = -1;
					buildingNum = null;
					unitNo = null;
					roomNo = null;
					mPopupWindows.dismiss();
					isItemClicked = false;
				}
			}
		});
		
	}

	/**
	 * Popup widths are copied from getWidth() of their anchor views, which is only non-zero after
	 * layout, so the setup waits for window focus and then runs once.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (!isFocus) {
			sp_house_item1 = (CustomerSpinner) findViewById(R.id.sp_house_item1);
			sp_house_item2 = (CustomerSpinner) findViewById(R.id.sp_house_item2);
			sp_house_item3 = (CustomerSpinner) findViewById(R.id.sp_house_item3);
			ArrayList<String> list1 = new ArrayList<String>();
			ArrayList<String> list2 = new ArrayList<String>();
			list1.clear();
			list2.clear();
			// The room spinner offers "1" to "8", while the hall and toilet spinners offer "0" to
			// "8"; adapter2 and adapter3 share list2.
			for (int i = 1; i < 9; i++) {
				list1.add("" + i);
			}
			for (int i = 0; i < 9; i++) {
				list2.add("" + i);
			}
			adapter1 = new ArrayAdapter<String>(AgentPublishHouse1Activity.this, R.layout.my_spinner_dropdown_item,
					list1);
			adapter2 = new ArrayAdapter<String>(AgentPublishHouse1Activity.this, R.layout.my_spinner_dropdown_item,
					list2);
			adapter3 = new ArrayAdapter<String>(AgentPublishHouse1Activity.this, R.layout.my_spinner_dropdown_item,
					list2);
			sp_house_item1.setList(list1);
			sp_house_item1.setAdapter(adapter1);
			sp_house_item2.setList(list2);
			sp_house_item2.setAdapter(adapter2);
			sp_house_item3.setList(list2);
			sp_house_item3.setAdapter(adapter3);

			// initPopupWindow also creates mHouseQiutAddController, so the community search
			// depends on this call having run.
			initPopupWindow();
			initBuildingPopwindow();
			initUnitsPopwindow();
			initDoornumPopwindow();
			isFocus = true;
		}
	}

	/**
	 * Door-number popup, as wide as tv_house_num and 200 px tall. Its background drawable,
	 * together with outside-touchable, lets a tap outside dismiss it, and being focusable it takes
	 * touch focus while open.
	 */
	private void initDoornumPopwindow() {
		View v2 = LayoutInflater.from(AgentPublishHouse1Activity.this).inflate(R.layout.pop_house_list, null);
		lv_doornum_list = (ListView) v2.findViewById(R.id.lv_house_list);
		mGetHouseDoorNumAdapter = new GetHouseDoorNumAdapter(AgentPublishHouse1Activity.this);
		lv_doornum_list.setAdapter(mGetHouseDoorNumAdapter);
		lv_doornum_list.setOnItemClickListener(this);
		mDoorNumpopupWindows = new PopupWindow(AgentPublishHouse1Activity.this);
		mDoorNumpopupWindows.setContentView(v2);
		mDoorNumpopupWindows.setOutsideTouchable(true);
		mDoorNumpopupWindows.setFocusable(true);
		mDoorNumpopupWindows.setWidth(tv_house_num.getWidth());
		mDoorNumpopupWindows.setHeight(200);
		mDoorNumpopupWindows.setBackgroundDrawable(new BitmapDrawable());
		lv_doornum_list.setOnItemClickListener(this);
	
		
	}

	/**
	 * Unit popup, built the same way as the door-number popup but anchored to tv_house_units.
	 */
	private void initUnitsPopwindow() {
		View v2 = LayoutInflater.from(AgentPublishHouse1Activity.this).inflate(R.layout.pop_house_list, null);
		lv_units_list = (ListView) v2.findViewById(R.id.lv_house_list);
		mGetHouseUnitsAdapter = new GetHouseUnitsAdapter(AgentPublishHouse1Activity.this);
		lv_units_list.setAdapter(mGetHouseUnitsAdapter);
		lv_units_list.setOnItemClickListener(this);
		mUnitsPopupWindows = new PopupWindow(AgentPublishHouse1Activity.this);
		mUnitsPopupWindows.setContentView(v2);
		mUnitsPopupWindows.setOutsideTouchable(true);
		mUnitsPopupWindows.setFocusable(true);
		mUnitsPopupWindows.setWidth(tv_house_units.getWidth());
		mUnitsPopupWindows.setHeight(200);
		mUnitsPopupWindows.setBackgroundDrawable(new BitmapDrawable());
		lv_units_list.setOnItemClickListener(this);
	}

	/**
	 * Building popup, anchored to tv_house_count; its rows come from onBuildingListSuccess.
	 */
	private void initBuildingPopwindow() {
		View v2 = LayoutInflater.from(AgentPublishHouse1Activity.this).inflate(R.layout.pop_house_list, null);
		lv_building_list = (ListView) v2.findViewById(R.id.lv_house_list);
		lv_building_list.setOnItemClickListener(this);
		mOptionsAdapter = new OptionsAdapter(AgentPublishHouse1Activity.this);
		lv_building_list.setAdapter(mOptionsAdapter);
		mOptionsPopupWindows = new PopupWindow(AgentPublishHouse1Activity.this);
		mOptionsPopupWindows.setContentView(v2);
		mOptionsPopupWindows.setOutsideTouchable(true);
		mOptionsPopupWindows.setFocusable(true);
		mOptionsPopupWindows.setWidth(tv_house_count.getWidth());
		mOptionsPopupWindows.setHeight(200);
		mOptionsPopupWindows.setBackgroundDrawable(new BitmapDrawable());
	}

	/**
	 * Blank or whitespace-only text clears the suggestions without a request; otherwise the
	 * trimmed name is searched and the results arrive in onQiutSuccess.
	 */
	protected void onTextChange(Editable s) {
		String key = s.toString().trim();
		if (StringUtil.isBlank(key)) {
			mHouseSearchKeyAdapter.clear();
			mHouseSearchKeyAdapter.notifyDataSetChanged();
		} else {
			HouseQuitAddRequest req = new HouseQuitAddRequest();
			req.buildingName = key;
			mHouseQiutAddController.searchHouse(req, false);
		}
	}

	/**
	 * Suggestion popup under the community field. It is not made focusable, unlike the list
	 * popups, so the edit text keeps input while suggestions show. Rows handle taps through
	 * AutoCompleteEditOnclick rather than an item-click listener.
	 */
	private void initPopupWindow() {
		View v2 = LayoutInflater.from(AgentPublishHouse1Activity.this).inflate(R.layout.pop_house_list, null);
		lv_house_list = (ListView) v2.findViewById(R.id.lv_house_list);
		mHouseSearchKeyAdapter = new HouseSearchKeyAdapter(AgentPublishHouse1Activity.this);
		mHouseQiutAddController = new HouseQiutAddController(AgentPublishHouse1Activity.this);
		lv_house_list.setAdapter(mHouseSearchKeyAdapter);
		mHouseQiutAddController.setListener(this);
		mPopupWindows = new PopupWindow(AgentPublishHouse1Activity.this);
		mPopupWindows.setContentView(v2);
		mPopupWindows.setOutsideTouchable(true);
		mPopupWindows.setWidth(ll_ara_info.getWidth());
		mPopupWindows.setHeight(200);
		mPopupWindows.setBackgroundDrawable(new BitmapDrawable());
	}

	/**
	 * Drops the popup directly below the anchor with no offset, then refreshes its layout.
	 */
	private void showWindow(View v, PopupWindow pop) {
		pop.showAsDropDown(v, 0, 0);
		pop.update();
	}

	@Override
	protected void initData() {
		super.initData();
	}

	@Override
	public void onClick(View v) {
		// btnNext validates and forwards, mRigthTv dials the contact number, and the three
		// selector fields each load their list only when the levels above are set.
		super.onClick(v);
		if (v == btnNext) {
			nextStep();
		} else if (v == mRigthTv) {
			Intent intent = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:" + getString(R.string.settings_contact_phone)));
			startActivity(intent);
		} else if (v == tv_house_count) {
			// Needs a resolved community. Resetting the flag first lets a user retry after an
			// earlier building-list failure.
			if(buildingId != -1){
				isHasBuildList = true;
				getBuildingCountList(buildingId);
			}
		} else if (v == tv_house_units) {
			// Needs a building pick and a building list that did not fail.
			if (buildingId != -1 && buildingNum != null && isHasBuildList) {
				getBuilddingUnitList(buildingId, buildingNum);
			}
		} else if (v == tv_house_num) {
			if (buildingId != -1 && buildingNum != null && unitNo != null && isHasBuildList) {
				getHouseDoorNumList(buildingId,buildingNum,unitNo);
			}
		}
	}

	/**
	 * The popup opens before the request, so onUnitsListSuccess fills a list that is already
	 * visible.
	 */
	private void getBuilddingUnitList(int buildingId, String buildingNum) {
		showLoadingDialog();
		if (!mUnitsPopupWindows.isShowing()) {
			showWindow(tv_house_units, mUnitsPopupWindows);
		}
		UnitsListRequest req = new UnitsListRequest();
		req.buildingId = buildingId + "";
		req.buildNo = buildingNum;
		mUnitsListController.loadUnits(req, false);
	}

	/**
	 * The request goes out first; the popup opens only if isHasBuildList is still true at that
	 * moment.
	 */
	private void getBuildingCountList(int buildingId) {
		showLoadingDialog();
		BuildingIdRequest req = new BuildingIdRequest();
		req.buildingId = buildingId + "";
		mBuildingListController.getBuildList(req, false);
		if (!mOptionsPopupWindows.isShowing() && isHasBuildList) {
			showWindow(tv_house_count, mOptionsPopupWindows);
		}
	}

	/**
	 * Sends building id, building number and unit; the door numbers arrive in
	 * onDoorNumlistSuccess.
	 */
	private void getHouseDoorNumList(int buildingId,String buildingNum, String unitNo) {
		showLoadingDialog();
		DoorNumRequest req = new DoorNumRequest();
		req.buildingId = buildingId+"";
		req.buildNo = buildingNum;
		req.unitNo = unitNo;
		mDoorNumListController.loadDoorNum(req, false);
		if(!mDoorNumpopupWindows.isShowing()){
			showWindow(tv_house_num, mDoorNumpopupWindows);
		}
		
	}

	/**
	 * Reads the shown texts rather than the stored pick fields. The checks form an else-if chain,
	 * so only the first failing field gets a toast. For example, a filled name with phone "123"
	 * toasts about the phone and stops; the request is forwarded only when every check passes.
	 */
	private void nextStep() {
		String usename = etUsername.getText().toString();
		String phone = etPhone.getText().toString();
		String areaName = etAreaName.getText().toString();
		String cityAreaName = tv_house_area.getText().toString();
		String distrName = tv_house_area_district.getText().toString();
		String buildsNum = tv_house_count.getText().toString();
		String unitNum = tv_house_units.getText().toString();
		String doorNum = tv_house_num.getText().toString();
		String floorNum = et_house_floor_num.getText().toString();
		String floorCount = et_house_floor_count.getText().toString();
		String roomCount = (String) sp_house_item1.getSelectedItem();
		String hallCount = (String) sp_house_item2.getSelectedItem();
		String toiletCount = (String) sp_house_item3.getSelectedItem();
		String housePrice = et_house_price.getText().toString();
		String houseAcreage = et_house_acreage.getText().toString();
		PublishHouseRequest request = new PublishHouseRequest();
		if(StringUtil.isBlank(usename)){
			AbToastUtil.showToast(AgentPublishHouse1Activity.this, "请输入姓名");
		}else if(!StringUtil.isMobileNO(phone)){
			AbToastUtil.showToast(AgentPublishHouse1Activity.this, "请输入正确的手机号码");
		}else if(StringUtil.isBlank(areaName)){
			AbToastUtil.showToast(AgentPublishHouse1Activity.this, "请输入小区名称");
		}else if (StringUtil.isBlank(cityAreaName)) {
			AbToastUtil.showToast(AgentPublishHouse1Activity.this, "您输入的小区不存在");
		} else if (StringUtil.isBlank(buildsNum) && isHasBuildList) {
			AbToastUtil.showToast(AgentPublishHouse1Activity.this, "请选择楼栋号");
		} else if (StringUtil.isBlank(unitNum) &&  isHasBuildList) {
			AbToastUtil.showToast(AgentPublishHouse1Activity.this, "请选择单元号");
		} else if (StringUtil.isBlank(doorNum) && isHasBuildList) {
			AbToastUtil.showToast(AgentPublishHouse1Activity.this, "请选择房间号");
		} else if (StringUtil.isBlank(floorNum)) {
			AbToastUtil.showToast(AgentPublishHouse1Activity.this, "请输入您房间所在的楼层");
		} else if (StringUtil.isBlank(floorCount)) {
			AbToastUtil.showToast(AgentPublishHouse1Activity.this, "请输入总层");
		}else if (StringUtil.isBlank(roomCount) || StringUtil.isBlank(hallCount) || StringUtil.isBlank(toiletCount)) {
			AbToastUtil.showToast(AgentPublishHouse1Activity.this, "请选择完全您的户型信息");
		}else if (StringUtil.isBlank(housePrice)) {
			AbToastUtil.showToast(AgentPublishHouse1Activity.this, "请输入价格");
		}else if (StringUtil.isBlank(houseAcreage)) {
			AbToastUtil.showToast(AgentPublishHouse1Activity.this, "请输入面积");
		}else{
		
			// The launch type sent is "3" for agents and "1" for other users.
			if(AppConfig.isAgent()){
				request.launchType = "3";
			}else{
				request.launchType = "1";
			}
			request.ownerName = usename;
			request.ownerContact = phone;
			request.buildingName = areaName;
			request.buildingId = buildingId;
			request.urban = cityAreaName;
			request.urbanId = urbanId;
			request.partArea = distrName;
			request.partAreaId = partAreaId;
			request.buildNo = buildsNum;
			// Floor and total floor are parsed into ints; price and area are kept as text.
			request.floor = Integer.parseInt(floorNum);
			request.totalFloor = Integer.parseInt(floorCount);
			request.unitNo = unitNum;
			request.roomNo = doorNum;
			// Joins the spinner picks with their unit characters; for example, picks 3, 2 and 1
			// give "3室2厅1卫".
			request.layout = roomCount+"室"+hallCount+"厅"+toiletCount+"卫";
			request.price = housePrice;
			request.area = houseAcreage;
			request.createPerson = AppConfig.uid;
			// Uses REQ_COMMIT so that a successful submit on the next screen closes this form too.
			UserSaleDelegationActivity.forward(this, request, REQ_COMMIT);
			
		}
	}
	
	

	/**
	 * Finishes only for RESULT_OK on REQ_COMMIT; any other result leaves the form open for
	 * editing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == REQ_COMMIT) {
				finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Starts the form with no extras; all fields begin empty apart from the phone prefill for
	 * non-agent users.
	 */
	public static void forward(Context context) {
		Intent intent = new Intent(context, AgentPublishHouse1Activity.class);
		context.startActivity(intent);
	}

	/**
	 * Old suggestions are cleared first. Zero results blank the area and district. One result
	 * resolves buildingId whatever its title, while several results resolve only rows whose title
	 * equals changeStr, each posting its own message, so among duplicates the last message handled
	 * wins.
	 */
	@Override
	public void onQiutSuccess(List<HouseQuitAddResponse> out) {
		mHouseSearchKeyAdapter.clear();
		mHouseSearchKeyAdapter.notifyDataSetChanged();
		if (out != null) {
			if (out.size() == 0) {
				LogUtils.i("size = 0");				
				tv_house_area.setText("");
				tv_house_area_district.setText("");
				
			} else if (out.size() == 1) {
				LogUtils.i("size = 1 :"+out.get(0).buildingId);							
				final int resultId = out.get(0).buildingId;				
				String title = out.get(0).title;
				Message msg = mHandler.obtainMessage();
				msg.what = SUCCESS_DATA_1;
				msg.obj = resultId;
				mHandler.sendMessage(msg);	
				
				mHouseSearchKeyAdapter.setDataList(out);
				LogUtils.i("line 330 size:"+out.size()+","+out.get(0).title);
				mHouseSearchKeyAdapter.notifyDataSetChanged();
			}else{
				for(HouseQuitAddResponse res:out){
					if(res.title.equals(changeStr)){
						// Resolution goes through mHandler, so the area lookup runs on a later
						// message rather than inside this callback.
						Message msg = mHandler.obtainMessage();
						msg.what = SUCCESS_DATA_1;
						msg.obj = res.buildingId;
						mHandler.sendMessage(msg);
					}
				}
				mHouseSearchKeyAdapter.setDataList(out);
				LogUtils.i("line 330 size:"+out.size()+","+out.get(0).title);
				mHouseSearchKeyAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onQiutFail(String message) {
		
	}

	/**
	 * Sets isItemClicked before setText because setText fires the TextWatcher at once, and the
	 * watcher must take its reset branch.
	 */
	public class AutoCompleteEditOnclick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			isItemClicked = true;
			TextView tv = (TextView) v.findViewById(R.id.tv_searrename);
			String houseName = tv.getText().toString();
			etAreaName.setText(houseName);
			etAreaName.setSelection(etAreaName.getText().length());
		}
	}

	/**
	 * Suggestion rows show each result's title; each bind attaches a new AutoCompleteEditOnclick
	 * to the row.
	 */
	private class HouseSearchKeyAdapter extends AbBaseAdapter<HouseQuitAddResponse> {
		public HouseSearchKeyAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayout() {
			return R.layout.search_forum_item;
		}

		@Override
		public void onUpdateView(View convertView, int position) {
			if (convertView != null) {
				convertView.setOnClickListener(new AutoCompleteEditOnclick());
			}
			final TextView t1 = (TextView) convertView.findViewById(R.id.tv_searrename);
			t1.setText(((HouseQuitAddResponse) getItem(position)).title);

		}
	}
	
	/**
	 * Building rows show buildNo in the shared row layout; taps reach onItemClick through
	 * lv_building_list.
	 */
	private class OptionsAdapter extends AbBaseAdapter<GetBuildNumResponse.DataInfos> {
		public OptionsAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayout() {
			return R.layout.search_forum_item;
		}

		@Override
		public void onUpdateView(View convertView, int position) {
			final TextView t1 = (TextView) convertView.findViewById(R.id.tv_searrename);
			t1.setText(((GetBuildNumResponse.DataInfos) getItem(position)).buildNo);
		}
	}

	/**
	 * Unit rows show unitNo; taps reach onItemClick through lv_units_list.
	 */
	private class GetHouseUnitsAdapter extends AbBaseAdapter<GetBuildingUnitsResponse.BuildIngNum> {
		public GetHouseUnitsAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayout() {
			return R.layout.search_forum_item;
		}

		@Override
		public void onUpdateView(View convertView, int position) {
			final TextView t1 = (TextView) convertView.findViewById(R.id.tv_searrename);
			t1.setText(((GetBuildingUnitsResponse.BuildIngNum) getItem(position)).unitNo);
		}
	}
	
	/**
	 * Room rows show roomNo; taps reach onItemClick through lv_doornum_list.
	 */
	private class GetHouseDoorNumAdapter extends AbBaseAdapter<GetHouseDoorNumResponse.BuildIngNum> {
		public GetHouseDoorNumAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayout() {
			return R.layout.search_forum_item;
		}

		@Override
		public void onUpdateView(View convertView, int position) {
			final TextView t1 = (TextView) convertView.findViewById(R.id.tv_searrename);
			t1.setText(((GetHouseDoorNumResponse.BuildIngNum) getItem(position)).roomNo);
		}
	}
	/**
	 * Handles SUCCESS_DATA_1 by unboxing the Integer building id, storing it and requesting its
	 * area and district. Returning false lets the Handler's own handleMessage run as well.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case SUCCESS_DATA_1:
				buildingId = (Integer) msg.obj;					
				LogUtils.i("Handler * :"+buildingId);
				getAreaAnddisc(buildingId);
				break;
			default:
				break;
			}
			return false;
		}
	});

}
