/*
 * Bottom popup with album, camera and cancel buttons for picking a picture. The constructor
 * inflates the layout, wires cancel to dismiss the popup, and sends both album and camera clicks
 * to the caller's single listener, which must tell them apart by view id or by comparing against
 * the getters. It then sizes the window to full width and wrapped height, makes it focusable, and
 * applies the slide animation style and a translucent dark background.
 */
package com.solvonex.mm.ui.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.solvonex.mm.R;

/**
 * 自定义PopupWindow
 *
 */
public class SelectPicPopupwindow extends PopupWindow {

	private Button btn_choose_album, btn_choose_cam, btn_choose_cancel;
	private View mMenuView;

	public SelectPicPopupwindow(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.popview_agent_upcard, null);
		btn_choose_album = (Button) mMenuView.findViewById(R.id.btn_choose_album);
		btn_choose_cam = (Button) mMenuView.findViewById(R.id.btn_choose_cam);
		btn_choose_cancel = (Button) mMenuView.findViewById(R.id.btn_choose_cancel);
		// 取消按钮
		btn_choose_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 销毁弹出框
				dismiss();
			}
		});
		// Album and camera share one listener, while cancel is handled here and never reaches the
		// caller.
		btn_choose_cam.setOnClickListener(itemsOnClick);
		btn_choose_album.setOnClickListener(itemsOnClick);
		// 设置SelectPicPopupWindow的View
		this.setContentView(mMenuView);
		// 设置SelectPicPopupWindow弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置SelectPicPopupWindow弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置SelectPicPopupWindow弹出窗体可点击
		this.setFocusable(true);
		// 设置SelectPicPopupWindow弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimBottom);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// A non-null background drawable lets the focusable popup close on outside touches and the
		// back key.
		this.setBackgroundDrawable(dw);

	}

	public Button getBtn_choose_cam() {
		return btn_choose_cam;
	}

	public Button getBtn_choose_album() {
		return btn_choose_album;
	}

	public Button getBtn_choose_cancel() {
		return btn_choose_cancel;
	}
}
