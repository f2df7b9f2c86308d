/*
 * Shows the personal "my" tab: either login and register prompts, or the stored nickname and
 * avatar of the logged-in user, and routes taps on its entries to other screens. initContentView
 * binds the views, sets the listeners and calls initData, which picks the view set from
 * AppConfig.isLogin(). While the fragment is resumed, a broadcast receiver listens for push, order
 * and login actions. Login broadcasts and successful login or settings results call initData
 * again, so the header follows the login state.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.DbUtils;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.ui.SlidingContentFragment;
import com.solvonex.mm.ui.settings.SettingsActivity;
import com.solvonex.mm.util.LocalDBUtil;
import com.solvonex.mm.util.StringUtil;

public class PersonMainFragment extends SlidingContentFragment {
    public static final String ACTION_JSPUSH = "com.action.jspush";
    public static final String ACTION_LOGIN = "com.action.login";
    private View mPersonLogin;
    private TextView mTvLogin;
    private TextView mTvRegister;
    private View mPersonLoginOk;
    private SimpleDraweeView mHeadImg;
    private TextView mTvNickname;
    private View mDelegation;
    private View mProperty;
    private View mForm;
    private View mAgree;
    private View mMsg;
    private View mCollect;
    private View mTip;
    private View mSetting;

    private View mAskLaw;

    /**
     * Passed to SettingsActivity.forward together with REQ_SETTING.
     */
    public static String SETTING = "setting";
    /**
     * Name of the stored store from which nickname and headimg are read through StringUtil.getMsg.
     */
    private static String userinfo = "userinfo";
    private String isJpush = "0";
    /**
     * True only between registerReceiver in onResume and the first unregister. onPause and
     * onDestroy both check it, so the receiver is unregistered only once.
     */
    private boolean hasRegister = false;
    private DbUtils db = null;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_person;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mLeftView.setVisibility(View.INVISIBLE);
        mAbTitleBar.setTitleText(R.string.person_my_title);

        mAbTitleBar.getLeftView().setVisibility(View.GONE);

        ImageView mAddIv = (ImageView) mAbTitleBar.addRightView(R.layout.layout_title_icon);
        mAddIv.setImageResource(R.drawable.title_add);
        mAddIv.setVisibility(View.INVISIBLE);

        mAbTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
    }

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);

        mPersonLogin = (View) view.findViewById(R.id.ll_personlogin);
        mTvLogin = (TextView) view.findViewById(R.id.tv_login);
        mTvRegister = (TextView) view.findViewById(R.id.tv_register);

        mPersonLoginOk = view.findViewById(R.id.ll_personloginok);
        mHeadImg = (SimpleDraweeView) view.findViewById(R.id.sdw_personuserimg);
        mTvNickname = (TextView) view.findViewById(R.id.tv_nickname);
        //服务相关
        mDelegation = view.findViewById(R.id.ll_my_dele);
        mProperty = view.findViewById(R.id.ll_my_property);
        mForm = view.findViewById(R.id.ll_form);
        mAgree = view.findViewById(R.id.ll_hetong);
        //其他
        mMsg = view.findViewById(R.id.ll_msg);
        mCollect = view.findViewById(R.id.ll_collect);
        mTip = view.findViewById(R.id.ll_tip);
        mSetting = view.findViewById(R.id.ll_setting);
        mAskLaw = view.findViewById(R.id.ll_law);

        setOnClickListener(mTvLogin, mTvRegister, mPersonLoginOk, mDelegation, mForm, mAgree, mMsg, mCollect, mTip, mSetting, mHeadImg, mProperty,
                mAskLaw);
        // Runs after the views are bound, so initData can set their visibility and content.
        initData();
    }

    /**
     * Called again on login broadcasts and on OK results. A nickname or avatar that is blank in
     * storage leaves the text or image already shown unchanged.
     */
    protected void initData() {
        if (AppConfig.isLogin()) {
            mPersonLogin.setVisibility(View.GONE);
            mPersonLoginOk.setVisibility(View.VISIBLE);
            if (!StringUtil.isBlank(((String) StringUtil.getMsg(getActivity(),
                    userinfo, "nickname")))) {
                mTvNickname.setText(((String) StringUtil.getMsg(getActivity(),
                        userinfo, "nickname")));
            }
            if (!StringUtil.isBlank(((String) StringUtil.getMsg(getActivity(),
                    userinfo, "headimg")))) {
                mHeadImg.setImageResId(URLConst.parseNetIcon(((String) StringUtil.getMsg(getActivity(),
                        userinfo, "headimg"))));
            }

        } else {
            // Logged out: shows the default avatar and the login/register block instead of the
            // user block.
            mHeadImg.setImageResId(R.drawable.icon1);
            mPersonLogin.setVisibility(View.VISIBLE);
            mPersonLoginOk.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Register, login, legal request, the purchase notice and settings open without login. Any
        // other entry sends a logged-out user to login first. Only a logged-in user reaches the
        // switch below.
        if (v.getId() == R.id.tv_register) {
            RegisterActivity.forward(getActivity());
        } else if (v.getId() == R.id.tv_login) {
            LoginActivity.forward(PersonMainFragment.this, getActivity(), REQ_LOGIN);
        } else if (v.getId() == R.id.ll_law) {
            LawRequestActivity.forward(getActivity());
        }else if (v.getId() == R.id.ll_tip) {
            // 购房须知
            UserTipActivity.go(getActivity(), "购房须知", R.raw.user_tip);
        }
        else if (v.getId() == R.id.ll_setting) {
            SettingsActivity.forward(PersonMainFragment.this, getActivity(), SETTING, REQ_SETTING);
        } else if (!AppConfig.isLogin() && v.getId() != R.id.ll_setting) {
            // REQ_LOGIN brings the result back to onActivityResult, which refreshes the header on
            // success.
            LoginActivity.forward(PersonMainFragment.this, getActivity(), REQ_LOGIN);
        } else {
            switch (v.getId()) {
                case R.id.sdw_personuserimg:
                    PersonCenterActivity.go(getActivity());
                    break;
                case R.id.ll_form:
                    // 我的表单
                    MyFormActivity.go(getActivity());
                    break;
                case R.id.ll_my_dele:
                    // 我的委托
                    PersonDelegateActivity.go(getActivity());
                    break;
                case R.id.ll_collect:
                    // 我的收藏
                    MyCollectionActivity.go(getActivity());
                    break;
                case R.id.ll_msg:
                    // 我的消息
                    MyMessageActivity.go(getActivity());
                    break;
                case R.id.ll_my_property:
                    // 我的房产
                    PersonPropertyActivity.go(getActivity());
                    break;
                case R.id.ll_hetong:
                    // 我的合同
                    MyContractActivity.go(getActivity());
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
    }

    @Override
    public void onResume() {
        // The receiver is registered on every resume and unregistered on pause, so it only handles
        // broadcasts while the fragment is in the foreground.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_JSPUSH);
        filter.addAction(ACTION_LOGIN);
        filter.addAction("action.order");
        filter.addAction("com.solvonex.action.USER_LOGIN_SUCCESS");
        getActivity().registerReceiver(receiver, filter);
        hasRegister = true;
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is reset before unregistering, so the later check in onDestroy does not
        // unregister a second time.
        if (receiver != null && hasRegister) {
            hasRegister = false;
            getActivity().unregisterReceiver(receiver);
        }
    }

    /**
     * Opens the local database and queries the state for message type "1".
     */
    public void checkDian() {
        db = LocalDBUtil.getJudgmentDB(getActivity());
        LocalDBUtil.queryMsgTypeState(db, "1");
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Push and order actions run checkDian. The two login actions rebuild the header.
            if (ACTION_JSPUSH.equals(intent.getAction()) || "action.order".equals(intent.getAction())) {
                checkDian();
            } else if (ACTION_LOGIN.equals(intent.getAction()) || "com.solvonex.action.USER_LOGIN_SUCCESS".equals(intent.getAction())) {
                //当登录后 重置用户信息
                initData();
                // Clears the sticky login broadcast after it has been handled, so it is not
                // delivered again to later registrations.
                context.removeStickyBroadcast(intent);
            }
        }
    };

    /**
     * Request codes for screens started from this fragment. All three are handled alike in
     * onActivityResult.
     */
    private static final int REQ_LOGIN = 1;

    private static final int REQ_CONFIG = 2;
    private static final int REQ_SETTING = 3;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK refreshes. A cancelled login or settings screen leaves the header as it
        // was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_LOGIN:
                case REQ_CONFIG:
                case REQ_SETTING:
                    //登录确认后 重置用户信息
                    initData();
                    break;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers a destroy that happens without the matching onPause having unregistered the
        // receiver.
        if (receiver != null && hasRegister) {
            hasRegister = false;
            getActivity().unregisterReceiver(receiver);
        }
    }
}
