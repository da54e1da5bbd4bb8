/*
 * Handles messages for a search result screen: for what 1 it passes the filter item list carried
 * in msg.obj to the SearchStateListener. It does nothing when the weakly held activity is gone or
 * finishing.
 */
package com.welmenex.androidapp.utils.handler.activity;

import android.app.Activity;
import android.os.Message;

import com.welmenex.androidapp.bean.SearchFilterItemBean;
import com.welmenex.androidapp.module.search.view.SearchResultActivityB;
import com.welmenex.androidapp.utils.handler.WeakReferenceHandler;
import com.welmenex.androidapp.utils.handler.listener.SearchStateListener;

import java.util.List;

public class FilterHandler extends WeakReferenceHandler {
    private SearchStateListener listener;

    public FilterHandler(Object obj, SearchStateListener listener) {
        super(obj);
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The cast requires the referent to be a SearchResultActivityB, and a collected referent
        // gives null, which the check below handles.
        Activity activity = (SearchResultActivityB) ref.get();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 1:
                List<SearchFilterItemBean> list = (List<SearchFilterItemBean>) msg.obj;
                // Null or empty lists are dropped, so the listener only sees lists with at least
                // one item.
                if (list != null && list.size() > 0) {
                    if (listener != null) {
                        listener.getSearchStateData(list);
                    }
                }
                break;
        }
    }
}
