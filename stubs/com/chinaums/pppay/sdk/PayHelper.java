// Stand-in for ChinaUMS pay SDK's PayHelper: holds the application context for the pay channels
// until released.
package com.chinaums.pppay.sdk;

import android.content.Context;

public class PayHelper extends PayHelperBase {
    private Context context;

    public PayHelper(Context context) {
        this.context = context;
    }

    @Override
    public void release() {
        context = null;
    }
}
