package com.solvonex.mm.ui.view.psw;

/**
 * <p>Title: PasswordView</p>
 * <p>Description: 声明各种接口</p>
 *
 */
interface PasswordView {
	/**
	 * 密码显示类型
	 *
	 * @param t
	 */
	void setPasswordType(PasswordType t);

	/**
	 * 密码显示还是MI码
	 *
	 * @param v
	 */
	void setPasswordVisibility(boolean v);

	/**
	 * 转换显示格式
	 */
	void togglePasswordVisibility();

	/**
	 * 设置密码
	 *
	 * @param t
	 */
	void setPassword(String t);


	/**
	 * 得到编辑框的密码
	 */
	String getPassWord();

	/**
	 * <p>Title: clearPassword</p>
	 * <p>Description: 清空密码框内容</p>
	 */
	void clearPassword();

	/**
	 * <p>Title: setOnPasswordChangedListener</p>
	 * <p>Description: 为密码装载事件监听器</p>
	 */
	void setOnPasswordChangedListener(GridPasswordView.OnPasswordChangedListener onPasswordChangedListener);


}
