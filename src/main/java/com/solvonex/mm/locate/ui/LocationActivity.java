/*
 * Lets the user pick a city, either from an expandable list of groups loaded by the city list
 * controller or through the search screen, and returns the chosen name to the caller as a result.
 * The list always starts with a group holding the one city from AppConfig.getCurrentCity: on its
 * own before loading and after a failed load, and ahead of the loaded groups after a successful
 * one. initData starts the load and the controller calls back one of the two listener methods. A
 * child tap or a search result ends in selectCity, which sets RESULT_OK and finishes.
 */
package com.solvonex.mm.locate.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.CityListController;
import com.solvonex.mm.model.BaseRequest;
import com.solvonex.mm.model.house.CityListResponse;
import com.solvonex.mm.model.house.LocationCityResponse;
import com.solvonex.mm.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class LocationActivity extends BaseActivity implements ExpandableListView.OnChildClickListener, CityListController.HouseListListener {
    CityListController controller;

    private static final String EXTRA_LOCATED = "LOCATED";

    private LocReceiver mReceiver = new LocReceiver();

    private ExpandableListView mListView;

    private CityAdapter adapter;

    /**
     * Carried across instance-state save and restore under EXTRA_LOCATED.
     */
    private boolean mLocated = false;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_location;
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText(R.string.house_locate_city);
    }

    @Override
    protected void initContentView() {
        super.initContentView();

        mListView = (ExpandableListView) findViewById(R.id.listView);
        adapter = new CityAdapter();
        // Only the current-city group is shown until the controller reports back.
        List<CityListResponse.CityGroup> out = new ArrayList<CityListResponse.CityGroup>();
        out.add(0, getDefaultGroup());
        adapter.setmDataList(out);
        mListView.setAdapter(adapter);
        mListView.setOnChildClickListener(this);
        setOnClickListener(findViewById(R.id.activity_city_search_input));
    }

    @Override
    protected void initData() {
        super.initData();
        controller = new CityListController(this);
        controller.setListener(this);
        BaseRequest req = new BaseRequest();
        // Results arrive through the listener registered just above.
        controller.load(req, true);
    }

    @Override
    public void onLoadCityListSuccess(List<CityListResponse.CityGroup> out, boolean fromCache) {
        // The current-city group is inserted into the very list handed over by the controller, so
        // it is always group 0 and the loaded groups shift down by one.
        out.add(0, getDefaultGroup());
        adapter.setmDataList(out);
        adapter.notifyDataSetChanged();
        // Expands every group so all cities are visible without tapping headers. The failure path
        // shows only the default group and does not call this.
        expandAll();
    }

    private void expandAll() {
        // getGroupCount counts the list just set, including the added default group.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            mListView.expandGroup(i);
        }
    }

    /**
     * Builds a fresh group on each call, so every list gets its own default group object.
     */
    private CityListResponse.CityGroup getDefaultGroup() {
        CityListResponse.CityGroup current = new CityListResponse.CityGroup();
        current.group = "当前城市";
        current.child = new ArrayList<CityListResponse.CityInfo>();
        CityListResponse.CityInfo info = new CityListResponse.CityInfo();
        info.cityname = AppConfig.getCurrentCity();
        current.child.add(info);
        return current;
    }

    @Override
    public void onLoadCityListFailure(NetworkError error) {
        List<CityListResponse.CityGroup> out = new ArrayList<CityListResponse.CityGroup>();
        out.add(0, getDefaultGroup());
        adapter.setmDataList(out);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initIntent(Bundle bundle) {
        // Read before the superclass handles the bundle. A missing key yields false.
        mLocated = bundle.getBoolean(EXTRA_LOCATED);
        super.initIntent(bundle);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        bundle.putBoolean(EXTRA_LOCATED, mLocated);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.activity_city_search_input) {
            // The search screen is started with REQ_SEARCH, and its chosen LocationCityResponse
            // comes back in onActivityResult.
            LocationKeyActivity.forward(this, REQ_SEARCH);
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        selectCity(adapter.getChild(groupPosition, childPosition).cityname);
        // Returning false leaves the click unconsumed. selectCity has already set the result and
        // finished the activity.
        return false;
    }

    private void selectCity(String city) {
        Intent data = new Intent();
        // The city name goes back as a plain String under EXTRA_RETURN_RESULT, the same key the
        // search screen uses for its serialized object.
        data.putExtra(Intent.EXTRA_RETURN_RESULT, city);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQ_SEARCH: {
                // A search screen closed without a pick returns no data, so the list stays open.
                if (data != null) {
                    // The cast matches LocationKeyActivity.onItemClick, which puts a
                    // LocationCityResponse under this key.
                    LocationCityResponse lo = (LocationCityResponse) data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT);
                    selectCity(lo.city_name);
                }
            }
            break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Declared after its use in onClick, which Java allows for a static constant.
     */
    private static final int REQ_SEARCH = 1;

    /**
     * A fragment, when given, receives the result. Otherwise an Activity context starts the screen
     * for a result, and any other context starts it in a new task, where no result comes back to
     * the caller.
     */
    public static void forward(Context context, Fragment f, int requestCode) {
        Intent intent = new Intent(context, LocationActivity.class);
        if (f != null) {
            f.startActivityForResult(intent, requestCode);
        } else if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    private class LocReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    private class CityAdapter extends BaseExpandableListAdapter {

        private Context mContext;

        private List<CityListResponse.CityGroup> mDataList;

        public void setmDataList(List<CityListResponse.CityGroup> mDataList) {
            this.mDataList = mDataList;
        }

        @Override
        public int getGroupCount() {
            // mDataList is null until setmDataList is called, and the count is then 0.
            return mDataList == null ? 0 : mDataList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            int gsize = mDataList == null ? 0 : mDataList.size();
            // Out-of-range group positions report no children instead of throwing.
            if (groupPosition >= 0 && groupPosition < gsize) {
                List<CityListResponse.CityInfo> childList = mDataList.get(groupPosition).child;
                return childList == null ? 0 : childList.size();
            } else {
                return 0;
            }
        }

        @Override
        public CityListResponse.CityGroup getGroup(int groupPosition) {
            if (mDataList != null && groupPosition >= 0 && groupPosition < mDataList.size()) {
                return mDataList.get(groupPosition);
            } else {
                return null;
            }
        }

        @Override
        public CityListResponse.CityInfo getChild(int groupPosition, int childPosition) {
            // Relies on the list view passing positions within the counts reported above.
            return mDataList.get(groupPosition).child.get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Example: group 2, child 5 gives 2005. Ids stay distinct only while a group has fewer
            // than 1000 children.
            return 1000 * groupPosition + childPosition;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are derived from positions, so they are declared unstable.
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = View.inflate(viewGroup.getContext(), R.layout.city_item, null);
                // The grey background is applied only when the view is inflated. Reused group
                // views already carry it.
                view.setBackgroundColor(0xffededed);
            }
            // The root of city_item is used directly as a TextView for both group and child rows.
            TextView tv = (TextView) view;
            tv.setText(getGroup(groupPosition).group);
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
            if (view == null) {
                viewGroup.getContext();
                view = View.inflate(viewGroup.getContext(), R.layout.city_item, null);
            }
            TextView tv = (TextView) view;
            tv.setText(getChild(groupPosition, childPosition).cityname);
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
