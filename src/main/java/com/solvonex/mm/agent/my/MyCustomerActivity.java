/*
 * Shows a paged list of the agent's customers and renders each one as a row through an inner
 * adapter. initContentView wires the list, adapter, request and controller, then starts the first
 * load. refresh restarts at page 1, while loadMore moves the shared request on to the next page.
 * Answers arrive in onLoadSecSuccess or onLoadFail and are passed back to the list. Type and
 * layout codes become labels from HouseMainFragment.option when it holds a matching code, and from
 * a fixed local table otherwise.
 */
package com.solvonex.mm.agent.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ab.adapter.AbBaseAdapter;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.MyCustomerController;
import com.solvonex.mm.model.MyCustomerRequest;
import com.solvonex.mm.model.house.HouseSearchLabelResponse;
import com.solvonex.mm.model.person.MyCustomerResponse;
import com.solvonex.mm.model.user.RobCunstomerListResponse;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.house.HouseMainFragment;
import com.solvonex.mm.ui.view.RefreshableListView;

public class MyCustomerActivity extends BaseActivity implements MyCustomerController.CustomerListener, RefreshableListView.Callback {
    private RefreshableListView mListView;
    private MyCustomerController mController;
    private MySecAdapter mSecAdapter;
    /**
     * Mirrors req.pageIndex; starts at 1 and is reset to 1 by load.
     */
    private int pageIndex = 1;
    /**
     * One request object is reused for every page; only its page index and enteringUno are
     * rewritten before each call.
     */
    private MyCustomerRequest req;

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText("我的客户");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_customer;
    }

    @Override
    protected void initContentView() {

        super.initContentView();
        mListView = findViewById(R.id.lv_customer);
        mListView.setCallback(this);
        mSecAdapter = new MySecAdapter(this);
        req = new MyCustomerRequest();
        mController = new MyCustomerController(this);
        mController.setListener(this);
        mListView.setAdapter(mSecAdapter);
        // Runs last so that the adapter and the listener are already in place when the first
        // response arrives.
        load();
    }

    /**
     * Resets both page counters to 1, so a refresh reloads from the first page; enteringUno is
     * read again from AppConfig.agencyNo on every call.
     */
    private void load() {
        pageIndex = 1;
        req.pageIndex = 1;
        req.enteringUno = String.valueOf(AppConfig.agencyNo);
        mController.loadOld(req);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Left empty; this screen fills its list only from onLoadSecSuccess.
     */
    @Override
    public void onLoadSuccess(MyCustomerResponse out) {
    }

    /**
     * Page count from the latest response, read by loadMore. It stays 0 until the first success,
     * so an earlier loadMore ends paging at once (0 <= 1).
     */
    private int pageCount;

    @Override
    public void onLoadSecSuccess(RobCunstomerListResponse out) {
        pageCount = out.pageCount;
        mListView.onLoadFinish(out.list, out.pageCount);
    }

    @Override
    public void onLoadFail(NetworkError error) {
        mListView.onLoadFailed(error);
    }

    public static void go(Context context) {
        Intent intent = new Intent(context, MyCustomerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void refresh() {
        load();
    }

    @Override
    public void loadMore() {
        // Paging stops once pageIndex has reached pageCount. For example, pageCount 2 with
        // pageIndex 2 ends it, and finishing with null tells the list no more rows came.
        if (pageCount <= pageIndex) {
            mListView.onLoadFinish(null);
            return;
        }
        // Pre-increment moves pageIndex from 1 to 2 before the request is sent, so the field
        // already names the page being asked for.
        req.pageIndex = ++pageIndex;
        req.enteringUno = String.valueOf(AppConfig.agencyNo);
        mController.loadOld(req);
    }

    private class MySecAdapter extends AbBaseAdapter<RobCunstomerListResponse.ListBean> {

        public MySecAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayout() {
            return R.layout.list_item_my_customer;
        }

        /**
         * Fills one row for the given position: the type and layout codes go through the label
         * lookups, and the price gets the 万元 suffix appended.
         */
        @Override
        public void onUpdateView(View view, int position) {
            RobCunstomerListResponse.ListBean item = getItem(position);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvHall = view.findViewById(R.id.tv_hall);
            TextView tvSquare = view.findViewById(R.id.tv_square);
            TextView tvLocation = view.findViewById(R.id.tv_area);
            TextView tvPrice = view.findViewById(R.id.tv_price);
            TextView tvType = view.findViewById(R.id.tv_type);
            TextView tvTel = view.findViewById(R.id.tv_tel);
            tvName.setText(item.name);
            tvHall.setText(getLayout1(item.intentLayout));
            tvSquare.setText(item.intentArea);
            tvLocation.setText(String.valueOf(item.intentPartArea));
            tvPrice.setText(item.intentPrice + "万元");
            String selectTxt = getHouseType(item.intentType);
            tvType.setText(selectTxt);
            tvTel.setText(item.phone);
        }
    }

    /**
     * Fallback labels indexed by numeric type code; an unparsable code falls back to index 0.
     */
    private static String[] cusType = new String[]{"", "住宅", "公寓", "别墅", "洋房", "商铺", "写字楼"};

    /**
     * First returns the dataName of the shared option entry whose dataCode, as a string, equals
     * type. Otherwise it parses type and takes that slot modulo 7: "3" gives 别墅, and "9" wraps to
     * 9 % 7 = 2, giving 公寓.
     */
    private String getHouseType(String type) {
        if (HouseMainFragment.option != null) {
            if (HouseMainFragment.option.houseType != null) {
                for (HouseSearchLabelResponse t : HouseMainFragment.option.houseType) {
                    if (type.equals(String.valueOf(t.dataCode))) {
                        return t.dataName;
                    }
                }
            }
        }
        int i = 0;
        try {
            // A parse failure leaves i at 0.
            i = Integer.valueOf(type);
        } catch (Exception ignored) {
        }

        return cusType[(i) % cusType.length];
    }

    private static String[] layoutType = new String[]{"", "合租房", "单室套", "两房", "三房", "四房", "五房以上"};

    /**
     * Same lookup as getHouseType, but over cusLayout and layoutType: "2" gives 单室套, and "8" wraps
     * to 8 % 7 = 1, giving 合租房.
     */
    private String getLayout1(String cus) {
        if (HouseMainFragment.option != null) {
            if (HouseMainFragment.option.cusLayout != null) {
                for (HouseSearchLabelResponse t : HouseMainFragment.option.cusLayout) {
                    if (cus.equals(String.valueOf(t.dataCode))) {
                        return t.dataName;
                    }
                }
            }
        }
        int i = 0;
        try {
            i = Integer.valueOf(cus);
        } catch (Exception ignored) {
        }

        // Parsing above falls back to 0 when cus is not a number, selecting the first slot.
        return layoutType[(i) % layoutType.length];
    }
}
