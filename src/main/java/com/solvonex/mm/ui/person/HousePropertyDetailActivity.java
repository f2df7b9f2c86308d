/*
 * Shows one house property certificate read-only. The id and certificate type come from the launch
 * bundle. initContentView binds the views, sets the title and labels for that type and hides the
 * query controls. initData then sends a HousePropertyDetailRequest for the id through
 * HousePropertyDetailController with a loading dialog up. The success callback fills the fields by
 * the returned documentType, maps the status code to a label and disables every field; the failure
 * callback only closes the dialog and shows a toast.
 */
package com.solvonex.mm.ui.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ab.util.AbToastUtil;
import com.ab.view.titlebar.AbTitleBar;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.HousePropertyDetailController;
import com.solvonex.mm.model.HousePropertyDetailResponse;
import com.solvonex.mm.model.house.HousePropertyDetailRequest;
import com.solvonex.mm.ui.BaseActivity;

public class HousePropertyDetailActivity extends BaseActivity implements HousePropertyDetailController.HousePropertyDetailListener {
    /**
     * Labels indexed by the numeric status string in showData: status "1" shows the second label,
     * and a value outside 0 to 4 throws.
     */
    private static final String[] STATUS = {"提交中", "产权清晰", "产权查封", "产权拆迁", "产权抵押"};
    /**
     * Read from the launch bundle; mkHide uses it for the title and labels, while showData picks
     * fields by the server's documentType instead.
     */
    private String type;//2不动产证，其余为房产证
    private int houseId;
    private HousePropertyDetailRequest request;
    /**
     * Detail from the latest successful load; mkNotEdit reads documentType from it, so showData
     * must set it first.
     */
    private HousePropertyDetailResponse.ListBean list;
    private TextView tv_title;//标题
    private Spinner spinner;
    private TextView tv_budong_canquan;//权证号标签
    private EditText et_budong_canquan;//不动产权
    private LinearLayout ll_budong_unit;
    private EditText et_budong_unit;//不动产权之单元
    private EditText et_qiudi;
    private EditText et_canquan_owename;//产权人姓名
    private EditText et_house_location;//房地坐落
    private EditText et_canquan_squ;//产权证面积
    private EditText et_taonei_squ;//套内面积
    private EditText et_gongtan_squ;//公摊面积
    private EditText et_house_floor_num;//房屋所在层(数)
    private EditText et_house_floor_count;//房屋总层数
    private Button btn_query;//查询按钮
    private LinearLayout ll_query_detail;
    private TextView tv_result;//查询结果
    private HousePropertyDetailController controller;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_user_house_property;
    }

    @Override
    protected void initData() {
        // Loads at once: houseId must already come from initIntent and controller from
        // initContentView, otherwise request.id would be 0 or loadDetail would throw.
        super.initData();
        request = new HousePropertyDetailRequest();
        request.id = houseId;
        // The dialog opened here is closed in both the success and the failure callback.
        showLoadingDialog();
        controller.loadDetail(request);
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        AbTitleBar titleBar = getTitleBar();
        titleBar.setTitleText("产权详情");
        titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        tv_title = (TextView) findViewById(R.id.tv_title);
        spinner = (Spinner) findViewById(R.id.spinner);
        tv_budong_canquan = (TextView) findViewById(R.id.tv_budong_canquan);
        et_budong_canquan = (EditText) findViewById(R.id.et_budong_canquan);
        ll_budong_unit = (LinearLayout) findViewById(R.id.ll_budong_unit);
        et_budong_unit = (EditText) findViewById(R.id.et_budong_unit);
        et_qiudi = (EditText) findViewById(R.id.et_qiudi);
        et_canquan_owename = (EditText) findViewById(R.id.et_canquan_owename);
        et_house_location = (EditText) findViewById(R.id.et_house_location);
        et_canquan_squ = (EditText) findViewById(R.id.et_canquan_squ);
        et_taonei_squ = (EditText) findViewById(R.id.et_taonei_squ);
        et_gongtan_squ = (EditText) findViewById(R.id.et_gongtan_squ);
        et_house_floor_num = (EditText) findViewById(R.id.et_house_floor_num);
        et_house_floor_count = (EditText) findViewById(R.id.et_house_floor_count);
        btn_query = (Button) findViewById(R.id.btn_query);
        ll_query_detail = (LinearLayout) findViewById(R.id.ll_query_detail);
        tv_result = (TextView) findViewById(R.id.tv_result);
        // type must already be set by initIntent; a null type throws in mkHide.
        mkHide(type);

        controller = new HousePropertyDetailController(this);
        controller.setListener(this);
    }

    /**
     * 将所有编辑框设为不可编辑
     */
    private void mkNotEdit() {
        // Both branches lock the certificate-number field; documentType "2" also locks the unit
        // field, which only that type fills.
        if (list.documentType.equals("2")) {
            et_budong_canquan.setEnabled(false);
            et_budong_canquan.setFocusable(false);
            et_budong_unit.setEnabled(false);
            et_budong_unit.setFocusable(false);
        } else {
            et_budong_canquan.setEnabled(false);
            et_budong_canquan.setFocusable(false);
        }
        et_qiudi.setEnabled(false);
        et_qiudi.setFocusable(false);
        et_canquan_owename.setEnabled(false);
        et_canquan_owename.setFocusable(false);
        et_house_location.setEnabled(false);
        et_house_location.setFocusable(false);
        et_canquan_squ.setFocusable(false);
        et_canquan_squ.setEnabled(false);
        et_taonei_squ.setEnabled(false);
        et_taonei_squ.setFocusable(false);
        et_gongtan_squ.setEnabled(false);
        et_gongtan_squ.setFocusable(false);
        et_house_floor_num.setEnabled(false);
        et_house_floor_num.setFocusable(false);
        et_house_floor_count.setEnabled(false);
        et_house_floor_count.setFocusable(false);

    }

    private void mkHide(String type) {
        // For type "2" the unit row is shown and the number label reads as the real-estate right
        // number; any other value gets the property certificate labels with the unit row gone.
        if (type.equals("2")) {
            tv_title.setText("不动产证");
            tv_budong_canquan.setText("不动产权号");
            ll_budong_unit.setVisibility(View.VISIBLE);
        } else {
            tv_title.setText("房产证");
            tv_budong_canquan.setText("权证号");
            ll_budong_unit.setVisibility(View.GONE);
        }
        // Query button, spinner and query detail section are hidden for every type, leaving a
        // display-only view with title and result visible.
        btn_query.setVisibility(View.GONE);
        spinner.setVisibility(View.GONE);
        ll_query_detail.setVisibility(View.GONE);
        tv_title.setVisibility(View.VISIBLE);
        tv_result.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initIntent(Bundle bundle) {
        super.initIntent(bundle);
        // getInt returns 0 when "id" is missing, so the request would go out with id 0.
        houseId = bundle.getInt("id");
        type = bundle.getString("type");
    }

    /**
     * The caller's bundle should carry "id" as an int and "type" as a string, the keys initIntent
     * reads; it is wrapped under the key "bundle".
     */
    public static void forward(Context context, Bundle bundle) {
        Intent intent = new Intent(context, HousePropertyDetailActivity.class);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    public void HousePropertyDetailSuccess(HousePropertyDetailResponse out) {
        // showData runs first, so the dialog stays up while the fields are filled and locked.
        showData(out);
        hideLoadingDialog();
    }

    private void showData(HousePropertyDetailResponse result) {
        list = result.list;
        // Type "2" fills the number field from estateNo and the unit field from estateUnitNo;
        // other types use propertyNo and do not touch the unit field.
        if (list.documentType.equals("2")) {
            et_budong_canquan.setText(list.estateNo);
            et_budong_unit.setText(list.estateUnitNo);
        } else {
            et_budong_canquan.setText(list.propertyNo);
        }
        et_qiudi.setText(list.qiuNo);
        et_canquan_owename.setText(list.owner);
        et_house_location.setText(list.address);
        et_canquan_squ.setText(list.propertyArea);
        et_taonei_squ.setText(list.innerArea);
        et_gongtan_squ.setText(list.poolArea);
        et_house_floor_num.setText(list.floor);
        et_house_floor_count.setText(list.totalFloor);
        // status "4" maps to STATUS[4]; parseInt throws NumberFormatException on non-numeric text.
        tv_result.setText(STATUS[Integer.parseInt(list.status)]);
        // Locking comes last so mkNotEdit can read the documentType just stored in list.
        mkNotEdit();
    }

    @Override
    public void HousePropertyDetailFailed(NetworkError error) {
        // Closes the dialog opened in initData; showData and mkNotEdit are not reached on this
        // path.
        hideLoadingDialog();
        AbToastUtil.showToast(this, error.getUserToast(this));
    }
}
