/*
 * District and sub-area names with their numeric ids. Despite its name, it extends BaseListRequest
 * and is Serializable, and its toString prints all four fields.
 */
package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BaseListRequest;

import java.io.Serializable;

public class AreaAndDistrictResponse extends BaseListRequest implements Serializable {
    public String partArea;
    public String urban;
    public int urbanId;
    public int partAreaId;

    @Override
    public String toString() {
        return "AreaAndDistrictResponse{" +
                "partArea='" + partArea + '\'' +
                ", urban='" + urban + '\'' +
                ", urbanId=" + urbanId +
                ", partAreaId=" + partAreaId +
                '}';
    }
}
