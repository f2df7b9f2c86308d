/*
 * Lets the user rate the agent on a house order and shows that agent's positive-rating figure. The
 * item arrives as a Serializable in the launching bundle; initData shows it and loads the agent's
 * rating summary through PersonCommentController. A radio group sets commentType to 1, 2 or 3, and
 * the commit button posts it with the agency number and item id. A successful post returns
 * RESULT_OK and finishes; failures only toast. Both load and doPost cast the item to
 * MyOrderResponse.OrderItem to read objNo, so only order items work here.
 */
package com.solvonex.mm.ui.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ab.util.AbToastUtil;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.PersonCommentController;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.agent.AgentEvaluateRequest;
import com.solvonex.mm.model.house.HouseResponse;
import com.solvonex.mm.model.person.EvaluatePostRequest;
import com.solvonex.mm.model.person.MyEvaluateResponse;
import com.solvonex.mm.model.person.MyOrderResponse;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.house.HouseListItem;

public class UserCommentActivity extends BaseActivity implements PersonCommentController.PostListener {

    /**
     * One key serves both the launching bundle and the saved instance state.
     */
    public static final String EXTRA_HOUSE_ITEM = "house.item";


    private TextView mTvCommentPercent;//好评率
    private HouseListItem mListItem;

    private RadioGroup mRadioGroup;//评价选择
    private Button mBtnCommit;//提交评论

    /**
     * Defaults to 1, matching the good-comment radio; the mapping is good 1, middle 2, bad 3, sent
     * as a string.
     */
    private int commentType = 1;

    private PersonCommentController mPersonCommentController;

    private HouseResponse mHouseItem;


    @Override
    protected int getContentLayout() {
        return R.layout.person_comment_layout;
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText("评价");
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        mListItem = (HouseListItem) findViewById(R.id.house_item);
        mTvCommentPercent = (TextView) findViewById(R.id.tv_comment_percent);
        mRadioGroup = (RadioGroup) findViewById(R.id.radio_group);
        mBtnCommit = (Button) findViewById(R.id.btn_commit);
        mBtnCommit.setOnClickListener(this);
        // Ids outside the three known buttons fall to default and keep the previous commentType.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_good_comment:
                        commentType = 1;
                        break;
                    case R.id.radio_middle_comment:
                        commentType = 2;
                        break;
                    case R.id.radio_bad_comment:
                        commentType = 3;
                        break;
                    default:
                        break;

                }
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        mPersonCommentController = new PersonCommentController(this);
        mPersonCommentController.setListener(this);
        // Uses mHouseItem, so initIntent must already have filled it; the rating load starts right
        // after the item is shown.
        mListItem.setData(mHouseItem);
        load();
    }

    @Override
    protected void initIntent(Bundle bundle) {
        super.initIntent(bundle);
        // Must be a MyOrderResponse.OrderItem, since the later casts would fail with a
        // ClassCastException otherwise.
        mHouseItem = (HouseResponse) bundle.getSerializable(EXTRA_HOUSE_ITEM);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(EXTRA_HOUSE_ITEM, mHouseItem);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBtnCommit) {
            doPost();
        }
    }


    private void doPost() {
        EvaluatePostRequest request = new EvaluatePostRequest();
        request.level = commentType + "";
        // objNo from the order item serves as the agency number; the item's numeric id becomes
        // schId via String.valueOf.
        request.agencyNo = ((MyOrderResponse.OrderItem)mHouseItem).objNo;
        request.schId = String.valueOf(mHouseItem.id);
        mPersonCommentController.post(request);
    }

    @Override
    public void onPostSuccess(BaseResponse res) {
        // Falls back to a fixed success text when the server message is null or empty.
        AbToastUtil.showToast(this, TextUtils.isEmpty(res.getMessage()) ? "评价成功！" : res.getMessage());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPostFailure(NetworkError error) {
        // The supplied text is the fallback passed to getUserToast alongside the error.
        AbToastUtil.showToast(this, error.getUserToast(this, "评论失败！"));
    }


    private void load() {
        AgentEvaluateRequest req = new AgentEvaluateRequest();
        req.agencyNo = ((MyOrderResponse.OrderItem) mHouseItem).objNo;
        mPersonCommentController.load(req);
    }


    @Override
    public void onLoadFail(NetworkError error) {
        AbToastUtil.showToast(this, error.getUserToast(this, "获取经纪人评价信息失败！"));
    }

    @Override
    public void onLoadSuccess(MyEvaluateResponse out) {
        // A null result leaves the rate text as it is in the layout.
        if (out != null) {
            mTvCommentPercent.setText(out.highComments);
        }
    }

    public static void forward(Context context, HouseResponse item) {
        Intent intent = new Intent(context, UserCommentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_HOUSE_ITEM, item);
        intent.putExtra("bundle", bundle);
        // Same nested "bundle" extra that initIntent reads back.
        context.startActivity(intent);
    }
}
