// Stand-in for the ixlelor pay SDK's NetworkCallback: a NetworkClient request's answer, on the main
// thread.
package com.ixlelor.net;

public interface NetworkCallback<T> {
    void onFailed(NetworkException e);

    void onSuccess(T result);
}
