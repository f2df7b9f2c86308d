/*
 * Shows one buy delegation read-only and, for agents, lets the agent claim its customer.
 * initContentView reads the BuyBean passed in by forward and looks up the views, making the text
 * fields non-editable; setValue, run from initData, copies the bean's fields into them. When
 * AppConfig.isAgent() is true a bottom bar button is added. Tapping it sends a RobCustomerRequest
 * through RobCustomerController, and the reply opens a dialog that either closes this screen or
 * moves on to the customer list. setValue and the claim request both read mIntentData.
 */
package com.solvonex.mm.ui.person;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.agent.my.MyCustomerActivity;
import com.solvonex.mm.controller.MyDelegationDetailController;
import com.solvonex.mm.controller.PersonDgDeleteController;
import com.solvonex.mm.controller.RobCustomerController;
import com.solvonex.mm.model.house.HouseSearchLabelResponse;
import com.solvonex.mm.model.person.DelegationListResponse;
import com.solvonex.mm.model.person.MyDelegationDetailRequest;
import com.solvonex.mm.model.user.RobCunstomerResponse;
import com.solvonex.mm.model.user.RobCustomerRequest;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.house.HouseMainFragment;
import com.solvonex.mm.ui.house.HouseTag;
import com.solvonex.mm.ui.view.FlowLayout;
import com.solvonex.mm.util.StringUtil;
import com.solvonex.mm.util.Utils;
import com.solvonex.mm.util.pay.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyDelegationActivity extends BaseActivity implements RobCustomerController.RobCustomerListener {

    private EditText userNameTv, et_other_requst;
    private EditText mEtHouseArea1, mEtHouseArea2, mEtHouseBetweenPrice1, mEtHouseBetweenPrice2;
    private TextView tv_user_source;
    private RadioButton mRbHouse1, mRbHouse2, mRbHouse3, mRbHouse4;
    private EditText userTelTv;
    private TextView fl_house_area;
    private FlowLayout fl_hosue_type;
    private FlowLayout fl_house_lixing;
    private TextView etHouseNum1, etHouseNum2;
    private TextView mEtFloorNum, mEtFloorNums;
    private RadioGroup mRgHouseType;
    private FlowLayout mFlBuildType;
    private FlowLayout mFlHouseYear;
    private TextView mRightTv;
    private View userInfoLayout;

    private FlowLayout mFlHosueType;
    private TextView mBuildingNameTv;
    private TextView mCbIsUnique,mCbHasLond;
    /**
     * Extra key that forward writes the BuyBean under and initIntents reads it back from.
     */
    private static final String DELEGATION_LIST = "delegation_list";
    private String mId = "";
    /**
     * Delegation on screen; set once in initIntents and read by setValue and onClick.
     */
    private DelegationListResponse.BuyBean mIntentData;

    private static String EXTRA_DATA = "extra_data";

    private PersonDgDeleteController deleteController;
    private MyDelegationDetailController mController;
    private RobCustomerController mRobController;

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText("我的委托");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    protected void initIntents() {
        // A start without this extra leaves the field null, and the next line calls toString on
        // it, so this screen is meant to be opened through forward.
        mIntentData = (DelegationListResponse.BuyBean) getIntent().getSerializableExtra(DELEGATION_LIST);
        LogUtils.i("mIntentData.toString() :" + mIntentData.toString());
    }

    private String HOUSE_YEAR = "houseYear";

    /**
     * Turns a range string into {low, high} with any m² suffix removed, or returns null when the
     * text is blank or has no dash. Example: "80m²-120m²" splits into "80m²" and "120m²" and
     * returns {"80", "120"}; "80-100-120" keeps only the first two parts, {"80", "100"}. The limit
     * of -1 keeps empty parts, so "-120" gives {"", "120"}.
     */
    private String[] splitArea(String area) {
        String[] intentArea = new String[2];
        if (StringUtil.isBlank(area)) {
            intentArea = null;
        } else if (area.contains("-")) {
            String[] str = area.split("-", -1);
            // Reads exactly two parts; because the text contains a dash and the limit is -1, split
            // returns at least two.
            for (int i = 0; i < intentArea.length; i++) {
                if (str[i].contains("m²")) {
                    String newStr = str[i].replace("m²", "");
                    intentArea[i] = newStr;
                } else intentArea[i] = str[i];
            }
        } else intentArea = null;
        return intentArea;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_delegation_buy_user;
    }

    @Override
    protected void initContentView() {
        super.initContentView();

        initIntents();
        // Only agents get the claim button and a RobCustomerController; for other users
        // mRobController stays null and the button does not exist.
        if (AppConfig.isAgent()) {
            View v = View.inflate(this,R.layout.agent_delegation_source,null);
            tv_user_source = (TextView) v.findViewById(R.id.tv_user_source);
            StateListDrawable sld = new StateListDrawable();
            // StateListDrawable picks the first state set that matches, so the red enabled entry
            // comes first and the empty catch-all grey entry has to stay last.
            sld.addState(new int[]{android.R.attr.state_enabled},
                    new ColorDrawable(0xffd91715));
            // 默认效果
            sld.addState(new int[]{},
                    new ColorDrawable(0xffa6a6a6));
            tv_user_source.setBackgroundDrawable(sld);
            tv_user_source.setEnabled(true);
            tv_user_source.setClickable(true);
            // The activity handles the click; onClick matches R.id.tv_user_source to send the
            // claim.
            tv_user_source.setOnClickListener(this);
            mAbBottomBar.addView(v,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mRobController = new RobCustomerController(this);
            mRobController.setListener(this);
        }

        userTelTv = (EditText) findViewById(R.id.et_phone);
        // A null key listener stops the EditText from taking typed input, so this and the fields
        // below only display values.
        userTelTv.setKeyListener(null);
        userNameTv = (EditText) findViewById(R.id.usename);
        userNameTv.setKeyListener(null);
        mBuildingNameTv = (TextView) findViewById(R.id.tv_house_area);
        fl_house_area = (TextView) findViewById(R.id.tv_house_area_district);

        fl_hosue_type = (FlowLayout) findViewById(R.id.fl_hosue_type);

        mEtHouseArea1 = (EditText) findViewById(R.id.et_house_area_low);
        mEtHouseArea1.setKeyListener(null);
        mEtHouseArea2 = (EditText) findViewById(R.id.et_house_area_high);
        mEtHouseArea2.setKeyListener(null);

        mEtHouseBetweenPrice1 = (EditText) findViewById(R.id.et_house_price_low);
        mEtHouseBetweenPrice1.setKeyListener(null);
        mEtHouseBetweenPrice2 = (EditText) findViewById(R.id.et_house_price_high);
        mEtHouseBetweenPrice2.setKeyListener(null);

        fl_house_lixing = (FlowLayout) findViewById(R.id.fl_house_lixing);

        et_other_requst = (EditText) findViewById(R.id.et_other_requst);
        et_other_requst.setHint("");
        et_other_requst.setKeyListener(null);

        Button bnt_submmit = (Button) findViewById(R.id.bnt_submmit);
        // The submit button in this layout is hidden; nothing on this screen sends changes.
        bnt_submmit.setVisibility(View.GONE);

        etHouseNum1 = (TextView) findViewById(R.id.et_house_num1);
        etHouseNum2 = (TextView) findViewById(R.id.et_house_num2);

        mEtFloorNum = (TextView) findViewById(R.id.et_floor_num);
        mEtFloorNums = (TextView) findViewById(R.id.et_floor_nums);

        mFlHosueType = (FlowLayout) findViewById(R.id.rg_house_style);

        mFlBuildType = (FlowLayout) findViewById(R.id.rg_build_type);

        mFlHouseYear = (FlowLayout) findViewById(R.id.fl_house_year);

        mCbIsUnique = (TextView) findViewById(R.id.cb_is_unique);
        mCbHasLond = (TextView) findViewById(R.id.cb_has_lond);

        userInfoLayout = findViewById(R.id.ll_user_info);
    }

    public static void forward(Context context, DelegationListResponse.BuyBean buyIntent) {
        Intent intent = new Intent(context, BuyDelegationActivity.class);

        intent.putExtra(DELEGATION_LIST, buyIntent);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        setValue();
    }

    private void load() {
        MyDelegationDetailRequest request = new MyDelegationDetailRequest();
        // The detail request is keyed by the delegation's id, turned into a string, and handed to
        // mController.
        request.id = String.valueOf(mIntentData.id);
        mController.load(request);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_user_source:
                LogUtils.i("tv_onclick has click ");
                // The claim carries the agent's agency number as a string, the shop number from
                // AppConfig and the customer number cno from the delegation.
                RobCustomerRequest req = new RobCustomerRequest();
                req.enteringUno = ""+AppConfig.agencyNo;
                req.enteringShop = AppConfig.shopno;
                req.cno = mIntentData.cno;
                // The loading dialog shown here is hidden in onRobCunstomerListener when the claim
                // answer arrives.
                showLoadingDialog();
                mRobController.rob(req,false);
                break;
        }
        if(v == tv_user_source){
            LogUtils.i("tv_onclick has click v == ");
        }
    }

    /**
     * Range fields are filled only when splitArea returns a pair. Prices are concatenated with ""
     * so that each value is set as its string form.
     */
    private void setValue() {
        userTelTv.setText(mIntentData.phone);
        userNameTv.setText(mIntentData.name);

        mBuildingNameTv.setText(" " + mIntentData.intentUrban);
        AppConfig.getUrbanId(mIntentData.intentUrban);
        fl_house_area.setText(mIntentData.intentPartArea);

        // Layout and house-type tags use the option lists in HouseMainFragment.option, and each
        // call is given the delegation's stored value.
        Utils.initTagViews(HouseMainFragment.option.cusLayout,fl_hosue_type,null, mIntentData.intentLayout, null, false);

        Utils.initTagViews(HouseMainFragment.option.houseType,fl_house_lixing,"", mIntentData.intentType, null, false);


        String[] intentArea = splitArea(mIntentData.intentArea);
        if (intentArea != null) {
            // A leading space goes before each bound, as with the urban name above.
            mEtHouseArea1.setText(" " + intentArea[0]);
            mEtHouseArea2.setText(" " + intentArea[1]);
        }

        mEtHouseBetweenPrice1.setText("" + mIntentData.intentPrice);
        mEtHouseBetweenPrice2.setText("" + mIntentData.intentPrice2);

        et_other_requst.setText(mIntentData.comment);
    }


    /**
     * Builds four labels from string resources, with no dataCode set, and passes them to
     * Utils.initTagViews for mFlBuildType with no listener.
     */
    private void initBuildTypes(String value) {
        List<HouseSearchLabelResponse> houseLixings = new ArrayList<>();
        houseLixings.clear();

        HouseSearchLabelResponse response = new HouseSearchLabelResponse();
        response.dataName = getString(R.string.delegation_house_type_1);
        houseLixings.add(response);

        HouseSearchLabelResponse response1 = new HouseSearchLabelResponse();
        response1.dataName = getString(R.string.delegation_house_type_2);
        houseLixings.add(response1);

        HouseSearchLabelResponse response2 = new HouseSearchLabelResponse();
        response2.dataName = getString(R.string.delegation_house_type_3);
        houseLixings.add(response2);

        HouseSearchLabelResponse response3 = new HouseSearchLabelResponse();
        response3.dataName = getString(R.string.delegation_house_type_4);
        houseLixings.add(response3);

        Utils.initTagViews(houseLixings,mFlBuildType,"", value, null, false);

    }

    /**
     * Fills mFlHouseYear with entries for codes 1, 2, 11 and 12, each labelled by
     * HouseTag.getLabel, and passes this activity as the listener. clear removes the four
     * resource-based entries added first, so only the coded entries reach initTagViews.
     */
    private void initHouseYear(String value) {
        List<HouseSearchLabelResponse> houseYears = new ArrayList<>();

        HouseSearchLabelResponse response = new HouseSearchLabelResponse();
        response.dataName = getString(R.string.delegation_no_2_year);
        houseYears.add(response);

        HouseSearchLabelResponse response1 = new HouseSearchLabelResponse();
        response1.dataName = getString(R.string.delegation_already_2_year);
        houseYears.add(response1);

        HouseSearchLabelResponse response2 = new HouseSearchLabelResponse();
        response2.dataName = getString(R.string.delegation_no_5_year);
        houseYears.add(response2);

        HouseSearchLabelResponse response3 = new HouseSearchLabelResponse();
        response3.dataName = getString(R.string.delegation_already_5_year);
        houseYears.add(response3);
        houseYears.clear();
        String[] vs = {"1", "2", "11", "12"};
        for (String v : vs) {
            HouseSearchLabelResponse response4 = new HouseSearchLabelResponse();
            response4.dataName = HouseTag.getLabel(v);
            // vs holds only fixed digit strings, so parseInt gets a valid number each time.
            response4.dataCode = Integer.parseInt(v);
            houseYears.add(response4);
        }

        Utils.initTagViews(houseYears,mFlHouseYear,"", value, this, false);
    }

    /**
     * Marks a tag view as chosen: sets its text, an orange rounded background and white text.
     */
    private void selectedStyle(TextView textView, String text) {
        textView.setText(text);
        textView.setBackgroundResource(R.drawable.bg_round_corners_orange);
        textView.setTextColor(getResources().getColor(R.color.white));
    }


    @Override
    public void onRobCunstomerListener(RobCunstomerResponse res) {
        // Any claim answer closes the loading dialog and shows the prompt; the response object is
        // not read.
        hideLoadingDialog();
        showTip();
    }

    /**
     * Both buttons cancel the dialog and finish this activity, and only the positive one then
     * opens MyCustomerActivity. Dismissing with back or an outside touch closes only the dialog
     * and leaves this screen open.
     */
    private void showTip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        View v = View.inflate(this, R.layout.dialog_tip_dg,null);
        TextView tv_text = (TextView) v.findViewById(R.id.tv_text);
        tv_text.setText("抢客源成功！\n是否立即查看？");
        tv_text.setGravity(Gravity.CENTER);
        builder.setView(v);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                BuyDelegationActivity.this.finish();
                MyCustomerActivity.go(BuyDelegationActivity.this);

            }
        });
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                BuyDelegationActivity.this.finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
