/*
 * Checks the article list screen against the articles in StandInServer's store, and that a tapped
 * article opens in H5Activity. The list's adapter count includes header and footer rows, so each
 * wait adds them to the expected number of articles.
 */
package com.solvonex.mm.ui.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;

import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.standin.StandInServer;
import com.solvonex.mm.standin.Store;
import com.solvonex.mm.ui.view.H5Activity;
import com.solvonex.mm.ui.view.RefreshableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Articles: the stand-in's list, and one opened in the web page screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    @Test
    public void articlesListAndOpenInTheWebPage() {
        StandIn.start();
        NewsListActivity screen = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        assertEquals("楼市资讯", screen.getTitleBar().getTitleTextButton().getText().toString());
        ListView rows = ((RefreshableListView<?>) screen.findViewById(R.id.lv_news_list)).getRefreshableView();
        int first = rows.getHeaderViewsCount();
        // The seed holds two articles, so the adapter must reach the header count plus two plus
        // the footer count.
        StandIn.idleUntil(() -> rows.getAdapter().getCount() == first + 2 + rows.getFooterViewsCount());

        // populateItems lays out the rows so that getChildAt returns a view. The first article
        // sits after the headers, at adapter position first with id 0.
        shadowOf(rows).populateItems();
        rows.performItemClick(rows.getChildAt(first), first, 0);
        H5Activity web = StandIn.next(screen, H5Activity.class);
        assertEquals("http://www.housing-app.example/standin/article/1",
                shadowOf((WebView) web.findViewById(R.id.wv_h5)).getLastLoadedUrl());
        assertEquals("南京二手房交易流程", web.getTitleBar().getTitleTextButton().getText().toString());
    }

    /** a second page that fails to load is asked for again by the footer's retry */
    @Test
    public void aFailedPageIsAskedForAgain() {
        StandIn.start();
        // Ten more articles, ids 3 to 12, make twelve in all; the first load stops at ten, so the
        // last two need a second page.
        for (int i = 3; i <= 12; i++) {
            Store.Article more = new Store.Article();
            more.id = String.valueOf(i);
            more.title = more.thumb = more.url = more.addTime = "a" + i;
            StandInServer.store().articles.add(more);
        }
        NewsListActivity screen = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        RefreshableListView<?> list = (RefreshableListView<?>) screen.findViewById(R.id.lv_news_list);
        ListView rows = list.getRefreshableView();
        int others = rows.getHeaderViewsCount() + rows.getFooterViewsCount();
        StandIn.idleUntil(() -> rows.getAdapter().getCount() == others + 10);

        // The next page is made to fail and then retried through the list; twelve articles
        // afterwards shows the retry fetched the missing two.
        StandIn.loadMoreFailsThenRetry(list);
        StandIn.idleUntil(() -> rows.getAdapter().getCount() == others + 12);
    }
}
