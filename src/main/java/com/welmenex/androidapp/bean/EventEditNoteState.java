/*
 * Immutable event carrying a note's like state as a boolean together with its like count, created
 * through the non-null factory create().
 */
package com.welmenex.androidapp.bean;

import androidx.annotation.NonNull;

public class EventEditNoteState {
    public final boolean isLike;
    public final int likeCount;

    private EventEditNoteState(boolean isLike, int likeCount) {
        this.isLike = isLike;
        this.likeCount = likeCount;
    }

    @NonNull
    public static EventEditNoteState create(boolean isLike, int likeCount) {
        return new EventEditNoteState(isLike, likeCount);
    }
}
