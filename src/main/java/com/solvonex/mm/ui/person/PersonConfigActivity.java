/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, age, account, sign, phone,
 * address, birthday, city and intro. Fields are filled from AppConfig in initValue, and taps on
 * rows open pickers or editor screens under distinct request codes. onActivityResult sends each
 * result back by that code. The avatar goes through the PostActivity file list and doSubmit to
 * uploadPic, and the head controller's success callback stores the new URL. The isChange flag
 * survives recreation through the saved state and decides whether finish reports RESULT_OK to the
 * caller.
 */
package com.solvonex.mm.ui.person;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.controller.PersonConfigController;
import com.solvonex.mm.controller.PersonUserFaceController;
import com.solvonex.mm.locate.ui.LocationActivity;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.ModifyEntity;
import com.solvonex.mm.model.person.ChangePhoneRequest;
import com.solvonex.mm.model.person.ForumPostPicResponse;
import com.solvonex.mm.model.person.PersonRequest;
import com.solvonex.mm.ui.PostActivity;
import com.solvonex.mm.ui.SelectPhotoActivity;
import com.solvonex.mm.ui.album.ImageItem;
import com.solvonex.mm.util.StringUtil;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Acts as its own click, key and text listener and as the listener for both controllers, so every
 * callback below runs on this activity instance.
 */
