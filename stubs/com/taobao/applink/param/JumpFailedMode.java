// Stand-in for Taobao AppLink's JumpFailedMode: what to do when the Taobao app can't be opened.
package com.taobao.applink.param;

public enum JumpFailedMode { OPEN_H5, OPEN_DOWNLOAD_PAGE, NONE }
