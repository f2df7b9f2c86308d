/*
 * Lists the user's transfer orders page by page and opens a payment dialog for an order; the
 * chosen amount is then sent on to PersonPayActivity. MyFormController loads pages into mListView.
 * A row's onOrder callback, or an order number passed in the launching intent, calls showTip to
 * build the dialog. showTip stores the dialog's checkboxes and amount view in fields that
 * mkPwdChanged later reads, so those fields belong to the most recently opened dialog. The finish
 * button cleans the entered amount, builds a trade number and a Bundle, starts payment and closes
 * this activity.
 */
package com.solvonex.mm.ui.person;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.adapter.AbBaseAdapter;
import com.ab.util.AbToastUtil;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.MyFormController;
import com.solvonex.mm.model.house.HouseRequest;
import com.solvonex.mm.model.person.MyFormResponse;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.house.HouseListItem;
import com.solvonex.mm.ui.view.RefreshableListView;
import com.solvonex.mm.ui.view.psw.GridPasswordView;
import com.solvonex.mm.util.DialogUtils;
import com.solvonex.mm.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyFormActivity extends BaseActivity implements
		RefreshableListView.Callback, MyFormController.FormListener {

	/**
	 * Intent extra key carrying an order number whose payment dialog should open on its own once
	 * the list has loaded.
	 */
	private static final String HOUSEDATIL_RNO = "housedatil_rno";
	private RefreshableListView mListView;
	private FormAdapter mAdapter;
	private MyFormController mController;
	private TextView mRigthTv;
	public static final int REQ_PAY = 1;
	private HouseRequest req;
	private static boolean isComeHouseDetail = false;
	private GridPasswordView infoTv;
	private View v;
	private CheckBox cbfee1, cbfee2, cbfee3;
	private String rno;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_my_form;
	}

	@Override
	protected void initHeaderView() {
		super.initHeaderView();
		mAbTitleBar.setTitleText("过户订单");
		// The title bar's right-hand text opens the phone dialer with the hotline from
		// settings_contact_phone; the click is handled in onClick.
		mRigthTv = (TextView) View.inflate(this, R.layout.title_right_tv, null);
		mRigthTv.setText("过户热线");
		mRigthTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
				.getDrawable(R.drawable.delegation_publish_callphone), null);
		mAbTitleBar.addRightView(mRigthTv);
		mAbTitleBar.setTitleBarGravity(17, 17);

		setOnClickListener(mRigthTv);
	}

	@Override
	protected void initContentView() {
		super.initContentView();
		mListView = (RefreshableListView) findViewById(R.id.listView);

		mListView.setCallback(this);
	}

	@Override
	protected void initData() {
		super.initData();
		// Must run before load, so that rno is set by the time the first page arrives.
		initIntents();
		// One request object is reused for every load; only its pageIndex changes.
		req = new HouseRequest();
		mController = new MyFormController(this);
		mController.setListener(this);
		mAdapter = new FormAdapter(this);
		mListView.setAdapter(mAdapter);
		load(false);
	}

	private void initIntents() {
		Intent intent = getIntent();
		if (intent != null) {
			rno = intent.getStringExtra(HOUSEDATIL_RNO);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == mRigthTv) {
			Intent intent = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:" + getString(R.string.settings_contact_phone)));
			startActivity(intent);
		}
	}

	private void load(boolean needCache) {
		req.pageIndex = mListView.getCurrentPage();
		mController.load(req, needCache);
	}

	@Override
	public void refresh() {
		load(false);
	}

	@Override
	public void loadMore() {
		load(false);
	}

	@Override
	public void onSuccess(MyFormResponse out, boolean fromCache) {

		mListView.onLoadFinish(out.list, out.pageCount);
		// When launched with an order number, only the page just received is scanned for a
		// matching rno, and a match opens its dialog. rno is then cleared either way, so later
		// pages or refreshes never reopen it.
		if (rno != null) {
			for (MyFormResponse.FormItem item : out.list) {
				if (item.rno.equals(rno)) {
					showTip(item);
					break ;
				}
			}
			rno = null;
		}
		hideLoadingDialog();
	}

	@Override
	public void onError(NetworkError error) {
		hideLoadingDialog();
		mListView.onLoadFailed(error);
	}

	private class FormAdapter extends AbBaseAdapter<MyFormResponse.FormItem> {
		public FormAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayout() {
			return R.layout.list_item_house_agent;
		}

		@Override
		public void onUpdateView(View convertView, int position) {
			HouseListItem item = (HouseListItem) convertView;
			MyFormResponse.FormItem res = getItem(position);
			item.setData(res);
			// Each row handles its own clicks; order and dial actions come back through
			// orderListener.
			item.setOnClickListener(item);
			item.setOrderListener(orderListener);
		}
	}

	private HouseListItem.OrderListener orderListener = new HouseListItem.OrderListener() {

		@Override
		public void onOrder(MyFormResponse.FormItem info) {
			showTip(info);
		}

		@Override
		public void onDiag(String tag) {
			// onDiag's tag is used as a phone number and opened in the dialer.
			dial(tag);
		}

	};

	private void dial(String phone) {
		Intent intent = new Intent(Intent.ACTION_DIAL,
				Uri.parse("tel:" + phone));
		startActivity(intent);
	}

	/**
	 * Total is transferFee, plus marriedFee when the second box is checked, plus deliveryFee when
	 * the third is. For example, 300 + 100 with only box two checked gives 400, displayed as "
	 * 400". The first box is disabled and never read, so transferFee is always included.
	 */
	private void mkPwdChanged(MyFormResponse.FormItem info) {
		int totalFee = info.transferFee;
		if (cbfee2.isChecked()) {
			totalFee += info.marriedFee;
		}

		if (cbfee3.isChecked()) {
			totalFee += info.deliveryFee;
		}
		infoTv.setPassword(formatFee(totalFee));
	}

	private void showTip(final MyFormResponse.FormItem info) {
		v = View.inflate(this, R.layout.dialog_tip_pay, null);
		cbfee1 = (CheckBox) v.findViewById(R.id.cb_fee1);
		cbfee2 = (CheckBox) v.findViewById(R.id.cb_fee2);
		cbfee3 = (CheckBox) v.findViewById(R.id.cb_fee3);
		final Dialog dialog = DialogUtils.showDialogWithDIYLayout(this, v);
		infoTv = (GridPasswordView) v.findViewById(R.id.gpv_normal);
		TextView tv = (TextView) v.findViewById(R.id.tv_form_service_contenet);
		LinearLayout ll = (LinearLayout) v.findViewById(R.id.ll_form_cb);
		// launchType "1" shows a read-only amount built from the fee checkboxes. "3" hides the
		// extra fees and makes the amount view clickable. Any other type falls into neither
		// branch.
		if (info.launchType.equals("1")) {
			tv.setVisibility(View.VISIBLE); // 服务内容
			ll.setVisibility(View.VISIBLE);
			cbfee1.setClickable(false);
			cbfee1.setEnabled(false);
			MyOnCheckChangeListener listener = new MyOnCheckChangeListener(info);
			cbfee2.setOnCheckedChangeListener(listener);
			cbfee3.setOnCheckedChangeListener(listener);
			infoTv.setClickable(false);
			infoTv.setPassword(formatFee(info.transferFee));
		} else if (info.launchType.equals("3")) {
			infoTv.setClickable(true);
			tv.setText("服务内容");
			cbfee1.setClickable(false);
			cbfee1.setText("中介服务费");
			cbfee2.setVisibility(View.GONE);
			cbfee3.setVisibility(View.GONE);
		}

		v.findViewById(R.id.btn_finish).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The dialog closes before validation, so an invalid amount shows its
						// toast with the dialog already gone.
						dialog.dismiss();
							if (!TextUtils.isEmpty(infoTv.getPassWord())) {
								// Leading zeros and spaces are stripped first, so an amount of
								// only zeros, such as "  000", becomes empty and is rejected.
								if (StringUtil.isBlank(deleteZero(infoTv.getPassWord()))) {
									AbToastUtil.showToast(MyFormActivity.this, "请" +
											"输入正确金额");
								} else {
									Bundle b = new Bundle();
									b.putString("extra_fee",
											deleteZero(infoTv.getPassWord()));
									b.putString("extra_trade_no",
											genOrder(info.id));
									b.putString("extra_subject",
											"支付佣金");
									b.putString("extra_desc",
											MyFormResponse.FormItem.ST_LABEL[Integer
													.parseInt(info.launchType)]);
									b.putSerializable("extra.house",
											info);
									PersonPayActivity.forward(
											MyFormActivity.this, b,
											0);
									// This activity finishes after handing off to payment with
									// request code 0.
									finish();
								}

							} else {
								AbToastUtil.showToast(MyFormActivity.this, "请输入金额");
							}

					}

				});

	}

	private class MyOnCheckChangeListener implements
			CompoundButton.OnCheckedChangeListener {

		private MyFormResponse.FormItem info;

		public MyOnCheckChangeListener(MyFormResponse.FormItem info) {
			this.info = info;
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
									 boolean isChecked) {
			mkPwdChanged(info);
		}

	}

	public static void go(Context context) {
		Intent i = new Intent(context, MyFormActivity.class);
		context.startActivity(i);
	}

	public static void go(Context context, String rno) {
		Intent i = new Intent(context, MyFormActivity.class);
		i.putExtra(HOUSEDATIL_RNO, rno);
		context.startActivity(i);
	}

	private String formatFee(int fee) {
		return formatFee(String.valueOf(fee));
	}

	// Left-pads the fee with spaces to five characters; longer fees become empty
	private String formatFee(String fee) {
		// A blank fee gives an empty string. For example, 42 becomes three spaces plus "42", 1234
		// becomes " 1234", and 123456 becomes empty.
		if (StringUtil.isBlank(fee)) {
			return "";
		} else {
			int length = fee.length();
			if (length > 5 || length < 1) {
				fee = "";
			} else {
				if (length == 4) {
					fee = " " + fee;
				} else if (length == 5) {
					// already five characters wide
				} else {
					if (length == 3) {
						fee = "  " + fee;
					} else if (length == 2) {
						fee = "   " + fee;
					} else {
						fee = "    " + fee;
					}
				}
			}

		}
		return fee;
	}

	/**
	 * Trims surrounding whitespace, then drops every leading "0": " 0050 " becomes "50" and "000"
	 * becomes "".
	 */
	private static String deleteZero(String str) {
		str = str.trim();
		while (str.startsWith("0")) {
			str = str.substring(1);
		}
		return str;
	}

	/**
	 * The trade number is the current local time as 14 digits followed by the order id, so id 57
	 * yields a 16-character string.
	 */
	private static String genOrder(int id) {
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
		return f.format(new Date()) + String.valueOf(id);
	}
}
