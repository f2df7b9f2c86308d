/*
 * Hosts the agent's main screen: a content frame whose fragment is chosen from a bottom radio bar,
 * plus an unread dot on the bar's "my" item. Setup puts a house fragment into the frame under the
 * home tag. From then on, the bar's check events map each radio button's tag to switchFragment,
 * which hides the shown fragment and shows or adds the one for that tag, keeping mCurrentFragment
 * as the one to hide next. The dot is recomputed by checkDian on resume and on each push broadcast
 * received between onStart and onStop. The back key needs two presses within three seconds to
 * finish the activity.
 */
package com.solvonex.mm.agent;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.ab.util.AbToastUtil;
import com.lidroid.xutils.DbUtils;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.agent.my.PersonMainFragment;
import com.solvonex.mm.jpush.model.JpushMsgType;
import com.solvonex.mm.model.house.HouseSearchLabelResponse;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.SlidingContentFragment;
import com.solvonex.mm.ui.house.HouseMainFragment;
import com.solvonex.mm.ui.person.MyMessageFragment;
import com.solvonex.mm.ui.person.MyOrderFragment;
import com.solvonex.mm.ui.view.BadgeView;
import com.solvonex.mm.util.LocalDBUtil;
import com.solvonex.mm.util.SystemBarTintManager;
import com.solvonex.mm.util.Utils;

import java.util.List;

public class AgentMainActivity extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener {
    public static final String ACTION_ORDER = "action.order";
    public static final String EXTRA_ORDER = "extra.order";

    /**
     * house fragment list
     */
    public static final String FRAG_TAG_HOUSE_LIST = "fragment.house.list";

    /**
     * home fragment
     */
    public static final String FRAG_TAG_HOME = "fragment.home";

    /**
     * forum fragment
     */
    public static final String FRAG_TAG_FORUM = "fragment.forum";

    /**
     * group fragment
     */
    public static final String FRAG_TAG_GROUP = "fragment.group";

    /**
     * person fragment
     */
    public static final String FRAG_TAG_PERSON = "fragment.person";

    /**
     * Fragment placed into the frame at first setup; it is also the first value of
     * mCurrentFragment.
     */
    private HouseMainFragment mContentFragment;
    /**
     * Fragment that the next switchFragment call hides; initContentView sets it before any switch
     * can happen.
     */
    private SlidingContentFragment mCurrentFragment;// 当前呈现的Fragment
    private String mCurrentFragmentTag = FRAG_TAG_HOME;// 当前

    /**
     * 底部布局中间控件
     */
    private RadioGroup mRadioGroup;

    private ShowMainFragmentListener mShowMainFragmentListener;
    private SystemBarTintManager mTintManager;

    private AgentBottomView mBottomView;
    private BadgeView mMyDotView;

    /**
     * Search criteria kept from the last search or searchForHouse call.
     */
    public HouseSearchLabelResponse request;
    private boolean isload = false;
    private DbUtils db = null;

