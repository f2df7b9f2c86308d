package com.solvonex.mm.model;

/**
 * This extends BaseRequest, so no uid or token is sent with the ID.
 */
public class JpushDeviceRequest extends BaseRequest {

    // 极光推送的 Registration ID
    public String RegistrationID;
}
