/*
 * Post request asking to withdraw the given amount, held as a double.
 */
package com.solvonex.mm.model.agent;

import com.solvonex.mm.model.BasePostRequest;

//申请提现
public class WalletWithdrawRequest extends BasePostRequest {
    public double amount;             //提现金额
}
