/*
 * A pull-to-refresh grid that loads data page by page through an AbBaseAdapter. A pull calls
 * Callback.refresh, and reaching the last item calls Callback.loadMore; the host then answers with
 * onLoadFinish or onLoadFailed. While a request is in flight, mLoading holds its kind, so further
 * pulls or scrolls are ignored until one of those answers sets it back to LOADING_NONE. After each
 * load the page counter is recomputed from the adapter's item count, and the empty view shows
 * either the no-data state or the network error. Single items are replaced through updateInfo and
 * redrawn later through a handler message.
 */
package com.solvonex.mm.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.ab.adapter.AbBaseAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;

import java.util.List;

public class RefreshableGridView<T> extends PullToRefreshGridView implements
		PullToRefreshBase.OnRefreshListener<GridView>, PullToRefreshBase.OnLastItemVisibleListener,
		RefreshableEmptyView.RetryListener {

	/**
	 * mLoading takes one of these three values; REFRESH and MORE mark an outstanding Callback
	 * request.
	 */
	private static final int LOADING_NONE = 0;
	private static final int LOADING_REFRESH = 1;
	private static final int LOADING_MORE = -1;

	/**
	 * Default number of items per page used by calcCurrentPage; setPageSize replaces it.
	 */
	private static final int PAGE_SIZE = 4;
	public static final int PAGE_FIRST = 1;

	private AbBaseAdapter<T> mAdapter;
	private View mFooterView;
	private ViewGroup mFooterLayout;

	private int mCurrentPage = PAGE_FIRST;
	private int mItemCount = 0;
	private int mPageSize = PAGE_SIZE;

	/**
	 * onRefresh and onLastItemVisible start a request only while this is LOADING_NONE;
	 * onLoadFinish, onLoadFailed or a missing callback set it back.
	 */
	private int mLoading = LOADING_NONE;
	private boolean mEnableLoadingMore = true;

	private boolean DEBUG = AppConfig.DEBUG;
	private Callback mCallback;
	private RefreshableEmptyView mEmptyView;
	private static final int MSG_UPDATE_ITEM = 1;

	private DataEmptyListener mDataEmptyListener;

	private void log(String text) {
		if (DEBUG) {
			Log.d(getClass().getSimpleName(), text);
		}
	}

	/**
	 * Turns the adapter position into a child index by subtracting the first visible position, so
	 * position 7 with first visible 4 gives child 3. Only that cell is redrawn rather than the
	 * whole grid.
	 */
	protected void updateItem(int position) {
		log("update item at position " + position);
		int start = ((GridView) getRefreshableView()).getFirstVisiblePosition();
		View v = ((GridView) getRefreshableView()).getChildAt(position - start);
		mAdapter.onUpdateView(v, position);
	}

	/**
	 * Finds the first entry whose hashCode equals that of t and swaps t into the data list. It
	 * then posts a message so the cell is redrawn on the handler's thread; if nothing matches,
	 * nothing changes.
	 */
	@SuppressWarnings("unchecked")
	public void updateInfo(T t) {
		log("try to refresh item " + t);
		int index = -1;
		for (int i = 0; i < mAdapter.getDataList().size(); i++) {
			if (t.hashCode() == ((T) mAdapter.getItem(i)).hashCode()) {
				index = i;
				break;
			}
		}
		if (index >= 0) {
			mAdapter.getDataList().set(index, t);
			Message msg = Message.obtain();
			msg.what = MSG_UPDATE_ITEM;
			msg.arg1 = index;
			mHandler.sendMessage(msg);
		}
	}

	/**
	 * Created without a looper argument, so it runs on the thread that built the view; it handles
	 * only MSG_UPDATE_ITEM, whose arg1 is the data index.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == MSG_UPDATE_ITEM) {
				updateItem(msg.arg1);
			}
		};
	};

	public RefreshableGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	/**
	 * Disables scrolling while refreshing and disables overscroll. Registers this view as its own
	 * refresh, last-item and retry listener, and builds the footer inside a FrameLayout wrapper
	 * that starts hidden.
	 */
	private void init(Context context, AttributeSet attrs) {
		setScrollingWhileRefreshingEnabled(false);
		setPullToRefreshOverScrollEnabled(false);

		setOnRefreshListener(this);
		setOnLastItemVisibleListener(this);

		mEmptyView = new RefreshableEmptyView(getContext());
		((GridView) getRefreshableView()).setEmptyView(mEmptyView);
		mEmptyView.setReloadListener(this);

		mFooterView = View.inflate(getContext(),
				R.layout.pull_to_refresh_footer_loading, null);
		mFooterLayout = new FrameLayout(context);
		mFooterLayout.addView(mFooterView, 0, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

		hideFooter();
	}

	public void setEnableLoadingMore(boolean enable) {
		mEnableLoadingMore = enable;
	}

	/**
	 * Dismisses any pull indicator, returns to the first page and empties the adapter;
	 * onLoadFinish calls this before putting a refreshed list in.
	 */
	public void reset() {
		onRefreshComplete();

		mCurrentPage = PAGE_FIRST;
		mAdapter.clear();
		hideFooter();
	}

	/**
	 * Only positive resource ids are applied, so passing 0 keeps the empty view's current image or
	 * text.
	 */
	public void initEmptyDataView(int imgId,int stringId) {
		if (mEmptyView != null) {
			if(imgId > 0){
				mEmptyView.setEmptyImage(imgId);
			}
			if(stringId > 0){
				mEmptyView.setEmptyDesc(stringId);
			}
		}
	}

	/**
	 * Only an AbBaseAdapter is tracked for paging. Any other adapter leaves mLoading at
	 * LOADING_REFRESH and disables pulling, so neither a refresh nor a load-more can start.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void setAdapter(ListAdapter adapter) {
		if (adapter instanceof AbBaseAdapter<?>) {
			mAdapter = (AbBaseAdapter<T>) adapter;
			mAdapter.setDataCheck(3);
		} else {
			mLoading = LOADING_REFRESH;
			setMode(Mode.DISABLED);
		}
		super.setAdapter(adapter);
	}

	/**
	 * After a refresh, or when no request is pending, the list replaces the data; after a
	 * load-more it is appended. Then the page is recomputed, the footer hidden and the adapter
	 * notified before mLoading is cleared.
	 */
	public void onLoadFinish(List<T> list, int totalPageCount) {
		onRefreshComplete();

		if (mLoading == LOADING_REFRESH) {
			log("refresh finished");
			reset();
			mAdapter.setDataList(list);
		} else if (mLoading == LOADING_MORE) {
			log("load more finished");
			mAdapter.addAll(list);
		} else {
			mAdapter.setDataList(list);
		}
		// An empty result clears the error info, so the empty view shows the no-data state instead
		// of an earlier error.
		if (mAdapter.isEmpty()) {
			mEmptyView.setErrorInfo(null);
		}

		((GridView) getRefreshableView()).setEmptyView(mEmptyView);
		((GridView) getRefreshableView()).bringToFront();
		calcCurrentPage();

		hideFooter();

		mAdapter.notifyDataSetChanged();

		mLoading = LOADING_NONE;
	}

	/**
	 * When a load-more fails, the footer swaps its loading layout for an error layout whose click
	 * re-runs onLastItemVisible. That retry can proceed only because mLoading is set back to
	 * LOADING_NONE at the end of this method.
	 */
	public void onLoadFailed(NetworkError error) {
		if (mLoading == LOADING_REFRESH) {
			log("refresh failed");
			mFooterView.setVisibility(View.GONE);
		} else if (mLoading == LOADING_MORE) {
			log("load more failed");
			final View v1 = mFooterView
					.findViewById(R.id.pull_to_refresh_loading_layout);
			final View v2 = mFooterView
					.findViewById(R.id.pull_to_refresh_error_layout);
			if (v2 != null && v1 != null) {
				v1.setVisibility(View.INVISIBLE);
				v2.setVisibility(View.VISIBLE);

				v2.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						log("retry loading more");
						v1.setVisibility(View.VISIBLE);
						v2.setVisibility(View.INVISIBLE);
						onLastItemVisible();
					}
				});
			}

		}

		onRefreshComplete();

		// The error goes to the empty view, which the grid shows only while the adapter has no
		// items.
		mEmptyView.setErrorInfo(error);

		mAdapter.notifyDataSetChanged();

		mLoading = LOADING_NONE;
	}

	@Override
	public void onLastItemVisible() {
		// Without a callback the request is undone at once, so the view does not stay in
		// LOADING_MORE.
		if (mEnableLoadingMore && mLoading == LOADING_NONE) {
			log("onLastItemVisible");
			mLoading = LOADING_MORE;
			showFooter();
			if (mCallback != null) {
				mCallback.loadMore();
			} else {
				hideFooter();
				mLoading = LOADING_NONE;
			}
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<GridView> refreshView) {
		// A pull during another request only dismisses the pull indicator. Otherwise the page goes
		// back to the first before the callback asks for fresh data.
		if (mLoading != LOADING_NONE) {
			onRefreshComplete();
		} else {
			log("onLastItemVisible");
			mLoading = LOADING_REFRESH;
			if (mCallback != null) {
				mCurrentPage = PAGE_FIRST;
				mCallback.refresh();
			} else {
				onRefreshComplete();
				mLoading = LOADING_NONE;
			}
		}
	}

	/**
	 * network error view click
	 */
	@Override
	public void onNetworkErrorClick() {
		onRefresh(this);
	}

	/**
	 * A tap on the empty-data view goes to the DataEmptyListener when one is set; otherwise it
	 * starts a refresh.
	 */
	@Override
	public void onDataEmptyClick() {
		if (mDataEmptyListener != null) {
			mDataEmptyListener.retry();
		} else {
			onRefresh(this);
		}
	}

	public int getCurrentPage() {
		return mCurrentPage;
	}

	public void setPageSize(int pageSize) {
		if (pageSize <= 0) {
			throw new IllegalArgumentException(
					"page size can't be a negative number!");
		}

		mPageSize = pageSize;
	}

	/**
	 * Always computes count / pageSize + 1, the next page to request: 9 items with page size 4
	 * give 2 + 1 = 3, and 0 items give 1. With no adapter the old value is kept, and anything
	 * below 1 is raised to 1.
	 */
	private void calcCurrentPage() {
		if (mAdapter != null) {
			mItemCount = mAdapter.getCount();

			int p = mItemCount / mPageSize;
			if (mItemCount % mPageSize == 0) {
				mCurrentPage = p + 1;
			} else {
				mCurrentPage = p + 1;
			}
		}
		if (mCurrentPage <= 0) {
			mCurrentPage = 1;
		}

		log("current page : " + mCurrentPage + ", item count : " + mItemCount);
	}

	/**
	 * The inflated footer and its wrapper are always toggled together.
	 */
	public void hideFooter() {
		mFooterView.setVisibility(View.GONE);
		mFooterLayout.setVisibility(View.GONE);
	}

	private void showFooter() {
		mFooterView.setVisibility(View.VISIBLE);
		mFooterLayout.setVisibility(View.VISIBLE);
	}

	public void setCallback(Callback callback) {
		this.mCallback = callback;
	}

	public void setDataEmptyListener(DataEmptyListener dataEmptyListener) {
		this.mDataEmptyListener = dataEmptyListener;
	}

	/**
	 * Each call must be answered by onLoadFinish or onLoadFailed, which is what returns the view
	 * to LOADING_NONE.
	 */
	public interface Callback {
		public void refresh();

		public void loadMore();
	}

	public interface DataEmptyListener {
		public void retry();
	}
}
