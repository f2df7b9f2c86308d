/*
 * Paged request whose uno and id both default to AppConfig.uid and whose page starts at 0.
 */
package com.solvonex.mm.model.user;

import com.solvonex.mm.AppConfig;
import com.solvonex.mm.model.BasePostRequest;

public class DgListRequest extends BasePostRequest {

    /**
     * Read once at construction, so a later change to AppConfig.uid does not reach an existing
     * request.
     */
    public String uno= AppConfig.uid;
    public int page;
    public String id= AppConfig.uid;
}
