/*
 * Request carrying a single string id.
 */
package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BaseRequest;

public class HouseAlbumRequest extends BaseRequest {
    public String id;
}
