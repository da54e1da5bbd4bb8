/*
 * Same payload as CheckEvent plus drawPosition, the index of the filter item that the group
 * belongs to.
 */
package com.welmenex.androidapp.event.search;

/**
 * 搜索筛选抽屉（第 drawPosition 个筛选项）的分组中一项被勾选/取消（EventBus事件）
 */
public class DrawCheckEvent extends CheckEvent {
    public final int drawPosition;

    public DrawCheckEvent(int groupPosition, int position, String name, boolean checked, boolean isAll, int drawPosition) {
        super(groupPosition, position, name, checked, isAll);
        this.drawPosition = drawPosition;
    }
}
