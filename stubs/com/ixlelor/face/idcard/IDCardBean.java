// Stand-in for the pay SDK's IDCardBean: the server's recognised card.
package com.ixlelor.face.idcard;

public class IDCardBean {
    public String citizenId, name, creditFront, creditBack;
}
