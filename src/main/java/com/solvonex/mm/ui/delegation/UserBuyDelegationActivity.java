/*
 * Collects a house-buying request (name, phone, an area and a district picked from two drop-down
 * lists, price and floor-area ranges, a layout tag, a residence-type tag and free text), checks it
 * and posts it as a SaleDgRequest through DgUserBuyController. Tapping the area field fetches
 * region options for the current city. The result returns through mHandler, which fills MyAdapter
 * and shows mPopupWindows, and picking an area stores areaId and clears the district. Tapping the
 * district field fetches districts for areaId, and the handler fills MyDisAdapter and shows
 * mDisPopwindow. Both popups are built on the first window focus change, and a successful post
 * closes the screen.
 */
package com.solvonex.mm.ui.delegation;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ab.util.AbToastUtil;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.common.HttpUtilsController;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.DgUserBuyController;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.house.HouseDisResponse;
import com.solvonex.mm.model.house.HouseSearchLabelResponse;
import com.solvonex.mm.model.house.HouseSearchOptionInnerRes;
import com.solvonex.mm.model.user.SaleDgRequest;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.house.HouseMainFragment;
import com.solvonex.mm.ui.view.CheckableLinearLayout;
import com.solvonex.mm.ui.view.FlowLayout;
import com.solvonex.mm.util.StringUtil;
import com.solvonex.mm.util.Utils;
import com.solvonex.mm.util.pay.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the controller's DataPostListener, so the result of postData comes back
 * through onPostSuccess or onPostFail below.
 */
public class UserBuyDelegationActivity extends BaseActivity implements DgUserBuyController.DataPostListener {

    private DgUserBuyController mDgUserBuyController;
    private CheckableLinearLayout cbGender;
    private EditText usename;
    private EditText etPhone;
    private FlowLayout flHosueType;
    private FlowLayout flHouseArea;
    private TextView tv_house_area;
    private TextView tv_house_area_district;
    private EditText et_house_area_low;
    private EditText et_house_area_high;
    private EditText et_house_price_low;
    private EditText et_house_price_high;
    private FlowLayout flHouseLixing;
    private EditText etOtherRequest;
    private Button btnSubmmit;
    /**
     * One parameter map is shared by the area and district fetches; each click handler clears it
     * before adding its single key, so no parameter from the other request is sent along.
     */
    private Map<String, String> map;
    /**
     * Passed to HttpUtilsController as the message code and matched in handleMessage to tell the
     * two fetch results apart.
     */
    private static final int SUCCESS_GET_AREA = 1;
    private static final int SUCCESS_GET_DIS = 2;

    private PopupWindow mPopupWindows;
    private PopupWindow mDisPopwindow;
    private ListView lv_house_list;
    private MyAdapter mAdapter;

    private MyDisAdapter mDisAdapter;


    /**
     * Handed to Utils.initTagViews together with the key constants below; buildType is also
     * compared with the type strings in getValues.
     */
    private String houseArea = "";
    private List<HouseSearchLabelResponse> houseAreas = new ArrayList<HouseSearchLabelResponse>();
    private List<HouseSearchLabelResponse> houseTypes = new ArrayList<HouseSearchLabelResponse>();
    private List<HouseSearchLabelResponse> houseLixings = new ArrayList<HouseSearchLabelResponse>();
    /**
     * Group keys passed to Utils.initTagViews, one per tag group.
     */
    private String HOUSE_AREA = "houseArea";
    private String HOUSE_TYPE = "houseType";
    private String BUILD_TYPE = "buildType";
    private TextView mRigthTv;
    private String houseType = "";
    private String buildType = "";
    private String areaName;
    /**
     * Set only by the area popup's item click; it gates the district fetch and is sent as urbanId.
     */
    private String areaId;
    private EditText etHouseArea;
    private EditText etHouseBetweenPrice;
    private String disName;
    /**
     * Set by the district popup's item click from the district's numeric id and sent as
     * partAreaId.
     */
    private String disId;
    private String houseAreaCode;
    private String urbanId;
    /**
     * Built with the looper of the thread that constructs the activity, so fetch results are
     * handled there and can update views; msg.obj is cast to the response type whose instance was
     * passed to getDataByUtils.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS_GET_AREA:
                    HouseSearchOptionInnerRes areaRes = (HouseSearchOptionInnerRes) msg.obj;
                    List<HouseSearchOptionInnerRes.DataBean.RegionOptionBean> regionOption = areaRes.getData().getRegionOption();
                    LogUtils.i("line 121 areaRes:" + regionOption.size());
                    showPopWindow(tv_house_area, regionOption);
                    break;
                case SUCCESS_GET_DIS:
                    HouseDisResponse disRes = (HouseDisResponse) msg.obj;
                    List<HouseDisResponse.DataBean.ListBean> mListBean = disRes.data.list;
                    LogUtils.i("dis size():" + mListBean.size());
                    showDisPopWindow(tv_house_area_district, mListBean);
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler go on to its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    });
    /**
     * Makes the popup windows get built once, on the first focus change, and not again.
     */
    private boolean windowHasFocused = false;

