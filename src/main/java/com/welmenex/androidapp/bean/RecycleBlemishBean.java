package com.welmenex.androidapp.bean;

import java.io.Serializable;

/**
 * The blemish labels a recycle category offers for its defect photos.
 */
public class RecycleBlemishBean implements Serializable {
}
