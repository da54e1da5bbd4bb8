package com.welmenex.androidapp.bean;
import java.io.Serializable;
public class BindWeChatServiceBean implements Serializable {
    public ProductinfoWechatBean isWxKf;
    public ProductinfoWechatBean getWxKf() {
        return isWxKf;
    }
}
