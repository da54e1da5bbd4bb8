// Stand-in for the pay SDK's IDCardMsg: the recognised card handed back to the caller as an extra.
package com.ixlelor.face.idcard;

import java.io.Serializable;

public class IDCardMsg implements Serializable {
    public String citizenId, name, creditFront, creditBack;
}
