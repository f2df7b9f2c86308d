/*
 * Collects a house-sale listing on one form and posts it to the server, either as an owner's sale
 * request or, when AppConfig.isAgent() is true, as an agent's listing through a second controller.
 * Lifecycle hooks find the views, fill the tag groups and create both controllers; the three
 * dropdown text views get click listeners only on first window focus, when the shared popup is
 * also built. On submit, getValues checks the choices, writes them, the text fields and the
 * uploaded image ids into the PublishHouseRequest received at launch, and posts it. Both
 * controllers call back into onPostSuccess or onPostFail, which close the loading dialog and then
 * end the screen or report the error.
 */
package com.solvonex.mm.ui.delegation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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

import com.ab.util.AbLogUtil;
import com.ab.util.AbToastUtil;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.DgPublishAgentController;
import com.solvonex.mm.controller.DgUserSaleController;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.agent.PublishHouseRequest;
import com.solvonex.mm.model.house.HouseSearchLabelResponse;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.ImagePostActivity;
import com.solvonex.mm.ui.house.HouseMainFragment;
import com.solvonex.mm.ui.house.HouseTag;
import com.solvonex.mm.ui.person.PersonDelegateActivity;
import com.solvonex.mm.ui.view.CheckableLinearLayout;
import com.solvonex.mm.ui.view.FlowLayout;
import com.solvonex.mm.util.StringUtil;
import com.solvonex.mm.util.Utils;
import com.solvonex.mm.util.pay.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both controllers' DataPostListener so owner and agent submissions share the same
 * success and failure handling.
 */
public class UserSaleDelegationActivity extends BaseActivity implements DgUserSaleController.DataPostListener,DgPublishAgentController.DataPostListener {
    public static String TAG = UserSaleDelegationActivity.class.getSimpleName();
    private static String EXTRA_DATA = "extra_data";
    /**
     * Request code used when the title-bar button opens ImagePostActivity, and matched again in
     * onActivityResult.
     */
    private static int REQ_IMAGE_UPLOAD = 0x11;
    private Button btnSubmmit;// 提交按钮
    private EditText etFloorNum;// 所在楼层
    private EditText etFloorNums;// 总楼层数
    private EditText etHouseArea; // 房屋面积
    private EditText etHouseBetweenPrice;// 期待价格区间
    private FlowLayout flHosueType;
    private FlowLayout flHouseYear;// 房屋满年限

    private TextView tv_house_decorate_pulldown;// 装修信息
    private TextView tv_house_towards_pulldown;// 朝向信息
    private TextView tv_house_property_pulldown;// 产权信息
    private FlowLayout flHouseYear2;

    private List<HouseSearchLabelResponse> houseTypes = new ArrayList<HouseSearchLabelResponse>();
    private List<HouseSearchLabelResponse> houseLixings = new ArrayList<HouseSearchLabelResponse>();
    private List<HouseSearchLabelResponse> houseYears = new ArrayList<HouseSearchLabelResponse>();

    private FlowLayout flHouseLixing;

    /**
     * Request handed in by forward and stored under EXTRA_DATA; getValues writes every form value
     * into this object and posts it.
     */
    private PublishHouseRequest mData;
    private DgUserSaleController mDgUserSaleController;
    private DgPublishAgentController mDgPublishAgentController;

    /**
     * Keys passed, with the matching selection string, into Utils.initTagViews for each tag group.
     */
    private String HOUSE_TYPE = "houseType";
    private String BUILD_TYPE = "buildType";
    private String HOUSE_YEAR = "houseYear";
    private String HOUSE_YEAR2 = "houseYear2";
    private String houseType = "";
    private String buildType = "";
    private String houseYear = "";
    private String houseYear2 = "";
    private TextView mRigthTv;
    /**
     * Image ids returned by ImagePostActivity; stays null until an upload comes back with
     * RESULT_OK, and is sent as request.image.
     */
    private String mImagePaths;
    private EditText et_quanzheng_number;
    private EditText et_qiu_number;
    private EditText et_chanquan_address;
    private EditText et_house_comment;
    private CheckableLinearLayout cbIsUnique;

