/*
 * Agent delegation screen with a buy button and a sell button. Sell opens
 * AgentPublishHouse1Activity, while the buy branch in onClick does nothing. forward() starts the
 * screen from any Context.
 */
package com.solvonex.mm.agent.delegation;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solvonex.mm.R;
import com.solvonex.mm.ui.BaseActivity;

/**
 * 经纪人委托界面
 */
public class AgentDelegationActivity extends BaseActivity {

    private TextView tvTip;
    private Button mBtnBuy;
    private Button mBtnSale;
    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText(getString(R.string.delegation));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_delegation_agent;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        tvTip = (TextView) findViewById(R.id.tv_tip);
        mBtnBuy = (Button) findViewById(R.id.btn_buy);
        mBtnSale = (Button) findViewById(R.id.btn_sale);
        // Both buttons send their clicks to onClick, which tells them apart by identity.
        setOnClickListener(mBtnBuy,mBtnSale);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v==mBtnBuy){

        } else if (v==mBtnSale){
            AgentPublishHouse1Activity.forward(this);
        }
    }

    /**
     * Starts the screen without asking for a result.
     */
    public static void forward(Context context){
        Intent intent=new Intent(context, AgentDelegationActivity.class);
        context.startActivity(intent);
    }
}
