/*
 * Shows the shares of good, middle and bad reviews as text and as progress bars. initContentView
 * binds the six views, and initData then creates the controller and sends one request with no
 * fields set. onLoadSuccess hands the response to setData, and a failure leaves the screen as it
 * was.
 */
package com.solvonex.mm.agent.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.MyEvaluateController;
import com.solvonex.mm.model.agent.AgentEvaluateRequest;
import com.solvonex.mm.model.person.MyEvaluateResponse;
import com.solvonex.mm.ui.BaseActivity;

public class MyEvaluateActivity extends BaseActivity implements MyEvaluateController.EvaluateListener {
    private MyEvaluateController mController;
    private ProgressBar mPbGood, mPbNormal, mPbLow;
    private TextView tvGood, tvNormal, tvLow;

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText("我的评价");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_evaluate;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        mPbGood = findViewById(R.id.pb_good);
        mPbNormal = findViewById(R.id.pb_normal);
        mPbLow = findViewById(R.id.pb_low);
        tvGood = findViewById(R.id.tv_progress_1);
        tvNormal = findViewById(R.id.tv_progress_2);
        tvLow = findViewById(R.id.tv_progress_3);
    }

    @Override
    protected void initData() {
        super.initData();
        // Created in initData rather than initContentView, after the views are bound, so that
        // setData has views to write to.
        mController = new MyEvaluateController(this);
        mController.setListener(this);

        load(false);
    }

    /**
     * Builds a new request on each call and hands it to the controller; the answer comes back
     * through the listener set in initData.
     */
    private void load(boolean needCache) {
        AgentEvaluateRequest req = new AgentEvaluateRequest();
        mController.load(req);
    }

    public static void go(Context context) {
        Intent intent = new Intent(context, MyEvaluateActivity.class);
        context.startActivity(intent);
    }

    /**
     * Each value is shown as received. When it is non-empty, its % sign is stripped and the rest
     * is parsed as the bar's progress: "85%" shows as 85% and sets progress 85. Null or empty
     * values leave the bar unchanged.
     */
    private void setData(MyEvaluateResponse out) {
        tvGood.setText(out.highComments);
        tvNormal.setText(out.middleComments);
        tvLow.setText(out.badComments);
        if (!TextUtils.isEmpty(out.highComments)) {
            mPbGood.setProgress(Integer.parseInt(out.highComments.replace("%", "")));
        }
        if (!TextUtils.isEmpty(out.middleComments)) {
            mPbNormal.setProgress(Integer.parseInt(out.middleComments.replace("%", "")));
        }
        if (!TextUtils.isEmpty(out.badComments)) {
            mPbLow.setProgress(Integer.parseInt(out.badComments.replace("%", "")));
        }
    }

    @Override
    public void onLoadSuccess(MyEvaluateResponse out) {
        setData(out);
    }

    /**
     * Failures are not shown; the views keep their previous content.
     */
    @Override
    public void onLoadFail(NetworkError error) {
    }
}
