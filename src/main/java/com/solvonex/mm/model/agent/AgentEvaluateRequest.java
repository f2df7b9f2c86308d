/*
 * Post request carrying agencyNo, copied from AppConfig.uid at construction.
 */
package com.solvonex.mm.model.agent;

import com.solvonex.mm.AppConfig;
import com.solvonex.mm.model.BasePostRequest;

/**
 * 请求经纪人详细参数
 */
public class AgentEvaluateRequest extends BasePostRequest {

    public String agencyNo = AppConfig.uid;

}
