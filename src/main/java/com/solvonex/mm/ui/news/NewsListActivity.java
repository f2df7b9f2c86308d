/*
 * Shows a paged news list and opens a tapped article in H5Activity. The RefreshableListView calls
 * refresh or loadMore, which set pageNum and ask NewsController for that page. The controller
 * answers through onLoadSuccess or onLoadFail, which pass the rows and page count, or the error,
 * back to the list. pageNum is the paging state these callbacks share. initData creates the
 * controller and registers this activity as its listener before the first load.
 */
package com.solvonex.mm.ui.news;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ab.adapter.AbBaseAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.NewsController;
import com.solvonex.mm.model.news.NewsRequest;
import com.solvonex.mm.model.news.NewsResponse;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.view.H5Activity;
import com.solvonex.mm.ui.view.RefreshableListView;

public class NewsListActivity extends BaseActivity implements NewsController.NewsListener, RefreshableListView.Callback, AdapterView.OnItemClickListener {
    private RefreshableListView<NewsResponse.ArticleEntity> mListView;
    private NewsAdapter mAdapter;
    private NewsController mController;

    /**
     * Page being requested: starts at 1, is reset by refresh, raised by loadMore and lowered again
     * by onLoadFail.
     */
    private int pageNum = 1;

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText(R.string.main_house_new_title);
        mAbTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_news;
    }

    @Override
    protected void initContentView() {
        super.initContentView();

        mListView = (RefreshableListView<NewsResponse.ArticleEntity>) findViewById(R.id.lv_news_list);
        mListView.setCallback(this);
        mListView.setOnItemClickListener(this);

        mAdapter = new NewsAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();

        mController = new NewsController(this);
        mController.setListener(this);

        loadData(false);
    }

    /**
     * This class always loads with fromCache false. The page sent is whatever pageNum holds when
     * the call is made.
     */
    private void loadData(boolean fromCache) {
        NewsRequest req = new NewsRequest();
        req.page = pageNum;

        mController.loadData(req, fromCache);
    }

    @Override
    public void onLoadSuccess(NewsResponse out, boolean fromCache) {
        // A null response is ignored, so the list gets no onLoadFinish call for that request.
        if (out != null) {
            mListView.onLoadFinish(out.list, out.pageCount);
        }
    }

    @Override
    public void onLoadFail(NetworkError error) {
        // A failed load-more gives its page back, so the next try asks for it again.
        if (pageNum > 1) {
            pageNum--;
        }
        mListView.onLoadFailed(error);
    }

    @Override
    public void refresh() {
        pageNum = 1;
        loadData(false);
    }

    @Override
    public void loadMore() {
        // Increments before loading, so from page 1 the next request asks for page 2; onLoadFail
        // steps it back if that request fails.
        pageNum++;
        loadData(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 跳转到详情
        NewsResponse.ArticleEntity res = (NewsResponse.ArticleEntity) parent.getAdapter().getItem(position);
        // The article comes from the list's adapter at the clicked position, and its url and title
        // are handed to H5Activity.
        H5Activity.forward(this, res.url, res.title);
    }

    public static void forward(Context context) {
        Intent intent = new Intent(context, NewsListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Releases the controller before the base activity runs its own destroy steps.
        mController.onDestroy();
        super.onDestroy();
    }

    /**
     * On every call onUpdateView looks the three views up again in convertView and fills them with
     * the thumbnail URL, title and add time of the article at that position. The view fields are
     * overwritten for each row, so they only point at the row bound last.
     */
    private class NewsAdapter extends AbBaseAdapter<NewsResponse.ArticleEntity> {
        private SimpleDraweeView ivIcon;
        private TextView tvText;
        private TextView tvTime;

        public NewsAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayout() {
            return R.layout.news_list_item;
        }

        @Override
        public void onUpdateView(View convertView, int position) {
            ivIcon = (SimpleDraweeView) convertView.findViewById(R.id.iv_news);
            tvText = (TextView) convertView.findViewById(R.id.tv_news_title);
            tvTime = (TextView) convertView.findViewById(R.id.tv_news_time);

            NewsResponse.ArticleEntity response = (NewsResponse.ArticleEntity) getItem(position);
            ivIcon.setImageURL(response.thumb);
            tvText.setText(response.title);
            tvTime.setText(response.add_time);
        }
    }
}