public class PersonConfigActivity extends PostActivity implements View.OnClickListener,
    PersonUserFaceController.PersonUserFaceListener, PersonConfigController.ModifyUserInfoListener, TextWatcher,
    View.OnKeyListener {
	private SimpleDraweeView mHeadIv;
	private EditText mNicknameEdt;
	private TextView mSexTv, mAgeTv;
	private TextView mAccountTv;
	private TextView mSignTv;
	private TextView mPhoneTv;
	private TextView mAdressTv;
	private TextView mBirthTv;
	private TextView mCityTv;
	private TextView mDescTv;
	private View mBirthLayout;
	private View mAdressLayout;
	private Button mConfirmBtn;
	private View mCityLayout;
	private View mDescLayout;
	private View mPhoneLayout;
	private View mSignLayout;
	private View mPwdLayout;
	private TextView mPwdTv;
	private String nick = "";
	private View mDateLayout;
	
	public String mNickname = "nickname";
	public String mSex = "sex";
	public String mBirthday = "birthday";
	public String mAddress = "address";
	public String mSign = "sign";
	public String mDesc = "intro";
	public String mPhone = "phone";
	public String mPwd = "password";

	/**
	 * Holds the current avatar URL: seeded from AppConfig in initValue and replaced by the
	 * uploaded URL in onUploadSuccess.
	 */
	private String photo=null;
	
	private PersonConfigController mConfigController;
	private PersonUserFaceController mHeadController;
	
	/**
	 * Becomes true only after a successful avatar upload; finish reads it to choose the result
	 * code.
	 */
	private boolean isChange = false;
	
	public static final String EXTRA_CONFIG = "extra_config";

	/**
	 * Request codes sent with startActivityForResult; onActivityResult tells results apart only by
	 * these values and by the literal 12291 used for the birthday picker.
	 */
	public static final int REQ_CAMERA = 210;
	public static final int REQ_LOCATE = 1;
	public static int REQ_ALBUM = 0;
	public static int SIGNCODE=111111;
	public static int INTROCODE=222222;
	public static int ADDCODE=333333;
	public static int PWDCODE=444444;
	public static int PHONECODE=555555;
	PersonRequest mPersonReq=new PersonRequest();
	/**
	 * Passed unchanged to every mConfigController.post call in this class.
	 */
	public ChangePhoneRequest mConfigReq;
	
	/**
	 * mConfigReq is created only if a user is logged in when the activity object is constructed;
	 * otherwise it stays null.
	 */
	public PersonConfigActivity(){
		if(AppConfig.isLogin()){
			this.mConfigReq=new ChangePhoneRequest();
		}
	}
	
	@Override
	protected int getContentLayout() {
		return R.layout.activity_personconfig;
	}
	
	@Override
	protected void initHeaderView(){
		super.initHeaderView();
	}

	@Override
	protected void initContentView() {
		mHeadIv=(SimpleDraweeView)findViewById(R.id.iv_head);
		mNicknameEdt = (EditText) findViewById(R.id.et_nickname);
		mSexTv = (TextView) findViewById(R.id.et_sex);
		mAgeTv = (TextView) findViewById(R.id.et_age);
		mAccountTv = (TextView) findViewById(R.id.tv_account);
		mSignTv = (TextView) findViewById(R.id.tv_sign);
		mPhoneTv = (TextView) findViewById(R.id.tv_phonenum);
		mAdressTv = (TextView) findViewById(R.id.tv_adress);
		mBirthTv = (TextView) findViewById(R.id.tv_birth);
		mCityTv = (TextView) findViewById(R.id.tv_cityname);
		mDescTv = (TextView) findViewById(R.id.tv_discri);
		mBirthLayout = findViewById(R.id.lay_bir);
		mAdressLayout = findViewById(R.id.lay_adress);
		mCityLayout = findViewById(R.id.lay_city);
		mDescLayout = findViewById(R.id.lay_int);
		mSignLayout = findViewById(R.id.lay_sign);
		mPhoneLayout=findViewById(R.id.lay_phone);

		// Registers this activity as click listener for the avatar, the editable rows and the
		// nickname field in one call.
		setOnClickListener(mHeadIv,mBirthLayout,mConfirmBtn,mAdressLayout,
				mCityLayout, mAgeTv,mSexTv,mSignLayout,
				mDescLayout, mPhoneLayout,mNicknameEdt,mPwdLayout);
		// Enter on the nickname field is handled in onKey, which is where a changed nickname is
		// posted.
		mNicknameEdt.setOnKeyListener(this);
		
		mConfigController = new PersonConfigController(this);
		mConfigController.setListener(this);
		mHeadController=new PersonUserFaceController(this);
		mHeadController.setListener(this);
		// Shows the stored city at once; onResume refreshes it again later.
		mCityTv.setText(AppConfig.getCurrentCity());
	}

	@Override
	protected void initData() {
			// Opens the login screen when no user is logged in, but initValue still runs right
			// after, so any blank AppConfig values leave their views untouched.
			if(!AppConfig.isLogin()){
				LoginActivity.forward(this);
			}
			initValue();
	}

	/**
	 * Copies each non-blank AppConfig value into its view. The icon and nickname are also kept in
	 * photo and nick, and later nickname edits are compared against nick.
	 */
	public void initValue() {
		if(!StringUtil.isBlank(AppConfig.getUserIcon())){
		photo = AppConfig.getUserIcon();
		mHeadIv.setImageURL(AppConfig.getUserIcon());
		}
		if(!StringUtil.isBlank(AppConfig.getNickName())){
			nick = AppConfig.getNickName();
			mNicknameEdt.setText(AppConfig.getNickName());
		}
		if(!StringUtil.isBlank(AppConfig.getSex())){
			mSexTv.setText(StringUtil.getSex(AppConfig.getSex()));
		}
		// Age is set even when empty; the concatenation turns the value into text.
		mAgeTv.setText(AppConfig.getAge()+"".trim());
		if(!StringUtil.isBlank(AppConfig.getUserName())){
			mAccountTv.setText(AppConfig.getUserName());
		}
		if(!StringUtil.isBlank(AppConfig.getSign())){
			mSignTv.setText(AppConfig.getSign());
		}
		if(!StringUtil.isBlank(AppConfig.getPhone())){
			mPhoneTv.setText(getPhone(AppConfig.getPhone()));
		}
		if(!StringUtil.isBlank(AppConfig.getMyAddress())){
			mAdressTv.setText(AppConfig.getMyAddress());
		}
		if(!StringUtil.isBlank(AppConfig.getBirthday())){
			mBirthTv.setText(AppConfig.getBirthday());
		}
		if(!StringUtil.isBlank(AppConfig.getIntro())){
			mDescTv.setText(AppConfig.getIntro());
		}
	}

	/**
	 * Masks the middle four digits, e.g. "abcdefghijk" becomes "abc****hijk". The input needs at
	 * least 11 characters, or substring throws.
	 */
	public String getPhone(String phone){
		return phone.substring(0, 3)+"****"+phone.substring(7, 11);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Hides the nickname cursor on every click; only the nickname case below shows it again.
		mNicknameEdt.setCursorVisible(false);
		switch (v.getId()) {
		case R.id.iv_head:
		     Bundle bundle = new Bundle();
			 bundle.putBoolean("extra.need.crop", true);
			 // Asks the photo picker for a cropped image; the result comes back under REQ_CAMERA.
			 SelectPhotoActivity.forward(null, this, REQ_CAMERA, bundle);
			break;
		case R.id.et_nickname:
			mNicknameEdt.setCursorVisible(true);
			// Moves the caret to the end of the nickname, and any exception from setSelection is
			// swallowed.
			try{
				mNicknameEdt.setSelection(mNicknameEdt.getText().length());
			}catch(Exception e){
				
			}
			break;
		case R.id.et_sex:
			String sex = mSexTv.getText().toString();
			if("男".equals(sex)){
				
			}else{
				
			}
			mConfigController.post(mConfigReq);
			break;
		case R.id.lay_bir:
			 // The birthday picker returns its date under request code 12291, which
			 // onActivityResult matches literally.
			 WheelTimeActivity.forward(null,this,12291);
			break;
		case R.id.lay_sign:
			ModifyEntity entry1=new ModifyEntity();
			if(!StringUtil.isBlank(mSignTv.getText())){
				entry1.setModifyTxt(mSignTv.getText().toString());
			}
			// The mode string "1" with SIGNCODE and "2" with INTROCODE choose the editor. The
			// entity carries the current text only when it is not blank.
			PersonSignActivity.forward(this,"1",entry1,SIGNCODE);
			break;
		case R.id.lay_int:
			ModifyEntity entry=new ModifyEntity();
			if(!StringUtil.isBlank(mDescTv.getText())){
				entry.setModifyTxt(mDescTv.getText().toString());
			}
			PersonSignActivity.forward(this,"2",entry,INTROCODE);
			break;
		case R.id.lay_city:
			LocationActivity.forward(this, null, REQ_LOCATE);
			break;
		default:
			break;
		}
	} 

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saves the change flag so that a recreated activity can still return RESULT_OK from
		// finish.
		outState.putBoolean(EXTRA_CONFIG, isChange);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void initIntent(Bundle bundle) {
		super.initIntent(bundle);
		// Restores the flag only when a bundle is given; otherwise it keeps its default of false.
		if (bundle != null) {
			isChange = bundle.getBoolean(EXTRA_CONFIG);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onActivityResult runs before onResume, so a city chosen under REQ_LOCATE and written to
		// AppConfig shows up here.
		if(!StringUtil.isBlank(AppConfig.getCurrentCity())){
			mCityTv.setText(AppConfig.getCurrentCity());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			// The avatar path needs RESULT_OK, the REQ_CAMERA code and an intent. Only the first
			// returned ImageItem is used.
			if(resultCode==RESULT_OK&&requestCode==REQ_CAMERA&&data!=null){
				ArrayList<ImageItem> datas=new ArrayList<ImageItem>();
				datas = (ArrayList<ImageItem>) data.getSerializableExtra("android.intent.extra.RETURN_RESULT");
			    // Adds the image to the inherited file list and starts submission; the compressed
			    // file is then passed to uploadPic.
			    if(datas.size()>0){
			    	FileItem mItem=new FileItem(datas.get(0).imagePath, datas.get(0).thumbnailPath);
				    mItem.id=datas.get(0).imageId;
			    	getFiles().add(mItem);
			    	doSubmit(-1);
			    }
			}
			// This check does not test resultCode, so any returned intent carrying a date updates
			// the birthday text.
			if(requestCode==12291&&data!=null){
				if(data!=null){
					String birth = data.getStringExtra("date");
					mBirthTv.setText(birth);
					mConfigController.post(mConfigReq);
				}
			}else if(requestCode==SIGNCODE||requestCode==INTROCODE){
				// The sign and intro editors return their text as "comment" inside a nested
				// "bundle" extra; the request code picks which view gets it.
				if(data!=null){
					(requestCode==SIGNCODE?mSignTv:mDescTv).setText(data.getBundleExtra("bundle").getString("comment"));
				}
			}else if(REQ_LOCATE==requestCode&&data!=null){
				// Stores the chosen city both in shared preferences under "locate.city" and in
				// AppConfig, which onResume reads.
				AbSharedUtil.putString(this,"locate.city",data.getStringExtra(Intent.EXTRA_RETURN_RESULT));
				AppConfig.setCurrentCity(data.getStringExtra(Intent.EXTRA_RETURN_RESULT));
			}else if(ADDCODE==requestCode){
				if(data!=null){
					Bundle  mBundle=data.getExtras();
					mBundle=mBundle.getBundle("bundle");
					mConfigController.post(mConfigReq);
				}
			}else if(PHONECODE==requestCode){
			}
			// Passed on to the superclass for every request code, after the handling above.
			super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * A fragment, when given, receives the result. Otherwise an Activity context starts the screen
	 * for a result, and any other context starts it with no result delivered.
	 */
	public static void forward(Fragment fragment, Context context,
			int requestCode) {
		Intent intent = new Intent(context, PersonConfigActivity.class);
		if (fragment != null) {
			fragment.startActivityForResult(intent, requestCode);
		} else if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, requestCode);
		} else {
			context.startActivity(intent);
		}
	}
 
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void finish() {
		// Without a change no result is set, so the caller sees Android's default RESULT_CANCELED.
		if (isChange) {
			setResult(RESULT_OK);
		}
		super.finish();
	}

	/**
	 * Returns whole years from birthday ("yyyy-MM-dd") to today as text. Empty, future or
	 * unparsable dates give "0".
	 */
	public static final String calculateDatePoor(String birthday) {
		String result = "";
		try {
			if (TextUtils.isEmpty(birthday)) {
				result = "0";
			} else {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Date birthdayDate = sdf.parse(birthday);
				// Formatting today and parsing it back drops the time of day, so both dates fall
				// at midnight and the day count is whole.
				String currTimeStr = sdf.format(new Date());
				Date currDate = sdf.parse(currTimeStr);
				if (birthdayDate.getTime() > currDate.getTime()) {
					result = "0";
				} else {
					// 当前时间减去要算的日期 除以1000是秒，再除于60则是分钟、再除于60则是小时、再除于24则是天。
					long day = (currDate.getTime() - birthdayDate.getTime())
							/ (24 * 60 * 60 * 1000);
					// The value is truncated to two decimals before intValue truncates it. So 730
					// days gives 2.0 and 2, and 729 days gives 1.997, formatted as "1.99", which
					// gives 1.
					DecimalFormat df = new DecimalFormat("0.00");// 格式化小数，不足的补0
					df.setRoundingMode(RoundingMode.DOWN);
					String age = df.format(day / 365f);// 返回的是String类型的
					if (TextUtils.isEmpty(age)) {
						result = "0";
					} else {
						result = String.valueOf(df.parse(age).intValue());
					}
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
			result = "0";
		}
		return result;
	}
	
	/**
	 * month runs from 1 to 12. The table has 13 names, so index stays between 0 and 12 after the
	 * decrement.
	 */
	public String getAstro(int month,int day){
		 //星座
        String[] constellary ={"摩羯座","水瓶座","双鱼座","白羊座","金牛座","双子座",
                               "巨蟹座","狮子座","处女座","天秤座","天蝎座","射手座","摩羯座"};
        
        //日期对应星座index
        int []  constellaryIndex = new int[]{20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};
       
        // Example: month 3 with day 10 reads cutoff constellaryIndex[2] = 21, and 10 < 21 gives
        // index 2. Month 1 with day 25 keeps index 1.
        int index = month;
        //如果还不到这个月的对应星座的日期，就减一个月
        if(day<constellaryIndex[month-1]){
       	 //减一个月
       	 index--;
        }
		return constellary[index];
   }
	//修改个人信息处理
	@Override
	public void onModifyUserInfoSuccess(BaseResponse out) {
	}

	@Override
	public void onModifyUserInfoFailure(String response) {
	}

	//修改昵称
	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Posts whenever the text differs from the nickname loaded in initValue.
		if(!nick.equals(s.toString())){
			mConfigController.post(mConfigReq);
		}
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		// Acts only on the key-down of Enter, and only when the nickname is non-blank and differs
		// from nick, so a key press yields one post.
		if( keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
			if(!StringUtil.isBlank(mNicknameEdt.getText()) && !nick.equals(mNicknameEdt.getText().toString())){
				mConfigController.post(mConfigReq);
			}
		}
		// Returning false leaves the key event to the field's normal handling.
		return false;
	}

	@Override
	public void onUploadSuccess(File file, ForumPostPicResponse out) {
		// Setting isChange here makes finish return RESULT_OK. The new URL also goes to AppConfig,
		// so other screens read it.
		isChange = true;
		this.photo = out.baseurl;
		AppConfig.setUserIcon(photo);
		mHeadIv.setImageURL(photo);
		hideLoadingDialog();
	}

	@Override
	public void onUploadFailure(File file, String error) {
		super.onUploadFailure(file, error);
	}

	@Override
	protected void uploadPic(File mCompressed) {
		// Sends the compressed avatar file to the head controller, whose listener is this
		// activity.
		mHeadController.upload(mCompressed);
	}

	@Override
	protected void doPost() {
		// Only dismisses the loading dialog; profile fields are posted through mConfigController
		// instead.
		hideLoadingDialog();
	}
}
