// Stand-in for the zaltavel SDK's BaseScene: one request to the SDK's server, named by route,
// module and method; the subclass's public fields are its parameters. Nothing in the app sends
// these requests.
package com.zaltavel.component.baseinterface.net;

public abstract class BaseScene {
    private final String route, module, method;
    private String baseUrl;
    private String componentId;

    protected BaseScene(String route, String module, String method) {
        this.route = route;
        this.module = module;
        this.method = method;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    /** base URL / route / module / method */
    public String getUrl() {
        return baseUrl + "/" + route + "/" + module + "/" + method;
    }
}
