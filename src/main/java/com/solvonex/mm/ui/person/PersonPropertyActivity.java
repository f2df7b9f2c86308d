/*
 * Lists the user's property records in a pull-to-refresh list, with links to a new query, to each
 * record's detail and to a hotline dial. initData and refresh both call load, which posts an empty
 * BasePostRequest through PropertyListController. The controller answers through getListSuccess or
 * getListFail. On success the adapter is cleared and the new list is handed to the list view, and
 * each row opens the detail screen with its id and document type.
 */
package com.solvonex.mm.ui.person;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.adapter.AbBaseAdapter;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.PropertyListController;
import com.solvonex.mm.model.BasePostRequest;
import com.solvonex.mm.model.PropertyListResponse;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.view.RefreshableListView;

import java.text.SimpleDateFormat;

public class PersonPropertyActivity extends BaseActivity implements
        PropertyListController.PropertyListListener, RefreshableListView.Callback {

	private PropertyListController mController;
	private RefreshableListView mListView;
	private MyAdapter mAdapter;
	private LinearLayout ll;

	private Button queryPro;

	private TextView mRigthTv;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_user_property;
	}

	@Override
	protected void initHeaderView() {
		super.initHeaderView();
		mAbTitleBar.setTitleText("产权查询");

		// 右侧控件 icon + 文字（热线）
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

		queryPro = (Button) findViewById(R.id.btn_new_property);

		mAdapter = new MyAdapter(this);
		mListView = (RefreshableListView) findViewById(R.id.listView);
		mListView.setCallback(this);
		// Paging is off, so loadMore stays empty and every refresh reloads the whole list.
		mListView.setEnableLoadingMore(false);
		mListView.setAdapter(mAdapter);

		mController = new PropertyListController(this);
		mController.setListener(this);

		
		setOnClickListener(queryPro);
	}

	@Override
	protected void initData() {
		super.initData();
		load();
	}

	private void load() {
		BasePostRequest req = new BasePostRequest();
		mController.loadList(req, false);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == queryPro) {
			// 跳转到产权申请界面
			HouseQueryProActivity.forward(this);
		} else if (v == mRigthTv) {
			// 热线
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+getString(R.string.settings_contact_phone)));

			// ACTION_DIAL only opens the dialer with the configured number filled in; the user
			// still has to place the call.
			startActivity(intent);
		}
	}

	public static void go(Context mContext) {
		Intent intent = new Intent(mContext, PersonPropertyActivity.class);
		mContext.startActivity(intent);
	}

	@Override
	public void getListSuccess(PropertyListResponse list) {
		// Old rows are dropped before the new list is handed to the list view.
		mAdapter.clear();
		mAdapter.notifyDataSetChanged();

		hideLoadingDialog();
		mListView.onLoadFinish(list.list, 0);
	}

	@Override
	public void getListFail(NetworkError error) {
		hideLoadingDialog();
		// Shows the error's user-facing message and leaves the list's current rows in place.
		error.getUserToast(this);
	}

	@Override
	public void refresh() {
		load();
	}

	@Override
	public void loadMore() {

	}

	private class MyAdapter extends AbBaseAdapter<PropertyListResponse.ListBean> {

		public MyAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayout() {
			return R.layout.list_item_houseproperty_list;
		}

		@Override
		public void onUpdateView(View convertView, final int position) {
			// ll is a single activity field that is reassigned on every bind. The listener
			// captures position rather than ll, so each row still opens its own record.
			ll = (LinearLayout) convertView.findViewById(R.id.ll_house_property);
			ll.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Id and document type are read from the adapter at click time for the row's
					// bound position.
					int houseId = mAdapter.getItem(position).id;// 根据选中条目找到其产权证号对应id
					String type = mAdapter.getItem(position).documentType;
					enterHouseProertyDetail(houseId, type);
				}
			});
			ll.setTag(getItem(position));

			TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			tv_time.setText(formatTime(getItem(position).createtime));
		}

	}

	/**
	 * Passes the record id under "id" and the document type under "type" to the detail screen.
	 */
	private void enterHouseProertyDetail(int houseId, String type) {
		Bundle bundle = new Bundle();
		bundle.putInt("id", houseId);
		bundle.putString("type", type);
		HousePropertyDetailActivity.forward(this, bundle);
	}

	// 时间戳格式化 yyyy-MM-dd HH:mm
	private String formatTime(long time) {

		// format(Object) takes the boxed long as milliseconds since the epoch and renders it in
		// the default time zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		String createTime = format.format(time);

		return createTime;
	}
}
