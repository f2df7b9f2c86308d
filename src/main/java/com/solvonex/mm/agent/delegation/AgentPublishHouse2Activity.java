/*
 * Second page of the agent's house-publishing flow. It receives a partly filled
 * PublishHouseRequest from the previous page and collects the building, room, floor, layout, area,
 * price and type fields, validating them one by one. It then copies them into the request and
 * posts it through DgPublishAgentController. Photos are uploaded through ImagePostActivity, and
 * the returned image ids are attached at submit time. The layout and type fields are picked from
 * dialogs whose options come from the static HouseMainFragment.option. Each chosen code is kept in
 * the view's tag, and that tag is what gets submitted. A successful post returns RESULT_OK and
 * closes the page; a failed post shows the error message.
 */
package com.solvonex.mm.agent.delegation;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.adapter.AbBaseAdapter;
import com.ab.util.AbLogUtil;
import com.ab.util.AbToastUtil;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.DgPublishAgentController;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.agent.PublishHouseRequest;
import com.solvonex.mm.model.house.HouseSearchLabelResponse;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.ImagePostActivity;
import com.solvonex.mm.ui.house.HouseMainFragment;
import com.solvonex.mm.util.DialogUtils;
import com.solvonex.mm.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 经纪人发布房源分页2
 */
public class AgentPublishHouse2Activity extends BaseActivity implements DgPublishAgentController.DataPostListener {

    private static String TAG = AgentPublishHouse2Activity.class.getSimpleName();
    /**
     * The bundle key that forward() writes the request under and initIntent() reads it back from.
     */
    private static String EXTRA_DATA = "extra_data";
    private EditText etHouseNum1;
    private EditText etHouseNum2;
    private EditText etFloorNum;
    private EditText etFloorNums;
    private TextView tvChouseHosueType;
    private EditText etHouseArea;
    private EditText etHousePrice;
    private TextView tvChoseType;
    private EditText etFanghao2;
    private EditText etFloorNum2;
    private EditText etFloorNums2;
    private TextView tvChouseHosueType2;
    private Button btnSubmmit;

    /**
     * The layout options are loaded lazily, once, and shared by both layout pickers. The type
     * options are rebuilt each time their dialog opens.
     */
    private ArrayList<HouseSearchLabelResponse> huXingList = new ArrayList<HouseSearchLabelResponse>();
    private ArrayList<HouseSearchLabelResponse> leiXingList = new ArrayList<HouseSearchLabelResponse>();
    /**
     * The request carried over from the previous page. doSubmmit writes the collected fields into
     * this same object before posting it.
     */
    private PublishHouseRequest mData;
    /**
     * Stays null until the image-upload screen returns ids, and is then submitted as it stands.
     */
    private String mImagePaths;

