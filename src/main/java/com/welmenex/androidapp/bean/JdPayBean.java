/*
 * Carries payment request data: a callback function name, an order holding an id and sign data,
 * and tracking parameters, each exposed through plain getters and setters with no checks.
 */
package com.welmenex.androidapp.bean;

public class JdPayBean {
    private String call_back_func;
    public OrderString orderString;
    private JsPayTrackBean trackParams;

    public String getCall_back_func() {
        return call_back_func;
    }

    public void setCall_back_func(String call_back_func) {
        this.call_back_func = call_back_func;
    }

    public OrderString getOrderString() {
        return orderString;
    }

    public void setOrderString(OrderString orderString) {
        this.orderString = orderString;
    }

    public JsPayTrackBean getTrackParams() {
        return trackParams;
    }

    public void setTrackParams(JsPayTrackBean trackParams) {
        this.trackParams = trackParams;
    }

    /**
     * Being a non-static inner class, an OrderString made with new must be tied to an enclosing
     * JdPayBean instance.
     */
    public class OrderString {
        private String orderId;
        private String signData;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getSignData() {
            return signData;
        }

        public void setSignData(String signData) {
            this.signData = signData;
        }
    }

}
