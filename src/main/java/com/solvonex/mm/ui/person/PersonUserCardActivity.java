/*
 * Shows another user's profile card: avatar, name, signature, sex, age, introduction, level, and
 * topic and notebook counts. forward starts it only for a non-zero uid, initIntent reads that uid,
 * and initData creates a PersonUserCardController and requests the card for it. onUserCardSuccess
 * fills the views and keeps the photo URL so a tap on the avatar can open it full size. onDestroy
 * releases the controller.
 */
package com.solvonex.mm.ui.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.util.AbToastUtil;
import com.facebook.drawee.view.SimpleDrawViewWithLevelIcon;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.PersonUserCardController;
import com.solvonex.mm.model.person.PersonUserCardRequest;
import com.solvonex.mm.model.person.PersonUserCardResponse;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.SingleImageActivity;

public class PersonUserCardActivity extends BaseActivity implements PersonUserCardController.UserCardListener{
	private TextView mTvSex;
	private TextView mTvAge;
	private TextView mTvIntro;
	private LinearLayout mLayoutMyForum;
	private LinearLayout mLayoutTopic;
	private TextView mTvMyForum;
	private TextView mTvMyBook;
	private PersonUserCardController mController;
	private SimpleDrawViewWithLevelIcon mIvUserImg;
	private TextView mTvUserName;
	private TextView mTvSign;
	private TextView mTvUserLevel;
	public static final String EXTRA_UID = "uid";
	/**
	 * Stays 0 unless the bundle holds "uid", since getInt returns 0 for a missing key.
	 */
	private int uid = 0;
	
	@Override
	protected void initHeaderView() {
		super.initHeaderView();
		setTitleBarOverlay(true);
	}
	
	@Override
	protected int getContentLayout() {
		return R.layout.activity_person_usercard;
	}
	
	@Override
	protected void initContentView() {
		super.initContentView();
		mIvUserImg = (SimpleDrawViewWithLevelIcon) findViewById(R.id.sdw_userinfoimg);
		mTvUserName = (TextView) findViewById(R.id.tv_userinfousername);
		mTvSign = (TextView) findViewById(R.id.tv_usersign);
		mTvSex = (TextView) findViewById(R.id.tv_userinfosex);
		mTvAge = (TextView) findViewById(R.id.tv_userinfoage);
		mTvIntro = (TextView) findViewById(R.id.tv_userinfoexplain);
		mLayoutMyForum = (LinearLayout) findViewById(R.id.ll_maifou);
		mLayoutTopic = (LinearLayout) findViewById(R.id.ll_housebiji);
		mTvMyForum = (TextView) findViewById(R.id.tv_userinfomaifounum);
		mTvMyBook = (TextView) findViewById(R.id.tv_userinfoNoteBook);
		mTvUserLevel = (TextView) findViewById(R.id.tv_userinfolv);
		// Avatar taps open the photo only after a successful load has stored its URL.
		setOnClickListener(mLayoutMyForum,mLayoutTopic,mIvUserImg);
	}
	
	@Override
	protected void initData() {
		super.initData();
		mController = new PersonUserCardController(this);
		mController.setListener(this);
		PersonUserCardRequest usercard = new PersonUserCardRequest();
		usercard.uid = uid;
		// The request carries the uid that initIntent stored.
		mController.getUserCard(usercard, false);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v.getId() == R.id.ll_maifou){
			
		}
		if(v.getId() == R.id.ll_housebiji){
			
		}
		// Guarded by userInfoImgUrl, which is null before the card loads and stays empty if the
		// response has no photo.
		if ((v == mIvUserImg) && !TextUtils.isEmpty(userInfoImgUrl)) {
			SingleImageActivity.forward(v.getContext(), userInfoImgUrl);
		}
	}
	
	public static void forward(Context context,int uid){
		// A zero uid starts nothing.
		if(uid != 0){
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt("uid", uid);
			intent.putExtra("bundle", bundle);
			intent.setClass(context, PersonUserCardActivity.class);
			// FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context,
			// start this screen.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
	
	@Override
	protected void initIntent(Bundle bundle) {
		super.initIntent(bundle);
		uid = bundle.getInt("uid");
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Keeps the uid under the same key that initIntent reads.
		outState.putInt("uid", uid);
		super.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onDestroy() {
		// Null if the screen is destroyed before initData has run.
		if (mController != null) {
			mController.onDestroy();
		}
		super.onDestroy();
	}

	private String userInfoImgUrl;
	@Override
	public void onUserCardSuccess(PersonUserCardResponse out) {
		if(out!=null){
			mIvUserImg.setImageURL(out.photo);
			userInfoImgUrl = out.photo;
			
			// The name falls back to the phone number, then to an empty string.
			if(out.username != null){
				mTvUserName.setText(out.username);
			}else if(out.phone != null){
				mTvUserName.setText(out.phone);
			}else{
				mTvUserName.setText("");
			}
			
			
			if(out.sign == null){
				mTvSign.setText("");
			}else{
				mTvSign.setText(out.sign);
			}
			
			if(out.sex != null){
				// "M" and "F" map to the male and female labels; any other value leaves the sex
				// text unchanged, and the null check keeps the switch from throwing.
				switch(out.sex){
				case "M":
					mTvSex.setText("男");
					break;
				case "F":
					mTvSex.setText("女");
					break;
					default:
						break;
				}
				
			}
			mTvAge.setText(String.valueOf(out.age));
			
			if(out.intro == null){
				mTvIntro.setText("");
			}else{
				mTvIntro.setText(out.intro);
			}
			// For example, grade 5 gives "Lv5".
			mTvUserLevel.setText("Lv"+String.valueOf(out.grade));
			
			// A zero count shows nothing instead of "0话题"; forum_count 3 shows "3话题".
			if(out.forum_count == 0){
				mTvMyForum.setText("");
			}else{
				mTvMyForum.setText(String.valueOf(out.forum_count)+"话题");
			}
			
			if(out.notebook_count == 0){
				mTvMyBook.setText("");
			}else{
				mTvMyBook.setText(String.valueOf(out.notebook_count)+"笔记");
			}
			
		}
	}

	@Override
	public void onUserCardFail(NetworkError error) {
		// getUserToast supplies the text that the toast shows.
		AbToastUtil.showToast(this, error.getUserToast(this));
	}
}