    private static int REQ_IMAGE_UPLOAD = 18;
    private TextView mRigthTv;
    /**
     * Created in initData with this activity as its listener, so the post outcome arrives in
     * onPostSuccess or onPostFail.
     */
    private DgPublishAgentController mDgPublishAgentController;

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText("发布房源");
        mRigthTv = (TextView) View.inflate(this, R.layout.title_right_tv, null);
        mRigthTv.setText("上图");
        Drawable drawable = getResources().getDrawable(R.drawable.delegation_publish_house_camrea);
        mRigthTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        mAbTitleBar.addRightView(mRigthTv);
        mAbTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
        setOnClickListener(mRigthTv);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_delegation_agent_publish;
    }

    @Override
    protected void initIntent(Bundle bundle) {
        super.initIntent(bundle);
        // Reads the request that forward() stored under EXTRA_DATA.
        mData = (PublishHouseRequest) bundle.getSerializable(EXTRA_DATA);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        etHouseNum1 = (EditText) findViewById(R.id.et_house_num1);
        etHouseNum2 = (EditText) findViewById(R.id.et_house_num2);
        etFloorNum = (EditText) findViewById(R.id.et_floor_num);
        etFloorNums = (EditText) findViewById(R.id.et_floor_nums);
        tvChouseHosueType = (TextView) findViewById(R.id.tv_chouse_hosue_type);
        etHouseArea = (EditText) findViewById(R.id.et_house_area);
        etHousePrice = (EditText) findViewById(R.id.et_house_price);
        tvChoseType = (TextView) findViewById(R.id.tv_chose_type);

        etFanghao2 = (EditText) findViewById(R.id.et_fanghao2);
        etFloorNum2 = (EditText) findViewById(R.id.et_floor_num2);
        etFloorNums2 = (EditText) findViewById(R.id.et_floor_nums2);
        tvChouseHosueType2 = (TextView) findViewById(R.id.tv_chouse_hosue_type_2);
        btnSubmmit = (Button) findViewById(R.id.btn_submmit);
        // The three picker fields and the submit button share onClick, which dispatches by view
        // identity.
        setOnClickListener(tvChouseHosueType, tvChoseType, tvChouseHosueType2, btnSubmmit);
    }

    @Override
    protected void initData() {
        super.initData();
        mDgPublishAgentController = new DgPublishAgentController(this);
        mDgPublishAgentController.setListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == tvChouseHosueType) {
            showChooseDialog(tvChouseHosueType);
        } else if (v == tvChoseType) {
            showChooseDialog(tvChoseType);
        } else if (v == tvChouseHosueType2) {
            showChooseDialog(tvChouseHosueType2);
        } else if (v == btnSubmmit) {
            doSubmmit();
        } else if (v == mRigthTv) {
            ImagePostActivity.forward(this, REQ_IMAGE_UPLOAD);
        }
    }

    private void doSubmmit() {
        String houseNum1 = etHouseNum1.getText().toString().trim();
        String houseNum2 = etHouseNum2.getText().toString().trim();
        String floorNum = etFloorNum.getText().toString();
        String floorNums = etFloorNums.getText().toString();
        // 未选择时标签为空
        String chouseHosueType = tvChouseHosueType.getTag() == null ? "" : tvChouseHosueType.getTag().toString();
        String houseArea = etHouseArea.getText().toString();
        String housePrice = etHousePrice.getText().toString();
        String choseType = tvChoseType.getTag() == null ? "" : tvChoseType.getTag().toString();
        String fanghao2 = etFanghao2.getText().toString();
        String floorNum2 = etFloorNum2.getText().toString();
        String floorNums2 = etFloorNums2.getText().toString();
        String chouseHosueType2 = tvChouseHosueType2.getTag() == null ? "" : tvChouseHosueType2.getTag().toString();

        // The checks run in fixed order, and only the first blank field produces a toast. Nothing
        // is written to mData unless every field passes.
        if (StringUtil.isBlank(houseNum1)) {
            AbToastUtil.showToast(this, "请输入栋数");
        } else if (StringUtil.isBlank(houseNum2)) {
            AbToastUtil.showToast(this, "请输入房号");
        } else if (StringUtil.isBlank(floorNum)) {
            AbToastUtil.showToast(this, "请输入楼层");
        } else if (StringUtil.isBlank(floorNums)) {
            AbToastUtil.showToast(this, "请输入总楼层");
        } else if (StringUtil.isBlank(chouseHosueType)) {
            AbToastUtil.showToast(this, "请选择户型");
        } else if (StringUtil.isBlank(houseArea)) {
            AbToastUtil.showToast(this, "请输入面积");
        } else if (StringUtil.isBlank(housePrice)) {
            AbToastUtil.showToast(this, "请输入售价");
        } else if (StringUtil.isBlank(choseType)) {
            AbToastUtil.showToast(this, "请选择类型");
        } else if (StringUtil.isBlank(fanghao2)) {
            AbToastUtil.showToast(this, "请输入栋数/房号");
        } else if (StringUtil.isBlank(floorNum2)) {
            AbToastUtil.showToast(this, "请输入楼层");
        } else if (StringUtil.isBlank(floorNums2)) {
            AbToastUtil.showToast(this, "请输入总楼层");
        } else if (StringUtil.isBlank(chouseHosueType2)) {
            AbToastUtil.showToast(this, "请选择户型");
        } else {
            // 数据采集和验证完成
            mData.buildNo = houseNum1;
            mData.roomNo = houseNum2;
            // The two floor fields must hold plain digits, because Integer.parseInt throws
            // NumberFormatException for text such as "12F"; the checks above only test for
            // blankness.
            mData.totalFloor = Integer.parseInt(floorNums);
            mData.layout = chouseHosueType;

            mData.area = houseArea;
            mData.price = housePrice;

            // 设置页面类型
            if (getString(R.string.delegation_house_type_1).equals(choseType)) {
            } else if (getString(R.string.delegation_house_type_2).equals(
                    choseType)) {
            }
            if (getString(R.string.delegation_house_type_3).equals(choseType)) {
            }
            if (getString(R.string.delegation_house_type_4).equals(choseType)) {
            }
            // Type is sent as the selected option's dataCode string, taken from the tag rather
            // than from the displayed name.
            mData.type = choseType;
            mData.floor = Integer.parseInt(floorNum);
            mData.layout = chouseHosueType;
            mData.image = mImagePaths;

            // 提交数据
            showLoadingDialog();
            mDgPublishAgentController.postData(mData);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful upload with data replaces mImagePaths, so cancelling the upload screen
        // keeps any ids returned earlier.
        if (resultCode == RESULT_OK) {
            if (REQ_IMAGE_UPLOAD == requestCode && data != null) {
                mImagePaths = data.getStringExtra("imgIds");
                AbLogUtil.e(TAG, "mImagePaths = " + mImagePaths);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPostSuccess(BaseResponse out, boolean fromCache) {
        hideLoadingDialog();
        AbToastUtil.showToast(this, "提交成功");
        // Reports success to the page that started this one for a result, as forward() does when
        // given a fragment or an activity.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPostFail(NetworkError error) {
        hideLoadingDialog();
        AbToastUtil.showToast(this, error.getMessage());
    }

    /**
     * The dialog is inflated afresh on each tap. Its list is filled according to which field
     * opened it, and the chosen item is written back to that same field.
     */
    private void showChooseDialog(final View clickview) {
        View view = View.inflate(this, R.layout.delegation_agent_pop_layout,
                null);
        ListView listView = (ListView) view.findViewById(R.id.data_list);
        initAdapter(clickview, listView);
        final Dialog dialog = DialogUtils.showDialogWithDIYLayout(this, view,
                Gravity.CENTER);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView,
                                    int position, long id) {
                // The dialog closes first. The picked item's name becomes the field's text, and
                // its dataCode, converted with String.valueOf, becomes the tag that doSubmmit
                // reads.
                dialog.dismiss();
                HouseSearchLabelResponse txt = (HouseSearchLabelResponse) parent
                        .getAdapter().getItem(position);
                if (clickview == tvChouseHosueType) {
                    tvChouseHosueType.setText(txt.dataName);
                    tvChouseHosueType.setTag(String.valueOf(txt.dataCode));
                } else if (clickview == tvChoseType) {
                    tvChoseType.setText(txt.dataName);
                    tvChoseType.setTag(String.valueOf(txt.dataCode));
                } else if (clickview == tvChouseHosueType2) {
                    tvChouseHosueType2.setText(txt.dataName);
                    tvChouseHosueType2.setTag(String.valueOf(txt.dataCode));
                }
            }
        });
    }

    private void initAdapter(final View clickview, ListView listview) {
        MyAdapter adapter = new MyAdapter(this);
        // Both layout pickers use the same huXingList, so loading it once serves both.
        if (clickview == tvChouseHosueType || clickview == tvChouseHosueType2) {
            // 户型
            if (huXingList == null || huXingList.size() <= 0) {
                getHuXingData();
            }
            adapter.setDataList(huXingList);
        } else if (clickview == tvChoseType) {
            // 类型
            leiXingList.clear();
            if (HouseMainFragment.option != null) {
                for (HouseSearchLabelResponse t : HouseMainFragment.option.houseType) {
                    leiXingList.add(t);
                }
            }
            adapter.setDataList(leiXingList);
        }
        listview.setAdapter(adapter);
        // The adapter is created and attached on every call, so the list always shows the current
        // contents of the chosen list.
        adapter.notifyDataSetChanged();
    }

    // 初始化户型
    private void getHuXingData() {
        // Appends cusLayout from the shared HouseMainFragment.option; nothing is added while
        // option is null.
        if (HouseMainFragment.option != null) {
            List<HouseSearchLabelResponse> list = HouseMainFragment.option.cusLayout;
            for (HouseSearchLabelResponse t : list) {
                huXingList.add(t);
            }
        }

    }

    /**
     * A non-null fragment receives the result in its own onActivityResult. Otherwise an Activity
     * context gets it, and any other context starts the page without a result.
     */
    public static void forward(Fragment f, Context context, PublishHouseRequest out, int requestCode) {
        Intent intent = new Intent(context, AgentPublishHouse2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_DATA, out);
        intent.putExtra("bundle", bundle);
        if (f != null) {
            f.startActivityForResult(intent, requestCode);
        } else if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Each row's root view is cast to TextView, so the row layout's root must be a TextView; it
     * shows the option's dataName.
     */
    class MyAdapter extends AbBaseAdapter<HouseSearchLabelResponse> {
        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayout() {
            return R.layout.delegation_agent_pop_layout_item;
        }

        @Override
        public void onUpdateView(View aview, int position) {
            TextView textView = (TextView) aview;
            HouseSearchLabelResponse response = (HouseSearchLabelResponse) getItem(position);
            textView.setText(response.dataName);
        }
    }
}
