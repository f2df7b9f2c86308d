/*
 * Shows the delegation tab's landing screen with a buy button and a sell button. A tap sends a
 * logged-out user to the login screen; otherwise buy opens the buy request form and sell opens the
 * house-publishing screen.
 */
package com.solvonex.mm.ui.delegation;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.agent.delegation.AgentPublishHouse1Activity;
import com.solvonex.mm.ui.SlidingContentFragment;
import com.solvonex.mm.ui.person.LoginActivity;

public class UserDelegationFragment extends SlidingContentFragment {


    private TextView tvTip;
    private Button mBtnBuy;
    private Button mBtnSale;

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        // The left header view is hidden and the title is centred.
        mLeftView.setVisibility(View.GONE);
        mAbTitleBar.setTitleText(getString(R.string.delegation));
        mAbTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.delegation_fragment_layout;
    }

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        tvTip = (TextView) view.findViewById(R.id.tv_tip);
        mBtnBuy = (Button) view.findViewById(R.id.btn_buy);
        mBtnSale = (Button) view.findViewById(R.id.btn_sale);
        // Both buttons route to onClick, which tells them apart by reference.
        setOnClickListener(mBtnBuy,mBtnSale);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The login check comes before the button check, so a logged-out tap on either button
        // opens the login screen.
        if (!AppConfig.isLogin()) {
            LoginActivity.forward(getActivity());
        } else {
            if (v == mBtnBuy) {
                UserBuyDelegationActivity.forward(getActivity());
            }else if(v == mBtnSale){
                AgentPublishHouse1Activity.forward(getActivity());
            }
        }
    }
}
