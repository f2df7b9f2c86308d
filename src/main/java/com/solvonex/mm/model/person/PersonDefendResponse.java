/*
 * A page of DefendItem entries, each tying a building to its city, urban area, part area, metro
 * line, contact and coordinates. Entries compare equal by int id.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BaseListResponse;

import java.io.Serializable;
import java.util.List;

public class PersonDefendResponse extends BaseListResponse{

    public List<DefendItem> list;

    public static class DefendItem implements Serializable{

        public int id;
        public String uno;
        public String buildingId;
        public String buildingName;
        public String cityId;
        public String city;
        public String urbanId;
        public String urban;
        public String contactName;
        public String contactPhone;
        public String partAreaId;
        public String partArea;
        public String metro;
        /**
         * lat and lng arrive as strings and must be parsed before any numeric use.
         */
        public String lat;
        public String lng;
        public Object createPerson;
        public String createtime;
        public Object updatePerson;
        public Object updatetime;

        @Override
        public boolean equals(Object o) {
            // Null or foreign arguments fall to Object.equals and yield false.
            return (o instanceof DefendItem)?id==((DefendItem) o).id:super.equals(o);
        }
    }
}
