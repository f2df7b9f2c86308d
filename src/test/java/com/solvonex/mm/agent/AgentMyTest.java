/*
 * Checks the agent's own pages: ratings, wallet withdrawal and account binding, and followed
 * estates. setUp starts StandIn and logs in as the agent. Each test builds the page, waits for its
 * loaded content, acts, and reads StandInServer's store. The bind and submitBind helpers open a
 * bind form from the wallet and send its result back, so the wallet reloads afterwards. wallet()
 * reads the first wallet in the store, which the tests treat as the agent's.
 */
package com.solvonex.mm.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ProgressBar;

import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.agent.my.MyEvaluateActivity;
import com.solvonex.mm.agent.my.MyWalletActivity;
import com.solvonex.mm.agent.my.MyWalletBind2Activity;
import com.solvonex.mm.agent.my.MyWalletBindActivity;
import com.solvonex.mm.agent.my.PersonDefendActivity;
import com.solvonex.mm.standin.StandInServer;
import com.solvonex.mm.standin.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The agent's own pages: ratings, wallet, followed estates.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentMyTest {

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.loginAgent("13900000001", "123456");
    }

    private static Store.Wallet wallet() {
        return StandInServer.store().wallets.get(0);
    }

    /** The ratings page shows the shares of good, middle and bad ratings as text and bars. */
    @Test
    public void ratingsShowTheShares() {
        Activity ratings = Robolectric.buildActivity(MyEvaluateActivity.class).setup().get();
        // The percentage text is empty until the ratings load, so the test waits for it.
        StandIn.idleUntil(() -> !StandIn.text(ratings, R.id.tv_progress_1).isEmpty());
        // A good share of 100% goes with a bad share of 0%. The bars take the same numbers, 100
        // and 0.
        assertEquals("100%", StandIn.text(ratings, R.id.tv_progress_1));
        assertEquals("0%", StandIn.text(ratings, R.id.tv_progress_3));
        assertEquals(100, ((ProgressBar) ratings.findViewById(R.id.pb_good)).getProgress());
        assertEquals(0, ((ProgressBar) ratings.findViewById(R.id.pb_low)).getProgress());
    }

    /** The wallet shows balance and accounts; withdrawing asks for it all, a second try is refused. */
    @Test
    public void walletWithdrawsTheWholeBalanceOnce() {
        Activity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // The test waits for the withdraw button to be enabled before reading the loaded balance
        // and accounts.
        StandIn.idleUntil(() -> wallet.findViewById(R.id.st_btn).isEnabled());
        assertEquals("￥1280.5", StandIn.text(wallet, R.id.tv_account));
        assertEquals("6216600000000000001", StandIn.text(wallet, R.id.tv_bank));
        assertEquals("13900000001", StandIn.text(wallet, R.id.tv_alipay));

        // A withdrawal takes the whole balance: 1280.5 goes into the first withdrawal record and
        // the wallet drops to 0. A second try with 0 left is refused and adds no record.
        wallet.findViewById(R.id.st_btn).performClick();
        StandIn.idleUntil(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, wallet().amount, 0);
        assertEquals(1280.5, StandInServer.store().withdrawals.get(0).amount, 0);
        wallet.findViewById(R.id.st_btn).performClick();
        StandIn.idleUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, StandInServer.store().withdrawals.size());
    }

    /**
     * Binding a bank card, then an Alipay account: each form starts from the wallet, an empty
     * field's hint is the message, and the wallet reloads with the new account.
     */
    @Test
    public void walletBindsABankCardAndAnAlipayAccount() {
        Activity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        StandIn.idleUntil(() -> wallet.findViewById(R.id.st_btn).isEnabled());

        Activity bank = bind(wallet, R.id.ll_bank, MyWalletBindActivity.class);
        assertEquals("中国银行南京分行", StandIn.text(bank, R.id.et_bank));
        // The card field is cleared first so that the empty-field check runs. Its toast is the
        // field's hint.
        StandIn.type(bank, R.id.et_card, "");
        bank.findViewById(R.id.st_btn).performClick();
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        StandIn.type(bank, R.id.et_card, "6222000000000000002");
        submitBind(wallet, bank);
        StandIn.idleUntil(() -> "6222000000000000002".equals(StandIn.text(wallet, R.id.tv_bank)));

        Activity alipay = bind(wallet, R.id.ll_alipay, MyWalletBind2Activity.class);
        StandIn.type(alipay, R.id.et_card, "");
        alipay.findViewById(R.id.st_btn).performClick();
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        StandIn.type(alipay, R.id.et_card, "li.ming@example.com");
        submitBind(wallet, alipay);
        // The Alipay account is stored with the logged-in account's phone, and the bank card bound
        // before it is kept.
        assertEquals("li.ming@example.com", wallet().alipayAccountNo);
        assertEquals("13900000001", wallet().alipayPhone);
        assertEquals("6222000000000000002", wallet().bankAccountNo);
    }

    private static Activity bind(Activity wallet, int row, Class<? extends Activity> screen) {
        wallet.findViewById(row).performClick();
        // Clicks the wallet row and builds the form that the click started.
        return StandIn.next(wallet, screen);
    }

    private static void submitBind(Activity wallet, Activity form) {
        // Waits for the form to finish, checks the success toast, then hands the form's result to
        // the wallet by hand, which makes the wallet reload.
        form.findViewById(R.id.st_btn).performClick();
        StandIn.idleUntil(form::isFinishing);
        assertEquals("绑定成功！", ShadowToast.getTextOfLatestToast());
        shadowOf(wallet).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    /** 我的关注 lists the estates the agent looks after; 取消关注 ends one and drops its row. */
    @Test
    public void followedEstatesAreListedAndCancelled() {
        Activity followed = Robolectric.buildActivity(PersonDefendActivity.class).setup().get();
        StandIn.idleUntil(() -> StandIn.shownText(followed.findViewById(R.id.lv_defend)).contains("金陵花园"));

        // The row's cancel button ends the follow. The row disappears and the store's places list
        // becomes empty while the screen stays open.
        followed.findViewById(R.id.btn_follow).performClick();
        StandIn.idleUntil(() -> !StandIn.shownText(followed.findViewById(R.id.lv_defend)).contains("金陵花园"));
        assertTrue(StandInServer.store().places.isEmpty());
        assertFalse(followed.isFinishing());
    }
}
