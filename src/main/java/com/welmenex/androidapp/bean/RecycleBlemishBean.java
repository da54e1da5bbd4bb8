package com.welmenex.androidapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The blemish labels a recycle category offers for its defect photos.
 */
public class RecycleBlemishBean implements Serializable {
    public List<String> list;

    public List<String> getList() {
        return list;
    }
}
