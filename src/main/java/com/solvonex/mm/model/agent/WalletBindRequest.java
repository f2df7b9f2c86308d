/*
 * Post request binding payout accounts: bank name, account holder and number, plus Alipay holder,
 * number and phone.
 */
package com.solvonex.mm.model.agent;

import com.solvonex.mm.model.BasePostRequest;

//绑定银行卡
public class WalletBindRequest extends BasePostRequest {
    public String depositBank;          //开户银行
    public String bankAccountName;      //银行户名
    public String bankAccountNo;        //银行账号
    public String alipayAccountName;    //支付宝户名
    public String alipayAccountNo;      //支付宝账号
    public String alipayPhone;          //支付宝绑定电话
}
