/*
 * Builds the JSON string that reports the current search filter selection. getReportJson walks the
 * filter list and builds comma-joined keys for the top filters and drawer filters that have
 * children. It then passes each selected-value map to dataArrange, which groups names by key
 * through setReportCache and writes them into a JSONObject through setJsonValue. All methods are
 * static and keep no state between calls.
 */
package com.welmenex.androidapp.bean;

import android.text.TextUtils;

import com.welmenex.androidapp.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchFilterReportUtil {
    
    
    /**
     * 将已选筛选数据按key归类后写入json
     *
     * @param map 已选筛选数据
     * @param o   写入的json
     */
    public static void dataArrange(Map<String,List<SearchReportCacheBean>> map,JSONObject o)
    {
        if (CollectionUtils.isMapEmpty(map))
        {
            return;
        }
        
        // Groups names by report key across every list in map; the outer map keys are not written,
        // only each bean's own search key.
        Map<String,List<String>> fastKeyMap = new HashMap<>();
        Set<String>              keys       = map.keySet();
        for (String key : keys)
        {
            List<SearchReportCacheBean> searchReportCacheBeans = map.get(key);
            if (CollectionUtils.isListEmpty(searchReportCacheBeans))
            {
                continue;
            }
            for (SearchReportCacheBean bean : searchReportCacheBeans)
            {
                String fatherName = bean.getFatherName();
                // Beans with a father name are filed under "key|fatherName": f_searchKey "brand",
                // fatherName "Bags" and name "Tote" put "Tote" under "brand|Bags". Beans without
                // one go under the bare search key.
                if (!TextUtils.isEmpty(fatherName))
                {
                    String     valueFatherName = bean.getF_searchKey() + "|" + bean.getFatherName();
                    setReportCache(fastKeyMap,valueFatherName, bean.getName());
                }
                else
                {
                    setReportCache(fastKeyMap,bean.getF_searchKey(), bean.getName());
                }
            }
            
        }
        // Writes one JSON property per grouped key, holding that key's names joined with commas.
        setJsonValue(o,fastKeyMap);
    }
    
    /**
     * 已选字段json化
     * @return
     * @param sort  排序类型
     * @param mListFiltersBeans 所有筛选参数（包括二级参数）
     * @param fastMap 顶部筛选 json化的key value值
     * @param drawerMap 右侧筛选 json化的key value值
     * @param drawerOpen 右侧抽屉是否打开
     */
    public static String getReportJson(String sort,List<SearchFilterItemBean> mListFiltersBeans
    ,Map<String,List<SearchReportCacheBean>> fastMap
    ,Map<String,List<SearchReportCacheBean>> drawerMap,boolean drawerOpen)
    {
        StringBuilder sortShow = new StringBuilder("");
        StringBuilder filterFastShow = new StringBuilder("");
        StringBuilder filterDrawerShow = new StringBuilder("");
        
        // Fixed text "default,sale_price,new_first"; the sort argument does not change it.
        sortShow.append("default").append(",").append("sale_price").append(",").append("new_first");
        
        if (!CollectionUtils.isListEmpty(mListFiltersBeans))
        {
            for (SearchFilterItemBean bean : mListFiltersBeans)
            {
                // A bean can be both pull-down and broad-side, so the same key can appear in both
                // strings.
                if (bean.isIs_pull_down())//顶部筛选的筛选项
                {
                    List<SearchFilterItemChildBean1> child = bean.getChild();
                    if (!CollectionUtils.isListEmpty(child))//这里二级list不为空， 则说明有二级选项被选中
                    {
                        filterFastShow.append(bean.getF_searchkey());
                        if (mListFiltersBeans.indexOf(bean) != mListFiltersBeans.size() - 1)
                        {
                            filterFastShow.append(",");
                        }
                    }
                    
                }
                
                // Drawer keys are collected only while the drawer is open; otherwise
                // filterDrawerShow stays "".
                if (drawerOpen)//抽屉是打开的
                {
                    if (bean.isIs_broad_side()) //右侧筛选的筛选项
                    {
                        List<SearchFilterItemChildBean1> child = bean.getChild();
                        if (!CollectionUtils.isListEmpty(child))//这里二级list不为空， 则说明有二级选项被选中
                        {
                            // Uses the stat key when the search key is null or empty.
                            if (!TextUtils.isEmpty(bean.getF_searchkey()))
                            {
                                filterDrawerShow.append(bean.getF_searchkey());
                            }
                            else //部分字段埋点上报 与 参数接口中传的字段名不一样
                            {
                                filterDrawerShow.append(bean.getF_searchkey_stat());
                            }
                            
                            if (mListFiltersBeans.indexOf(bean) != mListFiltersBeans.size() - 1)
                            {
                                filterDrawerShow.append(",");
                            }
                        }
                    }
                }
            }
        }
    
        // If any put throws, the exception is printed and the object is returned with the
        // properties already added.
        JSONObject historyData = new JSONObject();
        try
        {
            JSONObject fastObj = new JSONObject();
            JSONObject drawerObj = new JSONObject();
            // dataArrange returns early on a null or empty map, so "fast" or "drawer" then holds
            // an empty object.
            dataArrange(fastMap,fastObj);
            dataArrange(drawerMap,drawerObj);
            historyData.put("sortShow", sortShow.toString());
            historyData.put("filterFastShow", filterFastShow.toString());
            historyData.put("filterDrawerShow", filterDrawerShow.toString());
            historyData.put("sort", sort);
            historyData.put("fast", fastObj);
            historyData.put("drawer", drawerObj);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    
        return historyData.toString();
    }
    
    /**
     * For each key with a non-empty list, joins the values with commas, so ["Tote","Clutch"]
     * becomes "Tote,Clutch"; keys with empty lists are skipped. setReportCache keeps values
     * distinct, so indexOf finds each value's own position and only the last value gets no comma.
     */
    public static void setJsonValue(JSONObject o,Map<String,List<String>> map){
        if (CollectionUtils.isMapEmpty(map))
        {
            return;
        }
        Set<String> keys = map.keySet();
        for (String key : keys)
        {
            List<String> values   = map.get(key);
            StringBuilder report = new StringBuilder();
            if (CollectionUtils.isListEmpty(values))
            {
                continue;
            }
            for (String value : values)
            {
                report.append(value);
                if (values.indexOf(value) != values.size() - 1)
                {
                    report.append(",");
                }
            }
            try
            {
                o.put(key, report.toString());
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Appends value to the list for key, creating the list on first use and skipping a value that
     * is already present, so ["Tote"] plus "Tote" stays ["Tote"]. The write-back through put only
     * matters when the list is new.
     */
    public static void setReportCache(Map<String,List<String>> reportCache,String key,String value){
        List<String> list = reportCache.get(key);
        if (list == null)
        {
            list = new ArrayList<>();
        }
        if (!list.contains(value))
        {
            list.add(value);
        }
        reportCache.put(key,list);
    }
    
}
