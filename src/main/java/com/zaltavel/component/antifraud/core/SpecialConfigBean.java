/*
 * Parses a response whose result_rows object is keyed by field number, then turns the entries for
 * requested fields into CollectionConfig values. parseData must succeed first, or getAntiBean
 * returns null.
 */
package com.zaltavel.component.antifraud.core;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.zaltavel.component.baseinterface.net.BaseCompatibleResultData;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialConfigBean extends BaseCompatibleResultData {
    public JSONObject resultRows;


    @Override
    public boolean parseData(JSONObject object) throws JSONException {
        result = object.getInt("result");
        resInfo = object.getString("res_info");
        if (result != 0) {
            return false;
        }
        // May be null when result_rows is absent, yet parseData still returns true.
        resultRows = object.optJSONObject("result_rows");
        return true;
    }

    @Nullable
    public SparseArray<CollectionConfig> getAntiBean(List<Integer> pFieldList) {
        if (resultRows == null || pFieldList == null) {
            return null;
        }
        SparseArray<CollectionConfig> configSparseArray = new SparseArray<>(pFieldList.size());
        for (Integer field : pFieldList) {
            // Looks up the decimal text of the field number, e.g. field 3 reads result_rows["3"];
            // fields without an object are left out.
            JSONObject object = resultRows.optJSONObject("" + field);
            if (object == null) {
                continue;
            }
            CollectionConfig bean = new CollectionConfig();
            // Absent keys read as 0, so a missing is_collection means false.
            bean.isCollection = object.optInt("is_collection") == 1;
            bean.maxNum = object.optInt("max_num");
            bean.maxSize = object.optInt("max_size");
            bean.collectionType = object.optInt("collection_type");
            bean.startTime = object.optLong("start_time");
            configSparseArray.put(field, bean);
        }
        return configSparseArray;
    }
}
