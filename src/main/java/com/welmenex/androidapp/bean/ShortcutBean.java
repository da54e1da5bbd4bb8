/*
 * Holds the navigation bar's shortcut list. Each ShortcutItem carries a type, name and url as
 * public fields, and the TYPE_ constants give the three type strings the item class defines.
 */
package com.welmenex.androidapp.bean;

import java.util.List;

/**
 * <pre>
 *     desc   : 导航栏数据的 javaBean
 * </pre>
 */
public class ShortcutBean {
    
    
    public List<ShortcutItem> shortcut;
    
    public static class ShortcutItem {
        //补贴，奢品,卖闲置
        public static final String TYPE_SUBSIDY   = "subsidy";
        public static final String TYPE_LUXURY    = "luxury";
        public static final String TYPE_SELL_IDLE = "sellIdle";
        
        /**
         * A free string with no check on assignment; match it against the TYPE_ constants to
         * recognise known kinds.
         */
        public String type;
        public String name;
        public String url;
    }
    
}
