/*
 * Runs the personal "my" page, switching between a logged-out header and a logged-in header based
 * on AppConfig.uid. The logged-in header fills the nickname and avatar from the "userinfo"
 * preferences. onClick sends each menu entry to its own activity, and logout clears those
 * preferences and redraws the header. A receiver is registered in onStart and unregistered in
 * onStop, so broadcasts are handled only between those two calls. Login broadcasts and OK results
 * from login or settings all re-run initData, and push or order broadcasts run checkDian.
 */
package com.solvonex.mm.agent.my;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.DbUtils;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.agent.AgentRegisterActivity;
import com.solvonex.mm.model.person.PersonRequest;
import com.solvonex.mm.model.person.PersonResponse;
import com.solvonex.mm.ui.SlidingContentFragment;
import com.solvonex.mm.ui.person.LoginActivity;
import com.solvonex.mm.ui.person.MyCollectionActivity;
import com.solvonex.mm.ui.person.MyFormActivity;
import com.solvonex.mm.ui.person.MyMessageActivity;
import com.solvonex.mm.ui.person.MyOrderActivity;
import com.solvonex.mm.ui.person.PersonCenterActivity;
import com.solvonex.mm.ui.person.PersonDelegateActivity;
import com.solvonex.mm.ui.settings.SettingsActivity;
import com.solvonex.mm.util.LocalDBUtil;
import com.solvonex.mm.util.StringUtil;

public class PersonMainFragment extends SlidingContentFragment {
    private View mSetting, mPersonLogin, mMyCustomer, mMyOrder, mEvaluate, mDefend, mPersonLoginOk, mAccess, mCollect, mExit, mWallet, mDelegate;
    private TextView mTvLogin, mTvRegister, mTvNickname, mTvCompany, mTvJifen;
    private SimpleDraweeView mHeadImg;
    private PersonResponse person;

    /**
     * The key passed to SettingsActivity.forward when settings is opened.
     */
    public static String SETTING = "setting";
    /**
     * The name of the preferences file that initData reads for the nickname and avatar and that
     * logout clears.
     */
    private static String userinfo = "userinfo";
    private View mMsg;// 消息
    /**
     * Request codes for startActivityForResult; onActivityResult refreshes the header only for
     * codes 1 to 3.
     */
    private static final int REQ_LOGIN = 1;
    private static final int REQ_CONFIG = 2;
    private static final int REQ_SETTING = 3;
    private static final int REQ_RED_PSW = 4; //找回密码
    public final static String ACTION_JSPUSH = "com.action.jspush";
    public final static String ACTION_LOGIN = "com.action.login";

