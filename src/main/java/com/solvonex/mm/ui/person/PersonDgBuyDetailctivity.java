/*
 * Shows one buy delegation in detail and lets agents delete it. Data passed in through go is
 * rendered at once in initData; then a detail request by id fetches fresh data, which replaces
 * mData and is rendered again by setValue. For agents a "删除" title button sends a delete request
 * with the delegation's id and type; on success the screen returns RESULT_OK and closes, and on
 * failure it shows the error message. Agents also see the client's name and phone; for other users
 * that block is hidden.
 */
package com.solvonex.mm.ui.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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
import com.solvonex.mm.ui.view.CheckableLinearLayout;
import com.solvonex.mm.ui.view.FlowLayout;
import com.solvonex.mm.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 买房委托详情界面
 */
public class PersonDgBuyDetailctivity extends BaseActivity implements MyDelegationDetailController.DelegateListener, PersonDgDeleteController.DeleteListener {
    private CheckableLinearLayout cbGender;
    private PersonDgDeleteController deleteController;
    private View userInfoLayout;
    private TextView userTelTv;
    private TextView userNameTv;

    private TextView etVillageName,etHouseArea;
    private TextView usename, etPhone, etHouseBetweenPrice, etOtherRequest;
    private FlowLayout flHosueType,flHouseArea,flHouseLixing;
    private List<HouseSearchLabelResponse> houseAreas = new ArrayList<>();
    private List<HouseSearchLabelResponse> houseTypes = new ArrayList<>();
    private List<HouseSearchLabelResponse> houseLixings = new ArrayList<>();
    private MyDelegationDetailController mController;
    /**
     * The same key is used by go to pass the delegation and by onSaveInstanceState to keep it
     * across state saves; initIntent reads it.
     */
    private static String EXTRA_DATA = "extra_data";
    private MyDelegationResponse mData;
    private TextView mRightTv;
    private String HOUSE_AREA = "houseArea";
    private String HOUSE_TYPE = "houseType";
    private String BUILD_TYPE="buildType";
    private String houseArea="";
    private String houseType="";
    private String buildType="";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_delegation_buy;
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText("我的委托");
        // Only agents get the delete button; for other users mRightTv stays null, so the check in
        // onClick never matches a clicked view.
        if (AppConfig.isAgent()) {
            mRightTv = (TextView) mAbTitleBar.addRightView(R.layout.title_right_tv);
            mRightTv.setText("删除");
            setOnClickListener(mRightTv);
        }
        mAbTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Nothing is saved when no delegation has been received yet.
        if (mData != null) {
            outState.putSerializable(EXTRA_DATA, mData);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initIntent(Bundle bundle) {
        super.initIntent(bundle);
        // Throws if the given bundle is null; if the key is missing, mData stays null and initData
        // neither renders nor loads.
        mData = (MyDelegationResponse) bundle.getSerializable(EXTRA_DATA);
    }

    @Override
    protected void initContentView() {
        super.initContentView();

        etVillageName = (TextView) findViewById(R.id.et_village_name);
        flHouseArea = (FlowLayout) findViewById(R.id.fl_house_area);
        flHouseArea.setChoiceMode(1);
        flHosueType = (FlowLayout) findViewById(R.id.fl_hosue_type);
        flHosueType.setChoiceMode(1);
        etHouseArea = (TextView) findViewById(R.id.et_house_area);
        etHouseBetweenPrice = (TextView) findViewById(R.id.et_house_between_price);
        flHouseLixing = (FlowLayout) findViewById(R.id.fl_house_lixing);
        flHouseLixing.setChoiceMode(1);
        etOtherRequest = (TextView) findViewById(R.id.et_other_requst);

        userInfoLayout = findViewById(R.id.ll_user_info);
        userTelTv = (TextView) findViewById(R.id.tv_user_tel);
        userNameTv = (TextView) findViewById(R.id.tv_user_name);
        // Must match the AppConfig.isAgent check in setValue: the name and phone fields are filled
        // only when this block is visible.
        if (AppConfig.isAgent()){
            userInfoLayout.setVisibility(View.VISIBLE);
        }else {
            userInfoLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initData() {
        super.initData();
        // Both controllers must exist before load or deleteDelegation is called; both report back
        // to this activity.
        mController = new MyDelegationDetailController(this);
        mController.setListener(this);
        deleteController = new PersonDgDeleteController(this);
        deleteController.setListener(this);

        if (mData != null) {
            // The passed data is shown first so the screen is not empty while the detail request
            // runs.
            setValue();
            load();
        }
    }

    private void load() {
        MyDelegationDetailRequest request = new MyDelegationDetailRequest();
        // The numeric id is sent as a string, so an id of 42 becomes "42".
        request.id = String.valueOf(mData.id);
        mController.load(request);
    }

    @Override
    public void onLoadSuccess(MyDelegationResponse out) {
        // A null response keeps the data that is already on screen.
        if (out != null) {
            mData = out;
            setValue();
        }
    }

    @Override
    public void onLoadFail(NetworkError error) {
        AbToastUtil.showToast(this, error.getMessage());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mRightTv) {
            deleteDelegation();
        }
    }

    /**
     * The loading dialog opened here is closed by onDeleteSuccess or onDeleteFail. mData must be
     * non-null, which holds because the button is only useful after data was passed in.
     */
    private void deleteDelegation() {
        showLoadingDialog();
        PersonDgDeleteRequest request = new PersonDgDeleteRequest();
        request.id = mData.id;
        request.type = mData.type;
        deleteController.delete(request);
    }

    @Override
    public void onDeleteSuccess(BaseResponse out, boolean fromCache) {
        hideLoadingDialog();
        AbToastUtil.showToast(this, "删除成功");
        // In PersonDelegateActivity an OK result for either delete request code reloads the list.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDeleteFail(NetworkError error) {
        hideLoadingDialog();
        AbToastUtil.showToast(this, error.getMessage());
    }
    /**
     * Fills every field from mData; it is called with the passed data and again with each
     * successful detail response.
     */
    private void setValue() {
        if (mData == null) return;
        if (AppConfig.isAgent()){
            userTelTv.setText(mData.phone);
            userNameTv.setText(mData.name);
        }
        etVillageName.setText(mData.buildingName);
        // The numeric urbanId is turned into a string before it is matched against the region
        // options, so 5 becomes "5".
        Utils.initTagViews(HouseMainFragment.option.regionOption, flHouseArea, null ,mData.urbanId + "", null,false);
        Utils.initTagViews(HouseMainFragment.option.cusLayout, flHosueType, null, mData.layout,null,false);
        Utils.initTagViews(HouseMainFragment.option.houseType, flHouseLixing, "" ,mData.type,null,false);
        // Area and price are shown as plain numbers converted with String.valueOf, so an area of
        // 89.5 shows as "89.5".
        etHouseArea.setText(String.valueOf(mData.area));
        etHouseBetweenPrice.setText(String.valueOf(mData.price));
        etOtherRequest.setText(mData.comment);
    }

    /**
     * 传过来的建筑类型标示 转化 成界面显示
     * @param value 建筑类型标识
     */
    private void initBuildTypes(String value) {
        List<HouseSearchLabelResponse> houseLixings = new ArrayList<>();
        houseLixings.clear();
        HouseSearchLabelResponse response = new HouseSearchLabelResponse();
        response.dataName = getString(R.string.delegation_house_type_1);
        houseLixings.add(response);
        response = new HouseSearchLabelResponse();
        response.dataName = getString(R.string.delegation_house_type_2);
        houseLixings.add(response);
        response = new HouseSearchLabelResponse();
        response.dataName = getString(R.string.delegation_house_type_3);
        houseLixings.add(response);
        response = new HouseSearchLabelResponse();
        response.dataName = getString(R.string.delegation_house_type_4);
        houseLixings.add(response);
        houseLixings = HouseMainFragment.option.houseType;
        Utils.initTagViews(houseLixings, flHouseLixing, "", value,null,false);
    }


    /**
     * The delegation is wrapped in a nested Bundle under the "bundle" extra, and the screen is
     * started for a result so the caller learns about a delete through RESULT_OK.
     */
    public static void go(Activity context, MyDelegationResponse response, int requestCode) {
        Intent i = new Intent(context, PersonDgBuyDetailctivity.class);
        Bundle b = new Bundle();
        b.putSerializable(EXTRA_DATA, response);
        i.putExtra("bundle",b);
        context.startActivityForResult(i, requestCode);
    }
}
