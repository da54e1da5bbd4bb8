// Stand-in for the ixlelor pay SDK's coordinate systems (id as the SDK's server names them).
package com.ixlelor.lbs;

public enum MyCoordinateType {
    WGS84(1), GCJ02(3), BD09LL(5);

    private final int id;

    MyCoordinateType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
