/*
 * Immutable payload that names a changed entry by group index, position in the group and name,
 * with its new checked state and isAll. Subscribers read the public final fields.
 */
package com.welmenex.androidapp.event.search;

/**
 * 搜索筛选抽屉中一项被勾选/取消（EventBus事件）
 */
public class CheckEvent {
    public final int groupPosition;
    public final int position;
    public final String name;
    public final boolean checked;
    public final boolean isAll;

    public CheckEvent(int groupPosition, int position, String name, boolean checked, boolean isAll) {
        this.groupPosition = groupPosition;
        this.position = position;
        this.name = name;
        this.checked = checked;
        this.isAll = isAll;
    }
}
