/*
 * Plain data holder for an agent's sign-up form: account name, shop name, the person's name, phone
 * and business card. Each is a string field with a setter, and all but businessCard also have a
 * getter.
 */
package com.solvonex.mm.model.agent;

/**
 * 经纪人注册信息
 */
public class AgentRegisterBean {

    private String acname;
    private String shopname;
    private String name;
    private String phone;
    private String businessCard;

    public String getAcname() {
        return acname;
    }

    public void setAcname(String acname) {
        this.acname = acname;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setBusinessCard(String businessCard) {
        this.businessCard = businessCard;
    }
}
