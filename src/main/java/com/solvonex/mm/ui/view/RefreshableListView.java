/*
 * A pull-to-refresh list that loads data page by page through an AbBaseAdapter. It adds the
 * loading footer as a real ListView footer and can add a header inflated from a styled attribute.
 * A pull calls Callback.refresh and reaching the last item calls Callback.loadMore; mLoading
 * blocks new requests until onLoadFinish or onLoadFailed sets it back. A filter mode, switched on
 * through the three-argument onLoadFinish, keeps its own page counter, which getCurrentPage
 * advances on each call. Items are replaced or removed through handler messages, and an optional
 * auto-height inner list sizes itself and its two ancestors to its full content.
 */
package com.solvonex.mm.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ab.adapter.AbBaseAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;

import java.util.List;

public class RefreshableListView<T> extends PullToRefreshListView implements
		PullToRefreshBase.OnRefreshListener<ListView>, PullToRefreshBase.OnLastItemVisibleListener,
		RefreshableEmptyView.RetryListener {

	private static final int LOADING_NONE = 0;
	private static final int LOADING_REFRESH = 1;
	private static final int LOADING_MORE = -1;

	/**
	 * Default number of items per page used by calcCurrentPage; setPageSize replaces it.
	 */
	private static final int PAGE_SIZE = 10;
	public static final int PAGE_FIRST = 1;

	private AbBaseAdapter<T> mAdapter;
	private View mFooterView;
	private ViewGroup mFooterLayout;

	private int mCurrentPage = PAGE_FIRST;
	private int mItemCount = 0;
	private int mPageSize = PAGE_SIZE;

	/**
	 * Only LOADING_NONE lets onRefresh or onLastItemVisible start a request; onLoadFinish and
	 * onLoadFailed set it back.
	 */
	private int mLoading = LOADING_NONE;
	private boolean mEnableLoadingMore = true;

	private boolean DEBUG = AppConfig.DEBUG;
	private Callback mCallback;
	private RefreshableEmptyView mEmptyView;
	private static final int MSG_UPDATE_ITEM = 1;
	private static final int MSG_DELETE_ITEM = 2;
	/**
	 * Header inflated from the styled attributes, if any; getListHeader returns it.
	 */
	private View mListHeader;
	private int mHeaderLayoutId;

	private DataEmptyListener mDataEmptyListener;

	private void log(String text) {
		if (DEBUG) {
			Log.d(getClass().getSimpleName(), text);
		}
	}

	/**
	 * The child index is position + header count - first visible position, because the ListView's
	 * children include header rows. Position 5 with one header and first visible 2 gives child 4,
	 * and only that row is redrawn.
	 */
	protected void updateItem(int position) {
		log("update item at position " + position);
		int start = ((ListView) getRefreshableView()).getFirstVisiblePosition();
		View v = ((ListView) getRefreshableView()).getChildAt(position
				+ ((ListView) getRefreshableView()).getHeaderViewsCount()
				- start);
		mAdapter.onUpdateView(v, position);
	}

	/**
	 * Matches by hashCode, takes the first hit and swaps t into the data list, then posts
	 * MSG_UPDATE_ITEM with the index; without a match nothing happens.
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
	 * Compares with equals and posts one MSG_DELETE_ITEM for each equal entry; the removal itself
	 * happens later in the handler.
	 */
	public void deleteItem(T item) {
		for (int i = 0; i < mAdapter.getDataList().size(); i++) {
			if (mAdapter.getDataList().get(i).equals(item)) {
				Message msg = Message.obtain();
				msg.what = MSG_DELETE_ITEM;
				msg.obj = item;
				mHandler.sendMessage(msg);
			}
		}
	}

	/**
	 * Runs on the looper of the thread that built the view. A delete removes the first equal
	 * entry, re-attaches the empty view and recomputes the page; if the list is now empty, the
	 * no-data state is shown.
	 */
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(android.os.Message msg) {
			if (msg.what == MSG_UPDATE_ITEM) {
				updateItem(msg.arg1);
			} else if (msg.what == MSG_DELETE_ITEM) {
				T delete = (T) msg.obj;
				mAdapter.getDataList().remove(delete);
				((ListView) getRefreshableView()).setEmptyView(mEmptyView);
				((ListView) getRefreshableView()).bringToFront();
				calcCurrentPage();
				if (mAdapter.isEmpty()) {
					mEmptyView.setErrorInfo(null);
				}

				mAdapter.notifyDataSetChanged();
			}
		};
	};

	public RefreshableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	/**
	 * Reads a header layout resource id at index 19 of the styled attributes. A positive id is
	 * inflated and added as a non-selectable header before the superclass reads the remaining
	 * attributes.
	 */
	@Override
	protected void handleStyledAttributes(TypedArray a) {
		mHeaderLayoutId = a.getResourceId(19, 0);
		if (mHeaderLayoutId > 0) {
			mListHeader = View.inflate(getContext(), mHeaderLayoutId, null);
			if (mListHeader != null) {
				((ListView) getRefreshableView()).addHeaderView(mListHeader,
						null, false);
			}
		}
		super.handleStyledAttributes(a);
	}

	/**
	 * Disables scrolling while refreshing and disables overscroll, and registers this view as
	 * refresh, last-item and retry listener. Adds the footer wrapper as a non-selectable ListView
	 * footer, hidden until a load-more starts.
	 */
	private void init(Context context, AttributeSet attrs) {
		setScrollingWhileRefreshingEnabled(false);
		setPullToRefreshOverScrollEnabled(false);

		setOnRefreshListener(this);
		setOnLastItemVisibleListener(this);

		mEmptyView = new RefreshableEmptyView(getContext());
		((ListView) getRefreshableView()).setEmptyView(mEmptyView);
		mEmptyView.setReloadListener(this);

		mFooterView = View.inflate(getContext(),
				R.layout.pull_to_refresh_footer_loading, null);
		mFooterLayout = new FrameLayout(context);
		mFooterLayout.addView(mFooterView, 0, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		((ListView) getRefreshableView()).addFooterView(mFooterLayout, null,
				false);
		// 去除分割线
		((ListView) getRefreshableView()).setHeaderDividersEnabled(false);
		((ListView) getRefreshableView()).setFooterDividersEnabled(false);

		hideFooter();
	}

	public void setEnableLoadingMore(boolean enable) {
		mEnableLoadingMore = enable;
	}

	/**
	 * In filter mode, paging uses filterPageItem instead of mCurrentPage, and a refresh keeps the
	 * adapter's items instead of clearing them.
	 */
	private boolean hasFilter = false;
	private int filterPageItem = PAGE_FIRST;

	/**
	 * Dismisses the pull indicator and returns to the first page; outside filter mode it also
	 * empties the adapter.
	 */
	public void reset() {
		onRefreshComplete();

		mCurrentPage = PAGE_FIRST;
		if(hasFilter){
			filterPageItem = PAGE_FIRST;
		}else{
			mAdapter.clear();
		}
		
		hideFooter();
	}

	public void initEmptyDataView(int imgId, int stringId) {
		if (mEmptyView != null) {
			if (imgId > 0) {
				mEmptyView.setEmptyImage(imgId);
			}
			if (stringId > 0) {
				mEmptyView.setEmptyDesc(stringId);
			}
		}
	}

	/**
	 * Sets only the text, because the two-argument form skips image id 0.
	 */
	public void initEmptyDataView(int stringId) {
		initEmptyDataView(0, stringId);
	}

	/**
	 * A non-AbBaseAdapter leaves mAdapter unset, parks mLoading at LOADING_REFRESH and disables
	 * pulling, so no refresh or load-more can start.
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

	public View getListHeader() {
		return mListHeader;
	}
	
	/**
	 * Last total page count passed to onLoadFinish; getCurrentPage uses it as the upper bound in
	 * filter mode.
	 */
	private int totalPageCount;
	/**
	 * Records whether the result is filtered before the normal finish runs, so reset and
	 * getCurrentPage see the new mode.
	 */
	public void onLoadFinish(List<T> list, int totalPageCount, boolean filter) {
		this.hasFilter = filter;
		onLoadFinish(list, totalPageCount);
	}

	/**
	 * After a refresh the list is reset and replaced, after a load-more the items are appended,
	 * and with no pending request they replace the data. Then the page is recomputed, the footer
	 * hidden and mLoading cleared.
	 */
	public void onLoadFinish(List<T> list, int totalPageCount) {
		this.totalPageCount = totalPageCount;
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
		// An empty result clears the error, so the empty view shows the no-data state.
		if (mAdapter.isEmpty()) {
			mEmptyView.setErrorInfo(null);
		}

		((ListView) getRefreshableView()).setEmptyView(mEmptyView);
		((ListView) getRefreshableView()).bringToFront();
		calcCurrentPage();

		hideFooter();

		mAdapter.notifyDataSetChanged();

		mLoading = LOADING_NONE;
	}

	/**
	 * Appends the items whatever mLoading holds, then updates the page, footer and adapter as the
	 * two-argument form does.
	 */
	public void onLoadFinish(List<T> list) {
		onRefreshComplete();

		mAdapter.addAll(list);

		((ListView) getRefreshableView()).setEmptyView(mEmptyView);
		((ListView) getRefreshableView()).bringToFront();
		calcCurrentPage();

		hideFooter();

		mAdapter.notifyDataSetChanged();

		mLoading = LOADING_NONE;
	}

	public void onLoadFailed(NetworkError error) {
		// The list is cleared on every failure except load-more, so the empty view can show the
		// error.
		if (mLoading != LOADING_MORE) {
			mAdapter.clear();
		}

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

		// The empty view can show this error whenever the list is empty, which the clearing above
		// guarantees for every failure except load-more.
		mEmptyView.setErrorInfo(error);

		mAdapter.notifyDataSetChanged();

		mLoading = LOADING_NONE;
	}

	@Override
	public void onLastItemVisible() {
		if (mEnableLoadingMore && mLoading == LOADING_NONE) {
			log("onLastItemVisible");
			mLoading = LOADING_MORE;
			// Restores the loading layout, because an earlier failed load-more may have left the
			// error layout visible.
			View loadingLayout = mFooterView
					.findViewById(R.id.pull_to_refresh_loading_layout);
			View errorLayout = mFooterView
					.findViewById(R.id.pull_to_refresh_error_layout);
			if (loadingLayout != null && errorLayout != null) {
				loadingLayout.setVisibility(View.VISIBLE);
				errorLayout.setVisibility(View.INVISIBLE);
			}
			showFooter();
			if (mCallback != null) {
				mCallback.loadMore();
			} else {
				hideFooter();
			}
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull while a request is pending only dismisses the indicator. Otherwise both page
		// counters return to the first page before the callback fetches fresh data.
		if (mLoading != LOADING_NONE) {
			onRefreshComplete();
		} else {
			log("onLastItemVisible");
			mLoading = LOADING_REFRESH;
			if (mCallback != null) {
				mCurrentPage = PAGE_FIRST;
				if(hasFilter){
					filterPageItem = PAGE_FIRST;
				}
				mCallback.refresh();
			} else {
				onRefreshComplete();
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

	@Override
	public void onDataEmptyClick() {
		if (mDataEmptyListener != null) {
			mDataEmptyListener.retry();
		} else {
			onRefresh(this);
		}
	}

	/**
	 * In filter mode every call advances filterPageItem until it reaches totalPageCount: starting
	 * at 1 with 3 total pages, calls return 2, then 3, then 3. So each call changes state. Outside
	 * filter mode it returns mCurrentPage unchanged.
	 */
	public int getCurrentPage() {
		if(hasFilter){
			if(filterPageItem >= this.totalPageCount){
				return filterPageItem;
			}
			filterPageItem = filterPageItem + 1;
			return filterPageItem;
		}else{
			return mCurrentPage;
		}
	}

	/**
	 * Zero is rejected too, which keeps calcCurrentPage from dividing by zero.
	 */
	public void setPageSize(int pageSize) {
		if (pageSize <= 0) {
			throw new IllegalArgumentException(
					"page size can't be a negative number!");
		}

		mPageSize = pageSize;
	}

	/**
	 * A count that fills whole pages gives count / size + 1; otherwise the result is count / size.
	 * With page size 10, 20 items give 3, 25 give 2, 0 give 1, and 5 give 0, which is then raised
	 * to 1. With no adapter the old value stays.
	 */
	private void calcCurrentPage() {
		if (mAdapter != null) {
			mItemCount = mAdapter.getCount();

			int p = mItemCount / mPageSize;
			if (mItemCount % mPageSize == 0) {
				mCurrentPage = p + 1;
			} else {
				mCurrentPage = p;
			}
		}
		if (mCurrentPage <= 0) {
			mCurrentPage = 1;
		}
	}

	/**
	 * Hides the inflated footer and its wrapper together.
	 */
	public void hideFooter() {
		mFooterView.setVisibility(View.GONE);
		mFooterLayout.setVisibility(View.GONE);
	}

	public void showFooter() {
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
	 * refresh is called on a pull and loadMore at the last item; each must be answered by
	 * onLoadFinish or onLoadFailed to clear mLoading.
	 */
	public interface Callback {
		public void refresh();

		public void loadMore();
	}

	public interface DataEmptyListener {
		public void retry();
	}

	/**
	 * Reads the boolean ptrFullHeight attribute (default false) and recycles the array, then
	 * builds the auto-height list only when the attribute is true.
	 */
	@Override
	protected ListView createListView(Context context, AttributeSet attrs) {

		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, new int[] { R.attr.ptrFullHeight });
			mFullHeight = a.getBoolean(0, false);
			a.recycle();
		}
		return mFullHeight ? new AutoHeightSDK9ListView(context, attrs) : super.createListView(context, attrs);
	}

	private boolean mFullHeight = false;// 自动高度

	/**
	 * Inner list whose measured height covers all of its rows instead of the space its parent
	 * offers.
	 */
	protected class AutoHeightSDK9ListView extends InternalListViewSDK9 {

		public AutoHeightSDK9ListView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		// measure with unbounded height and copy the result to the parents
		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// An AT_MOST spec with a very large bound lets every row be measured. The value is
			// shifted right by two because a MeasureSpec keeps its mode in the top two bits.
			int heightSpec = MeasureSpec.makeMeasureSpec(
					Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, heightSpec);

			int h = getMeasuredHeight();
			System.out.println(h);

			// The measured height is written into the layout params of the parent and the
			// grandparent, where they exist, so both grow to fit the whole list on their next
			// layout pass.
			ViewGroup vp = (ViewGroup) this.getParent();
			if (vp != null) {
				if (vp.getLayoutParams() != null) {
					System.out.println("." + vp.getLayoutParams().height);
					vp.getLayoutParams().height = h;
				}
				vp = (ViewGroup) vp.getParent();
				if (vp != null) {
					if (vp.getLayoutParams() != null) {
						System.out.println(".." + vp.getLayoutParams().height);
						vp.getLayoutParams().height = h;
					}
				}
			}
		}
	}

	@Override
	protected void updateUIForMode() {
		super.updateUIForMode();
	}
}
