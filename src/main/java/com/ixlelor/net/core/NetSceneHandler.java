// Missing part of the in-tree ixlelor copy, stand-in for the pay SDK's NetSceneHandler: runs a
// scene's start/success/failure/cancel callbacks on the main thread (the message's object is the
// scene).
package com.ixlelor.net.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class NetSceneHandler extends Handler {
    public NetSceneHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (!(msg.obj instanceof NetSceneBase)) return;
        NetSceneBase scene = (NetSceneBase) msg.obj;
        switch (msg.what) {
            case NetSceneBase.MSG_SUCCESS:
                scene.onSuccess();
                break;
            case NetSceneBase.MSG_FAILURE:
                scene.onFailure();
                break;
            case NetSceneBase.MSG_CANCELLED:
                scene.onCancelled();
                break;
            case NetSceneBase.MSG_START:
                scene.onStart();
                break;
            default:
                break;
        }
    }
}
