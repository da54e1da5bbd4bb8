// Missing part of the in-tree ixlelor copy, stand-in for the ixlelor pay SDK's FqlLbsListener: told the outcome of a location request.
package com.ixlelor.lbs;

public interface FqlLbsListener {
    void onReceiveLocation(boolean isSuccess, FqlLocation location);
}
