/*
 * A page of customer entries, each with contact, building, status and visit timing fields. Entries
 * compare equal by int id.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BaseListResponse;

import java.io.Serializable;
import java.util.List;

public class MyCustomerResponse extends BaseListResponse {

    public List<CustomerItem> list;

    /**
     * objNo
     * name
     * phone
     * recomNo
     * buildingId
     * buildingName
     * sex
     * date
     * time
     */
    public static class CustomerItem implements Serializable{

        public String objNo;
        public String name;
        public String phone;
        public String recomNo;
        public int buildingId;
        public String buildingName;
        public String sex;
        public long date;
        public String time;
        public int status;
        public int id;
        public String createPerson;
        public long createtime;

        @Override
        public boolean equals(Object o) {
            // Null and other types go to Object.equals and yield false. Two items both left at id
            // 0 count as equal.
            return (o instanceof CustomerItem)?id==((CustomerItem) o).id:super.equals(o);
        }
    }
}