    private String isJpush = "0";
    private DbUtils db = null;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Push and order broadcasts only refresh the message-state check, while the two login
            // actions redraw the header.
            if (ACTION_JSPUSH.equals(intent.getAction()) || "action.order".equals(intent.getAction())) {
                checkDian();
            } else if (ACTION_LOGIN.equals(intent.getAction()) || "com.solvonex.action.USER_LOGIN_SUCCESS".equals(intent.getAction())) {
                initData();
                // The receiver is registered again on every onStart, so a login broadcast left
                // sticky would be delivered again each time; removing it stops that repeat.
                context.removeStickyBroadcast(intent);
            }
        }
    };

    @Override
    protected int getContentLayout() {
        return R.layout.activity_agent_my;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mLeftView.setVisibility(View.INVISIBLE);
        mAbTitleBar.setTitleText(R.string.person_my_title);
        mAbTitleBar.getLeftView().setVisibility(View.GONE);
        ImageView mAddIv = (ImageView) mAbTitleBar.addRightView(R.layout.layout_title_icon);
        mAddIv.setImageResource(R.drawable.title_add);
        // INVISIBLE rather than GONE keeps the icon's space in the title bar while hiding it.
        mAddIv.setVisibility(View.INVISIBLE);
        mAbTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
    }

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        mPersonLogin = view.findViewById(R.id.ll_personlogin);
        mTvLogin = (TextView) view.findViewById(R.id.tv_login);
        mTvRegister = (TextView) view.findViewById(R.id.tv_register);
        mPersonLoginOk = view.findViewById(R.id.ll_personloginok);
        mHeadImg = (SimpleDraweeView) view.findViewById(R.id.sdw_personuserimg);
        mTvNickname = (TextView) view.findViewById(R.id.tv_nickname);
        mTvJifen = (TextView) view.findViewById(R.id.tv_jifen);
        mTvCompany = (TextView) view.findViewById(R.id.tv_company);
        mMyCustomer = view.findViewById(R.id.ll_my_customer);
        mMyOrder = view.findViewById(R.id.ll_my_order);
        mAccess = view.findViewById(R.id.ll_form);
        mEvaluate = view.findViewById(R.id.ll_evaluate);
        mDefend = view.findViewById(R.id.ll_defend);
        mCollect = view.findViewById(R.id.ll_collect);
        mSetting = view.findViewById(R.id.ll_setting);
        mExit = view.findViewById(R.id.ll_exit);

        mMsg = view.findViewById(R.id.ll_msg);
        mWallet = view.findViewById(R.id.ll_wallet);
        mDelegate = view.findViewById(R.id.ll_my_dele);

        setOnClickListener(mTvLogin, mTvRegister, mPersonLoginOk, mMyCustomer,
                mMyOrder, mAccess, mEvaluate, mDefend, mCollect, mSetting,
                mExit, mMsg, mHeadImg);
        setOnClickListener(mWallet, mDelegate);
        // initData is called only after all header views are found, because it changes their
        // visibility and content.
        initData();
    }

    protected void initData() {
        // A non-blank uid counts as logged in; the blank case shows the login/register row and the
        // default avatar.
        if (!StringUtil.isBlank(AppConfig.uid)) {// 登陆
            PersonRequest request = new PersonRequest();
            mPersonLogin.setVisibility(View.GONE);
            mPersonLoginOk.setVisibility(View.VISIBLE);
            // Each preference is read twice, once to test for blank and once to display, and a
            // blank value leaves whatever the view already shows.
            if (!StringUtil.isBlank((String) StringUtil.getMsg(getActivity(),
                    userinfo, "nickname"))) {
                mTvNickname.setText((String) StringUtil.getMsg(getActivity(), userinfo, "nickname"));
            }
            if (!StringUtil.isBlank((String) StringUtil.getMsg(getActivity(),
                    userinfo, "headimg"))) {
                mHeadImg.setImageURL((String) StringUtil.getMsg(getActivity(), userinfo, "headimg"));
            }
        } else {
            mHeadImg.setImageResId(R.drawable.icon1);
            mPersonLogin.setVisibility(View.VISIBLE);
            mPersonLoginOk.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // A tv_login click also reaches the switch below, where no case matches and default does
        // nothing.
        if (v.getId() == R.id.tv_login) {// 登陆
            LoginActivity.forward(this, getActivity(), REQ_LOGIN);
        }
        if (v.getId() == R.id.tv_register) { // 注册
            AgentRegisterActivity.forward(getActivity());
        } else {
            switch (v.getId()) {
                case R.id.sdw_personuserimg:// 头像个人资料
                    PersonCenterActivity.go(getActivity());
                    break;
                case R.id.ll_my_customer: // 我的客户
                    MyCustomerActivity.go(getActivity());
                    break;
                case R.id.ll_my_order: // 我的订单
                    MyOrderActivity.go(getActivity());
                    break;
                case R.id.ll_form: // 我的统计
                    MyFormActivity.go(getActivity());
                    break;
                case R.id.ll_my_dele:// 我的委托
                    PersonDelegateActivity.go(getActivity());
                    break;
                case R.id.ll_wallet: // 我的钱包
                    MyWalletActivity.go(getActivity());
                    break;
                case R.id.ll_evaluate: // 我的评价
                    MyEvaluateActivity.go(getActivity());
                    break;
                case R.id.ll_collect: // 我的收藏
                    MyCollectionActivity.go(getActivity());
                    break;
                case R.id.ll_defend: // 我的关注
                    PersonDefendActivity.forward(getActivity());
                    break;
                case R.id.ll_msg:// 我的消息
                    MyMessageActivity.go(getActivity());
                    break;
                case R.id.ll_setting: // 设置
                    // Passing this fragment and REQ_SETTING sends the settings result back to
                    // onActivityResult, which redraws the header on RESULT_OK.
                    SettingsActivity.forward(this, getActivity(), SETTING,
                            REQ_SETTING);
                    break;
                case R.id.ll_exit: // 退出登录
                    // The preferences are cleared and AppConfig.logout runs before initData, so
                    // the redraw reflects the state after logout.
                    getActivity().getSharedPreferences(userinfo, 0).edit().clear().commit();
                    AppConfig.logout(getActivity(), true);
                    initData();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void initIntent(Bundle bundle) {
        super.initIntent(bundle);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Listens for both login action names and both push/order action names; any other action
        // is ignored in onReceive.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_JSPUSH);
        filter.addAction(ACTION_LOGIN);
        filter.addAction("action.order");
        filter.addAction("com.solvonex.action.USER_LOGIN_SUCCESS");
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void checkDian() {
        // Opens the judgment database on every call and queries message type "1"; the reference is
        // kept in db.
        db = LocalDBUtil.getJudgmentDB(getActivity());
        LocalDBUtil.queryMsgTypeState(db, "1");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK triggers a redraw, so a login or settings screen that is cancelled leaves
        // the header unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_LOGIN:
                case REQ_CONFIG:
                case REQ_SETTING:
                    initData();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Matches the registration in onStart, so each start/stop cycle registers and unregisters
        // the receiver exactly once.
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
