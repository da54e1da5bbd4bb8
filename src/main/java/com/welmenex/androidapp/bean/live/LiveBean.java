/*
 * Serializable list of live tab beans with a refresh flag that is false until set.
 */
package com.welmenex.androidapp.bean.live;

import java.io.Serializable;
import java.util.List;

public class LiveBean implements Serializable {
    public List<LiveBTabBean> beanList;
    public boolean refresh;

    public boolean isRefresh() {
        return refresh;
    }
}
