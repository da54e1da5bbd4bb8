// Stand-in for RichAuth's listener of a login tap with the terms checkbox unticked.
package com.rich.oauth.callback;

import android.content.Context;

import org.json.JSONObject;

public interface CheckboxUnCheckedClickListener {
    void onCheckboxChecked(Context context, JSONObject info);
}
