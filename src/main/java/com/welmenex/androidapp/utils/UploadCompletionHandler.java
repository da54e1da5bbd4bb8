/*
 * Adapts one upload-completion callback from the Qiniu upload library into a static call on
 * ImageUploader. At creation it captures that upload's context: an AtomicInteger counter, the
 * item's index and key, the item list, a limit, an RxJava Action2 subscriber and a Handler. It
 * keeps no state of its own beyond those fields.
 */
package com.welmenex.androidapp.utils;

import android.os.Handler;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import rx.functions.Action2;

public final class UploadCompletionHandler implements UpCompletionHandler {
    public final AtomicInteger counter;
    public final int index;
    public final String key;
    public final List items;
    public final int limit;
    public final Action2 subscriber;

   public final Handler handler;

    public UploadCompletionHandler(AtomicInteger counter, int index, String key, List items, int limit, Action2 subscriber, Handler handler) {
        this.counter = counter;
        this.index = index;
        this.key = key;
        this.items = items;
        this.limit = limit;
        this.subscriber = subscriber;
        this.handler = handler;
    }

    @Override
    public final void complete(String uploadKey, ResponseInfo info, JSONObject response) {
        // The captured fields go first, followed by the key, response info and JSON body that the
        // library delivers.
        ImageUploader.access$11700(this.counter, this.index, this.key, this.items, this.limit, this.subscriber, this.handler, uploadKey, info, response);
    }
}
