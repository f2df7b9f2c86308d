/*
 * Loads the evaluation form for one person, lets the user mark five yes/no aspects, keeps the star
 * rating equal to the number of "yes" answers, and posts the result. forward() puts the two ids
 * into a bundle, initIntent reads them back, and initData creates the controller and requests the
 * form. The controller answers through the EvaluateListener callbacks: onGetEvaluateSuccess fills
 * the views through setData, and onClick then toggles the stored dimension values together with
 * count. doSubmit joins the five dimension ids and values into comma lists, and a successful post
 * closes the screen with RESULT_OK.
 */
package com.solvonex.mm.ui.person;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.PersonEvaluateController;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.person.PersonEvaluatePostRequest;
import com.solvonex.mm.model.person.PersonEvaluateRequest;
import com.solvonex.mm.model.person.PersonEvaluateResponse;
import com.solvonex.mm.ui.BaseActivity;

public class PersonEvaluateActivity extends BaseActivity implements PersonEvaluateController.EvaluateListener {
    /**
     * Sent as the order id (oid) when the evaluation is posted.
     */
    private String mId;
    /**
     * Sent in the load request to select whose evaluation form is fetched.
     */
    private String mAId;
    private SimpleDraweeView mIvHeadOrder;
    private TextView mTvNameOrder;
    private TextView mTvNumOrder;
    private TextView mTvTimesOrder;
    private LinearLayout mLlArriveYes;
    private TextView mTvArriveYes;
    private LinearLayout mLlArriveNo;
    private TextView mTvArriveNo;
    private LinearLayout mLlAnalysisYes;
    private TextView mTvAnalysisYes;
    private LinearLayout mLlAnalysisNo;
    private TextView mTvAnalysisNo;
    private LinearLayout mLlProYes;
    private TextView mTvProYes;
    private LinearLayout mLlProNo;
    private TextView mTvProNo;
    private LinearLayout mLlServiceYes;
    private TextView mTvServiceYes;
    private LinearLayout mLlServiceNo;
    private TextView mTvServiceNo;
    private LinearLayout mLlTipYes;
    private TextView mTvTipYes;
    private LinearLayout mLlTipNo;
    private TextView mTvTipNo;
    private RatingBar mRbEvaluate;
    private EditText mEditEvaluate;
    private TextView mTvRestNum;
    private Button mBtn;
    /**
     * Number of dimensions whose val is "1". It drives both the RatingBar and the submitted grade,
     * so every toggle must change it together with the dimension's val.
     */
    private int count = 0;
    /**
     * Stays null until the load succeeds, and onClick ignores all taps while it is null.
     */
    private PersonEvaluateResponse mData;
    private TextView mArr;
    private TextView mAna;
    private TextView mPro;
    private TextView mService;
    private TextView mTip;
    private View mArrView;
    private View mAnaView;
    private View mProView;
    private View mSerView;
    private View mTipView;
    /**
     * Holds the first five dimension entities in list order. onClick changes their val in place
     * and doSubmit reads all five, so the posted values match what is shown on screen.
     */
    private PersonEvaluateResponse.DimenEntity mDArr;
    private PersonEvaluateResponse.DimenEntity mDAna;
    private PersonEvaluateResponse.DimenEntity mDPro;
    private PersonEvaluateResponse.DimenEntity mDSer;
    private PersonEvaluateResponse.DimenEntity mDTip;
    private PersonEvaluateController mController;

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        mIvHeadOrder = (SimpleDraweeView) findViewById(R.id.iv_head_order);
        mTvNameOrder = (TextView) findViewById(R.id.tv_name_order);
        mTvNumOrder = (TextView) findViewById(R.id.tv_num_order);
        mTvTimesOrder = (TextView) findViewById(R.id.tv_times_order);
        mLlArriveYes = (LinearLayout) findViewById(R.id.ll_arrive_yes);
        mTvArriveYes = (TextView) findViewById(R.id.tv_arrive_yes);
        mLlArriveNo = (LinearLayout) findViewById(R.id.ll_arrive_no);
        mTvArriveNo = (TextView) findViewById(R.id.tv_arrive_no);
        mLlAnalysisYes = (LinearLayout) findViewById(R.id.ll_analysis_yes);
        mTvAnalysisYes = (TextView) findViewById(R.id.tv_analysis_yes);
        mLlAnalysisNo = (LinearLayout) findViewById(R.id.ll_analysis_no);
        mTvAnalysisNo = (TextView) findViewById(R.id.tv_analysis_no);
        mLlProYes = (LinearLayout) findViewById(R.id.ll_pro_yes);
        mTvProYes = (TextView) findViewById(R.id.tv_pro_yes);
        mLlProNo = (LinearLayout) findViewById(R.id.ll_pro_no);
        mTvProNo = (TextView) findViewById(R.id.tv_pro_no);
        mLlServiceYes = (LinearLayout) findViewById(R.id.ll_service_yes);
        mTvServiceYes = (TextView) findViewById(R.id.tv_service_yes);
        mLlServiceNo = (LinearLayout) findViewById(R.id.ll_service_no);
        mTvServiceNo = (TextView) findViewById(R.id.tv_service_no);
        mLlTipYes = (LinearLayout) findViewById(R.id.ll_tip_yes);
        mTvTipYes = (TextView) findViewById(R.id.tv_tip_yes);
        mLlTipNo = (LinearLayout) findViewById(R.id.ll_tip_no);
        mTvTipNo = (TextView) findViewById(R.id.tv_tip_no);
        mRbEvaluate = (RatingBar) findViewById(R.id.rb_evaluate);
        mEditEvaluate = (EditText) findViewById(R.id.edit_evaluate);
        // Keeps the remaining-characters label in step with the comment box.
        mEditEvaluate.addTextChangedListener(textWatcher);

