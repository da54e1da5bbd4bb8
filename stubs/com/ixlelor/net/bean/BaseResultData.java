// Stand-in for the ixlelor pay SDK's BaseResultData: a server answer's result code (0 = ok) and message.
package com.ixlelor.net.bean;

public abstract class BaseResultData {
    public int result = -1;
    public String resInfo;
}
