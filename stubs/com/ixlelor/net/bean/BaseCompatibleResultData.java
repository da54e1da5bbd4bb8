// Stand-in for the ixlelor pay SDK's BaseCompatibleResultData: an answer that parses its own JSON.
package com.ixlelor.net.bean;

import org.json.JSONObject;

public abstract class BaseCompatibleResultData extends BaseResultData {
    public abstract boolean parseData(JSONObject object) throws Exception;
}
