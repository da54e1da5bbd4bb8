// Stand-in for the CMCC auth SDK's sign-in page. Never started here (no carrier sign-in service); it
// exists so the app can tell that page from its own.
package com.cmic.gen.sdk.view;

import android.app.Activity;

public class GenLoginAuthActivity extends Activity {
}
