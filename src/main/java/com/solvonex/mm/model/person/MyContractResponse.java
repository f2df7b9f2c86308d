/*
 * Models one contract with customer and owner details, commissions, price, signing data and a list
 * of process sections. Contracts compare equal by contract number and sections by int id.
 * getConProcessList replaces a missing list with an empty one, so callers can iterate without a
 * null check.
 */
package com.solvonex.mm.model.person;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyContractResponse implements Serializable{

    public int area;
    public String cno;
    public String comment;
    public String createPerson;
    public String createtime;
    public String cusAddress;
    public int cusCommission;
    public String cusId;
    public int cusLoan;
    public String cusNo;
    public String cusPhone;
    public String customer;
    public String hno;
    public String housingInfo;
    public String owner;
    public String ownerAddress;
    public int ownerCommission;
    public int ownerDecompression;
    public String ownerId;
    public String ownerPhone;
    public String pocNo;
    public int price;
    public String propertyType;
    public String signingAddress;
    public long signingDate;
    public String signingPerson;
    public String signingPhone;
    public String signingShop;
    public String tradeType;
    public Object updatePerson;
    public Object updatetime;
    public List<SectionInfo> conProcessList;

    @Override
    public boolean equals(Object o) {
        // Two contracts whose cno is null count as equal, and a null cno never equals a set one.
        // Arguments of other types fall to Object.equals.
        return o instanceof MyContractResponse?(this.cno == null ? ((MyContractResponse) o).cno == null : this.cno.equals(((MyContractResponse) o).cno)) :super.equals(o);
    }

    public List<SectionInfo> getConProcessList() {
        // The empty list is stored back into the field, so later calls return that same instance
        // and items added to it are kept.
        if(conProcessList == null){
            conProcessList = new ArrayList<>(0);
        }
        return conProcessList;
    }

    public static class SectionInfo {

        public String cno;
        public String comment;
        public String createPerson;
        public String createtime;
        public int id;
        public String proDate;
        public Object updatePerson;
        public Object updatetime;
        @Override
        public boolean equals(Object o) {
            // Sections match on id alone, so comment, dates and cno are ignored.
            return o instanceof SectionInfo?id == ((SectionInfo) o).id:super.equals(o);
        }
    }
}
