/*
 * Screen for booking a viewing of a house, or for rescheduling an existing booking. forward packs
 * the order type, the house item and the optional house detail into a bundle, and initIntent reads
 * them back. The init methods then set the title, the phone row and any prefilled fields. Submit
 * takes one of two paths: with a house detail it validates the form and posts a HouseOrderRequest
 * through HouseOrderController; without one it sends a HouseReAppointRequest through
 * PersonReAppointController. Both controllers answer through the listener methods here, which hide
 * the loading dialog and then either toast the error or show the confirmation dialog, while the
 * date and time come back from WheelTimeActivity through onActivityResult.
 */
package com.solvonex.mm.ui.house;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ab.util.AbToastUtil;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.HouseOrderController;
import com.solvonex.mm.controller.PersonReAppointController;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.house.HouseDetailResponse;
import com.solvonex.mm.model.house.HouseOrderRequest;
import com.solvonex.mm.model.house.HouseOrderResponse;
import com.solvonex.mm.model.house.HouseReAppointRequest;
import com.solvonex.mm.model.house.HouseResponse;
import com.solvonex.mm.model.person.MyOrderResponse;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.person.MyOrderActivity;
import com.solvonex.mm.ui.person.WheelTimeActivity;
import com.solvonex.mm.ui.view.CheckableLinearLayout;
import com.solvonex.mm.util.StringUtil;

