package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class RecycleRuleCreateBean implements Serializable {
    public com.welmenex.androidapp.bean.TakePictureJsonBean jsbparams;
    public String link;
    public String setBean_code;
    public String setBean_msg;
    public String setProductFlawBean;

    public com.welmenex.androidapp.bean.TakePictureJsonBean getJsbparams() {
        return jsbparams;
    }

    public String getLink() {
        return link;
    }
}
