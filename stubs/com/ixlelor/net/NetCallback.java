// Stand-in for the ixlelor pay SDK's NetCallback: a JsonRequest's answer, on the main thread.
package com.ixlelor.net;

public interface NetCallback<T> {
    void onFailure(NetworkException e);

    void onSuccess(T result);
}
