/*
 * Shows a paged list of reported customers for the configured agency, each row labelled and
 * colored by the customer's status. initContentView builds the adapter and controller, then load
 * attaches the adapter and requests the current page; refresh and loadMore request again with
 * whatever page the list view reports. Controller callbacks arrive in onLoadSuccess or onLoadFail,
 * which pass the results or the error to the list view.
 */
package com.solvonex.mm.ui.person;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.ab.adapter.AbBaseAdapter;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.MyCustomerController;
import com.solvonex.mm.model.NewHouseBasePostRequest;
import com.solvonex.mm.model.person.MyCustomerResponse;
import com.solvonex.mm.model.user.RobCunstomerListResponse;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.view.RefreshableListView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyOrderActivity extends BaseActivity implements MyCustomerController.CustomerListener,
		RefreshableListView.Callback {
	private MyCustomerController mController;
	private MyAdapter mAdapter;
	private RefreshableListView<MyCustomerResponse.CustomerItem> mListView;

	/**
	 * Row background colors, indexed by the item's status code 0 to 4 in the same order as the
	 * status labels.
	 */
	private String[] itemBackground = { "#ffffff", "#fee2e2", "#bbe1f3",
			"#c6fddf", "#e5e5e5", };
	/**
	 * Status text colors, indexed by status code the same way as itemBackground.
	 */
	private String[] statusColor = { "#ee851a", "#ff0000", "#20ace6", "#21b589",
			"#484848", };

	@Override
	protected void initHeaderView() {
		super.initHeaderView();

		mAbTitleBar.setTitleText("报备客户");
	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_my_customer;
	}

	@Override
	protected void initContentView() {
		super.initContentView();

		mListView = (RefreshableListView<MyCustomerResponse.CustomerItem>) findViewById(R.id.lv_customer);
		mListView.setCallback(this);
		mAdapter = new MyAdapter(this);
		mAdapter.notifyDataSetChanged();
		mController = new MyCustomerController(this);
		mController.setListener(this);

		load();
	}

	private void load() {
		mListView.setAdapter(mAdapter);
		loadNew();
	}

	@Override
	protected void initData() {
		super.initData();
		
	}

	private void loadNew() {
		NewHouseBasePostRequest req = new NewHouseBasePostRequest();
		req.pageIndex = mListView.getCurrentPage();
		// Every request is scoped to AppConfig.agencyNo as it stands at the moment of the call.
		req.agencyNo = AppConfig.agencyNo;
		mController.load(req);
	}

	@Override
	public void onLoadSuccess(MyCustomerResponse out) {
		mListView.onLoadFinish(out.list, out.pageCount);
	}

	@Override
	public void onLoadSecSuccess(RobCunstomerListResponse out) {
	}

	@Override
	public void onLoadFail(NetworkError error) {
		mListView.onLoadFailed(error);
	}

	public static void go(Context context) {
		Intent intent = new Intent(context, MyOrderActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void refresh() {
		loadNew();
	}

	@Override
	public void loadMore() {
		loadNew();
	}

	private class MyAdapter extends AbBaseAdapter<MyCustomerResponse.CustomerItem> {

		public MyAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayout() {
			return R.layout.activity_my_order;
		}

		@Override
		public void onUpdateView(View view, int position) {
			MyCustomerResponse.CustomerItem item = (MyCustomerResponse.CustomerItem) getItem(position);
			TextView tvName = (TextView) view.findViewById(R.id.tv_name_update);
			TextView tvPhone = (TextView) view
					.findViewById(R.id.tv_phone_update);
			TextView tvHall = (TextView) view
					.findViewById(R.id.tv_status_update);
			TextView tvBuild = (TextView) view
					.findViewById(R.id.tv_build_update);
			TextView tvTime = (TextView) view
					.findViewById(R.id.tv_watchtime_update);
			tvName.setText(item.name);
			// The status code picks the label; for example status 2 shows "已带看" in color #20ace6
			// on background #bbe1f3.
			if (item.status == 0) {
				tvHall.setText("审核中");
			} else if (item.status == 1) {
				tvHall.setText("已报备");
			} else if (item.status == 2) {
				tvHall.setText("已带看");
			} else if (item.status == 3) {
				tvHall.setText("已成交");
			} else if (item.status == 4) {
				tvHall.setText("无效客户");
			}
			
			// Both array lookups use status directly as an index, so status has to lie in 0..4.
			tvHall.setTextColor(Color.parseColor(statusColor[item.status]));
			tvPhone.setText(item.phone);
			tvBuild.setText(item.buildingName);
			// The formatted date already ends with a space, so the item's time string follows it
			// separated.
			tvTime.setText(formatTime(item.date) + item.time);

			// The row's background has to be a GradientDrawable for this cast; its fill color is
			// set on every update from the status.
			GradientDrawable myGrad = (GradientDrawable) view.getBackground();
			myGrad.setColor(Color.parseColor(itemBackground[item.status]));
		}
	}

	/**
	 * Treats time as milliseconds since the epoch and formats it in the device's default time zone
	 * as year-month-day followed by a space, using a new formatter on each call.
	 */
	private String formatTime(long time) {
		SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd ");
		Date date = new Date();
		date.setTime(time);

		return dateFormater.format(date);
	}

}
