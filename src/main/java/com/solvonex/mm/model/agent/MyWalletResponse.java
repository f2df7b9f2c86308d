/*
 * Wallet record with a balance, bank and Alipay account details, and creation and update stamps
 * stored as long values.
 */
package com.solvonex.mm.model.agent;

import java.io.Serializable;

/**
 * 我的钱包
 */
public class MyWalletResponse implements Serializable {
    public int id;
    public int uid;
    public double amount;
    public String depositBank;
    public String bankAccountName;
    public String bankAccountNo;
    public String alipayAccountName;
    public String alipayAccountNo;
    public String alipayPhone;
    public long createtime;
    public String createPerson;
    public long updatetime;
    public String updatePerson;
}
