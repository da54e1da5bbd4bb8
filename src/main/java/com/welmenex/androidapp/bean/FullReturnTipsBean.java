package com.welmenex.androidapp.bean;

import android.os.SystemClock;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

// 凑单满返文言

public class FullReturnTipsBean {

    // 0：无优惠，1：未到达满减条件，2：到达满减标准
    @JSONField(name = "type")
    public int type;
    // 0：旧满减，1：新满减
    @JSONField(name = "promoNameType")
    public int promoNameType;
    // 背景色调
    @JSONField(name = "backgroundColor")
    public String backgroundColor;
    // 目标地址
    @JSONField(name = "targetUrl")
    public String targetUrl;
    // 埋点列表
    @JSONField(name = "exclamationPoint")
    public List<String> exclamationPoint;
    // 具体文案
    @JSONField(name = "contentList")
    public List<ContentBean> contentList;

    /**
     * type defaults to text, so an item with no type in the data renders as plain text.
     */
    public static class ContentBean {
        public static final String TYPE_TEXT = "text";
        public static final String TYPE_ICON = "icon";
        public static final String TYPE_IMAGE = "image";
        public static final String TYPE_COUNTDOWN = "countdown";
        public static final String TYPE_HIGHLIGHT = "highlight";

        // 展示内容的类型
        @JSONField(name = "type")
        public String type = TYPE_TEXT;
        // 展示内容
        @JSONField(name = "content")
        public String content;

        // 展示宽度，只有type为icon, image 时生效，单位px
        @JSONField(name = "width")
        public int width;
        /**
         * 高亮文本颜色
         */
        @JSONField(name = "highlightTxtColor")
        public String highlightTxtColor;

        /**
         * The server value in seconds. The real deadline lives in endUptimeMillis.
         */
        private long countDown;

        public long getCountDown() {
            return countDown;
        }

        /**
         * The deadline is fixed on the first call only. Later calls change countDown but not the
         * end time, so a re-sent value does not restart the timer.
         */
        public void setCountDown(long countDown) {
            this.countDown = countDown;
            // -1 marks "not yet set". Elapsed realtime is always positive, so any set deadline is
            // above zero.
            if (endUptimeMillis <= 0) {
                // Negative seconds count as 0, so the deadline becomes now. Example: countDown 90
                // at elapsed realtime 10,000 ms gives an end of 100,000 ms.
                this.endUptimeMillis = SystemClock.elapsedRealtime() + Math.max(0, countDown * 1000);
            }
        }
        /**
         * Uses elapsed realtime (which keeps counting in deep sleep) rather than wall-clock time, so
         * changing the device clock does not move the deadline.
         */
        private long endUptimeMillis = -1L;

        /**
         * Whole seconds left, rounded down and never negative. Before any setCountDown, the -1 end
         * gives 0.
         */
        public long getLeftSeconds() {
            // Example: end 100,000 ms at elapsed realtime 55,500 ms gives 44,500 ms, then 44 s.
            return Math.max(0, endUptimeMillis - SystemClock.elapsedRealtime()) / 1000L;
        }
    }
}
