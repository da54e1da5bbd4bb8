// Stand-in for UnionPay's payment screen: with no payment service on the device, it at once returns
// pay_result=cancel and closes (needs its <activity> entry in the manifest, as the SDK's has).
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", "cancel"));
        finish();
    }
}
