/*
 * Shows the user's profile (avatar, nickname, sex, age) and lets it be edited through small
 * dialogs that all inflate one shared layout, showing or hiding parts of it. A single
 * UpdateUserInfoRequest, req, holds the whole current profile. initValue fills it from the stored
 * userinfo map, and each dialog's OK button changes one field, updates the matching view at once
 * and sends the full request through UpdateUserInfoController. On success the request's fields are
 * saved back to the userinfo map and a sticky broadcast is sent; on failure initValue reloads the
 * stored values, undoing the change in both the views and req. initValue needs the views and req
 * created in initContentView.
 */
package com.solvonex.mm.ui.person;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.UpdateUserInfoController;
import com.solvonex.mm.controller.UpdateUserInfoController.UpdateUserListener;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.UpdateUserInfoRequest;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.view.MyHorizontalScrollView;
import com.solvonex.mm.ui.view.MyHorizontalScrollView.CurrentImageChangeListener;
import com.solvonex.mm.ui.view.MyHorizontalScrollView.OnItemClickListener;
import com.solvonex.mm.ui.view.swip.HorizontalScrollViewAdapter;
import com.solvonex.mm.util.DialogUtils;
import com.solvonex.mm.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * UI Description：个人中心
 */
public class PersonCenterActivity extends BaseActivity implements OnClickListener,
		UpdateUserListener {

	/**
	 * Key passed to StringUtil.getMsg and StringUtil.saveMsg to read and write the stored profile
	 * map.
	 */
	private static String userinfo = "userinfo";
	private SimpleDraweeView sdw_personuserimg;
	private TextView tv_nickname;
	private TextView tv_sex;
	private TextView tv_age;
	private TextView tv_phone;
	private String nickName;
	private String headImg;
	private String age;
	private String phone;
	private String pwd;
	private int sex;// 1为男，0为女
	private RelativeLayout edit_nickname;
	private RelativeLayout edit_age;
	private RelativeLayout edit_phone;
	private RelativeLayout edit_sex;
	/**
	 * Avatar URL for picker position 0; initImage derives the other six URLs from it.
	 */
	private static final String BASE_IMAGE_URL = "http://www.house.example/HouseInf/picture/icon1.png";
	private UpdateUserInfoController mController;
	/**
	 * Profile values loaded from storage; initValue expects nickname, headimg, sex and age keys,
	 * with sex held as a numeric string.
	 */
	private Map<String,?> infosMap;
	/**
	 * Maps picker position to avatar URL; its keys 0 to 6 line up with the seven drawables in
	 * mDatas, so an item clicked at position p resolves through imageMap.get(p).
	 */
	private Map<Integer, String> imageMap;
	/**
	 * Thumbnails shown in the avatar picker, in the same order as imageMap's keys.
	 */
	private List<Integer> mDatas = new ArrayList<Integer>(Arrays.asList(
			R.drawable.icon1, R.drawable.icon2, R.drawable.icon3,
			R.drawable.icon4, R.drawable.icon5, R.drawable.icon6,
			R.drawable.icon7));
	/**
	 * Working copy of the whole profile: every edit changes one field and resubmits all of them,
	 * and updateUserSuccess persists from it.
	 */
	UpdateUserInfoRequest req;

	@Override
	protected int getContentLayout() {

		return R.layout.activity_personcenter;
	}

	@Override
	protected void initHeaderView() {

		super.initHeaderView();
		mAbTitleBar.setTitleText(R.string.settings_usercenter);
	}

	@Override
	protected void initContentView() {

		super.initContentView();
		sdw_personuserimg = (SimpleDraweeView)findViewById(R.id.sdw_personuserimg);
		tv_nickname = (TextView) findViewById(R.id.tv_nickname);
		tv_sex = (TextView) findViewById(R.id.tv_sex);
		tv_age = (TextView) findViewById(R.id.tv_age);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		edit_nickname = (RelativeLayout) findViewById(R.id.edit_nickname);
		edit_age = (RelativeLayout) findViewById(R.id.edit_age);
		edit_phone = (RelativeLayout) findViewById(R.id.edit_phone);
		edit_sex = (RelativeLayout) findViewById(R.id.edit_sex);
		// Agent accounts get all four edit rows hidden, but the avatar view stays clickable.
		if (AppConfig.isAgent()) {
			edit_nickname.setVisibility(View.GONE);
			edit_sex.setVisibility(View.GONE);
			edit_age.setVisibility(View.GONE);
			edit_phone.setVisibility(View.GONE);
		}
		// This activity is the listener, so results come back through updateUserSuccess and
		// updateUserFailed.
		mController = new UpdateUserInfoController(this);
		mController.setListener(this);
		req = new UpdateUserInfoRequest();
		setOnClickListener(edit_age, edit_sex, edit_nickname,
				sdw_personuserimg);
	}

	@Override
	protected void initData() {

		// initImage only builds the position-to-URL lookup; initValue then fills the views and
		// req.
		initImage();
		initValue();
	}

	private void initImage() {

		imageMap = new HashMap<Integer, String>();
		imageMap.put(0, BASE_IMAGE_URL);
		// For i from 2 to 7, key i - 1 gets the base URL with every "1" replaced by i; for
		// example, i = 2 fills key 1. Together with key 0 this gives seven entries.
		for (int i = 2; i < 8; i++) {
			imageMap.put(i - 1,
					BASE_IMAGE_URL.replace("1", String.valueOf(i)));
		}

	}

	private void initValue() {

		// Also called by updateUserFailed to roll the screen and req back to the saved values.
		infosMap = StringUtil.getMsg(this, userinfo);
		nickName = (String) infosMap.get("nickname");
		headImg = (String) infosMap.get("headimg");
		// Integer.parseInt throws if the stored sex is missing or not numeric.
		sex = Integer.parseInt((String) infosMap.get("sex"));
		age = (String) infosMap.get("age");
		sdw_personuserimg.setImageResId(URLConst.parseNetIcon(headImg));
		tv_nickname.setText(nickName);
		tv_sex.setText(sex == 1 ? "男" : "女");
		tv_age.setText(age);
		req.age = age;
		req.headImg = headImg;
		req.nickname = nickName;
		req.sex = sex;
		// Agents are identified by their agency number turned into a string, other users by
		// AppConfig.uid.
		req.uid = AppConfig.isAgent() ? String
				.valueOf(AppConfig.agencyNo) : AppConfig.uid;
	}

	private void updateData(UpdateUserInfoRequest request) {
		// Always sends the complete request, not only the field that changed.
		mController.updateInfo(request, false);
	}

	public static void go(Context context) {
		Intent intent = new Intent(context, PersonCenterActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void onClick(View v) {

		// The base class handles the click first, then the switch routes the four registered views
		// to their dialogs.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.sdw_personuserimg:
			showUpdateImageTip();
			break;
		case R.id.edit_nickname:
			showUpdateNicknameTip();
			break;
		case R.id.edit_sex:
			showUpdateSexTip();
			break;
		case R.id.edit_age:
			showUpdateAgeTip();
			break;

		default:
			break;
		}
	}

	private void showUpdateAgeTip() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		// Reuses the nickname dialog layout; the text field and clear icon are hidden below and
		// the age radio group is shown instead.
		View v = View.inflate(this, R.layout.dialog_tip_update_nickname, null);
		EditText et_update_nickname = (EditText) v
				.findViewById(R.id.et_update_nickname);
		TextView tv_title = (TextView) v.findViewById(R.id.tv_update_nickname);
		ImageView iv_update_nickname = (ImageView) v
				.findViewById(R.id.iv_update_nickname);
		TextView tv_update_nickname_ok = (TextView) v
				.findViewById(R.id.tv_update_nickname_ok);
		TextView tv_update_nickname_cancel = (TextView) v
				.findViewById(R.id.tv_update_nickname_cancel);
		final RadioGroup rg = (RadioGroup) v.findViewById(R.id.rg_update_age);
		final RadioButton rb_updateage2 = (RadioButton) v
				.findViewById(R.id.rb_updateage2);
		final RadioButton rb_updateage3 = (RadioButton) v
				.findViewById(R.id.rb_updateage3);
		final RadioButton rb_updateage4 = (RadioButton) v
				.findViewById(R.id.rb_updateage4);
		final RadioButton rb_updateage5 = (RadioButton) v
				.findViewById(R.id.rb_updateage5);
		tv_title.setText("选择您的年龄");

		et_update_nickname.setVisibility(View.GONE);
		iv_update_nickname.setVisibility(View.GONE);
		rg.setVisibility(View.VISIBLE);
		final AlertDialog dialog = builder.create();
		// Passing zero spacing lets the custom layout fill the dialog without the default padding.
		dialog.setView(v, 0, 0, 0, 0);
		dialog.setCanceledOnTouchOutside(true);
		tv_update_nickname_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The first of the four checked buttons wins, and its label becomes the age; if
				// none is checked, nothing is sent and the dialog only closes.
				if (rb_updateage2.isChecked()) {
					notifyUpdateAge(rb_updateage2.getText().toString());
				} else if (rb_updateage3.isChecked()) {
					notifyUpdateAge(rb_updateage3.getText().toString());
				} else if (rb_updateage4.isChecked()) {
					notifyUpdateAge(rb_updateage4.getText().toString());
				} else if (rb_updateage5.isChecked()) {
					notifyUpdateAge(rb_updateage5.getText().toString());
				}
				dialog.dismiss();
			}
		});
		tv_update_nickname_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
			}
		});
		dialog.show();
	}

	private void notifyUpdateAge(String age) {
		// The label is trimmed for both the display and the request.
		this.tv_age.setText(age.trim());
		req.age = age.trim();
		updateData(req);
	}

	private void showUpdateSexTip() {

		View v = View.inflate(this, R.layout.dialog_tip_update_nickname, null);
		EditText et_update_nickname = (EditText) v
				.findViewById(R.id.et_update_nickname);
		TextView tv_title = (TextView) v.findViewById(R.id.tv_update_nickname);
		ImageView iv_update_nickname = (ImageView) v
				.findViewById(R.id.iv_update_nickname);
		TextView tv_update_nickname_ok = (TextView) v
				.findViewById(R.id.tv_update_nickname_ok);
		TextView tv_update_nickname_cancel = (TextView) v
				.findViewById(R.id.tv_update_nickname_cancel);
		final RadioGroup rg = (RadioGroup) v.findViewById(R.id.rg_update);
		final RadioButton rb_male = (RadioButton) v
				.findViewById(R.id.rb_updatesex1);
		tv_title.setText("选择您的性别");

		et_update_nickname.setVisibility(View.GONE);
		iv_update_nickname.setVisibility(View.GONE);
		rg.setVisibility(View.VISIBLE);
		final Dialog builder = DialogUtils.showDialogWithDIYLayout(
				this, v);
		tv_update_nickname_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Anything other than the male button being checked, including no selection at
				// all, is sent as female.
				if (rb_male.isChecked()) {
					notifyUpdateSex(true);
				} else {
					notifyUpdateSex(false);
				}
				builder.dismiss();
			}
		});
		tv_update_nickname_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				builder.dismiss();
			}
		});
		builder.show();
	}

	private void notifyUpdateSex(boolean isMale) {

		if (isMale) {
			tv_sex.setText("男");
		} else {
			tv_sex.setText("女");
		}
		// 1 for male and 0 for female, matching the field's convention and the display rule in
		// initValue.
		req.sex = isMale ? 1 : 0;
		updateData(req);
	}

	private void showUpdateNicknameTip() {

		View v = View.inflate(this, R.layout.dialog_tip_update_nickname, null);
		final EditText et_update_nickname = (EditText) v
				.findViewById(R.id.et_update_nickname);
		ImageView iv_update_nickname = (ImageView) v
				.findViewById(R.id.iv_update_nickname);
		TextView tv_update_nickname_ok = (TextView) v
				.findViewById(R.id.tv_update_nickname_ok);
		TextView tv_update_nickname_cancel = (TextView) v
				.findViewById(R.id.tv_update_nickname_cancel);
		final Dialog builder = DialogUtils.showDialogWithDIYLayout(
				this, v);
		// The clear icon empties the field only when it holds non-blank text.
		iv_update_nickname.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!StringUtil.isBlank(et_update_nickname.getText())) {
					et_update_nickname.setText("");
				}
			}
		});
		tv_update_nickname_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Blank input closes the dialog without a request, so this path never sends an
				// empty nickname.
				if (StringUtil.isBlank(et_update_nickname.getText())) {
					builder.dismiss();
				} else {
					notifyUpdateNickName(et_update_nickname.getText()
							.toString());
					builder.dismiss();
				}

			}
		});

		tv_update_nickname_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				builder.dismiss();
			}
		});
		builder.show();
	}

	private void notifyUpdateNickName(String nickName) {

		tv_nickname.setText(nickName);
		req.nickname = nickName;
		updateData(req);
	}

	private void showUpdateImageTip() {

		// Resets the pending choice to the avatar in req, so OK without a tap resubmits the same
		// image and a pick from an earlier cancelled dialog is dropped.
		headImg = req.headImg;
		final View v = View.inflate(this, R.layout.dialog_tip_update_nickname,
				null);
		final Dialog builder = DialogUtils.showDialogWithDIYLayout(
				this, v);
		builder.setContentView(v);
		EditText et_update_nickname = (EditText) v
				.findViewById(R.id.et_update_nickname);
		TextView tv_title = (TextView) v.findViewById(R.id.tv_update_nickname);
		ImageView iv_update_nickname = (ImageView) v
				.findViewById(R.id.iv_update_nickname);
		TextView tv_update_nickname_ok = (TextView) v
				.findViewById(R.id.tv_update_nickname_ok);
		TextView tv_update_nickname_cancel = (TextView) v
				.findViewById(R.id.tv_update_nickname_cancel);
		RadioGroup rg = (RadioGroup) v.findViewById(R.id.rg_update);
		MyHorizontalScrollView mHorizontalScrollView = (MyHorizontalScrollView) v
				.findViewById(R.id.id_horizontalScrollView);
		mHorizontalScrollView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		HorizontalScrollViewAdapter mAdapter = new HorizontalScrollViewAdapter(
				this, mDatas);

		mHorizontalScrollView
				.setCurrentImageChangeListener(new CurrentImageChangeListener() {
					@Override
					public void onCurrentImgChanged(int position,
							View viewIndicator) {
						// Highlights the indicator of the current image in the picker.
						viewIndicator.setBackgroundColor(Color
								.parseColor("#0094ff"));
					}
				});
		mHorizontalScrollView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onClick(View view, int position) {
				// The clicked position is looked up in imageMap; a position outside 0 to 6 yields
				// null.
				headImg = imageMap.get(position);
				view.setBackgroundColor(Color.parseColor("#0094ff"));
			}
		});
		mHorizontalScrollView.initDatas(mAdapter);
		tv_title.setText("选择您的头像");
		et_update_nickname.setVisibility(View.GONE);
		iv_update_nickname.setVisibility(View.GONE);
		mHorizontalScrollView.setVisibility(View.VISIBLE);
		rg.setVisibility(View.GONE);
		tv_update_nickname_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Sends whatever headImg holds when OK is pressed: either the last tapped item or
				// the value reset on opening.
				notifyImageUpdate(headImg);
				builder.dismiss();
			}
		});
		tv_update_nickname_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				builder.dismiss();
			}
		});
		builder.show();
	}

	private void notifyImageUpdate(String imagePath) {

		// The avatar view changes before the request completes; updateUserFailed reverts it
		// through initValue.
		sdw_personuserimg.setImageResId(URLConst.parseNetIcon(imagePath));
		req.headImg = imagePath;
		updateData(req);
	}

	@Override
	public void updateUserSuccess(BaseResponse out) {

		// Saves from req rather than from the response, so storage holds what this screen sent;
		// sex is stored as a string so the parse in initValue can read it back.
		Map<String,String> map  = new HashMap<String, String>();
		map.put("nickname", req.nickname);
		map.put("headimg", req.headImg);
		map.put("sex", String.valueOf(req.sex));
		map.put("age", req.age);
		StringUtil.saveMsg(this, userinfo, map);
		Intent intent = new Intent("com.solvonex.action.USER_LOGIN_SUCCESS");
		// Sent as a sticky broadcast, so receivers registered later still get the latest one.
		sendStickyBroadcast(intent);
	}

	@Override
	public void updateUserFailed(NetworkError error) {
		// Reloads from storage, resetting the views and every req field to the last saved values
		// and discarding the edit that failed.
		initValue();

	}
}
