/*
 * Shows the signed-in user's buy and sell delegations, fetched in one request, as two counts on
 * the main screen; tapping a count opens a full-screen popup list for that side. initData starts
 * the load through DelegationListController, and onLoadSuccess stores the buy and sell lists and
 * fills both counts and adapters. The two popups, with their pull-to-refresh lists, adapters and
 * back buttons, are built only on the first window focus change, so the list views and popups stay
 * null until then. Tapping a row opens the buy delegation screen or the house detail screen, and
 * an OK result for either delete request code triggers a fresh reload.
 */
package com.solvonex.mm.ui.person;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ab.adapter.AbBaseAdapter;
import com.ab.util.AbViewUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.DelegationListController;
import com.solvonex.mm.controller.MyDelegationController;
import com.solvonex.mm.controller.PersonDgDeleteController;
import com.solvonex.mm.model.person.DelegationListResponse;
import com.solvonex.mm.model.person.MyDelegationResponse;
import com.solvonex.mm.model.user.DelegationListRequest;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.house.HouseDetailActivity;
import com.solvonex.mm.ui.view.swip.PullToRefreshSwipeListView;
import com.solvonex.mm.ui.view.swip.SwipeMenu;
import com.solvonex.mm.ui.view.swip.SwipeMenuCreator;
import com.solvonex.mm.ui.view.swip.SwipeMenuItem;
import com.solvonex.mm.ui.view.swip.SwipeMenuListView;
import com.solvonex.mm.util.pay.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 我的委托界面
 *
 */
public class PersonDelegateActivity extends BaseActivity implements DelegationListController.DelegateListener {

