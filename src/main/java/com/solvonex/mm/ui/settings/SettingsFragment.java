/*
 * Shows the settings screen and routes each row tap to the matching action. initContentView binds
 * the rows, sends all taps to onClick and sets row visibility by role, then initData fills in the
 * version name and the phone number. That phone number and the password come from the "userinfo"
 * preferences and are kept in the phone and pwd fields. Rows that change the phone, password or
 * feedback send logged-out users to LoginActivity, and logged-in users to the next screen along
 * with the cached values. Logout asks for confirmation, then clears that same preferences file,
 * calls AppConfig.logout and finishes the host activity.
 */
package com.solvonex.mm.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.cache.image.AbImageBaseCache;
import com.ab.fragment.AbAlertDialogFragment;
import com.ab.task.AbTask;
import com.ab.task.AbTaskItem;
import com.ab.task.AbTaskListener;
import com.ab.util.AbDialogUtil;
import com.ab.util.AbFileUtil;
import com.ab.util.AbToastUtil;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.UICheckUpdateCallback;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.ui.BaseFragment;
import com.solvonex.mm.ui.person.ChangePhoneActivity;
import com.solvonex.mm.ui.person.ChangePwdActivity;
import com.solvonex.mm.ui.person.LoginActivity;
import com.solvonex.mm.ui.person.UserTipActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 设置fragment
 * 
 */
public class SettingsFragment extends BaseFragment implements View.OnClickListener {

	private static final String mMarketUrl = "market://details?id=";

	private RelativeLayout mEditPhone;
	private TextView mTvCellphone;
	private TextView mTvPhoneNum;
	private TextView mTvEditPhone;
	private RelativeLayout mEditPwd;
	private TextView mTvPassword;
	private TextView mTvPswNum;
	private TextView mTvEditPsw;
	private RelativeLayout mEditSuggent;
	private RelativeLayout mEditVersionCode;
	private TextView mTvVersionCode;
	private RelativeLayout mBringLook;
	private RelativeLayout mEditHelpCenter;
	private RelativeLayout mEditAboutUs;
	private RelativeLayout mEditLogout;

	/**
	 * Cached credentials filled by getUserInfo; they stay empty strings when no "phone" entry is
	 * stored, and are passed on unchanged to the next screens.
	 */
	private String phone = "";
	private String pwd = "";
	
	@Override
	protected int getContentLayout() {
		return R.layout.fragment_settings;
	}

	@Override
	protected void initContentView(View view) {
		super.initContentView(view);
		
		mEditPhone = (RelativeLayout) view.findViewById(R.id.edit_phone);
		mTvCellphone = (TextView) view.findViewById(R.id.tv_cellphone);
		mTvPhoneNum = (TextView) view.findViewById(R.id.tv_phone_num);
		mTvEditPhone = (TextView) view.findViewById(R.id.tv_edit_phone);
		mEditPwd = (RelativeLayout) view.findViewById(R.id.edit_pwd);
		mTvPassword = (TextView) view.findViewById(R.id.tv_password);
		mTvPswNum = (TextView) view.findViewById(R.id.tv_psw_num);
		mTvEditPsw = (TextView) view.findViewById(R.id.tv_edit_psw);

		mEditSuggent = (RelativeLayout) view.findViewById(R.id.edit_suggent);
		mEditVersionCode = (RelativeLayout) view.findViewById(R.id.edit_version_code);
		mTvVersionCode = (TextView) view.findViewById(R.id.tv_version_code);
		mBringLook = (RelativeLayout) view.findViewById(R.id.edit_bring_look);
		mEditHelpCenter = (RelativeLayout) view.findViewById(R.id.edit_help_center);
		mEditAboutUs = (RelativeLayout) view.findViewById(R.id.edit_about_us);
		mEditLogout = (RelativeLayout) view.findViewById(R.id.edit_logout);

		// Every row goes to onClick, which compares the clicked view with these fields by
		// identity.
		setOnClickListener(mEditPhone, mEditPwd,  mEditSuggent, mEditVersionCode,
				mEditHelpCenter, mEditAboutUs, mEditLogout,mBringLook);
		
		// Only agents see mBringLook; for agents the phone and password rows keep whatever
		// visibility the layout gives them, while ordinary users get both forced visible.
		if(AppConfig.isAgent()){//---------------------------------------经纪人
			
			mBringLook.setVisibility(View.VISIBLE);
			
		}else{//---------------------------------------普通用户
			
			mBringLook.setVisibility(View.GONE);
			
			mEditPhone.setVisibility(View.VISIBLE);
			mEditPwd.setVisibility(View.VISIBLE);
		}
		
		// Must run after the views are bound, because initData writes into mTvVersionCode and
		// mTvPhoneNum.
		initData();

	}

