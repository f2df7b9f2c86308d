/*
 * Shows the user's messages as a paged, refreshable list and opens a detail screen for the tapped
 * message. load asks MyMessageController for the list view's current page. onListSuccess and
 * onListError pass the rows and page count, or the error, back to mListView. MsgAdapter binds each
 * message's title and formatted send time to list_item_my_message rows.
 */
package com.solvonex.mm.ui.person;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.adapter.AbBaseAdapter;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.MyMessageController;
import com.solvonex.mm.model.MyMessageRequest;
import com.solvonex.mm.model.person.MyMessageResponse;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.house.HouseDetailActivity;
import com.solvonex.mm.ui.view.RefreshableListView;

public class MyMessageActivity extends BaseActivity implements
		RefreshableListView.Callback, MyMessageController.MessageListener {

	private MyMessageController mController;
	private RefreshableListView<MyMessageResponse.MessageInfo> mListView;
	private MsgAdapter mAdapter;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_my_message;
	}

	@Override
	protected void initHeaderView() {
		super.initHeaderView();
		mAbTitleBar.setTitleText("我的消息");
	}

	@Override
	protected void initContentView() {
		super.initContentView();
		mListView = (RefreshableListView) findViewById(R.id.listView);
		mListView.setCallback(this);
		mListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
						// The item is read through the parent's adapter rather than mAdapter, so
						// the position is resolved by whatever adapter the list view exposes. A
						// null item opens nothing.
						MyMessageResponse.MessageInfo info = (MyMessageResponse.MessageInfo) parent.getAdapter().getItem(position);
						if (info != null) {
							MyMessageDetailActivity.forward(
									MyMessageActivity.this, info);
						}
					}
				});
	}

	@Override
	protected void initData() {
		super.initData();
		mController = new MyMessageController(this);
		mController.setListener(this);
		mAdapter = new MsgAdapter(this);
		mListView.setAdapter(mAdapter);
		load(false);
	}

	/**
	 * Every caller here passes false for needCache; the page index comes from the list view's own
	 * paging state.
	 */
	private void load(boolean needCache) {
		MyMessageRequest req = new MyMessageRequest();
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
	public void onListSuccess(MyMessageResponse out, boolean fromCache) {
		// Rows and out.pageCount go straight to the list view, which keeps the paging state.
		mListView.onLoadFinish(out.list, out.pageCount);
	}

	@Override
	public void onListError(NetworkError error) {
        mListView.onLoadFailed(error);
	}

	/**
	 * Public and static, so it holds no reference to this activity and can be built from any
	 * Context.
	 */
	public static class MsgAdapter extends AbBaseAdapter<MyMessageResponse.MessageInfo> {

		public MsgAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayout() {
			return R.layout.list_item_my_message;
		}

		@Override
		public void onUpdateView(View convertView, int position) {
            MyMessageResponse.MessageInfo info = getItem(position);
            TextView tv1 = (TextView) convertView.findViewById(R.id.tv_title);
            tv1.setText(info.title);

            TextView tv11 = (TextView) convertView.findViewById(R.id.tv_time);
            // sendtime is not shown raw; HouseDetailActivity.formatTime converts it for display.
            tv11.setText(HouseDetailActivity.formatTime(info.sendtime));
            ImageView view = (ImageView) convertView.findViewById(R.id.iv_icon);
		}

	}

	public static void go(Context context) {
		Intent i = new Intent(context, MyMessageActivity.class);
		context.startActivity(i);
	}
}
