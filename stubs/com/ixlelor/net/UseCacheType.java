// Stand-in for the ixlelor pay SDK's UseCacheType: whether a request reads and/or writes the cache.
package com.ixlelor.net;

public enum UseCacheType {
    DO_NOT(false, false), WRITE_ONLY(false, true), READ_AND_WRITE(true, true);

    private final boolean read, write;

    UseCacheType(boolean read, boolean write) {
        this.read = read;
        this.write = write;
    }

    public boolean getReadCacheFlag() {
        return read;
    }

    public boolean getWriteCacheFlag() {
        return write;
    }
}
