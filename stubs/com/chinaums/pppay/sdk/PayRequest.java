// Stand-in for ChinaUMS pay SDK's PayRequest: the pay channel ("01" WeChat, "02" QR, "04" Alipay)
// and the order's JSON parameters.
package com.chinaums.pppay.sdk;

public class PayRequest {
    public String payType;
    public String payParams;
}
