/*
 * Parses a collection-config response. Its "scene" object maps numeric scene ids to a bit mask of
 * field numbers, and its "field" array lists field numbers directly. parseData fills mSceneMap and
 * mConfigFieldList from these and keeps the raw object so getOriginJsonStr can return it as text.
 */
package com.zaltavel.component.antifraud.core;

import android.util.SparseArray;

import com.zaltavel.component.baseinterface.net.BaseCompatibleResultData;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AntiConfigBean extends BaseCompatibleResultData {
    //需要采集的场景 key为场景id , value的类为该场景下需要采集的字段
    public SparseArray<List<Integer>> mSceneMap;
    //需要采集的字段
    public LinkedList<Integer> mConfigFieldList;
    public JSONObject mOriginData;

    @Override
    public boolean parseData(JSONObject object) throws JSONException {
        // Stored before the result check, so getOriginJsonStr returns the response text even when
        // parsing reports failure.
        mOriginData = object;
        // getInt and getString throw JSONException when these keys are missing, so the caller gets
        // an exception instead of false.
        result = object.getInt("result");
        resInfo = object.getString("res_info");
        if (result != 0) {
            return false;
        }

        JSONObject resultRows = object.optJSONObject("result_rows");
        if (resultRows == null) {
            resInfo = "result_rows is null";
            return false;
        }
        JSONObject sceneObject = resultRows.optJSONObject("scene");
        if (sceneObject != null && sceneObject.length() > 0) {
            mSceneMap = new SparseArray<>();
            Iterator<String> iterator = sceneObject.keys();
            if (iterator != null) {
                while (iterator.hasNext()) {
                    String sceneString = iterator.next();
                    int sceneKey;
                    try {
                        // Keys that are not integers are skipped without error.
                        sceneKey = Integer.valueOf(sceneString);
                    } catch (Throwable e) {
                        continue;
                    }
                    // -1 marks a missing or non-numeric value, so a mask whose value is -1 is
                    // dropped as well.
                    int fieldSet = sceneObject.optInt(sceneString, -1);
                    if (fieldSet == -1) {
                        continue;
                    }
                    // 每个为1的二进制位（从最低位起，编号从1开始）表示一个需要采集的字段
                    String fieldString = Integer.toBinaryString(fieldSet);
                    LinkedList<Integer> valueList = new LinkedList<>();
                    int valueIndex = 1;
                    int length = fieldString.length();
                    int loopEnd = length - 1;
                    // Walks the binary string from its last character, the lowest bit, so
                    // valueIndex is the bit position plus one; e.g. mask 5 gives "101", which
                    // yields fields 1 and 3.
                    for (int i = loopEnd; i >= 0; i--) {
                        if ('1' == fieldString.charAt(i)) {
                            valueList.add(valueIndex);
                        }
                        valueIndex++;
                    }
                    // A mask of 0 becomes "0", so that scene still gets an entry with an empty
                    // list.
                    mSceneMap.put(sceneKey, valueList);
                }
            }
        }
        JSONArray fieldArray = resultRows.optJSONArray("field");
        if (fieldArray != null && fieldArray.length() > 0) {
            mConfigFieldList = new LinkedList<>();
            for (int i = 0; i < fieldArray.length(); i++) {
                int value = fieldArray.optInt(i, -1);
                if (value == -1) {
                    continue;
                }
                mConfigFieldList.add(value);
            }
        }
        return true;
    }

    public String getOriginJsonStr() {
        if (mOriginData != null) {
            return mOriginData.toString();
        }
        // Empty string before parseData has run.
        return "";
    }
}
