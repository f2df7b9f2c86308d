/*
 * Hosts the app's main screen: a bottom radio bar switches between tagged content fragments inside
 * one frame, and a badge on the "my" tab shows unread push messages. The first fragment is put in
 * place by initContentView. After that, switchFragment hides the current fragment and shows or
 * adds the target one, and mCurrentFragment tracks which is visible. checkDian sets the badge from
 * a local message table. It runs on every resume and whenever the push broadcast arrives, which is
 * only received between onStart and onStop. Pressing back twice within three seconds finishes the
 * activity.
 */
package com.solvonex.mm.ui;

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
import com.solvonex.mm.jpush.model.JpushMsgType;
import com.solvonex.mm.model.house.HouseSearchLabelResponse;
import com.solvonex.mm.ui.delegation.UserDelegationFragment;
import com.solvonex.mm.ui.house.HouseMainFragment;
import com.solvonex.mm.ui.person.MyOrderFragment;
import com.solvonex.mm.ui.person.PersonMainFragment;
import com.solvonex.mm.ui.view.BadgeView;
import com.solvonex.mm.ui.view.MainBottomView;
import com.solvonex.mm.util.LocalDBUtil;
import com.solvonex.mm.util.SystemBarTintManager;
import com.solvonex.mm.util.Utils;

import java.util.List;

/**
 * app 主界面
 *
 */
public class HomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{

