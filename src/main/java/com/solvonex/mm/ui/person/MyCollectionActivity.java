/*
 * Shows the user's collected houses as a paged, refreshable list and lets each row cancel its
 * collected entry. initData creates PersonMyCollectBuildController and requests the list view's
 * current page. The controller answers through onLoadCollectSuccess or onLoadCollectFail, which
 * hand the rows or the error back to mListView. Rows are HouseListItem views bound by
 * CollectAdapter, and each gets appointListener. A cancel sends a CancelCollectionRequest; once
 * the server answers, the matching row is removed from the list.
 */
package com.solvonex.mm.ui.person;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ab.adapter.AbBaseAdapter;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.CancelCollectionController;
import com.solvonex.mm.controller.PersonMyCollectBuildController;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.CancelCollectionRequest;
import com.solvonex.mm.model.house.MyCollectionResponse;
import com.solvonex.mm.model.person.PersonMyCollectRequest;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.house.HouseListItem;
import com.solvonex.mm.ui.view.RefreshableListView;

public class MyCollectionActivity extends BaseActivity implements
		RefreshableListView.Callback,
		PersonMyCollectBuildController.MyCollecBuildListener {

	private PersonMyCollectBuildController mController;
	private RefreshableListView<MyCollectionResponse.CollectInfo> mListView;
	private CollectAdapter mAdapter;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_my_message;
	}

	@Override
	protected void initHeaderView() {
		super.initHeaderView();
		mAbTitleBar.setTitleText("我的收藏");
	}

	@Override
	protected void initContentView() {
		super.initContentView();
		mListView = (RefreshableListView) findViewById(R.id.listView);
		mListView.setCallback(this);
		mAdapter = new CollectAdapter(this);
		mListView.setAdapter(mAdapter);
	}

	@Override
	protected void initData() {
		super.initData();

		mController = new PersonMyCollectBuildController(this);
		mController.setListener(this);
		load(false);
	}

	/**
	 * Pull-to-refresh and load-more both come through here, and every caller passes false for
	 * needCache. The page number is read from the list view, so paging state lives in the list and
	 * not in this activity.
	 */
	private void load(boolean needCache) {
		PersonMyCollectRequest req = new PersonMyCollectRequest();
		req.pageIndex = mListView.getCurrentPage();
		mController.getCollectBuild(req, needCache);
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
	public void onLoadCollectSuccess(MyCollectionResponse out) {
		// Hands both the rows and out.pageCount to the list view, which decides what to do with
		// further pages.
		mListView.onLoadFinish(out.list, out.pageCount);
	}

	@Override
	public void onLoadCollectFail(NetworkError error) {
		mListView.onLoadFailed(error);
	}

	private HouseListItem.CollectListener appointListener = new HouseListItem.CollectListener() {

		@Override
		public void onCancel(MyCollectionResponse.CollectInfo info) {
			Context context = MyCollectionActivity.this;
			// Cancelling needs a login; without one the user is sent to LoginActivity and no
			// request is made.
			if (!AppConfig.isLogin()) {
				LoginActivity.forward(context);
			} else {
				CancelCollectionRequest req = new CancelCollectionRequest();
				req.id = info.id;
				req.houseType = info.houseType;
				// A new controller is built for each cancel and stored in
				// cancelCollectionController, replacing any earlier one.
				cancelCollectionController = new CancelCollectionController(MyCollectionActivity.this);
				cancelCollectionController.setListener(new CancelCollectionController.CancelCollectionListener() {
					@Override
					public void onCancelCollectSuccess(BaseResponse out) {
						hideLoadingDialog();
						if (out != null) {
							// Removes only the first adapter row whose id matches the cancelled
							// entry, then returns. A null response leaves the list unchanged,
							// though the dialog is still hidden.
							for (int i = 0; i < mAdapter.getCount(); i++) {
								MyCollectionResponse.CollectInfo temp = mAdapter.getItem(i);
								if (temp.id == info.id) {
									mListView.deleteItem(temp);
									return ;
								}
							}
						}
					}
				});
				cancelCollectionController.put(req);
				// The loading dialog opens after the request is issued and is hidden in
				// onCancelCollectSuccess.
				showLoadingDialog();
			}
		}
	};

	private class CollectAdapter extends
			AbBaseAdapter<MyCollectionResponse.CollectInfo> {
		public CollectAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayout() {
			return R.layout.list_item_house;
		}

		@Override
		public void onUpdateView(View convertView, int position) {
			HouseListItem item = (HouseListItem) convertView;
			MyCollectionResponse.CollectInfo response = getItem(position);
			item.setData(response);
			// Every row, including recycled views, gets the same shared appointListener, which
			// receives that row's CollectInfo on cancel.
			item.setCollectListener(appointListener);
		}

	}

	public static void go(Context context) {
		Intent i = new Intent(context, MyCollectionActivity.class);
		context.startActivity(i);
	}

	private CancelCollectionController cancelCollectionController;
}