    /**
     * Replaces the district list, refreshes it and drops the popup below the given field;
     * mDisPopwindow exists only after the first focus change.
     */
    private void showDisPopWindow(TextView tv, List<HouseDisResponse.DataBean.ListBean> list) {
        mDisAdapter.setDataList(list);
        mDisAdapter.notifyDataSetChanged();
        mDisPopwindow.showAsDropDown(tv, 0, 0);
    }

    /**
     * Same steps for the area list; the adapter only holds the reference, so notifyDataSetChanged
     * is what makes the ListView redraw.
     */
    private void showPopWindow(TextView tv, List<HouseSearchOptionInnerRes.DataBean.RegionOptionBean> regionOption) {
        mAdapter.setDataList(regionOption);
        mAdapter.notifyDataSetChanged();
        mPopupWindows.showAsDropDown(tv, 0, 0);
    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_delegation_buy_user;
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText("买房委托");
        // Right-hand title view with a phone icon on its right side; its click is matched by
        // reference in onClick and opens the dialer.
        mRigthTv = (TextView) View.inflate(this, R.layout.title_right_tv, null);
        mRigthTv.setText("热线");
        mRigthTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.delegation_publish_callphone), null);
        mAbTitleBar.addRightView(mRigthTv);
        mAbTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
        setOnClickListener(mRigthTv);

    }

    @Override
    protected void initContentView() {
        super.initContentView();
        usename = (EditText) findViewById(R.id.usename);
        etPhone = (EditText) findViewById(R.id.et_phone);
        // Pre-fills the phone from the stored "userinfo" map when a non-blank value is there, and
        // places the cursor after the last digit.
        String userPhone = (String) StringUtil.getMsg(this, "userinfo").get("phone");
        if (!StringUtil.isBlank(userPhone)) {
            etPhone.setText(userPhone);
            etPhone.setSelection(userPhone.length());
        }
        flHosueType = (FlowLayout) findViewById(R.id.fl_hosue_type);
        // Mode 1 is the same single-choice setting as the residence-type group; getValues reads
        // only the first checked view of each group.
        flHosueType.setChoiceMode(1);
        tv_house_area = (TextView) findViewById(R.id.tv_house_area);
        tv_house_area_district = (TextView) findViewById(R.id.tv_house_area_district);
        et_house_area_low = (EditText) findViewById(R.id.et_house_area_low);
        et_house_area_high = (EditText) findViewById(R.id.et_house_area_high);
        et_house_price_low = (EditText) findViewById(R.id.et_house_price_low);
        et_house_price_high = (EditText) findViewById(R.id.et_house_price_high);
        flHouseLixing = (FlowLayout) findViewById(R.id.fl_house_lixing);
        //设置flowlayout 单行选
        flHouseLixing.setChoiceMode(1);
        etOtherRequest = (EditText) findViewById(R.id.et_other_requst);
        btnSubmmit = (Button) findViewById(R.id.bnt_submmit);
        mAdapter = new MyAdapter();
        mDisAdapter = new MyDisAdapter();
        map = new HashMap<>();
        // The two selection fields and the submit button route their clicks to onClick below.
        setOnClickListener(tv_house_area, tv_house_area_district);
        setOnClickListener(btnSubmmit);
        etHouseArea = (EditText) findViewById(R.id.et_house_area);
        etHouseBetweenPrice = (EditText) findViewById(R.id.et_house_between_price);
    }

    @Override
    protected void initData() {
        super.initData();
        // Both tag groups are filled here from the static HouseMainFragment.option; the controller
        // is created next and told to report back to this activity.
        initHouseTypes();
        initBuildTypes();
        mDgUserBuyController = new DgUserBuyController(this);
        mDgUserBuyController.setListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v instanceof RadioButton) {
        } else if (v == tv_house_area) {
            // Region options are requested for the city code held in AppConfig; the reply is
            // delivered to mHandler with SUCCESS_GET_AREA.
            String currentCityId = AppConfig.getCurrentCityCode();
            map.clear();
            map.put("cityId", currentCityId);
            HttpUtilsController.getDataByUtils(mHandler, map, URLConst.HOUSE_SEARCH_OPTION_UTILS, new HouseSearchOptionInnerRes(), SUCCESS_GET_AREA, true);
        } else if (v == tv_house_area_district) {
            // 获取urbanId
            if (areaId != null) {
                // Only reached once an area has been picked; until then a tap on the district
                // field does nothing.
                map.clear();
                map.put("urbanId", areaId);
                HttpUtilsController.getDataByUtils(mHandler, map, URLConst.HOUSE_SEARCH_DIS_UTILS, new HouseDisResponse(), SUCCESS_GET_DIS, false);
            }
        } else if (v == btnSubmmit) {
            getValues();
        } else if (v == mRigthTv) {
            // ACTION_DIAL opens the dialer with the hotline number from resources filled in,
            // without placing the call.
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + getString(R.string.settings_contact_phone)));
            startActivity(intent);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // On the first focus change the layout has been measured, so tv_house_area.getWidth()
        // gives the real width the popups copy; before layout it would be 0.
        if (!windowHasFocused) {
            initPopupWindow();
            initDisPopupWindow();
            windowHasFocused = true;
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Builds the district popup from the same list layout as the area popup, with the area field's
     * width and a fixed height of 200 pixels.
     */
    private void initDisPopupWindow() {
        View pop_house_list = LayoutInflater.from(this).inflate(R.layout.pop_house_list, null);
        lv_house_list = (ListView) pop_house_list.findViewById(R.id.lv_house_list);
        lv_house_list.setAdapter(mDisAdapter);
        mDisPopwindow = new PopupWindow(this);
        mDisPopwindow.setContentView(pop_house_list);
        mDisPopwindow.setOutsideTouchable(true);
        mDisPopwindow.setFocusable(true);
        mDisPopwindow.setWidth(tv_house_area.getWidth()); // 设置PopupWindow的宽度
        mDisPopwindow.setHeight(200); //设置PopupWindow的高度
        // With a background set, an outside touchable and focusable popup closes when the user
        // taps outside it.
        mDisPopwindow.setBackgroundDrawable(new BitmapDrawable());
        lv_house_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies the picked district's areaname and numeric id into the fields, then
                // closes the popup.
                tv_house_area_district.setText(mDisAdapter.getItem(position).areaname);
                disName = mDisAdapter.getItem(position).areaname;
                disId = String.valueOf(mDisAdapter.getItem(position).id);
                mDisPopwindow.dismiss();
            }
        });

    }

    private void initPopupWindow() {
        View pop_house_list = LayoutInflater.from(this).inflate(R.layout.pop_house_list, null);
        // lv_house_list is reassigned by each builder; each listener is attached right after its
        // own list is set up, so each popup keeps its own adapter.
        lv_house_list = (ListView) pop_house_list.findViewById(R.id.lv_house_list);
        lv_house_list.setAdapter(mAdapter);
        mPopupWindows = new PopupWindow(this);
        mPopupWindows.setContentView(pop_house_list);
        mPopupWindows.setOutsideTouchable(true); //点击外部消失
        mPopupWindows.setFocusable(true); //设置可点击
        mPopupWindows.setWidth(tv_house_area.getWidth()); // 设置PopupWindow的宽度
        mPopupWindows.setHeight(200); //设置PopupWindow的高度
        mPopupWindows.setBackgroundDrawable(new BitmapDrawable());
        lv_house_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing the district text on a new area makes getValues reject the form until a
                // district of the new area is picked.
                tv_house_area_district.setText("");//区域发生变化则更换片区选项
                tv_house_area.setText(mAdapter.getItem(position).getDataName());
                areaName = mAdapter.getItem(position).getDataName();
                // The area's data code becomes areaId, which feeds the district fetch and the
                // request's urbanId.
                areaId = String.valueOf(mAdapter.getItem(position).getDataCode());
                LogUtils.i("areaId :" + areaId);
                mPopupWindows.dismiss();
            }
        });

    }

    /**
     * Reads every field, runs the checks in a fixed order, shows the toast of the first failing
     * check and returns; only when all pass does it build the request and post it.
     */
    private void getValues() {
        String name = usename.getText().toString();
        String phone = etPhone.getText().toString();
        // These locals shadow the fields of the same names and come from the visible text, so a
        // cleared district text fails the check even while the field disName still holds a value.
        String areaName = tv_house_area.getText().toString();
        LogUtils.i("areaName :" + areaName);
        String disName = tv_house_area_district.getText().toString();
        String priceLow = et_house_price_low.getText().toString();
        String priceHigh = et_house_price_high.getText().toString();
        String areaLow = et_house_area_low.getText().toString();
        String areaHigh = et_house_area_high.getText().toString();
        String otherRequest = etOtherRequest.getText().toString();
        if (StringUtil.isBlank(name)) {
            AbToastUtil.showToast(this, "请输入姓名");
            return;
        } else if (!StringUtil.isMobileNO(phone)) {
            AbToastUtil.showToast(this, "请输入正确的手机号");
            return;
        } else if (StringUtil.isBlank(areaName)) {
            AbToastUtil.showToast(this, "请选择您所在的区域");
            return;
        } else if (StringUtil.isBlank(disName)) {
            AbToastUtil.showToast(this, "请选择您所在的片区");
            return;
        } else if (StringUtil.isBlank(priceLow)) {
            AbToastUtil.showToast(this, "请输入您的最低价格区间");
            return;
        } else if (StringUtil.isBlank(priceHigh)) {
            AbToastUtil.showToast(this, "请输入您的最高价格区间");
            return;
        } else if (StringUtil.isBlank(areaLow)) {
            AbToastUtil.showToast(this, "请输入您的最低面积区间");
            return;
        } else if (StringUtil.isBlank(areaHigh)) {
            AbToastUtil.showToast(this, "请输入您的最高面积区间");
            return;
        } else if (flHosueType.getCheckedViews().isEmpty()) {
            AbToastUtil.showToast(this, "请选择房屋户型");
            return;
        } else if (flHouseLixing.getCheckedViews().isEmpty()) {
            AbToastUtil.showToast(this, "请选择住宅类型");
            return;
        } else {
            final SaleDgRequest request = new SaleDgRequest();
            //面积范围
            if (Integer.parseInt(areaLow) > Integer.parseInt(areaHigh)) {
                request.intentArea = areaHigh + "m\u00b2-" + areaLow + "m\u00b2";
            } else {
                request.intentArea = areaLow + "m\u00b2-" + areaHigh + "m\u00b2";
            }
            //价格范围
            if (Integer.parseInt(priceLow) < Integer.parseInt(priceHigh)) {
                request.intentPrice = priceLow;
                request.intentPrice2 = priceHigh;
            } else {
                request.intentPrice2 = priceLow;
                request.intentPrice = priceHigh;
            }
            request.name = name;
            // urbanId and partAreaId come from the popup picks, while the names come from the text
            // read above.
            request.urbanId = areaId;
            request.intentUrban = areaName;
            request.intentPartArea = disName;
            request.partAreaId = disId;
            request.city = AppConfig.getCurrentCity();
            request.phone = phone;
            // Each tag view carries its HouseSearchLabelResponse as the view tag; the checked
            // layout's dataCode is sent as intentLayout.
            HouseSearchLabelResponse temp = (HouseSearchLabelResponse) ((View) flHosueType.getCheckedViews().get(0)).getTag();
            request.intentLayout = String.valueOf(temp.dataCode);
            if (getString(R.string.delegation_house_type_1).equals(buildType)) {

            } else if (getString(R.string.delegation_house_type_2).equals(buildType)) {

            }
            if (getString(R.string.delegation_house_type_3).equals(buildType)) {

            }
            if (getString(R.string.delegation_house_type_4).equals(buildType)) {

            }
            if (getString(R.string.delegation_house_type_5).equals(buildType)) {

            }
            if (getString(R.string.delegation_house_type_6).equals(buildType)) {

            }
            // Same lookup for the residence-type group, sent as intentType.
            HouseSearchLabelResponse temp1 = (HouseSearchLabelResponse) ((View) flHouseLixing.getCheckedViews().get(0)).getTag();
            request.intentType = String.valueOf(temp1.dataCode);
            request.comment = otherRequest;
            // buy:1
            request.entrustType = "1";
            // The loading dialog stays up until one of the two callbacks below hides it.
            showLoadingDialog();
            mDgUserBuyController.postData(request);
        }


    }

    @Override
    public void onPostSuccess(BaseResponse out, boolean fromCache) {
        hideLoadingDialog();
        AbToastUtil.showToast(this, "提交成功");
        finish();
    }

    @Override
    public void onPostFail(NetworkError error) {
        hideLoadingDialog();
        AbToastUtil.showToast(this, "提交失败");
    }


    private void initHouseArea() {
        houseAreas = HouseMainFragment.option.regionOption;
        Utils.initTagViews(houseAreas, flHouseArea, HOUSE_AREA, houseArea, this, true);

    }

    /**
     * Reads the static HouseMainFragment.option, so that option must already be filled when this
     * screen starts.
     */
    private void initHouseTypes() {
        houseTypes = HouseMainFragment.option.cusLayout;
        Utils.initTagViews(houseTypes, flHosueType, HOUSE_TYPE, houseType, this, true);
    }


    private void initBuildTypes() {
        houseLixings.clear();
        HouseSearchLabelResponse response = new HouseSearchLabelResponse();
        response.dataName = getString(R.string.delegation_house_type_1);

        response.dataType = 2;
        houseLixings.add(response);
        HouseSearchLabelResponse response1 = new HouseSearchLabelResponse();
        response1.dataType = 2;
        response1.dataName = getString(R.string.delegation_house_type_2);
        houseLixings.add(response1);
        HouseSearchLabelResponse response2 = new HouseSearchLabelResponse();
        response2.dataType = 2;
        response2.dataName = getString(R.string.delegation_house_type_3);
        houseLixings.add(response2);
        HouseSearchLabelResponse response3 = new HouseSearchLabelResponse();
        response3.dataType = 2;
        response3.dataName = getString(R.string.delegation_house_type_4);
        houseLixings.add(response3);
        houseLixings = HouseMainFragment.option.houseType;
        // Binds the residence-type tags under BUILD_TYPE; the checked tag supplies intentType in
        // getValues.
        Utils.initTagViews(houseLixings , flHouseLixing, BUILD_TYPE, buildType, this, true);
    }

    /**
     * Opens this screen with no extras; UserDelegationFragment calls it for the buy button.
     */
    public static void forward(Context context) {
        Intent intent = new Intent(context, UserBuyDelegationActivity.class);
        context.startActivity(intent);
    }

    /**
     * Feeds region options to the area popup, one search_forum_item row per option showing its
     * data name.
     */
    class MyAdapter extends BaseAdapter {

        private List<HouseSearchOptionInnerRes.DataBean.RegionOptionBean> mList;

        @Override
        public int getCount() {
            return mList != null ? mList.size() : -1;
        }

        @Override
        public HouseSearchOptionInnerRes.DataBean.RegionOptionBean getItem(int position) {
            // Used by the area popup's item click to read the name and code at the tapped
            // position.
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the click listeners go by position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyHolder holder = null;
            // A row is inflated only when no recycled view is given; a recycled row brings its
            // holder back through its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(UserBuyDelegationActivity.this).inflate(R.layout.search_forum_item, null);
                holder = new MyHolder();
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }
            if (mList == null) {
                convertView = null;
            } else {
                holder.tv = (TextView) convertView.findViewById(R.id.tv_searrename);
                holder.tv.setText(mList.get(position).getDataName());
            }

            return convertView;
        }

        /**
         * Only swaps the reference; showPopWindow calls notifyDataSetChanged right after.
         */
        public void setDataList(List<HouseSearchOptionInnerRes.DataBean.RegionOptionBean> list) {
            mList = list;
        }

        class MyHolder {
            public TextView tv;
        }
    }


    /**
     * Same pattern as MyAdapter for district entries, showing each entry's areaname.
     */
    private class MyDisAdapter extends BaseAdapter {

        private List<HouseDisResponse.DataBean.ListBean> mList;

        @Override
        public int getCount() {
            return mList != null ? mList.size() : -1;
        }

        @Override
        public HouseDisResponse.DataBean.ListBean getItem(int position) {
            // Used by the district popup's item click to read areaname and id.
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyDisHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(UserBuyDelegationActivity.this).inflate(R.layout.search_forum_item, null);
                holder = new MyDisHolder();
                convertView.setTag(holder);
            } else {
                holder = (MyDisHolder) convertView.getTag();
            }
            if (mList == null) {
                convertView = null;
            } else {
                holder.tv = (TextView) convertView.findViewById(R.id.tv_searrename);
                holder.tv.setText(mList.get(position).areaname);

            }
            return convertView;
        }

        /**
         * Only swaps the reference; showDisPopWindow refreshes the list right after.
         */
        public void setDataList(List<HouseDisResponse.DataBean.ListBean> list) {
            mList = list;
        }

        public class MyDisHolder {
            public TextView tv;
        }
    }
}
