/*
 * Form for binding a bank card, prefilled from the wallet passed in through go. initIntent reads
 * the wallet from the "bundle" extra, and initData creates the controller and copies the account
 * name, deposit bank and card number into the three fields. submit checks every field before
 * sending a bind request with those three values. On success the screen returns RESULT_OK and
 * closes, which makes MyWalletActivity reload the wallet; on failure it shows the error and stays
 * open.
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

public class MyWalletBindActivity extends BaseActivity implements WalletBindController.BindListener {
    private TextView etName, etBank, etCard;
    private View stBtn;
    private WalletBindController mController;
    /**
     * Wallet from the caller; when null, the three fields start empty.
     */
    private MyWalletResponse mWallet;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_wallet_bind;
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText("绑定银行卡");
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
            etName.setText(mWallet.bankAccountName);
            etBank.setText(mWallet.depositBank);
            etCard.setText(mWallet.bankAccountNo);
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
        // Fields are checked in the order name, card number, deposit bank, and only the first
        // empty one is reported, using that field's hint as the toast text.
        if (TextUtils.isEmpty(etName.getText())) {
            AbToastUtil.showToast(this, etName.getHint().toString());
        } else if (TextUtils.isEmpty(etCard.getText())) {
            AbToastUtil.showToast(this, etCard.getHint().toString());
        } else if (TextUtils.isEmpty(etBank.getText())) {
            AbToastUtil.showToast(this, etBank.getHint().toString());
        } else {
            // Unlike the Alipay form, no phone is copied from the wallet; only the three typed
            // values are sent.
            WalletBindRequest req = new WalletBindRequest();
            req.bankAccountName = etName.getText().toString();
            req.bankAccountNo = etCard.getText().toString();
            req.depositBank = etBank.getText().toString();
            mController.bind(req);
        }
    }

    /**
     * 说明：跳转到这个页面
     *
     * @param context
     */
    public static void go(Activity context, MyWalletResponse wallet, int reqCode) {
        Intent intent = new Intent(context, MyWalletBindActivity.class);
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
        // Read from the same bundle that go builds; the cast matches the type that go stores.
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
        // The message comes from the error itself, with no fallback text given here.
        AbToastUtil.showToast(this, error.getUserToast(this));
    }
}
