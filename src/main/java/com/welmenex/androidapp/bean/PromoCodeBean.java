package com.welmenex.androidapp.bean;

import android.os.SystemClock;

public class PromoCodeBean {

    public PopBean pop;
    public String button_txt;
    public PopBean layer;

    public static class PopBean {

        public String condition_value;
        public String money;
        public String use_desc;
        private long down_time;
        /**
         * Zero means no deadline yet; setDown_time fixes it once from the first value and later
         * calls leave it unchanged.
         */
        private long endUptimeMillis = 0;

        public long getDown_time() {
            return down_time;
        }

        /**
         * Never negative: a past deadline gives 0, and the division truncates, so 2.9 seconds left
         * reads as 2.
         */
        public long getLeftSeconds() {
            // remaining time measured against the elapsed-realtime deadline fixed when down_time was
            // first set
            long leftUpTimeSecond = (endUptimeMillis - SystemClock.elapsedRealtime()) / 1000;
            return Math.max(0, leftUpTimeSecond);
        }

        public void setDown_time(long down_time) {
            this.down_time = down_time;
            // Only the first call sets the deadline, so a value of 60 received at elapsed realtime
            // 10000 ms gives 70000 ms.
            if (endUptimeMillis == 0) {
                endUptimeMillis = SystemClock.elapsedRealtime() + (down_time * 1000);
            }
        }


    }
}