public class HouseOrderActivity extends BaseActivity implements
		HouseOrderController.OrderListener, PersonReAppointController.ReApponitListener {
	public static final String EXTRA_HOUSE_ITEM = "house.item";
	public static final String EXTRA_HOUSE_DETAIL = "house.detail";
	public static final String EXTRA_ORDER = "orderType";
	/**
	 * Values for orderType. Only ORDER_SALLER (2) is tested in this class: it shows the phone row,
	 * gives agents the recommend-customer title and drops the view-orders button from the
	 * confirmation dialog.
	 */
	public static final int ORDER_AGENT = 1;
	public static final int ORDER_SALLER = 2;
	public static final int ORDER_OWNER = 3;
	private HouseListItem mListItem;

	private EditText tvName;
	private TextView tvDate;
	private CheckableLinearLayout mSex;
	private View llPhone;
	private TextView etPhone;
	private View mOk;

	private HouseOrderController mController;
	private HouseResponse mHouseItem;
	private HouseDetailResponse mHouseDetail;
	private int orderType;

	// 重约
	private PersonReAppointController mPersonReAppointController;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_house_order;
	}

	@Override
	protected void initHeaderView() {
		super.initHeaderView();
		mAbTitleBar.setTitleText(R.string.assistant_title);
		// This relies on initIntent having read orderType before the header is built. Otherwise
		// orderType is 0 and the default title stays.
		if (AppConfig.isAgent() && orderType == ORDER_SALLER){
			mAbTitleBar.setTitleText(getResources().getString(R.string.assistant_Recommend_customer));
		}
	}

	@Override
	protected void initContentView() {
		super.initContentView();

		mListItem = (HouseListItem) findViewById(R.id.layout_house);
		tvName = (EditText) findViewById(R.id.tv_user_name);
		tvDate = (TextView) findViewById(R.id.edt_date_time);
		mOk = findViewById(R.id.tv_submit);
		mSex = (CheckableLinearLayout) findViewById(R.id.ll_has_lond);
		llPhone = findViewById(R.id.ll_phone);
		etPhone = (TextView) findViewById(R.id.tv_user_phone);

		setOnClickListener(tvDate, mOk);
		// The phone row is shown only for ORDER_SALLER, and doOk validates and sends the phone
		// only while the row is visible.
		llPhone.setVisibility(orderType == ORDER_SALLER ? View.VISIBLE
				: View.GONE);
	}

	@Override
	protected void initData() {
		super.initData();
		mController = new HouseOrderController(this);
		mController.setListener(this);
		//重约
		mPersonReAppointController = new PersonReAppointController(this);
		mPersonReAppointController.setListener(this);

		if (mListItem != null) {
			if (mHouseItem != null) {
				mListItem.setData(mHouseItem);
			}
		}
		// No house detail means the screen was opened to reschedule an existing order. When the
		// item is an order from the order list, its name and sex are filled in and locked, because
		// rescheduling sends only the id, date and time.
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
		if (v == tvDate) {
            // Request code 12291 equals 0x3003, the value onActivityResult checks for the picked
            // date and time.
            WheelTimeActivity.forward(null,this, 12291);
		} else if (v == mOk) {
			// Same rule as in initData: without a house detail the button reschedules instead of
			// placing a new order.
			if(mHouseDetail == null){
				reAppoint();
			}else{
				doOk();
			}

		}
	}
	/**
	 * mDate and mTime are assigned only in onActivityResult, while mName is captured when doOk
	 * runs.
	 */
	private String mName,mDate,mTime;

	/**
	 * 重约
	 */
	private void reAppoint() {

		// mDate and mTime are assigned together in onActivityResult, so an empty mDate means no
		// date has been picked yet.
		if(TextUtils.isEmpty(mDate)){
			AbToastUtil.showToast(this, "请选择重约日期时间");
			return;
		}

		HouseReAppointRequest request = new HouseReAppointRequest();
		request.id = String.valueOf(mHouseItem.id);
		request.date = mDate;
		request.time = mTime;

		mPersonReAppointController.reAppoint(request);
		showLoadingDialog();
	}

	@Override
	public void onReAppointSuccess(BaseResponse response, boolean isLoadLocaled) {
		hideLoadingDialog();
		showTip();
	}

	@Override
	public void onReAppointFail(NetworkError error) {
		hideLoadingDialog();
		AbToastUtil.showToast(this, error.getUserToast(this));
	}

	private void doOk() {

		mName = tvName.getText().toString();
		final String phone = etPhone.getText().toString().trim();

		// Checks run in the order name, date, phone, and stop at the first failure with a toast.
		// The phone must pass StringUtil.isMobileNO only when its row is visible, and the field's
		// hint text is reused as the error message.
		if (StringUtil.isBlank(mName)) {
			AbToastUtil.showToast(this, R.string.assistant_name_input_tip);
		} else if (StringUtil.isBlank(tvDate.getText().toString())) {
			AbToastUtil.showToast(this, R.string.assistant_date_input_tip);
		} else if (llPhone.getVisibility() == View.VISIBLE
				&& !StringUtil.isMobileNO(phone)) {
			AbToastUtil.showToast(this, etPhone.getHint().toString());
		} else {
			HouseOrderRequest req = new HouseOrderRequest();
			if (mHouseItem != null) {
				req.houseType = mHouseItem.houseType;
			}
			req.name = mName;
			req.date = mDate;
			req.buildingId = String.valueOf(mHouseDetail.buildingId);
			req.buildingName = String.valueOf(mHouseDetail.buildingName);
			req.time = mTime;
			req.recomNo = AppConfig.agencyNo;
			req.objType = orderType;
			req.rno = mHouseDetail.rno;
			// Sex is sent as "0" when the toggle is checked and "1" when it is not.
			req.sex = mSex.isChecked()?"0":"1";
			String enteringUno = mHouseDetail.enteringUno;
			req.enteringUno = enteringUno;
			req.launchType = mHouseItem.launchType;

			if (llPhone.getVisibility() == View.VISIBLE) {
				req.phone = phone;
			}
			// The loading dialog shown here is hidden again in onLoadOrderSuccess or
			// onLoadOrderFail.
			mController.post(req,false);
			showLoadingDialog();
		}
	}

	@Override
	public void onLoadOrderSuccess(HouseOrderResponse response) {
		hideLoadingDialog();

		showTip();

	}

	/**
	 * Confirmation shared by both submit paths. It shows the house item with a finish button that
	 * closes this screen, and adds a button to open MyOrderActivity unless the order is
	 * ORDER_SALLER. Touching outside does not dismiss it.
	 */
	private void showTip() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View v = View.inflate(this, R.layout.dialog_tip_order, null);
		HouseListItem item = (HouseListItem) v.findViewById(R.id.layout_house);
		Button finishButton = (Button) v.findViewById(R.id.btn_finish);
		finishButton.setVisibility(View.VISIBLE);
		finishButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		item.setData(mHouseItem);
		builder.setView(v);
		if (orderType != ORDER_SALLER) {
			builder.setPositiveButton("立即查看", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					MyOrderActivity.go(HouseOrderActivity.this);

				}
			});
		}

		final AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	@Override
	public void onLoadOrderFail(NetworkError error) {
		hideLoadingDialog();
		AbToastUtil.showToast(this, error.getUserToast(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Picker results are accepted only for request code 0x3003 with non-null data. The field
		// shows the date, then the time, separated by one space.
		if (requestCode == 0x3003 && data != null) {
            if (data != null) {
                mDate = data.getStringExtra("date");
                mTime = data.getStringExtra("time");
                tvDate.setText(mDate + " " + mTime);
            }
            super.onActivityResult(requestCode, resultCode, data);
		}
	}

	public static void forward(Context context, HouseResponse item,
			HouseDetailResponse mDetail, int orderType) {
		// The extras go inside a nested bundle under the key "bundle", not directly on the intent.
		// The item and the detail may be null, and a null detail makes the screen reschedule.
		final Intent intent = new Intent(context, HouseOrderActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt(EXTRA_ORDER, orderType);
		bundle.putSerializable(EXTRA_HOUSE_ITEM, item);
		bundle.putSerializable(EXTRA_HOUSE_DETAIL, mDetail);
		intent.putExtra("bundle", bundle);
		context.startActivity(intent);
	}

	@Override
	protected void initIntent(Bundle args) {
		super.initIntent(args);
		orderType = args.getInt(EXTRA_ORDER);
		mHouseItem = (HouseResponse) args.getSerializable(EXTRA_HOUSE_ITEM);
		mHouseDetail = (HouseDetailResponse) args.getSerializable(EXTRA_HOUSE_DETAIL);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saved under the same keys that forward uses, so the state bundle has the layout
		// initIntent reads. A null item or detail is simply left out.
		outState.putInt(EXTRA_ORDER, orderType);
		if (mHouseItem != null) {
			outState.putSerializable(EXTRA_HOUSE_ITEM, mHouseItem);
		}
		if (mHouseDetail != null) {
			outState.putSerializable(EXTRA_HOUSE_DETAIL, mHouseDetail);
		}
		super.onSaveInstanceState(outState);
	}

}