    private PopupWindow mPopupWindows;
    private HouseInfosPullDownAdapter mPullDownAdapter;

    private ListView list_info;

    /**
     * Guards onWindowFocusChanged so the popup and dropdown listeners are set up once, not on
     * every focus change.
     */
    private boolean isFirstWindowFocus = false;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_delegation_sale_user;
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        if (AppConfig.isAgent()) {
            mAbTitleBar.setTitleText("发布房源");
        } else {
            mAbTitleBar.setTitleText("卖房委托");
        }
        // Title-bar text view labelled "上图"; onClick sends it to ImagePostActivity for images.
        mRigthTv = (TextView) View.inflate(this, R.layout.title_right_tv, null);
        mRigthTv.setText("上图");
        mRigthTv.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(
                R.drawable.delegation_publish_house_camrea),
                null);
        mAbTitleBar.addRightView(mRigthTv);
        mAbTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
        setOnClickListener(mRigthTv);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves mData under the same EXTRA_DATA key that forward writes and initIntent reads.
        if (mData != null) {
            outState.putSerializable(EXTRA_DATA, mData);

        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initIntent(Bundle bundle) {
        super.initIntent(bundle);
        // Reads the request under EXTRA_DATA; forward places it in a Bundle stored under the
        // "bundle" intent extra.
        mData = (PublishHouseRequest) bundle.getSerializable(EXTRA_DATA);

    }

    @Override
    protected void initContentView() {
        super.initContentView();

        etFloorNum = (EditText) findViewById(R.id.et_floor_num);
        etFloorNums = (EditText) findViewById(R.id.et_floor_nums);
        etHouseArea = (EditText) findViewById(R.id.et_house_area);
        etHouseBetweenPrice = (EditText) findViewById(R.id.et_house_between_price);

        flHouseLixing = (FlowLayout) findViewById(R.id.fl_house_lixing);
        flHouseLixing.setChoiceMode(1);

        tv_house_decorate_pulldown = (TextView) findViewById(R.id.tv_house_decorate_pulldown);
        tv_house_towards_pulldown = (TextView) findViewById(R.id.tv_house_towards_pulldown);
        tv_house_property_pulldown = (TextView) findViewById(R.id.tv_house_property_pulldown);
        et_chanquan_address = (EditText) findViewById(R.id.et_chanquan_address);
        et_quanzheng_number = (EditText) findViewById(R.id.et_quanzheng_number);
        et_qiu_number = (EditText) findViewById(R.id.et_qiu_number);
        et_house_comment = (EditText) findViewById(R.id.et_house_comment);

        flHouseYear = (FlowLayout) findViewById(R.id.fl_house_year);
        flHouseYear.setChoiceMode(1);

        flHouseYear2 = (FlowLayout) findViewById(R.id.fl_house_year2);
        flHouseYear2.setChoiceMode(2);

        cbIsUnique = (CheckableLinearLayout) findViewById(R.id.ll_is_unique);
        // cbHasLond is declared further down, next to getValues, but is bound here with the other
        // views.
        cbHasLond = (CheckableLinearLayout) findViewById(R.id.ll_has_lond);

        btnSubmmit = (Button) findViewById(R.id.bnt_submmit);
        // Button text follows the same agent check that later picks which controller posts the
        // request.
        if (AppConfig.isAgent()) {
            btnSubmmit.setText("发布房源");
        } else {
            btnSubmmit.setText("提交委托");
        }
        btnSubmmit.setOnClickListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // 首次获得焦点时视图已完成测量，此时才能取到下拉框宽度
        if (!isFirstWindowFocus) {
            tv_house_decorate_pulldown.setOnClickListener(this);
            tv_house_towards_pulldown.setOnClickListener(this);
            tv_house_property_pulldown.setOnClickListener(this);
            initPopWindow();

            isFirstWindowFocus = true;
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // Both controllers report to this activity; getValues decides which one is used for a
        // given submit.
        mDgUserSaleController = new DgUserSaleController(this);
        mDgUserSaleController.setListener(this);

        mDgPublishAgentController = new DgPublishAgentController(this);
        mDgPublishAgentController.setListener(this);

        // Fills the residential-type group and the two house-year groups before the user can
        // interact with them.
        initBuildTypes();
        initHouseYear();
    }

    /**
     * Builds one popup list shared by all three dropdowns; only its contents and click handler
     * change per dropdown, in getPullDownItems.
     */
    private void initPopWindow() {

        View pop_house_list = LayoutInflater.from(this).inflate(R.layout.pop_house_list, null);
        list_info = (ListView) pop_house_list.findViewById(R.id.lv_house_list);

        mPullDownAdapter = new HouseInfosPullDownAdapter(this);

        list_info.setAdapter(mPullDownAdapter);

        mPopupWindows = new PopupWindow(this);
        // 加载 view
        mPopupWindows.setContentView(pop_house_list);

        mPopupWindows.setTouchable(true);

        // 使其聚集 ，要想监听菜单里控件的事件就必须要调用此方法
        mPopupWindows.setFocusable(true);

        // Width comes from the decoration dropdown alone, which is why this runs after the first
        // focus, when measured widths are available; height is a fixed 200 pixels.
        mPopupWindows.setWidth(tv_house_decorate_pulldown.getWidth());
        mPopupWindows.setHeight(200);
        // A background lets the popup dismiss on outside touches and the back key on older Android
        // versions.
        mPopupWindows.setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void onPostSuccess(BaseResponse out, boolean fromCache) {
        hideLoadingDialog();
        AbToastUtil.showToast(this, "提交成功");
        setResult(Activity.RESULT_OK);
        if (!AppConfig.isAgent()) {
            showTip();
        } else {
            finish();
        }
    }

    /**
     * Both buttons finish the activity; the positive one also opens PersonDelegateActivity.
     * Dismissing by back or an outside touch closes only the dialog and leaves this screen open.
     */
    private void showTip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);

        View v = View.inflate(this, R.layout.dialog_tip_dg, null);
        builder.setView(v);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                finish();
                PersonDelegateActivity.go(UserSaleDelegationActivity.this);
            }
        });

        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                finish();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void onPostFail(NetworkError error) {
        hideLoadingDialog();
        LogUtils.i(" " + error.getError().getLocalizedMessage() + ",getMessage:"
                + error.getMessage());
        error.getUserToast(this, "提交失败");
    }

    /**
     * Fills two tag groups from the one houseYears list: it is filled with codes 1, 2 and 12 for
     * flHouseYear, then cleared and refilled with 5 and 6 for flHouseYear2. Each code string is
     * parsed into dataCode and labelled through HouseTag.getLabel, so "12" gives dataCode 12.
     * getValues later reads these codes back from the checked views' tags.
     */
    private void initHouseYear() {
        houseYears.clear();
        houseYears.clear();
        String[] vs = {"1", "2", "12"};
        String[] vs2 = {"5", "6"};
        for (String v : vs) {
            HouseSearchLabelResponse response = new HouseSearchLabelResponse();
            response.dataName = HouseTag.getLabel(v);
            response.dataCode = Integer.parseInt(v);
            houseYears.add(response);
        }
        Utils.initTagViews(houseYears, flHouseYear, HOUSE_YEAR, houseYear, this, true);
        // Empties the list so the second group is built only from the vs2 codes.
        houseYears.clear();
        for (String v : vs2) {
            HouseSearchLabelResponse response = new HouseSearchLabelResponse();
            response.dataName = HouseTag.getLabel(v);
            response.dataCode = Integer.parseInt(v);
            houseYears.add(response);
        }
        Utils.initTagViews(houseYears, flHouseYear2, HOUSE_YEAR2, houseYear2, this, true);
    }

    /**
     * Builds four labelled entries from string resources, but the group is finally rendered from
     * HouseMainFragment.option.houseType, assigned below.
     */
    private void initBuildTypes() {
        houseLixings.clear();
        HouseSearchLabelResponse response = new HouseSearchLabelResponse();
        response.dataName = getString(R.string.delegation_house_type_1);
        response.dataType = 2;
        houseLixings.add(response);
        response = new HouseSearchLabelResponse();
        response.dataType = 2;
        response.dataName = getString(R.string.delegation_house_type_2);
        houseLixings.add(response);
        response = new HouseSearchLabelResponse();
        response.dataType = 2;
        response.dataName = getString(R.string.delegation_house_type_3);
        houseLixings.add(response);
        response = new HouseSearchLabelResponse();
        response.dataType = 2;
        response.dataName = getString(R.string.delegation_house_type_4);
        houseLixings.add(response);

        // The checked tag's dataCode from this list becomes request.type in getValues.
        houseLixings = HouseMainFragment.option.houseType;
        Utils.initTagViews(houseLixings, flHouseLixing, BUILD_TYPE, buildType, this, true);
    }

    /**
     * Routes clicks by identity: submit validates and posts, the three dropdowns open the shared
     * popup, and the title-bar view starts the image upload.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == btnSubmmit) {
            getValues();
        } else if (v == tv_house_decorate_pulldown) {
            LogUtils.i("onclick decorate");
            getPullDownItems(v);
        } else if (v == tv_house_towards_pulldown) {
            LogUtils.i("onclick towared");
            getPullDownItems(v);
        } else if (v == tv_house_property_pulldown) {
            LogUtils.i("onclick property");
            getPullDownItems(v);
        } else if ((v instanceof RadioButton)) {
        } else if (v == mRigthTv) {
            ImagePostActivity.forward(this, REQ_IMAGE_UPLOAD);
        }
    }

    /**
     * Shows the shared popup under the tapped dropdown, loads that dropdown's string array into
     * the adapter, and refreshes the list. The item listener is replaced on each call and captures
     * the tapped view, so a selection writes its text into that view and closes the popup.
     * getValues later reads that text back and maps it to a code.
     */
    private void getPullDownItems(View v) {
        if (v != null) {
            LogUtils.i("getWidth():" + v.getWidth());
            // The popup is shown before its data is swapped; notifyDataSetChanged afterwards
            // redraws it with the new array.
            mPopupWindows.showAsDropDown(v, 0, 0);
            String[] infos;
            if (v == tv_house_decorate_pulldown) {
                infos = getResources().getStringArray(R.array.house_fitment);
                LogUtils.i("onclick decorate get:" + infos[0]);
                mPullDownAdapter.setData(infos);
            } else if (v == tv_house_towards_pulldown) {
                infos = getResources().getStringArray(R.array.house_towards);
                mPullDownAdapter.setData(infos);
            } else if (v == tv_house_property_pulldown) {
                infos = getResources().getStringArray(R.array.house_property);
                mPullDownAdapter.setData(infos);
            }
            mPullDownAdapter.notifyDataSetChanged();
            if (list_info != null)
                list_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String content = mPullDownAdapter.getItem(position);
                        ((TextView) v).setText(content);
                        mPopupWindows.dismiss();
                    }
                });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only an OK result for REQ_IMAGE_UPLOAD with non-null data replaces mImagePaths, so a
        // cancelled upload keeps any earlier ids.
        if (resultCode == RESULT_OK && REQ_IMAGE_UPLOAD == requestCode) {
            if (data != null) {
                mImagePaths = data.getStringExtra("imgIds");
                LogUtils.i("mImagePaths:" + mImagePaths);
                AbLogUtil.e(TAG, "mImagePaths = " + mImagePaths);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private CheckableLinearLayout cbHasLond;

    /**
     * Reads the form, checks the required choices, converts labels to server codes, fills the
     * request and posts it through the controller for the current role.
     */
    private void getValues() {
        String floor_num = etFloorNum.getText().toString().trim();
        String floor_nums = etFloorNums.getText().toString().trim();
        String house_area = etHouseArea.getText().toString();
        String between_price = etHouseBetweenPrice.getText().toString();

        String decoInfos = tv_house_decorate_pulldown.getText().toString();
        String towardsInfos = tv_house_towards_pulldown.getText().toString();
        String proInfos = tv_house_property_pulldown.getText().toString();

        boolean isUnique = cbIsUnique.isChecked();
        boolean hasLoand = cbHasLond.isChecked();


        // Checks run in this order; the first one that fails shows its toast and returns, so
        // nothing is posted and no loading dialog appears.
        if (StringUtil.isBlank(decoInfos)) {
            AbToastUtil.showToast(this, "请选择装修信息");
            return;
        }
        if (StringUtil.isBlank(towardsInfos)) {
            AbToastUtil.showToast(this, "请选择朝向信息");
            return;
        }
        if (StringUtil.isBlank(proInfos)) {
            AbToastUtil.showToast(this, "请选择产权信息");
            return;
        }
        if (flHouseLixing.getCheckedViews().isEmpty()) {
            AbToastUtil.showToast(this, "请选择住宅类型");
            return;
        }
        if (flHouseYear.getCheckedViews().isEmpty()) {
            AbToastUtil.showToast(this, "请选择房屋已满年限");
            return;
        }

        // After this assignment the request is mData, the object passed in at launch, so the
        // values below are written into that object.
        PublishHouseRequest request = new PublishHouseRequest();
        request = mData;
        request.city = AppConfig.getCurrentCity();
        request.address = et_chanquan_address.getText().toString();
        request.warrantNo = et_quanzheng_number.getText().toString();
        request.moundNo = et_qiu_number.getText().toString();
        request.comment = et_house_comment.getText().toString();

        // Maps the decoration label to a code, e.g. "精装修" gives 4 and is sent as "4"; a label not
        // listed here is sent as "-1".
        int decorNum = -1;
        if (decoInfos.equals("毛坯")) {
            decorNum = 1;
        } else if (decoInfos.equals("简单装修")) {
            decorNum = 2;
        } else if (decoInfos.equals("中等装修")) {
            decorNum = 3;
        } else if (decoInfos.equals("精装修")) {
            decorNum = 4;
        } else if (decoInfos.equals("豪华装修")) {
            decorNum = 5;
        }
        request.decoration = decorNum + "";

        // Same scheme for orientation: "南北" gives 5 and is sent as "5"; any other text gives "-1".
        int towardNum = -1;
        if (towardsInfos.equals("南")) {
            towardNum = 1;
        } else if (towardsInfos.equals("北")) {
            towardNum = 2;
        } else if (towardsInfos.equals("东")) {
            towardNum = 3;
        } else if (towardsInfos.equals("西")) {
            towardNum = 4;
        } else if (towardsInfos.equals("南北")) {
            towardNum = 5;
        } else if (towardsInfos.equals("东南")) {
            towardNum = 6;
        } else if (towardsInfos.equals("东北")) {
            towardNum = 7;
        } else if (towardsInfos.equals("西南")) {
            towardNum = 8;
        } else if (towardsInfos.equals("西北")) {
            towardNum = 9;
        }
        request.orientations = towardNum + "";

        // Strips the year character, e.g. "70年" becomes "70"; text without it leaves propertyRight
        // as it was in the request.
        if (proInfos.contains("年")) {
            request.propertyRight = proInfos.replace("年", "");
        }

        // 房屋特征
        String feature = ((HouseSearchLabelResponse) flHouseYear.getCheckedViews().get(0).getTag()).dataCode + "";

        StringBuffer sb = new StringBuffer();
        for (View v : flHouseYear2.getCheckedViews()) {
            sb.append(",");
            sb.append(((HouseSearchLabelResponse) v.getTag()).dataCode);
        }

        request.feature = feature + sb.toString();
        // Derives a type code from buildType against the six type strings; this value is replaced
        // by the checked tag's code a few lines below.
        int htype = 0;
        if (getString(R.string.delegation_house_type_1).equals(buildType)) {
            htype = 1;
        } else if (getString(R.string.delegation_house_type_2).equals(buildType)) {
            htype = 2;
        }
        if (getString(R.string.delegation_house_type_3).equals(buildType)) {
            htype = 3;
        }

        if (getString(R.string.delegation_house_type_4).equals(buildType)) {
            htype = 4;
        }
        if (getString(R.string.delegation_house_type_5).equals(buildType)) {
            htype = 5;
        }
        if (getString(R.string.delegation_house_type_6).equals(buildType)) {
            htype = 6;
        }

        // Agent submissions also record the shop and agent numbers taken from AppConfig.
        if (AppConfig.isAgent()) {// 代理商发布需要设置
            request.enteringShop = AppConfig.shopno;
            request.enteringUno = AppConfig.agencyNo;
            
        }
        
        request.type = htype + "";

        // Final type is the dataCode of the first checked residential-type tag; the earlier
        // emptiness check guarantees one exists.
        HouseSearchLabelResponse temp = (HouseSearchLabelResponse) flHouseLixing.getCheckedViews().get(0).getTag();
        request.type = String.valueOf(temp.dataCode);

        // Adds 4 when the unique-home box is checked and 3 when it is not; continuing the example,
        // a checked box turns "2,5,6" into "2,5,6,4".
        if (!isUnique) {
            request.feature = request.feature + "," + "3";
        } else {
            request.feature = request.feature + "," + "4";
        }

        // Adds 9 when the loan box is checked and 10 when it is not, so an unchecked box ends the
        // example as "2,5,6,4,10".
        if (!hasLoand) {
            request.feature = request.feature + "," + "10";
        } else {
            request.feature = request.feature + "," + "9";
        }

        request.entrustType = "0";

        // Null when no image upload has returned a result.
        request.image = mImagePaths;

        showLoadingDialog();
        // Agents post through the agent-publishing controller, everyone else through the user-sale
        // controller; either one calls back into onPostSuccess or onPostFail.
        if(AppConfig.isAgent()){// 代理商发布房源接口
            mDgPublishAgentController.postData(request); 
        }else
        mDgUserSaleController.postData(request);
    }

    /**
     * Starts this screen for a result with the given request; context is cast to Activity, so a
     * non-Activity context throws ClassCastException.
     */
    public static void forward(Context context, PublishHouseRequest request, int requestCode) {
        Intent intent = new Intent(context, UserSaleDelegationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_DATA, request);
        intent.putExtra("bundle", bundle);
        ((Activity) context).startActivityForResult(intent, requestCode);

    }

    /**
     * View holder that caches the row's text view so recycled rows skip findViewById.
     */
    static class PullDownHolder {
        public TextView tv;
    }

    /**
     * Plain string list adapter for the shared popup; setData swaps the whole array, and callers
     * must call notifyDataSetChanged afterwards.
     */
    private class HouseInfosPullDownAdapter extends BaseAdapter {
        private String infos[];
        private Context context;

        public int getLayout() {
            return R.layout.search_forum_item;
        }

        public HouseInfosPullDownAdapter(Context context) {
            this.context = context;
        }

        public void setData(String[] infos) {
            this.infos = infos;
        }

        @Override
        public int getCount() {
            // Reports zero rows until setData has been called, so an empty popup does not index a
            // null array.
            return infos != null ? infos.length : 0;
        }

        @Override
        public String getItem(int position) {
            return infos[position];
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Inflates a row only when no recycled view is given, stores the holder as its tag, and
         * reuses the tag on later calls before setting the row text.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PullDownHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(getLayout(), null);
                holder = new PullDownHolder();
                holder.tv = (TextView) convertView.findViewById(R.id.tv_searrename);
                convertView.setTag(holder);
            } else {
                holder = (PullDownHolder) convertView.getTag();
            }
            holder.tv.setText(infos[position]);
            return convertView;
        }
    }
}
