/*
 * Form for requesting a house viewing for a named person and phone number. forward puts an
 * ArrayList into the intent holding the house item at index 0 and the house detail at index 1.
 * initIntents unpacks it while the content view is built, and initData shows the item; for an
 * order item without a detail, it also prefills and locks the name and sex. Submit validates the
 * form and sends a ShowingHouseRequest through ShowingHouseController. Success closes this screen
 * and opens SuceessLogoActivity with the house item, while failure shows a toast.
 */
package com.solvonex.mm.ui.house;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ab.util.AbToastUtil;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.ShowingHouseController;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.house.HouseDetailResponse;
import com.solvonex.mm.model.house.HouseResponse;
import com.solvonex.mm.model.house.ShowingHouseRequest;
import com.solvonex.mm.model.person.MyOrderResponse;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.person.MyOrderActivity;
import com.solvonex.mm.ui.view.CheckableLinearLayout;
import com.solvonex.mm.util.StringUtil;
import com.solvonex.mm.util.pay.LogUtils;

import java.util.ArrayList;

public class ShowingHouseActivity extends BaseActivity implements ShowingHouseController.ShowingHouseListener {
	public static final String EXTRA_ORDER = "orderType";
	public static final String HOUSE_INFOS = "house_infos";
	/**
	 * Same order type values as in HouseOrderActivity. Only ORDER_SALLER is tested, in showTip.
	 */
	public static final int ORDER_AGENT = 1;
	public static final int ORDER_SALLER = 2;
	public static final int ORDER_OWNER = 3;
	private HouseListItem mListItem;

	private EditText tvName;
	private CheckableLinearLayout mSex;
	private TextView etPhone;
	private View mOk;

	private ShowingHouseController mController;
	private HouseResponse mHouseItem;
	private HouseDetailResponse mHouseDetail;
	/**
	 * Raw list from the intent, read by position: element 0 is the HouseResponse and element 1 is
	 * the HouseDetailResponse.
	 */
	private ArrayList mIntentData;
	private int orderType;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_show_house;
	}

	@Override
	protected void initHeaderView() {
		super.initHeaderView();
		mAbTitleBar.setTitleText(R.string.watch_house);
	}

	@Override
	protected void initContentView() {
		super.initContentView();
		// Runs before the views are found, so mHouseItem and mHouseDetail are already set when
		// initData uses them.
		initIntents();
		mListItem = (HouseListItem) findViewById(R.id.layout_house);
		tvName = (EditText) findViewById(R.id.tv_user_name);
		mOk = findViewById(R.id.tv_submit);
		mSex = (CheckableLinearLayout) findViewById(R.id.ll_has_lond);
		etPhone = (TextView) findViewById(R.id.tv_user_phone);

		setOnClickListener(mOk);
	}

	@Override
	protected void initData() {
		super.initData();
		mController = new ShowingHouseController(this);
		mController.setListener(this);

		if (mListItem != null) {
			if (mHouseItem != null) {
				mListItem.setData(mHouseItem);
			}
		}
		// With no house detail, an order item from the order list prefills the name and sex and
		// locks both fields.
		if(mHouseDetail == null){
			if(mHouseItem instanceof MyOrderResponse.OrderItem){
				MyOrderResponse.OrderItem myOrderItem = (MyOrderResponse.OrderItem) mHouseItem;
				tvName.setText(myOrderItem.name);

				String sex = myOrderItem.sex;
				mSex.setChecked("1".equals(sex));

				mSex.setEnabled(false);
				tvName.setEnabled(false);
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == mOk) {

			LogUtils.i("mOk has click");
			// Without a house detail the button does nothing beyond logging, because the request
			// needs the building name and id from the detail.
			if(mHouseDetail != null){
				doOk();
			}

		}
	}


	private void doOk() {

		mName = tvName.getText().toString();
		final String phone = etPhone.getText().toString().trim();

		// The name must be non-blank and the phone must pass StringUtil.isMobileNO. The first
		// failure shows a toast and nothing is sent.
		if (StringUtil.isBlank(mName)) {
			AbToastUtil.showToast(this, R.string.assistant_name_input_tip);
		} else if (!StringUtil.isMobileNO(phone)) {
			AbToastUtil.showToast(this, R.string.phone_style_error);
		} else {
			// Sex is sent as 2 when the toggle is checked and 1 otherwise, a different encoding
			// from the request built in HouseOrderActivity.
			int sex = mSex.isChecked() ? 2 : 1;

			ShowingHouseRequest req = new ShowingHouseRequest();
			req.sex = sex;
			// The creator is the current user id from AppConfig.
			req.createPerson = AppConfig.uid;
			req.name = mName;
			req.phone = phone;
			req.buildingName = mHouseDetail.buildingName;
			req.buildingId = mHouseDetail.buildingId;
			mController.submit(req, false);
			showLoadingDialog();
		}
	}

	@Override
	public void onSubbmitSuccess(BaseResponse response) {
		hideLoadingDialog();

		// finish() only marks this screen to close, so the log and the forward below still run.
		finish();
		LogUtils.i("ShowingHOuseActivity page,mhouseDetail.id:" + mHouseDetail.id
				+ ",houseitem.id :" + mHouseItem.houseId);
		SuceessLogoActivity.forward(this, mHouseItem);

	}

	@Override
	public void onSubbmitFailed(NetworkError error) {
		LogUtils.i("showinghouseActivity error :" + error.toString());
		hideLoadingDialog();
		// A fixed message is shown instead of the error's own text, which is only logged.
		AbToastUtil.showToast(this, "提交失败");
	}

	private String mName, mDate, mTime;

	/**
	 * Builds a dialog showing the house item, with a view-orders button unless orderType is
	 * ORDER_SALLER. It can be dismissed with back or by touching outside.
	 */
	private void showTip() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		View v = View.inflate(this, R.layout.dialog_tip_order, null);
		HouseListItem item = (HouseListItem) v.findViewById(R.id.layout_house);
		item.setData(mHouseItem);
		builder.setView(v);
		if (orderType != ORDER_SALLER) {
			builder.setPositiveButton("立即查看", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					MyOrderActivity.go(ShowingHouseActivity.this);

				}
			});
		}

		final AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	protected void initIntents() {
		// The extra must be present and hold at least two elements, and the casts depend on the
		// caller of forward using the item-then-detail order.
		mIntentData = (ArrayList) getIntent().getSerializableExtra(HOUSE_INFOS);
		mHouseItem = (HouseResponse) mIntentData.get(0);
		mHouseDetail = (HouseDetailResponse) mIntentData.get(1);
		LogUtils.i("mHouseDetail :" + mHouseDetail);
	}

	/**
	 * intentList is passed as a Serializable extra, so the list and its elements must be
	 * serializable.
	 */
	public static void forward(Context context, ArrayList intentList) {
		final Intent intent = new Intent(context, ShowingHouseActivity.class);
		intent.putExtra(HOUSE_INFOS, intentList);
		context.startActivity(intent);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

}
