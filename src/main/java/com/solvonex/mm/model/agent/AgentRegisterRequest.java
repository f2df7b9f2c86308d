/*
 * Serializable registration form with name, shop name, business card and acname strings.
 */
package com.solvonex.mm.model.agent;

import java.io.Serializable;

public class AgentRegisterRequest implements Serializable {
    public String name;
    public String shopname;
    public String businessCard;
    public String acname;
}
