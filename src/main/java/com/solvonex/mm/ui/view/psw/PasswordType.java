package com.solvonex.mm.ui.view.psw;

/**
 * <p>Title: PasswordType</p>
 * <p>Description:  密码显示类型</p>
 *
 */
public enum PasswordType {
	/**
	 * Display modes passed to PasswordView.setPasswordType.
	 */
	NUMBER,
	TEXT,
	TEXTVISIBLE,
	TEXTWEB;
}