	private void initData() {
		

		// Called first so that phone is filled before it is shown below.
		getUserInfo();
		
		String versionName = getAppInfo();

		// getAppInfo returns null if the lookup failed; TextView shows null as empty text.
		mTvVersionCode.setText(versionName);
		
		mTvPhoneNum.setText(phone);
	
		// The password row text is only cleared when logged out; otherwise it keeps the layout's
		// text.
		if (!AppConfig.isLogin()) {// 没有登录
			mTvPswNum.setText("");
		} 

	}

	private void getUserInfo() {
		 // This is the same "userinfo" file that logout clears in onPositiveClick.
		 SharedPreferences sh = getActivity().getApplication().getSharedPreferences("userinfo", 
				 Context.MODE_APPEND); 
		 Map<String,?> map = sh.getAll();
		 // Both values are copied only when a "phone" entry exists; otherwise the fields keep
		 // their earlier values.
		 if (map.containsKey("phone")) {
			 phone = map.get("phone").toString();
			 pwd = map.get("password").toString();
		}
	}

	@Override
	public void onClick(View v) {

		// Each account branch checks login first, so a logged-out user always lands on
		// LoginActivity instead of the edit screen.
		if(v == mEditPhone){
			
			if(!AppConfig.isLogin()){
				
				LoginActivity.forward(getActivity());
				
			}else{
				
				ChangePhoneActivity.go(getActivity(),phone,pwd);
			}
			
		}else if(v== mEditPwd){
			
			if(!AppConfig.isLogin()){
				
				LoginActivity.forward(getActivity());
				
			}else{
				// 直接跳转到修改密码页面，并将参数传过去
				ChangePwdActivity.go(getActivity(),phone,pwd);
			}
			
		}
		else  if (v == mEditSuggent) {
				if(!AppConfig.isLogin()){
					
					LoginActivity.forward(getActivity());
					
				}else{
					FeedBackActivity.go(getActivity(),phone);
				}	
		}
		else if(v==mBringLook){
			// 无操作
		}  
		else if (v == mEditVersionCode) {
			// Hands the update check to the update SDK.
			manualUpdate();
		}
		else if (v == mEditHelpCenter) {
			
			// The same title opens different raw help content depending on role: agent_help for
			// agents, user_help otherwise.
			if(AppConfig.isAgent()){
				
				UserTipActivity.go(getActivity(), "帮助中心", R.raw.agent_help);
				
			}else{
				UserTipActivity.go(getActivity(), "帮助中心", R.raw.user_help);
				
			}
		}
		else  if (v == mEditAboutUs) {
			UserTipActivity.go(getActivity(), "关于我们", R.raw.about);
		}
		else  if (v == mEditLogout) {
			// 退出登录
			if (!AppConfig.isLogin()) {
				// When not logged in there is nothing to sign out of, so the row just closes the
				// host activity.
				getActivity().finish();
			} else {
				
				// The analytics sign-off runs here, before the confirmation dialog is shown, so it
				// happens whether or not the user confirms.
				MobclickAgent.onProfileSignOff();
				
				logout();
			}
		}
	}
	
	
	/*********************************************版本更新***************************************************/
	
	private void manualUpdate() {
		//百度更新
		BDAutoUpdateSDK.uiUpdateAction(getActivity(), new UICheckUpdateCallback() {
		    // The callback is empty, so nothing more is done here after the check completes.
		    @Override
		    public void onCheckComplete() {

		    }
		});
		
	}
	/*********************************************版本更新***************************************************/