    public static final String FRAG_TAG_HOME = "fragment.home";
    public static final String FRAG_TAG_HOUSE_LIST = "fragment.house.list";
    public static final String FRAG_TAG_FORUM = "fragment.forum";
    public static final String FRAG_TAG_GROUP = "fragment.group";
    public static final String FRAG_TAG_PERSON = "fragment.person";
    /**
     * Tag of the visible fragment, kept in step with mCurrentFragment by switchFragment.
     */
    private String mCurrentFragmentTag = FRAG_TAG_HOME;
    private RadioGroup mRadioGroup;
    private SlidingContentFragment mCurrentFragment;
    private MainBottomView mBottomView;
    private boolean isload=false;
    private DbUtils db = null;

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
        if (Build.VERSION.SDK_INT >= 19) {
            mTintManager = new SystemBarTintManager(this);
            mTintManager.setStatusBarTintEnabled(true);
            mTintManager.setStatusBarTintResource(android.R.color.transparent);
        }
        // The home fragment is created only when none is held yet, under FRAG_TAG_HOME. That lets
        // switchFragment later find it by tag instead of building a second copy.
        if (mCurrentFragment == null) {
            mCurrentFragment = new HouseMainFragment();
            getFragmentManager().beginTransaction().replace(R.id.sliding_content_frame,
                    mCurrentFragment, FRAG_TAG_HOME).commit();
        }
    }

    @Override
    protected void initBottomView() {
        super.initBottomView();
        mBottomView = new MainBottomView(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mAbBottomBar.addView(mBottomView, params);
        mBottomView.setBtnVisiable(false);
        mRadioGroup = mBottomView.getmRadioGroup();
        mRadioGroup.setOnCheckedChangeListener(this);
        // The unread badge is attached to the "my" button of the bottom bar. checkDian decides
        // whether it is visible.
        mMyDotView = new BadgeView(HomeActivity.this);
        mMyDotView.setTargetView(mBottomView.getMy());
        mMyDotView.setBackgroundResource(R.drawable.unread_count_bg);
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setVisibility(View.GONE);
    }

    /**
     * Leaves outState empty and does not call super, so the framework records no saved state for
     * this activity or its fragments.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {}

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
     * Reads the message types stored with state "1" and shows the badge only if one of them
     * counts. A null result falls back to the logged-in user's msg_order and msg counters: the
     * badge shows unless both are 0, and it is hidden when no user is set. Otherwise only the
     * types dig, comment, call and order count. For example, a list holding "dig" and "system"
     * gives count 1, so the badge shows; a list holding only "system" gives 0, so it hides.
     */
    public void checkDian() {
        db= LocalDBUtil.getJudgmentDB(this);
        List<JpushMsgType> listMsg=LocalDBUtil.queryMsgTypeState(db,"1");
        if(listMsg==null){
            if(AppConfig.getUser()!=null){
                if(AppConfig.getUser()!=null&&AppConfig.getUser().msg_order==0&&AppConfig.getUser().msg==0){
                    mMyDotView.setVisibility(View.GONE);
                }else{
                    mMyDotView.setVisibility(View.VISIBLE);
                }
            }else{
                mMyDotView.setVisibility(View.GONE);
            }
        }else if(listMsg.size()==0){
            mMyDotView.setVisibility(View.GONE);
        }else if(listMsg.size()>0){
            int count=0;
            for(int i=0;i<listMsg.size();i++){
                JpushMsgType msg=listMsg.get(i);
                if("dig".equals(msg.type)||"comment".equals(msg.type)||"call".equals(msg.type)||"order".equals(msg.type)){
                    count++;
                }
            }
            if(count>0){
                mMyDotView.setVisibility(View.VISIBLE);
            }else{
                mMyDotView.setVisibility(View.GONE);
            }
        }
    }

    private Fragment findFragment(String tag){
        return getFragmentManager().findFragmentByTag(tag);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Reuses the fragment already registered under the tag, or builds one when none exists. The
     * group tag or any unknown tag leaves currentFrag null, so nothing changes. The transaction
     * uses commitAllowingStateLoss, so it does not throw when it runs after the state has been
     * saved.
     */
    public void switchFragment(String tag){
        SlidingContentFragment currentFrag = null;
        currentFrag = (SlidingContentFragment)findFragment(tag);
        if(currentFrag == null){
            if(FRAG_TAG_HOME.equals(tag)){
                currentFrag = new HouseMainFragment();
            }else if(FRAG_TAG_HOUSE_LIST.equals(tag)){
                currentFrag = new MyOrderFragment();
            }else if(FRAG_TAG_FORUM.equals(tag)){
                currentFrag = new UserDelegationFragment();
            }else if(FRAG_TAG_GROUP.equals(tag)){
            }else if(FRAG_TAG_PERSON.equals(tag)){
                currentFrag = new PersonMainFragment();
            }
        }else if(FRAG_TAG_HOUSE_LIST.equals(tag) && request==null){
        }
        if(currentFrag != null){
            FragmentManager manager = getFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            // An added fragment is only shown again. A new one is added with the tag so that later
            // lookups find it. In both cases the previous fragment is hidden rather than removed,
            // which keeps its views and state.
            if(currentFrag.isAdded()){
                ft.hide(mCurrentFragment).show(currentFrag).commitAllowingStateLoss();
            }else{
                ft.hide(mCurrentFragment).add(R.id.sliding_content_frame,
                        currentFrag, tag).commitAllowingStateLoss();
            }
            mCurrentFragmentTag = tag;
            mCurrentFragment = currentFrag;
            if(FRAG_TAG_HOUSE_LIST.equals(tag) && request!=null){
            }

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId){
        // Each radio child must carry a tag equal to one of the FRAG_TAG constants. The child
        // whose id matches the checked id supplies the tag that is switched to.
        int count = group.getChildCount();
        for(int i= 0;i < count;i++){
            if(group.getChildAt(i).getId() == checkedId){
                switchFragment(group.getChildAt(i).getTag().toString());
            }
        }
    }

    @Override
    protected void onStart(){
        super.onStart();
        // Registered here and removed in onStop, so push broadcasts update the badge only while
        // the activity is visible.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.action.jspush");
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onStop(){
        super.onStop();
        unregisterReceiver(mReceiver);
    }

    private BadgeView mMyDotView;

    public static final String ACTION_ORDER = "action.order";
    public static final String EXTRA_ORDER = "extra.order";

    BroadcastReceiver mReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent){
            // Shows the text from EXTRA_ORDER in a tip dialog, then re-reads the badge state,
            // since the push may have added unread messages.
            if("com.action.jspush".equals(intent.getAction())){
                Utils.OnDialogOnClickListener listener=new Utils.OnDialogOnClickListener() {
                    @Override
                    public void onPositiveClick() {

                    }
                    @Override
                    public void onNegativeClick() {

                    }
                };
                Utils.showTipDialog(HomeActivity.this, intent.getStringExtra(EXTRA_ORDER), listener);
                checkDian();
            }
        }
    };

    /**
     * Starts the activity with an empty bundle under the "bundle" extra.
     */
    public static void forward(Context context){
        Intent intent = new Intent(context, HomeActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    public int getStatusBarHeight() {
        // The tint manager exists only on API 19 and above, so older devices report a height of 0.
        return mTintManager != null ? mTintManager.getConfig().getStatusBarHeight() : 0;
    }

    public HouseSearchLabelResponse request;
    public void search(HouseSearchLabelResponse request) {
        this.request=request;
        setCheck();

    }

    /**
     * Stores the search request and shows the house list fragment. setCheck then marks the house
     * button; this runs onCheckedChanged if it changes the selection.
     */
    public void searchForHouse(HouseSearchLabelResponse request) {
        this.request=request;
        switchFragment(FRAG_TAG_HOUSE_LIST);
        setCheck();
    }

    public void setCheck() {
        mBottomView.mRadioGroup.check(mBottomView.getRadioBtnHouse().getId());
    }

    private SystemBarTintManager mTintManager;

    /**
     * Replaces the frame's content with the fragment. When shouldAdd is true the change goes on
     * the back stack. Otherwise the whole back stack is popped, so back cannot return to earlier
     * pushed screens.
     */
    public void pushFragments(Fragment fragment, boolean shouldAnimate,boolean shouldAdd,String tag) {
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

    private boolean shouldQuit = false;

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Receives the delayed message that exit posts 3000 ms after the first press. It clears
     * shouldQuit, so a later back press starts the count again.
     */
    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            shouldQuit = false;
        }
    };

    private void exit() {
        // The first back press only shows the quit hint and arms shouldQuit. A second press before
        // the handler resets it finishes the activity.
        if(!shouldQuit){
            shouldQuit = true;
            AbToastUtil.showToast(getApplicationContext(), R.string.main_quit_tip);
            mHandler.sendEmptyMessageDelayed(0, 3000L);
        }else{
            finish();
        }
    }
}
