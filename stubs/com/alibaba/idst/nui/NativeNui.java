// Stand-in for Aliyun NUI's NativeNui (a native speech recognizer). This machine has no speech engine:
// initialize answers ENGINE_UNAVAILABLE, and dialogs can't start until an initialize succeeded
// (which never happens); release always succeeds.
package com.alibaba.idst.nui;

public class NativeNui {
    public static final int SUCCESS = 0;
    public static final int ENGINE_UNAVAILABLE = -1;
    private boolean initialized;
    private String params;

    public int initialize(INativeNuiCallback callback, String config, Constants.LogLevel level, boolean saveLog) {
        initialized = false;
        return ENGINE_UNAVAILABLE;
    }

    public int setParams(String params) {
        this.params = params;
        return SUCCESS;
    }

    public int startDialog(Constants.VadMode mode, String dialogParams) {
        return initialized ? SUCCESS : ENGINE_UNAVAILABLE;
    }

    public int stopDialog() {
        return initialized ? SUCCESS : ENGINE_UNAVAILABLE;
    }

    public int release() {
        initialized = false;
        return SUCCESS;
    }
}
