// Stand-in for Qiyu's UnreadCountChangeListener: told when the count of unread service messages changes.
package com.qiyukf.unicorn.api;

public interface UnreadCountChangeListener {
    void onUnreadCountChange(int count);
}
