/*
 * A pass-through Activity that handles each intent it receives, at creation or through
 * onNewIntent. It logs the intent, hands it to IntentBridge.dispatch, then finishes with no
 * transition animation, so it never stays on screen.
 */
package com.ixlelor.bridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixlelor.base.Logger;

/**
 * 处理intent跳转的中间Activity
 */
public class PaySdkBridgeActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("FqlPaySDK-Core", "onCreate Intent: " + getIntent());
        handleIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the first intent, and handleIntent would
        // dispatch that one again.
        setIntent(intent);
        Logger.log("FqlPaySDK-Core", "onNewIntent Intent: " + getIntent());
        handleIntent();
    }

    private void handleIntent() {
        IntentBridge.dispatch(getIntent());
        finish();
        // A zero transition right after finish() removes the closing animation.
        overridePendingTransition(0, 0);
    }
}
