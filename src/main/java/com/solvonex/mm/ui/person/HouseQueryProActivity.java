/*
 * Collects a property query form, validates it field by field and submits it through
 * HousePropertyController, with the outcome returned through the PropertyQueryListener callbacks.
 * The spinner drives onSpinnerChange, which sets request.documentType and shows or hides the
 * unit-number row. checkInput reads that type twice: to decide whether et_budong_unit is required,
 * and to choose which request fields receive the certificate number. On success a dialog offers to
 * open PersonPropertyActivity, and either of its buttons closes this screen. One request object is
 * reused across submissions, so a field set by an earlier submit stays on it until overwritten.
 */
package com.solvonex.mm.ui.person;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ab.util.AbToastUtil;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.HousePropertyController;
import com.solvonex.mm.model.user.UserPropertyRequest;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.util.StringUtil;
import com.solvonex.mm.util.pay.LogUtils;

public class HouseQueryProActivity extends BaseActivity implements HousePropertyController.PropertyQueryListener {

    //spinner
    private Spinner spinner;
    private TextView tv_budong_canquan;
    private EditText et_budong_canquan;
    private LinearLayout ll_budong_unit;
    private EditText et_budong_unit;
    private EditText et_qiudi;
    private EditText et_canquan_owename;
    private EditText et_house_location;
    private EditText et_canquan_squ;
    private EditText et_taonei_squ;
    private EditText et_gongtan_squ;
    private EditText et_house_floor_num;
    private EditText et_house_floor_count;
    private Button btn_query;

