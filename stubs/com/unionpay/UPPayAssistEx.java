// Stand-in for UnionPay's UPPayAssistEx. The device has no UnionPay payment service: startPay opens
// the stand-in PayActivity, which pays nothing and returns pay_result=cancel to the caller's
// onActivityResult, as the SDK returns when the user backs out.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {
    public static final int REQUEST_CODE = 10;

    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        if (activity == null || tn == null || tn.isEmpty()) return -1;
        Intent intent = new Intent(activity, PayActivity.class).putExtra("tn", tn).putExtra("mode", mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
        return 0;
    }
}
