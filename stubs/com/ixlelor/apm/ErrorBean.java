// Stand-in for the ixlelor pay SDK's APM error record.
package com.ixlelor.apm;

public class ErrorBean {
    public String errorCode;
    public String errorType;
    public String errorDesc;
    public String businessId;
}