        mTvRestNum = (TextView) findViewById(R.id.tv_rest_num);
        mBtn = (Button) findViewById(R.id.btn_evaluate_submit);
        // Initial remaining count for an empty box. It matches the 200 used in afterTextChanged.
        mTvRestNum.setText("200");

        mArr = (TextView) findViewById(R.id.tv_arrive_title);
        mAna = (TextView) findViewById(R.id.tv_analysis_title);
        mPro = (TextView) findViewById(R.id.tv_pro_title);
        mService = (TextView) findViewById(R.id.tv_service_title);
        mTip = (TextView) findViewById(R.id.tv_tip_title);

        mArrView = findViewById(R.id.ll_arr);
        mAnaView = findViewById(R.id.ll_ana);
        mProView = findViewById(R.id.ll_pro);
        mSerView = findViewById(R.id.ll_ser);
        mTipView = findViewById(R.id.ll_tip);

        // The activity is the click handler for each of the five rows and the submit button, and
        // onClick tells them apart by view id.
        mArrView.setOnClickListener(this);
        mAnaView.setOnClickListener(this);
        mProView.setOnClickListener(this);
        mSerView.setOnClickListener(this);
        mTipView.setOnClickListener(this);
        mBtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Only after the listener is set can the load result reach onGetEvaluateSuccess and
        // setData.
        mController = new PersonEvaluateController(this);
        mController.setListener(this);
        load(false);
    }

    /**
     * The fromCache argument is not used here, and the controller is always called with false.
     */
    private void load(boolean fromCache) {
        PersonEvaluateRequest req = new PersonEvaluateRequest();
        req.aid = mAId;
        mController.load(req, false);
    }

    /**
     * Binds the loaded response to the header and to the five rows, matching rows by list position
     * (0 arrive, 1 analysis, 2 pro, 3 service, 4 tip). Entries past the fifth are ignored, and
     * with fewer than five entries the later mD fields keep their previous value. Example: vals
     * 1,0,1,1,0 add 3 to count, so three stars are shown.
     */
    public void setData(PersonEvaluateResponse data) {
        mData = data;
        PersonEvaluateResponse.InfoEntity info = data.info;
        mIvHeadOrder.setImageURL(info.photo);
        mTvNameOrder.setText(info.realname);
        for (int i = 0; i < data.dimension.size(); i++) {
            PersonEvaluateResponse.DimenEntity dimen = data.dimension.get(i);
            if (i == 0) {
                mDArr = dimen;
                mArr.setText(dimen.label);
                // Only the exact string "1" counts as yes. Any other value, including null, is
                // shown as no.
                if("1".equals(dimen.val)) {
                    count++;
                    setCheck(mLlArriveYes, mTvArriveYes, mLlArriveNo, mTvArriveNo, true);
                } else {
                    setCheck(mLlArriveYes, mTvArriveYes, mLlArriveNo, mTvArriveNo, false);
                }
            } else if (i == 1) {
                mDAna = dimen;
                mAna.setText(dimen.label);
                if("1".equals(dimen.val)) {
                    count++;
                    setCheck(mLlAnalysisYes, mTvAnalysisYes, mLlAnalysisNo, mTvAnalysisNo, true);
                } else {
                    setCheck(mLlAnalysisYes, mTvAnalysisYes, mLlAnalysisNo, mTvAnalysisNo, false);
                }
            } else if (i == 2) {
                mDPro = dimen;
                mPro.setText(dimen.label);
                if("1".equals(dimen.val)) {
                    count++;
                    setCheck(mLlProYes, mTvProYes, mLlProNo, mTvProNo, true);
                } else {
                    setCheck(mLlProYes, mTvProYes, mLlProNo, mTvProNo, false);
                }
            } else if (i == 3) {
                mDSer = dimen;
                mService.setText(dimen.label);
                if("1".equals(dimen.val)) {
                    count++;
                    setCheck(mLlServiceYes, mTvServiceYes, mLlServiceNo, mTvServiceNo, true);
                } else {
                    setCheck(mLlServiceYes, mTvServiceYes, mLlServiceNo, mTvServiceNo, false);
                }
            } else if (i == 4) {
                mDTip = dimen;
                mTip.setText(dimen.label);
                if("1".equals(dimen.val)) {
                    count++;
                    setCheck(mLlTipYes, mTvTipYes, mLlTipNo, mTvTipNo, true);
                } else {
                    setCheck(mLlTipYes, mTvTipYes, mLlTipNo, mTvTipNo, false);
                }
            }

        }
        // The rating is set once after the loop, so it reflects every yes found.
        mRbEvaluate.setRating(count);
    }

    /**
     * Paints a row's yes/no pair. With check true, the yes text turns white, and the no side loses
     * its background and turns grey. With check false, only the yes side's background is cleared,
     * and the text colours are left as they are.
     */
    private void setCheck(LinearLayout lly, TextView tvy, LinearLayout lln, TextView tvn, Boolean check) {
        if (check) {
            tvy.setTextColor(getResources().getColor(R.color.white));
            lln.setBackgroundColor(0);
            tvn.setTextColor(getResources().getColor(R.color.black_999999));
        } else {
            lly.setBackgroundColor(0);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Rows and submit do nothing until the evaluation data has been loaded.
        if (mData == null) {
            return;
        }
        // Each row tap flips its dimension between "1" and "0", adjusts count by one to match,
        // repaints the row and refreshes the stars. This keeps count between 0 and 5.
        if (v.getId() == R.id.btn_evaluate_submit) {
            doSubmit();
        } else if (v.getId() == R.id.ll_arr) {
            if ("1".equals(mDArr.val)) {
                setCheck(mLlArriveYes, mTvArriveYes, mLlArriveNo, mTvArriveNo, false);
                mDArr.val = "0";
                count--;
            } else {
                setCheck(mLlArriveYes, mTvArriveYes, mLlArriveNo, mTvArriveNo, true);
                mDArr.val = "1";
                count++;
            }
            setRating();
        } else if (v.getId() == R.id.ll_ana) {
            if ("1".equals(mDAna.val)) {
                setCheck(mLlAnalysisYes, mTvAnalysisYes, mLlAnalysisNo, mTvAnalysisNo, false);
                mDAna.val = "0";
                count--;
            } else {
                setCheck(mLlAnalysisYes, mTvAnalysisYes, mLlAnalysisNo, mTvAnalysisNo, true);
                mDAna.val = "1";
                count++;
            }
            setRating();
        } else if (v.getId() == R.id.ll_pro) {
            if ("1".equals(mDPro.val)) {
                setCheck(mLlProYes, mTvProYes, mLlProNo, mTvProNo, false);
                mDPro.val = "0";
                count--;
            } else {
                setCheck(mLlProYes, mTvProYes, mLlProNo, mTvProNo, true);
                mDPro.val = "1";
                count++;
            }
            setRating();
        } else if (v.getId() == R.id.ll_ser) {
            if ("1".equals(mDSer.val)) {
                setCheck(mLlServiceYes, mTvServiceYes, mLlServiceNo, mTvServiceNo, false);
                mDSer.val = "0";
                count--;
            } else {
                setCheck(mLlServiceYes, mTvServiceYes, mLlServiceNo, mTvServiceNo, true);
                mDSer.val = "1";
                count++;
            }
            setRating();
        } else if (v.getId() == R.id.ll_tip) {
            if ("1".equals(mDTip.val)) {
                setCheck(mLlTipYes, mTvTipYes, mLlTipNo, mTvTipNo, false);
                mDTip.val = "0";
                count--;
            } else {
                setCheck(mLlTipYes, mTvTipYes, mLlTipNo, mTvTipNo, true);
                mDTip.val = "1";
                count++;
            }
            setRating();
        }
    }

    /**
     * Builds the post from the current state. grade is count as text, and dimension and val are
     * parallel comma lists in the fixed row order. Example: vals 1,0,1,1,0 give grade "3" and val
     * "1,0,1,1,0". aid comes from the loaded info, not from the intent extra.
     */
    private void doSubmit() {
        PersonEvaluatePostRequest req = new PersonEvaluatePostRequest();
        req.aid = mData.info.id;
        req.oid = mId;
        req.grade = "" + count;
        req.dimension = new StringBuilder( mDArr.id)
                .append(",").append(mDAna.id)
                .append(",").append(mDPro.id)
                .append(",").append(mDSer.id)
                .append(",").append(mDTip.id)
                .toString();
        req.val = new StringBuilder(mDArr.val)
                .append(",").append(mDAna.val)
                .append(",").append(mDPro.val)
                .append(",").append(mDSer.val)
                .append(",").append(mDTip.val)
                .toString();
        // The comment text is sent as typed, and an empty box gives an empty string.
        req.content = mEditEvaluate.getText().toString();
        mController.post(req, false);
    }

    private void setRating() {
        mRbEvaluate.setRating(count);
    }

    @Override
    protected void initIntent(Bundle bundle) {
        super.initIntent(bundle);
        // Both values are read with the same keys that forward() and onSaveInstanceState write.
        mId = bundle.getString(EXTRA_ID);
        mAId = bundle.getString(EXTRA_AID);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(EXTRA_ID, mId);
        outState.putString(EXTRA_AID, mAId);
        super.onSaveInstanceState(outState);
    }
    /**
     * Bundle keys shared by forward, initIntent and onSaveInstanceState.
     */
    public static final String EXTRA_ID = "extra.id";
    public static final String EXTRA_AID = "extra.aid";

    /**
     * The context is cast to Activity, so the caller must be an Activity. It receives RESULT_OK
     * for requestCode in onActivityResult after a successful post.
     */
    public static void forward(Context context, String id, String aid, int requestCode) {
        Intent intent = new Intent(context, PersonEvaluateActivity.class);
        Bundle b = new Bundle();
        b.putString(EXTRA_ID, id);
        b.putString(EXTRA_AID, aid);
        intent.putExtra("bundle", b);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    private TextWatcher textWatcher = new TextWatcher() {//edittext监听器

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the characters left out of 200. For example, 45 typed characters show "155".
            // The count parameter of the other callbacks hides the count field inside this
            // watcher.
            mTvRestNum.setText("" + (200 - s.length()));
        }
    };

    @Override
    public void onGetEvaluateSuccess(PersonEvaluateResponse out) {
        setData(out);
    }

    @Override
    public void onGetEvaluateFail(NetworkError error) {

    }

    @Override
    public void onPostSuccess(BaseResponse out) {
        // Lets the caller that used forward() see in onActivityResult that the evaluation was
        // saved.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onPostFail(NetworkError error) {

    }
}
