/*
 * Shows one delegation record read-only and lets agents delete it. go() passes a
 * MyDelegationResponse in a bundle under EXTRA_DATA. initIntent reads it, and initData shows it at
 * once with setValue before asking MyDelegationDetailController for fresh details; a successful
 * load replaces mData and runs setValue again. For agents, initHeaderView adds a delete button
 * that sends the id to PersonDgDeleteController. On success the screen finishes with RESULT_OK, so
 * the caller of go() can refresh through its requestCode.
 */
package com.solvonex.mm.ui.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ab.util.AbToastUtil;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.MyDelegationDetailController;
import com.solvonex.mm.controller.PersonDgDeleteController;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.house.HouseSearchLabelResponse;
import com.solvonex.mm.model.person.MyDelegationDetailRequest;
import com.solvonex.mm.model.person.MyDelegationResponse;
import com.solvonex.mm.model.person.PersonDgDeleteRequest;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.house.HouseMainFragment;
import com.solvonex.mm.ui.house.HouseTag;
import com.solvonex.mm.ui.view.FlowLayout;
import com.solvonex.mm.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 委托详细信息
 *
 */
public class PersonDgSaleDetailctivity extends BaseActivity implements MyDelegationDetailController.DelegateListener,
		PersonDgDeleteController.DeleteListener {

	//我的委托
	private MyDelegationDetailController mController;
	/**
	 * Current record shown on screen; null until the intent or a load supplies it, and every field
	 * read in setValue, load and deleteDelegation comes from here.
	 */
	private MyDelegationResponse mData;
	private String mId ="";
	/**
	 * Bundle key shared by go(), onSaveInstanceState and initIntent, so the same record can be
	 * written and read back under one name.
	 */
	private static String EXTRA_DATA = "extra_data";
    private RadioButton mRbHouse1;
    private RadioButton mRbHouse2;
    private RadioButton mRbHouse3;
    private RadioButton mRbHouse4;
    private RadioGroup mRgHouseType;//户型
    private TextView etHouseNum1; //期房编号
    private TextView etHouseNum2; //房号
    private TextView mBuildingNameTv; //楼盘名称
    private TextView mEtFloorNum; //楼层
    private TextView mEtFloorNums; //共几层
    private FlowLayout mFlHosueType; //rg_house_style
    private TextView mEtHouseArea; //房屋面积
    private TextView mEtHouseBetweenPrice; //价格
    private FlowLayout mFlBuildType; //rg_build_type
    private FlowLayout mFlHouseYear; //用于显示房屋年限按钮集合
    private String HOUSE_YEAR = "houseYear";
	private TextView mCbIsUnique;
	private TextView mCbHasLond;
	private PersonDgDeleteController deleteController;
	private View userInfoLayout;

	private TextView userTelTv;
	private TextView userNameTv;
	private TextView mRightTv;

	@Override
	protected void initHeaderView() {
		super.initHeaderView();
		mAbTitleBar.setTitleText("我的委托");
		// The delete button exists only for agents, so onClick can reach deleteDelegation only in
		// that mode.
		if(AppConfig.isAgent()){
			mRightTv = (TextView) mAbTitleBar.addRightView(R.layout.title_right_tv);
			mRightTv.setText("删除");
			setOnClickListener(mRightTv);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Nothing is saved when no record is held, so initIntent will then read null from the
		// bundle.
		if (mData != null) {
			outState.putSerializable(EXTRA_DATA, mData);
		}

		super.onSaveInstanceState(outState);
	}


	@Override
	protected void initIntent(Bundle bundle) {
		super.initIntent(bundle);
		mData = (MyDelegationResponse) bundle.getSerializable(EXTRA_DATA);
	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_my_delegation;
	}

	@Override
	protected void initContentView() {
		super.initContentView();
		etHouseNum1 = (TextView) findViewById(R.id.et_house_num1);
		etHouseNum2 = (TextView) findViewById(R.id.et_house_num2);
		mEtFloorNum = (TextView) findViewById(R.id.et_floor_num);
		mEtFloorNums = (TextView) findViewById(R.id.et_floor_nums);
		mFlHosueType = (FlowLayout) findViewById(R.id.rg_house_style);
		mEtHouseArea = (TextView) findViewById(R.id.et_house_area);
		mEtHouseBetweenPrice = (TextView) findViewById(R.id.et_house_between_price);
        mFlBuildType = (FlowLayout) findViewById(R.id.rg_build_type);
        mFlHouseYear = (FlowLayout) findViewById(R.id.fl_house_year);
        mCbIsUnique = (TextView) findViewById(R.id.cb_is_unique);
        mCbHasLond = (TextView) findViewById(R.id.cb_has_lond);
        mBuildingNameTv = (TextView) findViewById(R.id.et_village_name);
        userInfoLayout = findViewById(R.id.ll_user_info);
        userTelTv = (TextView) findViewById(R.id.tv_user_tel);
        userNameTv = (TextView) findViewById(R.id.tv_user_name);
		// The contact block is shown only for agents, matching setValue, which fills the phone and
		// name views only in that mode.
		if(AppConfig.isAgent()){
			userInfoLayout.setVisibility(View.VISIBLE);
		}else{
			userInfoLayout.setVisibility(View.GONE);
		}

	}

	@Override
	protected void initData() {
		super.initData();
		//我的委托:详情
		mController = new MyDelegationDetailController(this);
		mController.setListener(this);
		deleteController = new PersonDgDeleteController(this);
		deleteController.setListener(this);

		// Both controllers are created first so their listeners are set before any request; with
		// no record in the bundle, nothing is shown or fetched.
		if (mData != null){
			setValue();
			load();
		}
	}

	private void load() {
		// 详情加载
		MyDelegationDetailRequest request = new MyDelegationDetailRequest();
		// The request carries the id as a string, while deleteDelegation assigns mData.id
		// directly.
		request.id = String.valueOf(mData.id);

		mController.load(request);
	}

	public static void go(Activity from, MyDelegationResponse data,int requestCode) {
		Intent intent = new Intent(from, PersonDgSaleDetailctivity.class);
		Bundle b = new Bundle();
		b.putSerializable(EXTRA_DATA, data);
		intent.putExtra("bundle", b);
		from.startActivityForResult(intent, requestCode);
	}


//==========================接口回调============START===================
	@Override
	public void onLoadSuccess(MyDelegationResponse out) {
		// A null result is ignored, so the record already on screen stays in place.
		if (out != null) {
			mData = out;
			setValue();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Only the title's delete view is handled here; other clicks go to the base class.
		if(v == mRightTv){
			deleteDelegation();
		}

	}

	private void deleteDelegation(){
		// The loading dialog opened here is closed in both onDeleteSuccess and onDeleteFail. The
		// request uses mData.id, so a record must already be held.
		showLoadingDialog();
		PersonDgDeleteRequest request = new PersonDgDeleteRequest();
		request.id = mData.id;
		deleteController.delete(request);
	}

	@Override
	public void onDeleteSuccess(BaseResponse out,boolean fromCache) {
		hideLoadingDialog();
		AbToastUtil.showToast(this, "删除成功");
		// RESULT_OK is set before finish() so the activity started through go() with
		// startActivityForResult reports the deletion to its caller.
		setResult(RESULT_OK);
		finish();

	}

	@Override
	public void onDeleteFail(NetworkError error) {
		hideLoadingDialog();
		AbToastUtil.showToast(this,error.getMessage());
	}

	@Override
	public void onLoadFail(NetworkError error) {
		AbToastUtil.showToast(this,error.getMessage());
	}

//==========================接口回调============END===================

	private void setValue(){
		// Fills each view from mData and can run more than once: first from the intent data, then
		// again after onLoadSuccess.
		if(AppConfig.isAgent()){
			userTelTv.setText(mData.phone);
			userNameTv.setText(mData.name);
		}
        //楼盘名称
        mBuildingNameTv.setText(mData.buildingName);
		//楼号
		etHouseNum1.setText(mData.buildNo);
		//房号
		etHouseNum2.setText(String.valueOf(mData.roomNo));
		//楼层
		mEtFloorNum.setText(String.valueOf(mData.floor));

		//共几层
		mEtFloorNums.setText(String.valueOf(mData.totalFloor));
		//户型
        Utils.initTagViews(HouseMainFragment.option.cusLayout , mFlHosueType, null, mData.layout, null,false);
		// The layout tags come from the shared option list in HouseMainFragment, with mData.layout
		// as the chosen value, and are made read-only by turning off enabled and focusable on the
		// flow layout.
		mFlHosueType.setEnabled(false);
		mFlHosueType.setFocusable(false);
		//面积
		mEtHouseArea.setText(String.valueOf(mData.area));
		//价格
		mEtHouseBetweenPrice.setText(String.valueOf(mData.price));

        Utils.initTagViews(HouseMainFragment.option.houseType, mFlBuildType, "", mData.type, null,false);

        // The year tags are built only when feature has text, so an empty or null feature leaves
        // mFlHouseYear as the layout defined it.
        if (!TextUtils.isEmpty(mData.feature)) {
            initHouseYear(mData.feature);
        }

		// Only the codes "3" and "4" style the uniqueness view, showing 是 or 否. Any other value,
		// including null, leaves its text and colors as they were.
		if ("3".equals(mData.isUnique)) {
			selectedStyle(mCbIsUnique, "是");
		}else if("4".equals(mData.isUnique)){
			selectedStyle(mCbIsUnique, "否");
		}

		String mCbHasLondValue = mData.isLoan;
		// Loan status works the same way: "10" shows 是, "9" shows 否, and any other value changes
		// nothing.
		if("10".equals(mCbHasLondValue)){
			selectedStyle(mCbHasLond, "是");
		}else if("9".equals(mCbHasLondValue)){
			selectedStyle(mCbHasLond, "否");
		}
	}

    /**
     * 所属户型list
     * @param value
     */
    private void initBuildTypes(String value) {
        // Builds four labels from string resources with no dataCode set, and passes value to
        // Utils.initTagViews as the chosen entry in mFlBuildType.
        List<HouseSearchLabelResponse> houseLixings = new ArrayList<HouseSearchLabelResponse>();
        houseLixings.clear();

        HouseSearchLabelResponse hlr = new HouseSearchLabelResponse();
        hlr.dataName = getString(R.string.delegation_house_type_1);
        houseLixings.add(hlr);

        hlr = new HouseSearchLabelResponse();
        hlr.dataName = getString(R.string.delegation_house_type_2);
        houseLixings.add(hlr);

        hlr = new HouseSearchLabelResponse();
        hlr.dataName = getString(R.string.delegation_house_type_3);
        houseLixings.add(hlr);

        hlr = new HouseSearchLabelResponse();
        hlr.dataName = getString(R.string.delegation_house_type_4);
        houseLixings.add(hlr);

        Utils.initTagViews(houseLixings, mFlBuildType, "", value, null,false);
    }

    /**
     * 初始化购房年限按钮操作
     */
    private void initHouseYear(String value) {
        // The four resource-based entries added first are removed by clear() before the tags are
        // built, so only the loop's entries reach the view.
        List<HouseSearchLabelResponse> houseYears = new ArrayList<HouseSearchLabelResponse>();

        HouseSearchLabelResponse hlr = new HouseSearchLabelResponse();
        hlr.dataName = getString(R.string.delegation_no_2_year);
        houseYears.add(hlr);

        hlr = new HouseSearchLabelResponse();
        hlr.dataName = getString(R.string.delegation_already_2_year);
        houseYears.add(hlr);

        hlr = new HouseSearchLabelResponse();
        hlr.dataName = getString(R.string.delegation_no_5_year);
        houseYears.add(hlr);

        hlr = new HouseSearchLabelResponse();
        hlr.dataName = getString(R.string.delegation_already_5_year);
        houseYears.add(hlr);

        houseYears.clear();
        // Each entry takes its label from HouseTag.getLabel and its dataCode from parsing the same
        // string; for example, "11" gives dataCode 11. value, taken from mData.feature, marks the
        // chosen entry.
        String[] vs = { "1", "2", "11", "12" };
        for (String v : vs) {
            hlr = new HouseSearchLabelResponse();
            hlr.dataName = HouseTag.getLabel(v);
            hlr.dataCode = Integer.parseInt(v);
            houseYears.add(hlr);
        }

        Utils.initTagViews(houseYears, mFlHouseYear, "", value, this, false);
    }

	/**
	 * Marks a view as chosen by setting its text, the orange rounded background and white text; no
	 * code here ever resets that style.
	 */
	private void selectedStyle(TextView textView, String text){
		textView.setText(text);
		textView.setBackgroundResource(R.drawable.bg_round_corners_orange);
		textView.setTextColor(getResources().getColor(R.color.white));
	}
}
