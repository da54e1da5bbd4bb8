/*
 * Process-wide cache mapping a room id to a popup time and its content text. The singleton is
 * created lazily with double-checked locking; volatile makes the fully constructed instance
 * visible to other threads.
 */
package com.ralsavex.welmenex.module.live;

import com.ralsavex.welmenex.module.live.bean.LivePopTimeBean;

import java.util.HashMap;
import java.util.Map;

public class LivePopTimeCache {
    private static volatile LivePopTimeCache instance;
    private final Map<String, LivePopTimeBean> popTimeMap = new HashMap<>();

    private LivePopTimeCache() {
    }

    public static LivePopTimeCache getInstance() {
        if (instance == null) {
            synchronized (LivePopTimeCache.class) {
                if (instance == null) {
                    instance = new LivePopTimeCache();
                }
            }
        }
        return instance;
    }

    // 按照 roomId 来区分
    public String getPopContent(String roomId) {
        LivePopTimeBean liveTimeBean = popTimeMap.get(roomId);
        if (liveTimeBean != null) {
            return liveTimeBean.getContent();
        }
        // An unknown room yields an empty string here and 0 from getPopTime.
        return "";
    }

    // 按照 roomId 来区分
    public long getPopTime(String roomId) {
        // setPopTime never stores a time of 0, because it removes the entry instead, so a 0 result
        // always means the room has no entry.
        LivePopTimeBean liveTimeBean = popTimeMap.get(roomId);
        if (liveTimeBean != null) {
            return liveTimeBean.getTime();
        }
        return 0;
    }

    /**
     * A time of 0 clears the room's entry. Any other value replaces the room's entry with a new
     * bean, e.g. setPopTime("r1", 5, "x") followed by setPopTime("r1", 0, null) leaves no entry
     * for "r1".
     */
    public void setPopTime(String roomId,long time,String content) {
        if (time ==0){
            popTimeMap.remove(roomId);
        }else{
            LivePopTimeBean livePopTimeBean = new LivePopTimeBean();
            livePopTimeBean.setTime(time);
            livePopTimeBean.setContent(content);
            popTimeMap.put(roomId,livePopTimeBean);
        }
    }
}