    //请求参数
    private UserPropertyRequest request;
    private HousePropertyController controller;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_user_house_property;
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText("产权查询");
        mAbTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
    }


    @Override
    protected void initData() {
        super.initData();
        // This uses spinner, which initContentView assigns, so that method must have run first.
        // Every selection change goes through onSpinnerChange, which keeps the label, hint, unit
        // row and documentType in step.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                HouseQueryProActivity.this.onSpinnerChange(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void initContentView() {
        super.initContentView();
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
        request = new UserPropertyRequest();
        controller = new HousePropertyController(this);
        controller.setListener(this);
        setOnClickListener(btn_query);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the query button is handled here; other views are left to the BaseActivity onClick
        // called above.
        if (v == btn_query) {
            checkInput();
        }
    }

    /**
     * Checks the fields in form order and stops at the first blank one with a toast naming it, so
     * each tap shows at most one message. When every check passes, it shows the loading dialog,
     * copies the trimmed values into request and calls controller.loadQuery. The result arrives in
     * onQuerySuccess or onQueryFailed.
     */
    private void checkInput() {
        String qiuDiNo = et_qiudi.getText().toString().trim();
        String canQuanNo = et_budong_canquan.getText().toString().trim();
        String canQuanUnit = et_budong_unit.getText().toString().trim();
        String canQuanOwnname = et_canquan_owename.getText().toString().trim();
        String location = et_house_location.getText().toString().trim();
        String canquanSqu = et_canquan_squ.getText().toString().trim();
        String taoneiSqu = et_taonei_squ.getText().toString().trim();
        String gongtanSqu = et_gongtan_squ.getText().toString().trim();
        String floor = et_house_floor_num.getText().toString().trim();
        String totalFloor = et_house_floor_count.getText().toString().trim();

        if (StringUtil.isBlank(qiuDiNo)) {
            AbToastUtil.showToast(HouseQueryProActivity.this, "丘地号不能为空");
        } else if (StringUtil.isBlank(canQuanNo)) {
            AbToastUtil.showToast(HouseQueryProActivity.this, "产权或权证号不能为空");
        } else if (request.documentType.equals("2") && StringUtil.isBlank(canQuanUnit)) {
            AbToastUtil.showToast(HouseQueryProActivity.this, "不动产单元号不能为空");
        } else if (StringUtil.isBlank(canQuanOwnname)) {
            AbToastUtil.showToast(HouseQueryProActivity.this, "产权人不能为空");
        } else if (StringUtil.isBlank(location)) {
            AbToastUtil.showToast(HouseQueryProActivity.this, "产权地址不能为空");
        } else if (StringUtil.isBlank(canquanSqu)) {
            AbToastUtil.showToast(HouseQueryProActivity.this, "产权面积不能为空");
        } else if (StringUtil.isBlank(taoneiSqu)) {
            AbToastUtil.showToast(HouseQueryProActivity.this, "套内面积不能为空");
        } else if (StringUtil.isBlank(gongtanSqu)) {
            AbToastUtil.showToast(HouseQueryProActivity.this, "公摊面积不能为空");
        } else if (StringUtil.isBlank(floor)) {
            AbToastUtil.showToast(HouseQueryProActivity.this, "所在楼层不能为空");
        } else if (StringUtil.isBlank(totalFloor)) {
            AbToastUtil.showToast(HouseQueryProActivity.this, "楼层总数不能为空");
        } else {
            showLoadingDialog();
            request.owner = canQuanOwnname;
            request.propertyArea = canquanSqu;
            request.qiuNo = qiuDiNo;
            // For type "2" the certificate number goes to estateNo and the unit number to
            // estateUnitNo; for any other type it goes to propertyNo.
            if (request.documentType.equals("2")) {
                request.estateNo = canQuanNo;
                request.estateUnitNo = canQuanUnit;
            } else {
                request.propertyNo = canQuanNo;
            }

            request.address = location;
            request.innerArea = taoneiSqu;
            request.poolArea = gongtanSqu;
            request.floor = floor;
            request.totalFloor = totalFloor;
            // The identity fields come from the stored userinfo entries that LoginActivity writes,
            // not from the form; the casts expect those entries to be strings.
            request.name = (String) StringUtil.getMsg(this, "userinfo", "nickname");
            request.phone = (String) StringUtil.getMsg(this, "userinfo", "phone");
            request.sex = (String) StringUtil.getMsg(this, "userinfo", "sex");

            controller.loadQuery(request);
        }
    }

    /**
     * 跳转至该activity
     */
    public static void forward(Context mCxt) {
        // Starts the screen with no extras, so the form always opens empty.
        Intent intent = new Intent(mCxt, HouseQueryProActivity.class);
        mCxt.startActivity(intent);
    }

    //spinner选择监听事件
    private void onSpinnerChange(int position) {
        // Position 0 selects type "2" and shows the unit row; any other position selects type "1"
        // and hides it. For example, choosing position 1 sets documentType to "1", so checkInput
        // skips the unit check and fills propertyNo.
        if (position == 0) {
            request.documentType = "2";
            tv_budong_canquan.setText("不动产权号");
            et_budong_canquan.setHint("请输入不动产权号");
            ll_budong_unit.setVisibility(View.VISIBLE);
        } else {
            request.documentType = "1";
            tv_budong_canquan.setText("权证号");
            et_budong_canquan.setHint("请输入权证号");
            ll_budong_unit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onQuerySuccess() {
        // Closes the loading dialog opened in checkInput before showing the result.
        hideLoadingDialog();
        showTip();
    }

    @Override
    public void onQueryFailed(NetworkError error) {
        hideLoadingDialog();
        AbToastUtil.showToast(this, error.getUserToast(this));
        LogUtils.i("onQueryFailed ..." + error.getErrorType());
    }

    /**
     * The confirm button closes this screen and opens PersonPropertyActivity; the cancel button
     * only closes it. Pressing back or tapping outside dismisses the dialog without either button,
     * which leaves this screen open with the form as entered.
     */
    private void showTip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        View v = View.inflate(this, R.layout.dialog_tip_dg, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_text);
        tv.setText("提交成功！\n请您耐心等待！");
        builder.setView(v);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // finish removes the form from the back stack, so leaving the property screen does
                // not return to it.
                dialog.cancel();
                finish();
                PersonPropertyActivity.go(HouseQueryProActivity.this);
            }
        });
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