    /**
     * The back and home layouts come from the two popup layouts, not from the activity layout, so
     * they exist only after initBuyPop and initSalePop have run.
     */
    private LinearLayout ll_sale, ll_buy, ll_back_sale,ll_back_buy,ll_home_sale,ll_home_buy;
    private PullToRefreshSwipeListView mBuyListView,mSaleListView;
    private MyAdapter mAdapter;
    private BuyAdapter mBuyAdapter;
    private SaleAdapter mSaleAdapter;
    /**
     * Each load builds a new request without using this value.
     */
    private int pageNum = 1;
    private MyDelegationController mController;
    private MyRereshListener mSaleRefeshListener,mBuyRefeshListener;
    private MyOnItemClickListener mSaleOnItemClickListener,mBuyOnItemClickListener;
    private DelegationListController mDelegationListContr;
    /**
     * Both delete request codes are handled the same way in onActivityResult: an OK result reloads
     * the whole list.
     */
    private static final int REQ_DELETE_SALE_DG = 1;
    private static final int REQ_DELETE_BUY_DG = 2;
    private PersonDgDeleteController deleteController;
    /**
     * Raw lists taken straight from the response; null until the first successful load, which is
     * what keeps the popups from opening early.
     */
    private List buyList,saleList;
    private TextView tv_buy, tv_sale;
    /**
     * Created lazily in onWindowFocusChanged, one popup per side, and reused for every later open.
     */
    private PopupWindow buyPop,salePop;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_person_delegates;
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText("我的委托");
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ll_buy = (LinearLayout) findViewById(R.id.ll_buy);
        ll_buy.setClickable(true);
        ll_sale = (LinearLayout) findViewById(R.id.ll_sale);
        ll_sale.setClickable(true);
        tv_buy=(TextView) findViewById(R.id.tv_buy);
        tv_sale=(TextView) findViewById(R.id.tv_sale);
        // Only the two count rows are wired here; the popup back buttons register this activity as
        // their listener when each popup is built.
        setOnClickListener(ll_buy, ll_sale);
        // The activity is the controller's listener, so the result arrives in onLoadSuccess or
        // onLoadFail.
        mDelegationListContr = new DelegationListController(this);
        mDelegationListContr.setListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A count row opens its popup only after that side's list has arrived; before then the tap
        // does nothing.
        if (v == ll_buy) {
            if (buyList != null) {
                showPop(buyPop, true);
            }
        } else if (v == ll_sale) {
            if (saleList != null) {
                showPop(salePop, false);
            }
        }else if (v == ll_back_buy) {
            if (buyPop.isShowing()) {
                buyPop.dismiss();
            }

        }else if(v==ll_back_sale){
            if (salePop.isShowing()) {
                salePop.dismiss();
            }
        }
    }

    /**
     * Opens the popup if it is not yet showing, then refills its adapter from the latest stored
     * list and calls update so the showing window picks up changes. The y offset equals the status
     * bar height, for example 72 px, which moves the popup down by that amount.
     */
    private void showPop(PopupWindow mPopupWindows, boolean isBuy) {
        if (isBuy) {
            if (!mPopupWindows.isShowing()) {
                LogUtils.i("showpop statusbar:"+getStatusBarHeight());

                mPopupWindows.showAtLocation(ll_back_buy, Gravity.CENTER, 0, getStatusBarHeight());
            }
            // Any pull-to-refresh spinner still running is stopped before the list is redrawn.
            mBuyListView.onRefreshComplete();
            mBuyAdapter.setDataList(buyList);
            mBuyAdapter.notifyDataSetChanged();
            mPopupWindows.update();

        }else {
            if (!mPopupWindows.isShowing()) {
                mPopupWindows.showAtLocation(ll_back_sale, Gravity.CENTER, 0, getStatusBarHeight());
            }
            mPopupWindows.update();
            mBuyListView.onRefreshComplete();
            mSaleAdapter.setDataList(saleList);
            mSaleAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void initData() {
        super.initData();
        // The first load may be served from the controller's cache; later refreshes pass false.
        load(true, false);
    }

    /**
     * Sends only the current user id from AppConfig; one request returns both the buy and the sell
     * list.
     */
    private void load(boolean needCache, boolean isBuy) {
        DelegationListRequest req = new DelegationListRequest();
        req.id = AppConfig.uid;
        mDelegationListContr.load(req, needCache);
    }

    /**
     * Pull-down refresh and OK results from onActivityResult both reload without cache.
     */
    public void refresh(boolean isBuy) {
        load(false, isBuy);
    }

    public void loadMore(boolean isBuy) {
        load(false, isBuy);
    }

    /**
     * The loading dialog is hidden before anything else, so it closes even when the response is
     * null. A side whose list is null keeps its old count, adapter contents and stored list.
     */
    @Override
    public void onLoadSuccess(DelegationListResponse out) {
        hideLoadingDialog();
        LogUtils.i("onLoad SUccess");
        if (out != null) {
            buyList = out.buy;
            saleList = out.sell;
            if (buyList != null) {
                // The count label shows the list size followed by a fixed suffix, so a list of 3
                // shows "3条记录".
                tv_buy.setText(buyList.size() + "条记录");
                mBuyListView.onRefreshComplete();
                mBuyAdapter.setDataList(buyList);
                mBuyAdapter.notifyDataSetChanged();
                // The popup is refreshed only when it already exists and is showing; a closed
                // popup picks up the new data the next time showPop runs.
                if (buyPop!=null&&buyPop.isShowing()){
                    buyPop.update();
                }

            }
            if (saleList != null) {
                tv_sale.setText(saleList.size() + "条记录");
                mSaleListView.onRefreshComplete();
                mSaleAdapter.setDataList(saleList);
                mSaleAdapter.notifyDataSetChanged();
                if (salePop!=null&&salePop.isShowing()){
                    salePop.update();
                }
            }
        }
    }
    /**
     * Window focus can change many times, for example each time a popup or another screen takes
     * focus; this flag makes sure the popups and their list views are built only once.
     */
    private boolean isFocus=false;
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!isFocus){
            initBuyPop();
            initSalePop();
            isFocus=true;
        }
    }

    /**
     * Inflates the shared delegation list layout and sets it up for the sell side: pull from start
     * only, a sell-mode click and refresh listener, a fixed title and the sell adapter.
     */
    private void initSalePop(){//卖房委托
        salePop=new PopupWindow(this);
        View pop_delegation_list=LayoutInflater.from(this).inflate(R.layout.activity_person_delegate, null);
        ll_home_sale=(LinearLayout) pop_delegation_list.findViewById(R.id.ll_home);
        mSaleListView=(PullToRefreshSwipeListView) pop_delegation_list.findViewById(R.id.lv_list);
        mSaleListView.setMode(Mode.PULL_FROM_START);
        mSaleOnItemClickListener = new MyOnItemClickListener(false);
        mSaleRefeshListener = new MyRereshListener(false);
        mSaleListView.setOnItemClickListener(mSaleOnItemClickListener);
        mSaleListView.setOnRefreshListener(mSaleRefeshListener);
        ll_back_sale=(LinearLayout)pop_delegation_list. findViewById(R.id.ll_back);
        // The back row closes this popup through onClick, which compares the clicked view with
        // ll_back_sale.
        ll_back_sale.setClickable(true);
        ll_back_sale.setOnClickListener(this);
        mSaleAdapter=new SaleAdapter(this);
        TextView tv_title_dele = (TextView) pop_delegation_list.findViewById(R.id.tv_title_dele);
        tv_title_dele.setText("卖房委托");
        mSaleListView.setAdapter(mSaleAdapter);
        salePop.setContentView(pop_delegation_list);
        // Outside touches and focus are enabled, and a background drawable is set, so the popup
        // can be dismissed by touching outside it or pressing back.
        salePop.setOutsideTouchable(true);
        salePop.setTouchable(true);
        salePop.setFocusable(true);
        salePop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height fills the screen below the status bar: on a 1920 px screen with a 72 px
        // status bar the popup is 1848 px tall.
        salePop.setHeight(getScreenHeigth()-getStatusBarHeight());
        salePop.setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Builds the buy-side popup the same way as initSalePop, with buy-mode listeners and the buy
     * adapter, but does not change the layout's title text.
     */
    private void initBuyPop(){

        buyPop=new PopupWindow(this);
        View pop_delegation_list=LayoutInflater.from(this).inflate(R.layout.activity_person_delegate, null);
        ll_home_buy=(LinearLayout) pop_delegation_list.findViewById(R.id.ll_home);
        mBuyListView=(PullToRefreshSwipeListView) pop_delegation_list.findViewById(R.id.lv_list);
        mBuyListView.setMode(Mode.PULL_FROM_START);
        mBuyOnItemClickListener = new MyOnItemClickListener(true);
        mBuyRefeshListener = new MyRereshListener(true);
        mBuyListView.setOnItemClickListener(mBuyOnItemClickListener);
        mBuyListView.setOnRefreshListener(mBuyRefeshListener);
        ll_back_buy=(LinearLayout)pop_delegation_list. findViewById(R.id.ll_back);
        ll_back_buy.setClickable(true);
        ll_back_buy.setOnClickListener(this);
        mBuyAdapter=new BuyAdapter(this);
        mBuyListView.setAdapter(mBuyAdapter);
        buyPop.setContentView(pop_delegation_list);
        buyPop.setOutsideTouchable(true);
        buyPop.setTouchable(true);
        buyPop.setFocusable(true);
        buyPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        buyPop.setHeight(getScreenHeigth()-getStatusBarHeight());
        buyPop.setBackgroundDrawable(new BitmapDrawable());


    }

    /**
     * The list views are created only after the first focus change, so a failure that arrives
     * earlier must not touch them; hence the null checks.
     */
    @Override
    public void onLoadFail(NetworkError error) {
        hideLoadingDialog();
        if (mBuyListView != null) {
            mBuyListView.onRefreshComplete();
        }
        if (mSaleListView != null) {
            mSaleListView.onRefreshComplete();
        }
    }

    /**
     * Builds one red delete item 80 dp wide with a white 18-size title for a swipe menu.
     */
    SwipeMenuCreator creator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    getApplicationContext());
            deleteItem.setBackground(R.color.red_fe0000);
            // set item width
            deleteItem.setWidth((int) AbViewUtil.dip2px(getApplicationContext(),
                    80));
            deleteItem.setTitle(R.string.common_delete);
            deleteItem.setTitleColor(Color.WHITE);

            deleteItem.setTitleSize(18);
            menu.addMenuItem(deleteItem);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens leave the list unchanged; an OK result from either
        // delete request code reloads without cache.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_DELETE_SALE_DG:
                case REQ_DELETE_BUY_DG:
                    refresh(false);
                    break;
            }
        }
    }

    /**
     * Returns the default display's height in pixels, which sets the popup height together with
     * the status bar height.
     */
    private int getScreenHeigth() {
        DisplayMetrics met = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(met);
        return met.heightPixels;
    }

    /**
     * Row adapter for MyDelegationResponse items that picks the icon and label from entrustType.
     */
    private class MyAdapter extends AbBaseAdapter<MyDelegationResponse> {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayout() {
            return R.layout.list_item_my_delegate;
        }

        @Override
        public void onUpdateView(View v, int position) {
            ImageView icon = (ImageView) v.findViewById(R.id.icon);
            TextView type = (TextView) v.findViewById(R.id.type);
            TextView time = (TextView) v.findViewById(R.id.time);
            MyDelegationResponse item = getItem(position);
            // Only "0" and "1" set the icon and label; any other entrustType leaves them as they
            // are and only the time is set. A null entrustType would throw here.
            if (item.entrustType.equals("0")) {//卖房委托
                icon.setImageResource(R.drawable.delegate_sell);
                type.setText(getString(R.string.delegation_sale_house));
            } else if (item.entrustType.equals("1")) {//买房委托
                icon.setImageResource(R.drawable.delegate_buy);
                type.setText(getString(R.string.delegation_buy_house));

            }
            time.setText(item.createtime);

        }

    }

    /**
     * Every row gets the same sell icon and label; only the time changes from row to row.
     */
    private class SaleAdapter extends AbBaseAdapter<DelegationListResponse.BuyBean> {
        public SaleAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayout() {
            return R.layout.list_item_my_delegate;
        }

        @Override
        public void onUpdateView(View v, int position) {
            ImageView icon = (ImageView) v.findViewById(R.id.icon);
            TextView type = (TextView) v.findViewById(R.id.type);
            TextView time = (TextView) v.findViewById(R.id.time);
            icon.setImageResource(R.drawable.delegate_sell);
            type.setText(getString(R.string.delegation_sale_house));

            DelegationListResponse.BuyBean item = getItem(position);
            time.setText(formatTime(item.createtime));
        }
    }

    /**
     * Buy rows show the item's intentPartArea as the label and set no icon, so the icon is
     * whatever the row layout provides.
     */
    private class BuyAdapter extends AbBaseAdapter<DelegationListResponse.BuyBean> {


        public BuyAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayout() {
            return R.layout.list_item_my_delegate;
        }

        @Override
        public void onUpdateView(View v, int position) {
            ImageView icon = (ImageView) v.findViewById(R.id.icon);
            TextView type = (TextView) v.findViewById(R.id.type);
            TextView time = (TextView) v.findViewById(R.id.time);
            DelegationListResponse.BuyBean item1 = getItem(position);
            type.setText(item1.intentPartArea);

            DelegationListResponse.BuyBean item = getItem(position);
            time.setText(formatTime(item.createtime));
        }

    }

    /**
     * Turns epoch milliseconds into "yyyy-MM-dd HH:mm" in the device's default time zone; for
     * example 0 becomes "1970-01-01 00:00" in UTC. A new formatter is built on each call.
     */
    private String formatTime(long time) {
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();
        date.setTime(time);
        return dateFormater.format(date);
    }

    /**
     * Carries the side flag so that one class serves both popup lists.
     */
    private class MyRereshListener implements PullToRefreshBase.OnRefreshListener2<SwipeMenuListView> {
        private boolean isBuy;

        public MyRereshListener(boolean isBuy) {
            this.isBuy = isBuy;
        }

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
            refresh(isBuy);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
            loadMore(isBuy);
        }
    }

    /**
     * Looks up the tapped row in the adapter for its side and opens the matching detail screen.
     */
    private class MyOnItemClickListener implements AdapterView.OnItemClickListener {

        private boolean isBuy;

        public MyOnItemClickListener(boolean isBuy) {
            this.isBuy = isBuy;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (isBuy) {
                DelegationListResponse.BuyBean mBuyIntent = (DelegationListResponse.BuyBean) mBuyAdapter.getItem(position);
                LogUtils.i("买房委托详情：" + mBuyIntent.toString());
                BuyDelegationActivity.forward(PersonDelegateActivity.this,mBuyIntent);
            } else {
                DelegationListResponse.BuyBean mSaleIntent = (DelegationListResponse.BuyBean) mSaleAdapter.getItem(position);
                LogUtils.i("卖房委托详情：" + mSaleIntent.toString());
                // The global house type is set to 0 before opening the house detail screen, and
                // the delegation id is passed as a string.
                AppConfig.houseType = 0;
                HouseDetailActivity.forward(null, PersonDelegateActivity.this, mSaleIntent.id + "", null);
            }
        }

    }
    /**
     * Starts the screen with no extras; all data comes from the network load.
     */
    public static void go(Context context){
        Intent intent=new Intent(context,PersonDelegateActivity.class);
        context.startActivity(intent);
    }
}
