/*
 * Displays the progress steps of a contract as a timeline and lets the user search the loaded
 * contracts by number. initData wires MyContractController and two adapters. MsgAdapter feeds this
 * class's mListView with the first contract's process list, while ContractSearchKeyAdapter feeds
 * the results list inherited from SearchActivity. onSuccess keeps the whole contract list in
 * mContracts, and onTextChange filters that kept list locally. Searching therefore finds nothing
 * until a load has succeeded.
 */
package com.solvonex.mm.ui.person;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.adapter.AbBaseAdapter;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.MyContractController;
import com.solvonex.mm.model.BasePostRequest;
import com.solvonex.mm.model.person.MyContractResponse;
import com.solvonex.mm.ui.SearchActivity;
import com.solvonex.mm.ui.view.RefreshableListView;
import com.solvonex.mm.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MyContractActivity extends SearchActivity implements
		RefreshableListView.Callback, MyContractController.ContractListener {
	/**
	 * Shadows SearchActivity's mListView; the inherited list is reached as super.mListView and
	 * shows the search hits.
	 */
	private RefreshableListView<MyContractResponse.SectionInfo> mListView;
	private MyContractController mController;
	private MsgAdapter mAdapter;
	private ImageView mSearchView;
	private List<MyContractResponse> mContracts;
	private MyContractResponse mContract;
	private ContractSearchKeyAdapter mSearchAdapter;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_my_contract;
	}

	@Override
	protected void initHeaderView() {
		super.initHeaderView();
		mAbTitleBar.setTitleText("合同状态");
	}

	@Override
	protected void initContentView() {
		super.initContentView();
		mListView = (RefreshableListView) findViewById(R.id.listView);
		mListView.setCallback(this);
		mSearchView = (ImageView) findViewById(R.id.iv_search_view);
		mSearchView.setImageResource(R.drawable.bg_search_contract);
		setHintText("请输入需要查询的合同编号");
	}

	@Override
	protected void initData() {
		super.initData();
		mController = new MyContractController(this);
		mController.setListener(this);
		mAdapter = new MsgAdapter(this);
		mListView.setAdapter(mAdapter);
		mSearchAdapter = new ContractSearchKeyAdapter(this);
		// The search adapter goes on the inherited list, not on the timeline list set up just
		// above.
		super.mListView.setAdapter(mSearchAdapter);
		load(false);
	}

	private void load(boolean needCache) {
		// The request carries no page index, so refresh and loadMore both fetch the same full list
		// again.
		BasePostRequest req = new BasePostRequest();
		mController.load(req, needCache);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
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
	public void onSuccess(List<MyContractResponse> out, boolean fromCache) {
		mContracts = out;
		if (mContracts != null && mContracts.size() > 0) {
			mContract = mContracts.get(0);
			// Only the first contract is shown, and its process list goes through the
			// single-argument onLoadFinish. An empty or null result clears the list with a page
			// count of zero.
			mListView.onLoadFinish(mContract.getConProcessList());
		} else {
			mListView.onLoadFinish(null, 0);
		}

	}

	@Override
	public void onError(NetworkError error) {
		mListView.onLoadFailed(error);
	}

	private void search(String id) {
		// Results are cleared first, so with no kept contracts the search list ends up empty.
		// Matching is a substring test on cno: typing 12 matches contract numbers 3120 and 1299.
		mSearchAdapter.clear();
		ArrayList<MyContractResponse> list = new ArrayList<>();
		if (mContracts != null && mContracts.size() > 0) {
			for (MyContractResponse response : mContracts) {
				if (response.cno.contains(id)) {
					list.add(response);
				}
			}
			mSearchAdapter.setDataList(list);
			mSearchAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onTextChange(Editable s) {
		super.onTextChange(s);
		String id = s.toString();
		// Blank input skips the search, leaving the previous results on screen.
		if (!StringUtil.isBlank(id)) {
			search(id);
		}
	}

	private class MsgAdapter extends
			AbBaseAdapter<MyContractResponse.SectionInfo> {

		public MsgAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayout() {
			return R.layout.list_item_my_contract;
		}

		@Override
		public void onUpdateView(View convertView, int position) {
			MyContractResponse.SectionInfo info = getItem(position);
			TextView tv1 = (TextView) convertView.findViewById(R.id.tv_title);
			tv1.setText(info.comment);

			TextView tv11 = (TextView) convertView.findViewById(R.id.tv_time);
			tv11.setText(info.createtime);
			View iv = (View) convertView.findViewById(R.id.iv_icon);
			// Picks the timeline icon by position. With three steps the rows get begin, middle and
			// end; a single step gets only begin, because the first check wins.
			if (position == 0) {
				iv.setBackgroundResource(R.drawable.contract_begin);
			} else if (position == getCount() - 1) {
				iv.setBackgroundResource(R.drawable.contract_end);
			} else {
				iv.setBackgroundResource(R.drawable.contract_middle);
			}
		}
	}

	public static void go(Context context) {
		Intent intent = new Intent(context, MyContractActivity.class);
		context.startActivity(intent);
	}

	private class ContractSearchKeyAdapter extends
			AbBaseAdapter<MyContractResponse> {
		public ContractSearchKeyAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayout() {
			return R.layout.search_forum_item;
		}

		@Override
		public void onUpdateView(View convertView, int position) {
			TextView t1 = (TextView) convertView
					.findViewById(R.id.tv_searrename);
			// Each search hit shows just its contract number.
			t1.setText(getItem(position).cno);
		}

	}
}
