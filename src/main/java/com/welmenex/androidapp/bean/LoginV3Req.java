/*
 * Holds a carrier and a tx_token string, set through plain setters or the public fields; nothing
 * is checked.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class LoginV3Req implements Serializable {
    public String carrier;
    public String tx_token;

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setTx_token(String tx_token) {
        this.tx_token = tx_token;
    }
}
