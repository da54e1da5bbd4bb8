// Stand-in for the zaltavel anti-fraud SDK's CollectionConfig: the server's collection rule for one
// data field.
package com.zaltavel.component.antifraud.core;

public class CollectionConfig {
    public boolean isCollection;
    public int maxNum;
    public int maxSize;
    public int collectionType;
    public long startTime;
}
