/*
 * Lists the items the user follows, shown by building name in a refreshable list, and lets the
 * user cancel any one of them. A list load starts in load(), goes out through
 * PersonDefendController, and returns in onLoadCollectSuccess or onLoadCollectFail, which pass the
 * result to the list view. A cancel starts when a row's button is tapped and goes through
 * cancelDefend to the controller. It then returns in onCancelSuccess, which removes the matching
 * row, or in onCancelFailure, which shows a toast. The controller and its listener have to exist
 * before the first load() call.
 */
package com.solvonex.mm.agent.my;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ab.adapter.AbBaseAdapter;
import com.ab.util.AbToastUtil;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.PersonDefendController;
import com.solvonex.mm.model.BasePostRequest;
import com.solvonex.mm.model.agent.DefendUpdateRequest;
import com.solvonex.mm.model.agent.DefendUpdateResponse;
import com.solvonex.mm.model.person.PersonDefendResponse;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.view.RefreshableListView;

public class PersonDefendActivity extends BaseActivity implements RefreshableListView.Callback, PersonDefendController.MyDefendListener {

    private PersonDefendController mController;

    private RefreshableListView mListView;
    private DefendAdapter mAdapter;

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText(R.string.person_defend_title);
        mAbTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_defend;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        mListView = (RefreshableListView) findViewById(R.id.lv_defend);
        mListView.setCallback(this);
        mAdapter = new DefendAdapter(this);
        mListView.setAdapter(mAdapter);

        // The controller reports both loads and cancels back to this activity through the
        // listener, so setListener must run before any request is sent.
        mController = new PersonDefendController(this);
        mController.setListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        load(false);
    }

    /**
     * Each call builds a new BasePostRequest with no fields set, so refresh and loadMore send the
     * same request, and all callers here pass fromCache as false.
     */
    private void load(Boolean fromCache) {
        BasePostRequest req = new BasePostRequest();
        mController.getDefend(req, fromCache);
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
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_follow) {
            // The tag holds the row's item, set in onUpdateView, and the null check skips a button
            // that has no item attached.
            PersonDefendResponse.DefendItem info = (PersonDefendResponse.DefendItem) v.getTag();
            if (info != null) {
                cancelDefend(info);
            }
        }
    }

    private void cancelDefend(PersonDefendResponse.DefendItem info) {
        // The loading dialog opened here is closed in both onCancelSuccess and onCancelFailure, so
        // every cancel result dismisses it.
        showLoadingDialog();
        DefendUpdateRequest req = new DefendUpdateRequest();
        req.id = info.id;
        mController.cancel(req);
    }

    @Override
    public void onLoadCollectSuccess(PersonDefendResponse out) {
        mListView.onLoadFinish(out.list, out.pageCount);
    }

    @Override
    public void onLoadCollectFail(NetworkError error) {
        mListView.onLoadFailed(error);
    }

    @Override
    public void onCancelSuccess(DefendUpdateResponse out) {
        hideLoadingDialog();
        // Scans the adapter for the first item whose id equals the returned id and deletes that
        // row; if the list no longer holds that id, nothing is removed.
        if (out != null) {
            PersonDefendResponse.DefendItem info = null;
            for (int i = 0; i < mAdapter.getCount(); i++) {
                PersonDefendResponse.DefendItem temp = mAdapter.getItem(i);
                if (temp.id == out.id) {
                    info = temp;
                    break;
                }
            }
            if (info != null) {
                mListView.deleteItem(info);
            }
        }
    }

    @Override
    public void onCancelFailure(NetworkError error) {
        hideLoadingDialog();
        AbToastUtil.showToast(this, error.getUserToast(this));
    }

    private class DefendAdapter extends AbBaseAdapter<PersonDefendResponse.DefendItem> {

        public DefendAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayout() {
            return R.layout.list_item_my_defend2;
        }

        @Override
        public void onUpdateView(View view, int position) {
            TextView tv = (TextView) view.findViewById(R.id.tv_name);
            TextView btn = (TextView) view.findViewById(R.id.btn_follow);
            PersonDefendResponse.DefendItem info = getItem(position);
            tv.setText(info.buildingName);
            // Tagging the button with its item lets onClick know which entry to cancel without
            // looking up a position.
            btn.setTag(info);
            setOnClickListener(btn);
        }
    }

    public static void forward(Context context) {
        Intent intent = new Intent(context, PersonDefendActivity.class);
        // CLEAR_TOP means that if this activity is already in the task, the activities above it
        // are finished instead of a second copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
