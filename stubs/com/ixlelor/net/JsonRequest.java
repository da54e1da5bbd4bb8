// Stand-in for the ixlelor pay SDK's JsonRequest: a request whose body is a bean, answered as a
// resultType through its callback (see NetClient).
package com.ixlelor.net;

public class JsonRequest<T> {
    final NetCallback<T> callback;
    final Object body;
    final Class<T> resultType;

    public JsonRequest(NetCallback<T> callback, Object body, Class<T> resultType) {
        this.callback = callback;
        this.body = body;
        this.resultType = resultType;
    }
}
