package com.solvonex.mm.model;

/**
 * merId	商户号
 * orderId	订单号
 * txnAmt	金额（单位为分）
 * txnTime	当前时间（yyyyMMddHHmmss格式）
 */
public class UnpayTNRequest extends BasePostRequest {
    /**
     * 商户号码
     */
    public String merId = "YOUR_MERCHANT_ID";

    /**
     * txnAmt is in fen, so 1999 means 19.99.
     */
    public String orderId;

    /**
     * 价钱
     */
    public int txnAmt;

    public String txnTime;
}
