package com.zaltavel.component.baseinterface.net;

import org.json.JSONObject;

/**
 * result的result、resInfo字段自行解析
 */
public abstract class BaseCompatibleResultData extends BaseResultData {

    /**
     * 子类需要自行解析jsonObject的参数，将参数放置回父类的两个字段中。
     *
     * @param object 所需要解析对象
     * @return 解析是否成功
     * @throws Exception 解析过程中的异常将需要调用方进行捕获
     */
    public abstract boolean parseData(JSONObject object) throws Exception;
}
