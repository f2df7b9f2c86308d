/*
 * Shows the wallet balance and the bound Alipay and bank accounts. From here the user can request
 * a withdrawal of the whole balance or open a screen to bind either account. The wallet loads in
 * initContentView: a success stores it in mWallet, enables the controls and fills the views, while
 * an error clears mWallet and disables withdrawing. A successful withdrawal, or a bind screen
 * finishing with RESULT_OK, triggers a fresh load, so the balance shown follows the server.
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
import com.solvonex.mm.controller.MyWalletController;
import com.solvonex.mm.model.BasePostRequest;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.agent.MyWalletResponse;
import com.solvonex.mm.model.agent.WalletWithdrawRequest;
import com.solvonex.mm.ui.BaseActivity;

public class MyWalletActivity extends BaseActivity implements MyWalletController.WalletListener {
    /**
     * Bundle key under which both bind screens receive the wallet.
     */
    public static final String EXTRA_WALLET = "wallet";
    private TextView tvAmount;
    private View stBtn;
    private View llAlipay, llBank;
    private TextView tvAlipay, tvBank;
    private MyWalletController mController;
    /**
     * Last loaded wallet. It is null before the first response or after an error; then withdraw
     * does nothing and the bind screens open with empty fields.
     */
    private MyWalletResponse mWallet;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText("我的钱包");
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        stBtn = findViewById(R.id.st_btn);
        llAlipay = findViewById(R.id.ll_alipay);
        llBank = findViewById(R.id.ll_bank);
        tvAlipay = findViewById(R.id.tv_alipay);
        tvBank = findViewById(R.id.tv_bank);
        tvAmount = findViewById(R.id.tv_account);
        setOnClickListener(stBtn, llAlipay, llBank);
        // Withdrawal stays disabled until a wallet has been loaded.
        stBtn.setEnabled(false);
        mController = new MyWalletController(this);
        mController.setListener(this);
        load(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == stBtn) {
            withdraw();
        } else if (v == llBank) {
            // 银行卡
            MyWalletBindActivity.go(this, mWallet, 1);
        } else if (v == llAlipay) {
            // Both bind screens use request code 1; onActivityResult looks only at the result
            // code, so the two are not told apart.
            MyWalletBind2Activity.go(this, mWallet, 1);
        }
    }

    /**
     * needCache is forwarded to the controller; every call in this class passes false.
     */
    private void load(boolean needCache) {
        BasePostRequest req = new BasePostRequest();
        mController.loadWallet(req, needCache);
    }

    @Override
    public void onLoadWalletSuccess(MyWalletResponse out) {
        mWallet = out;
        stBtn.setEnabled(true);
        llBank.setEnabled(true);
        llAlipay.setEnabled(true);
        // The views update only for a non-null response; the amount is shown with a ￥ prefix.
        if (out != null) {
            tvBank.setText(out.bankAccountNo);
            tvAlipay.setText(out.alipayAccountNo);
            tvAmount.setText(String.format("￥%s", out.amount));
        }
    }

    @Override
    public void onLoadError(NetworkError error) {
        mWallet = null;
        stBtn.setEnabled(false);
        AbToastUtil.showToast(this, error.getUserToast(this, "获取钱包信息失败！"));
    }

    private void withdraw() {
        if (mWallet == null) {
            return;
        }
        // Always withdraws the whole loaded balance; zero or a negative amount stops with a toast
        // and sends no request.
        if (mWallet.amount <= 0) {
            AbToastUtil.showToast(this, "您的账户余额为0！");
        } else {
            WalletWithdrawRequest req = new WalletWithdrawRequest();
            req.amount = mWallet.amount;
            mController.withdraw(req);
        }
    }

    @Override
    public void onWithdrawSuccess(BaseResponse out) {
        AbToastUtil.showToast(this, TextUtils.isEmpty(out.getMessage()) ? "您的提现申请已提交" : out.getMessage());
        // Disabled until the reload finishes; onLoadWalletSuccess enables it again.
        stBtn.setEnabled(false);
        load(false);
    }

    @Override
    public void onWithdrawFailure(NetworkError error) {
        AbToastUtil.showToast(this, error.getUserToast(this, "提交失败！"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK reloads the wallet, whatever the request code; other results go to the
        // superclass.
        if (resultCode == RESULT_OK) {
            load(false);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 说明：跳转到这个页面
     *
     * @param context
     */
    public static void go(Activity context) {
        // Sends an empty bundle under "bundle" and starts for result with request code 0.
        Intent intent = new Intent(context, MyWalletActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("bundle", bundle);
        context.startActivityForResult(intent, 0);
    }
}
