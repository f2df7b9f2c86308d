/*
 * Lists the user's messages in a paged, refreshable list and opens the detail screen for a tapped
 * one. initContentView wires the list and then calls initData, which creates the controller,
 * attaches the adapter and fires the first load; lazyLoad does nothing, so loading starts as soon
 * as the view is built. Each load asks the controller for the page the list view currently
 * reports, and results come back through onListSuccess or onListError, which hand them to the list
 * view.
 */
package com.solvonex.mm.ui.person;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.MyMessageController;
import com.solvonex.mm.model.MyMessageRequest;
import com.solvonex.mm.model.person.MyMessageResponse;
import com.solvonex.mm.ui.SlidingContentFragment;
import com.solvonex.mm.ui.view.RefreshableListView;

public class MyMessageFragment extends SlidingContentFragment 
	implements RefreshableListView.Callback, MyMessageController.MessageListener {
	
	private  MyMessageActivity.MsgAdapter mAdapter;
	private  RefreshableListView<MyMessageResponse.MessageInfo> mListView;
	private MyMessageController mController;
	
	@Override
	protected int getContentLayout() {
		return R.layout.fragment_my_message;
	}
	
	@Override
	protected void initHeaderView() {
		super.initHeaderView();
		
		mLeftView.setVisibility(View.INVISIBLE);
		mAbTitleBar.setTitleText("我的消息");
		mAbTitleBar.getLeftView().setVisibility(View.GONE);
		ImageView mAddIv = (ImageView) mAbTitleBar.addRightView(R.layout.layout_title_icon);
		mAddIv.setImageResource(R.drawable.title_add);
		mAddIv.setVisibility(View.INVISIBLE);
		mAbTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
	}
	
	@Override
	protected void initContentView(View view) {
		super.initContentView(view);
		
		mListView = (RefreshableListView<MyMessageResponse.MessageInfo>) view.findViewById(R.id.listView);
		mListView.setCallback(this);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The item comes from the adapter, so a position without a message yields null and
				// the tap is ignored.
				MyMessageResponse.MessageInfo info = (MyMessageResponse.MessageInfo) parent.getAdapter().getItem(position);
				if (info != null) {
					MyMessageDetailActivity.forward(getActivity(), info);
				}
			}
		});
		initData();
	}
	
	@Override
	protected void lazyLoad() {
		
	}

	protected void initData() {
		mController = new MyMessageController(getActivity());
		mController.setListener(this);
		
		mAdapter = new MyMessageActivity.MsgAdapter(getActivity());
		mListView.setAdapter(mAdapter);
		load(false);
	}
	
	/**
	 * needCache is passed straight to the controller; every caller in this class passes false.
	 */
	private void load(boolean needCache) {
		MyMessageRequest req = new MyMessageRequest();
		req.pageIndex = mListView.getCurrentPage();
		mController.load(req, needCache);
	}

	/**
	 * refresh and loadMore run the same load, so which page is fetched depends only on what the
	 * list view returns from getCurrentPage.
	 */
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
		// Cached and fresh results are treated alike: the response's list and page count go to the
		// list view unchanged.
		mListView.onLoadFinish(out.list, out.pageCount);
	}

	@Override
	public void onListError(NetworkError error) {
		mListView.onLoadFailed(error);
	}
}
