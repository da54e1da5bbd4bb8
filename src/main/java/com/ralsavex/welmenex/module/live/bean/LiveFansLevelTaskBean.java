package com.ralsavex.welmenex.module.live.bean;

import java.io.Serializable;

/**
 * One task of the fans-level dialog (shown by LiveFansLevelAdapter).
 */
public class LiveFansLevelTaskBean implements Serializable {
}
