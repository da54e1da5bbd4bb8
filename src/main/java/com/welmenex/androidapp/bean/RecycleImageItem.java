/*
 * Immutable pairing of a position with a local file path; the constructor is private, so instances
 * are built only through create.
 */
package com.welmenex.androidapp.bean;

public final class RecycleImageItem {

    public final int position;

    public final String localPath;

    private RecycleImageItem(final int position, final String localPath) {
        this.position = position;
        this.localPath = localPath;
    }

    public static RecycleImageItem create(final int position, final String localPath) {
        return new RecycleImageItem(position, localPath);
    }

}