	/**
	 * 获取版本号
	 * 
	 * @return 当前应用的版本号
	 */
	private String getAppInfo() {
		// Stays null if any step below throws, and null is what gets returned.
		String s = null;
		try {
			String pkName = getActivity().getPackageName();
			// Flags 0 asks for no extra package details; only versionName is read.
			s = getActivity().getPackageManager().getPackageInfo(
					pkName, 0).versionName;
		} catch (Exception e) {

		}
		return s;
	}

	/**
	 * 手机装有2个以上的手机市场App时弹出市场选择对话框，
	 * 否则启动默认的手机市场程序。
	 */
	private void goMarket() {
		startActivity(Intent.createChooser(getMarketIntent(getActivity()), null));
	}

	/**
	 * 生成打开本应用市场详情页的Intent
	 * 
	 * @param context
	 * @return
	 */
	public static Intent getMarketIntent(Context context) {
		// The URI is built from the caller's context package, not from a fixed id.
		String str = context.getPackageName();
		Uri uri = Uri.parse(mMarketUrl + str);

		return new Intent(Intent.ACTION_VIEW, uri);
	}

	/**
	 * 直接启动手机市场打开指定地址
	 * 
	 * @param context
	 */
	public static void goMarketDirect(Context context, String url) {
		Uri localUri = Uri.parse(url);

		Intent localIntent = new Intent(Intent.ACTION_VIEW, localUri);
		// NEW_TASK lets a non-Activity context start the store activity.
		localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(localIntent);
	}

	/**
	 * 清除本地文件缓存
	 */
	private void clearCache() {
		// Captured as final so the task listener below can show toasts on it.
		final Activity mActivity = (Activity) getActivity();

		// 提示信息
		AbToastUtil.showToast(mActivity, R.string.settings_clear_cacheing);

		AbTask mAbTask = AbTask.newInstance();

		AbTaskItem item = new AbTaskItem();

		// get() does the deletion work and update() then reports completion; get() reports
		// failures through the in-thread toast helper instead.
		item.setListener(new AbTaskListener() {

			@Override
			public void update() {
				// 提示完成
				AbToastUtil.showToast(mActivity,
						R.string.settings_clear_cache_finished);
			}

			@Override
			public void get() {

				try {
					// 删除下载或保存的文件
					AbFileUtil.clearDownloadFile();

					// 清除图片缓存(2级)
					AbImageBaseCache.getInstance().clearBitmap();
					// Fresco keeps its own disk cache, so it is cleared separately from the
					// AbImage cache.
					Fresco.getImagePipeline().clearDiskCaches();

				} catch (Exception e) {

					AbToastUtil.showToastInThread(mActivity, e.getMessage());
				}
			}
		});

		mAbTask.execute(item);

	}

	/**
	 * 退出登陆
	 * 
	 */
	private void logout() {
		// 提示
		AbDialogUtil.showAlertDialog(getActivity(), android.R.drawable.ic_dialog_alert, "友情提醒",
				getActivity().getString(R.string.logout_dia_msg), new AbAlertDialogFragment.AbDialogOnClickListener() {
					
					@Override
					public void onPositiveClick() {
						
						// Mode 0 is private mode; this opens the same "userinfo" file that
						// getUserInfo reads, so the cached phone and password are gone after this.
						SharedPreferences preferences = getActivity().getSharedPreferences(
								"userinfo", 0);
						SharedPreferences.Editor editor = preferences.edit();
						editor.clear();
						// commit writes synchronously, so the cleared values are stored before
						// AppConfig.logout runs and the activity finishes.
						editor.commit();
						
						AppConfig.logout(getActivity(), true);
						
						Toast.makeText(getActivity(), "已退出", Toast.LENGTH_LONG).show();
						
						// After confirming, the host activity is closed.
						getActivity().finish();
					}
					
					// Cancelling leaves the preferences and login state untouched.
					@Override
					public void onNegativeClick() {
					}
				});
	}

}
