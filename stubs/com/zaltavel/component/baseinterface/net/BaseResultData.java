// Stand-in for the zaltavel SDK's BaseResultData: a server answer's result code (0 = ok) and message.
package com.zaltavel.component.baseinterface.net;

public abstract class BaseResultData {
    public int result = -1;
    public String resInfo;
}
