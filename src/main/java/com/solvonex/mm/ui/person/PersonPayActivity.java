/*
 * Shows an order's description, fee and optional house card, and lets the user pay it through one
 * of three channels chosen by checkbox, each handled by its own helper. Order fields arrive in the
 * launch bundle through initIntent, are written back under the same keys in onSaveInstanceState,
 * and are rendered by initData. Tapping a channel row ticks its checkbox, whose listener unticks
 * the other two, so at most one channel is selected when the pay button is pressed. Payment
 * results come back through onActivityResult to the UnPay helper and to any UnionPayUtil that
 * registered itself. An ACTION_FINISH broadcast received while the screen is started closes it.
 */
package com.solvonex.mm.ui.person;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ab.util.AbToastUtil;
import com.solvonex.mm.R;
import com.solvonex.mm.model.person.MyFormResponse;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.house.HouseListItem;
import com.solvonex.mm.util.pay.PayUtil;
import com.solvonex.mm.util.pay.UnPay;
import com.solvonex.mm.util.pay.UnionPayUtil;
import com.solvonex.mm.util.pay.WXPayUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class PersonPayActivity extends BaseActivity implements
        UnionPayUtil.OnActivityResultNotifier
{
    /**
     * Order values start empty, but initIntent overwrites them with whatever the bundle holds,
     * including null for an absent key.
     */
    private String mFee = "";
    private String mTradeNo = "";
    private String mSubject = "";
    private String mDesc = "";

    /**
     * Bundle keys shared by callers that build the forward bundle, by initIntent and by
     * onSaveInstanceState.
     */
    public static final String EXTRA_FEE = "extra_fee";
    public static final String EXTRA_TRADE_NO = "extra_trade_no";
    public static final String EXTRA_SUBJECT = "extra_subject";
    public static final String EXTRA_DESC = "extra_desc";
    public static final String EXTRA_HOUSE = "extra.house";

    /**
     * Broadcast action that makes this screen finish; see mReceiver.
     */
    public static final String ACTION_FINISH = "action.finish";

    // 微信支付sdk
    private IWXAPI msgApi;
    private View mAplLayout;
    private View mWxLayout;
    private View mYlLayout;
    private CheckBox mWxCh;
    private CheckBox mAliCh;
    private CheckBox mYlCh;
    private View mPay;
    private MyFormResponse.FormItem mHouseData;
    private HouseListItem mHouse;
    private TextView mTvDesc;
    private TextView mTvFee;

    /**
     * Set only through setActivityNotifier, and null until a UnionPayUtil registers itself.
     */
    private UnionPayUtil mUnionPayUtil;

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void initHeaderView()
    {
        super.initHeaderView();
        mAbTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
    }

    @Override
    protected int getContentLayout()
    {
        return R.layout.activity_person_pay;
    }

    @Override
    protected void initContentView()
    {
        super.initContentView();
        // 微信支付
        msgApi = WXAPIFactory.createWXAPI(this, null);

        mWxLayout = findViewById(R.id.ll_wx);
        mAplLayout = findViewById(R.id.ll_zfb);
        mYlLayout = findViewById(R.id.ll_yl);
        mHouse = (HouseListItem) findViewById(R.id.house);
        mTvDesc = (TextView) findViewById(R.id.tv_desc);
        mTvFee = (TextView) findViewById(R.id.tv_fee);
        // Row clicks arrive in onClick, which ticks the matching checkbox and so triggers the
        // exclusivity listeners below.
        setOnClickListener(mWxLayout, mAplLayout, mYlLayout);

        mPay = findViewById(R.id.btn_pay);
        mPay.setOnClickListener(this);

        mWxCh = (CheckBox) findViewById(R.id.ch_wx_pay);
        mAliCh = (CheckBox) findViewById(R.id.ch_alipay);
        mYlCh = (CheckBox) findViewById(R.id.ch_yl_pay);

        // The three listeners keep the checkboxes mutually exclusive. Ticking one unticks the
        // others, and their own listeners then do nothing because their box is now unchecked.
        // Unticking a box leaves none selected.
        mWxCh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked)
            {
                if (mWxCh.isChecked())
                {
                    mAliCh.setChecked(false);
                    mYlCh.setChecked(false);
                }
            }
        });

        mAliCh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked)
            {
                if (mAliCh.isChecked())
                {
                    mWxCh.setChecked(false);
                    mYlCh.setChecked(false);
                }
            }
        });

        mYlCh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked)
            {
                if (mYlCh.isChecked())
                {
                    mWxCh.setChecked(false);
                    mAliCh.setChecked(false);
                }
            }
        });
    }

    @Override
    protected void initData()
    {
        super.initData();
        // The house card is optional; without EXTRA_HOUSE the view keeps its layout state.
        if (mHouseData != null)
        {
            mHouse.setData(mHouseData, true);
        }

        mTvDesc.setText(mDesc + ":");
        mTvFee.setText(mFee + "元");
    }

    @Override
    protected void initIntent(Bundle bundle)
    {
        super.initIntent(bundle);
        mFee = bundle.getString(EXTRA_FEE);
        mTradeNo = bundle.getString(EXTRA_TRADE_NO);
        mSubject = bundle.getString(EXTRA_SUBJECT);
        mDesc = bundle.getString(EXTRA_DESC);
        mHouseData = (MyFormResponse.FormItem) bundle.getSerializable(EXTRA_HOUSE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // Uses the same keys that initIntent reads from its bundle.
        outState.putString(EXTRA_FEE, mFee);
        outState.putString(EXTRA_TRADE_NO, mTradeNo);
        outState.putString(EXTRA_SUBJECT, mSubject);
        outState.putString(EXTRA_DESC, mDesc);
        outState.putSerializable(EXTRA_HOUSE, mHouseData);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == mPay)
        {
            // The channel is taken from whichever box is ticked; the listeners ensure there is at
            // most one.
            if (mWxCh.isChecked())
            {
                // The WeChat helper takes the fee in hundredths. For example, parseFloat("12.5") *
                // 100 gives 1250, which is cast to int and passed as "1250". The trade number gets
                // the AAP prefix.
                WXPayUtil pay = new WXPayUtil(msgApi, this,
                        String.valueOf((int) (Float.parseFloat(mFee) * 100)),
                        "AAP" + mTradeNo, mSubject, mDesc);
                pay.pay();
            } else if (mAliCh.isChecked())
            {
                // PayUtil receives the fee string unchanged and the trade number with the AWP
                // prefix.
                PayUtil p = new PayUtil(this, mFee, "AWP" + mTradeNo, mSubject,
                        mDesc);
                p.pay();
            } else if (mYlCh.isChecked())
            {
                // UnPay gets a whole number because the cast truncates, so "12.5" becomes 12. The
                // trade number is passed without a prefix.
                int fee = (int) Float.parseFloat(mFee);
                mUnPay.pay(this, fee, mTradeNo, mSubject, mDesc);
            } else
            {
                // When no box is ticked, a toast asks the user to choose a payment method and no
                // helper is called.
                AbToastUtil.showToast(this, "请选择支付方式");
            }
        } else if (v == mWxLayout)
        {
            mWxCh.setChecked(true);
        } else if (v == mAplLayout)
        {
            mAliCh.setChecked(true);
        } else if (v == mYlLayout)
        {
            mYlCh.setChecked(true);
        }
    }

    /**
     * Removes the sticky copy of the received intent so later registrations do not get it again,
     * then finishes only for ACTION_FINISH.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver()
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            removeStickyBroadcast(intent);
            if (ACTION_FINISH.equals(intent.getAction()))
            {
                finish();
            }
        }
    };

    @Override
    protected void onStart()
    {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_FINISH);
        // Registered in onStart and unregistered in onStop, so finish broadcasts reach the screen
        // only while it is started.
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        unregisterReceiver(mReceiver);
    }

    /**
     * Wraps the caller's bundle under the "bundle" extra and starts for a result, so the caller
     * hears back under requestCode.
     */
    public static void forward(Activity context, Bundle b, int requestCode)
    {
        Intent intent = new Intent(context, PersonPayActivity.class);
        intent.putExtra("bundle", b);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results go to the registered UnionPayUtil when one exists, and to mUnPay every time.
        if (mUnionPayUtil != null)
        {
            mUnionPayUtil.notifierActivityResult(requestCode, resultCode, data);
        }
        mUnPay.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Field initializers run before the constructor, so this is set before onClick or
     * onActivityResult can use it, even though it is declared below them.
     */
    private UnPay mUnPay = new UnPay();

    @Override
    public void setActivityNotifier(UnionPayUtil unionPayUtil)
    {
        mUnionPayUtil = unionPayUtil;
    }
}
