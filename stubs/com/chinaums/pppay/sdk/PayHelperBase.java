// Stand-in for ChinaUMS pay SDK's PayHelperBase: the channel helper's lifecycle.
package com.chinaums.pppay.sdk;

public abstract class PayHelperBase {
    public abstract void release();
}