    /**
     * Registered in onStart and removed in onStop, so push dialogs only appear between those two
     * calls.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.action.jspush".equals(intent.getAction())) {
                Utils.OnDialogOnClickListener listener = new Utils.OnDialogOnClickListener() {
                    @Override
                    public void onPositiveClick() {

                    }

                    @Override
                    public void onNegativeClick() {

                    }
                };
                // The tip dialog's text comes from the EXTRA_ORDER extra. The listener's two
                // callbacks are empty, so the dialog buttons start nothing further here. The dot
                // is then refreshed.
                String msg = intent.getStringExtra(EXTRA_ORDER);
                Utils.showTipDialog(AgentMainActivity.this, msg, listener);
                checkDian();
            }

        }
    };

    @Override
    protected int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // 状态栏 透明
        if (Build.VERSION.SDK_INT >= 19) {
            mTintManager = new SystemBarTintManager(this);
            mTintManager.setStatusBarTintEnabled(true);
            mTintManager.setStatusBarTintResource(android.R.color.transparent);
        }

        // Only the first setup adds the home fragment. It is tagged FRAG_TAG_HOME, so a later
        // switchFragment(FRAG_TAG_HOME) finds and reuses it instead of creating another.
        if (mCurrentFragment == null) {
            mContentFragment = new HouseMainFragment();

            mCurrentFragment = mContentFragment;
            getFragmentManager().beginTransaction()
                    .replace(R.id.sliding_content_frame, mContentFragment, FRAG_TAG_HOME)
                    .commit();
        }
        mAbTitleBar.postDelayed(new Runnable() {

            @Override
            public void run() {

            }
        }, 1000);
    }

    @Override
    protected void initBottomView() {
        super.initBottomView();
        // Clipping is turned off on the bar, the base layout and the bottom view so a child of the
        // bottom view can draw beyond its parent's bounds; any one ancestor that still clipped
        // would cut it off.
        mAbBottomBar.setClipChildren(false);
        ab_base.setClipChildren(false);
        mBottomView = new AgentBottomView(this);
        mBottomView.setClipChildren(false);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mAbBottomBar.addView(mBottomView, params);

        // Check changes on this group drive fragment switching through onCheckedChanged.
        mRadioGroup = mBottomView.getmRadioGroup();
        mRadioGroup.setOnCheckedChangeListener(this);

        // Badge attached to the bar's "my" item; only checkDian changes its visibility.
        mMyDotView = new BadgeView(this);
        mMyDotView.setTargetView(mBottomView.getMy());
        mMyDotView.setBackgroundResource(R.drawable.unread_count_bg);
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setVisibility(View.GONE);
    }

    /**
     * super is not called, so nothing is written into outState for this activity or its fragments.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkDian();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Decides the dot from the locally stored push message types queried with state "1". It falls
     * back to the user's counters when the query returns null.
     */
    public void checkDian() {
        List<JpushMsgType> listMsg = null;

        db = LocalDBUtil.getJudgmentDB(this);

        listMsg = LocalDBUtil.queryMsgTypeState(db, "1");
        // Null result: the dot shows if the logged-in user has a non-zero msg_order or msg, and
        // stays hidden when no user is set.
        if (listMsg == null) {
            if (AppConfig.getUser() != null) {
                if (AppConfig.getUser().msg_order == 0
                        && AppConfig.getUser().msg == 0) {
                    mMyDotView.setVisibility(View.GONE);
                } else {
                    mMyDotView.setVisibility(View.VISIBLE);
                }
            } else {
                mMyDotView.setVisibility(View.GONE);
            }
        } else {
            // Otherwise the dot shows only if at least one stored entry has type dig, comment,
            // call or order. For example, entries of types comment and other give count 1 and a
            // visible dot, while an empty list hides it.
            if (listMsg.size() == 0) {
                mMyDotView.setVisibility(View.GONE);
            } else {
                if (listMsg.size() > 0) {
                    int count = 0;
                    for (int i = 0; i < listMsg.size(); i++) {
                        JpushMsgType msg = listMsg.get(i);
                        if ("dig".equals(msg.type) || "comment".equals(msg.type)
                                || "call".equals(msg.type)
                                || "order".equals(msg.type)) {
                            count++;
                        }
                    }
                    if (count > 0) {
                        mMyDotView.setVisibility(View.VISIBLE);
                    } else {
                        mMyDotView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    private Fragment findFragment(String tag) {
        return getFragmentManager().findFragmentByTag(tag);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Looks the fragment up by tag first, so each tab keeps one instance. A missing one is created
     * per tag; FRAG_TAG_GROUP or an unknown tag creates none, and the screen stays unchanged.
     */
    @SuppressWarnings("deprecation")
    public void switchFragment(String tag) {
        // The cast requires every fragment stored under these tags to be a SlidingContentFragment.
        SlidingContentFragment fragment = (SlidingContentFragment) findFragment(tag);
        if (fragment == null) {
            if (FRAG_TAG_HOME.equals(tag)) {
                fragment = new HouseMainFragment();

            } else if (FRAG_TAG_HOUSE_LIST.equals(tag)) {
                fragment = new MyOrderFragment();

            } else if (FRAG_TAG_FORUM.equals(tag)) {
                fragment = new MyMessageFragment();

            } else if (FRAG_TAG_GROUP.equals(tag)) {

            } else if (FRAG_TAG_PERSON.equals(tag)) {
                fragment = new PersonMainFragment();
            }

        } else {
            if (FRAG_TAG_HOUSE_LIST.equals(tag)) {
                if (request != null) {

                } else {

                }
            }
        }

        if (fragment != null) {
            FragmentManager manager = getFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            // An already added fragment is only shown again and keeps its state; a new one is
            // added to the frame under the tag. commitAllowingStateLoss lets the switch go through
            // even after state has been saved.
            if (fragment.isAdded()) {
                ft.hide(mCurrentFragment).show(fragment)
                        .commitAllowingStateLoss();
            } else {
                ft.hide(mCurrentFragment)
                        .add(R.id.sliding_content_frame, fragment, tag)
                        .commitAllowingStateLoss();
            }
            // Recording the new fragment makes it the one hidden on the next switch.
            mCurrentFragmentTag = tag;
            mCurrentFragment = fragment;

            if (FRAG_TAG_HOUSE_LIST.equals(tag)) {
                if (request != null) {

                }
            }

        }

    }

    /**
     * Callback type stored by setShowMainFragmentListener in mShowMainFragmentListener.
     */
    public interface ShowMainFragmentListener {
        void showMain();
    }

    public void setShowMainFragmentListener(ShowMainFragmentListener l) {
        mShowMainFragmentListener = l;
    }

    /**
     * Finds the child whose id was checked and passes that child's tag to switchFragment. Each
     * radio button therefore needs a tag equal to one of the FRAG_TAG constants; a child without a
     * tag throws on toString. A checkedId of -1 from clearing the group matches no child.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            if (group.getChildAt(i).getId() == checkedId) {
                switchFragment(group.getChildAt(i).getTag().toString());
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.action.jspush");

        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(mReceiver);
    }

    /**
     * Starts this activity with an empty Bundle under the "bundle" extra.
     */
    public static void forward(Context context) {
        Intent intent = new Intent(context, AgentMainActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    public int getStatusBarHeight() {
        return mTintManager != null ? mTintManager.getConfig()
                .getStatusBarHeight() : 0;
    }

    /**
     * search only records the criteria and checks the house button, whereas searchForHouse also
     * switches to the house list before checking.
     */
    public void search(HouseSearchLabelResponse request) {
        this.request = request;
        setCheck();
    }

    public void searchForHouse(HouseSearchLabelResponse request) {
        this.request = request;
        switchFragment(AgentMainActivity.FRAG_TAG_HOUSE_LIST);
        setCheck();
    }

    /**
     * RadioGroup.check fires onCheckedChanged only when the checked id changes; the listener then
     * switches to the fragment named by that button's tag.
     */
    public void setCheck() {
        mBottomView.mRadioGroup.check(mBottomView.getRadioBtnHouse().getId());
    }

    /**
     * Replaces the frame's content. With shouldAdd the change goes on the back stack; otherwise
     * popBackStack with a null name and POP_BACK_STACK_INCLUSIVE pops every back stack entry.
     */
    public void pushFragments(Fragment fragment, boolean shouldAnimate,
                              boolean shouldAdd, String tag) {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.sliding_content_frame, fragment, tag);
        if (shouldAdd) {
            ft.addToBackStack(null);
        } else {
            manager.popBackStack(null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        ft.commit();
    }

    /**
     * True during the three-second window after the first back press.
     */
    private boolean shouldQuit = false;
    /**
     * Any message, such as the delayed one sent by exit, closes the quit window.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            shouldQuit = false;
        }
    };

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * The first press shows the quit tip and schedules the reset in 3000 ms, and a second press
     * before then finishes the activity. For example, presses at 0 s and 2 s finish, while presses
     * at 0 s and 4 s show the tip twice.
     */
    private void exit() {
        if (!shouldQuit) {
            shouldQuit = true;
            AbToastUtil.showToast(getApplicationContext(),
                    R.string.main_quit_tip);
            mHandler.sendEmptyMessageDelayed(0, 3000);
        } else {
            finish();
        }
    }
}
