/*
 * Form for binding an Alipay account, prefilled from the wallet passed in through go. initIntent
 * reads the wallet from the "bundle" extra, and initData creates the controller and copies the
 * saved account name and number into the fields. submit checks both fields before sending a bind
 * request. On success the screen returns RESULT_OK and closes, which makes MyWalletActivity
 * reload; on failure it shows the error and stays open.
 */
package com.solvonex.mm.agent.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ab.util.AbToastUtil;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.WalletBindController;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.agent.MyWalletResponse;
import com.solvonex.mm.model.agent.WalletBindRequest;
import com.solvonex.mm.ui.BaseActivity;

public class MyWalletBind2Activity extends BaseActivity implements WalletBindController.BindListener {
    private TextView etName, etBank, etCard;
    private View stBtn;
    private WalletBindController mController;
    /**
     * Wallet from the caller. When null, the fields start empty and no phone is sent.
     */
    private MyWalletResponse mWallet;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_wallet_bind2;
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText("绑定支付宝");
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        etName = findViewById(R.id.et_name);
        etBank = findViewById(R.id.et_bank);
        etCard = findViewById(R.id.et_card);
        stBtn = findViewById(R.id.st_btn);
        setOnClickListener(stBtn);
    }

    @Override
    protected void initData() {
        super.initData();
        mController = new WalletBindController(this);
        mController.setListener(this);
        // Prefill depends on initIntent having set mWallet before initData runs.
        if (mWallet != null) {
            etName.setText(mWallet.alipayAccountName);
            etCard.setText(mWallet.alipayAccountNo);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == stBtn) {
            submit();
        }
    }

    protected void submit() {
        // An empty field shows its own hint as the toast. The name is checked before the account
        // number, and only the first missing field is reported.
        if (TextUtils.isEmpty(etName.getText())) {
            AbToastUtil.showToast(this, etName.getHint().toString());
        } else if (TextUtils.isEmpty(etCard.getText())) {
            AbToastUtil.showToast(this, etCard.getHint().toString());
        } else {
            WalletBindRequest req = new WalletBindRequest();
            req.alipayAccountName = etName.getText().toString();
            req.alipayAccountNo = etCard.getText().toString();
            if (mWallet != null) {
                // The phone is not editable on this form; it is copied from the loaded wallet so
                // that the request still carries it.
                req.alipayPhone = mWallet.alipayPhone;
            }
            mController.bind(req);
        }
    }

    /**
     * 说明：跳转到这个页面
     *
     * @param context
     */
    public static void go(Activity context, MyWalletResponse wallet, int reqCode) {
        Intent intent = new Intent(context, MyWalletBind2Activity.class);
        Bundle bundle = new Bundle();
        // The wallet travels as a Serializable under EXTRA_WALLET inside the "bundle" extra, and
        // initIntent reads it back from there.
        bundle.putSerializable(MyWalletActivity.EXTRA_WALLET, wallet);
        intent.putExtra("bundle", bundle);
        context.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void initIntent(Bundle bundle) {
        super.initIntent(bundle);
        mWallet = (MyWalletResponse) bundle.getSerializable(MyWalletActivity.EXTRA_WALLET);
    }

    @Override
    public void onBindSuccess(BaseResponse out) {
        AbToastUtil.showToast(this, "绑定成功！");
        Intent intent = new Intent();
        // Returns only the result code with no data intent; the wallet screen reloads on RESULT_OK
        // alone.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBindFailure(NetworkError error) {
        AbToastUtil.showToast(this, error.getUserToast(this));
    }
}
