// Stand-in for the ixlelor pay SDK's BaseScene: a request to the SDK's server named by route, module
// and action; customBeforeRequest is the hook a scene fills its fields in before the request is built.
package com.ixlelor.net.bean;

import java.io.Serializable;

public abstract class BaseScene implements Serializable {
    public final String route;
    public final String module;
    public final String action;

    protected BaseScene(String route, String module, String action) {
        this.route = route;
        this.module = module;
        this.action = action;
    }

    public void customBeforeRequest() {
    }

    public abstract String getBaseUrl();
}
