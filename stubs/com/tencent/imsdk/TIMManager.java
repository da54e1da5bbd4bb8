// Stand-in for Tencent IM v4's TIMManager (login, groups, group messages). There is no IM service on
// this machine: a login with a user sig is accepted locally, a group is a channel of this process,
// a message sent to it goes to the other listeners of its members and stays in its history (newest
// first), as an IM service would keep it. Results come on the main thread.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, List<TIMMessage>> history = new HashMap<>();
    private final Set<String> joined = new HashSet<>();
    private final List<TIMMessageListener> listeners = new ArrayList<>();
    private String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        main.post(() -> {
            if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
                callBack.onError(70001, "userSig or identifier is empty");
            } else {
                loginUser = identifier;
                callBack.onSuccess();
            }
        });
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void logout(TIMCallBack callBack) {
        loginUser = null;
        joined.clear();
        main.post(callBack::onSuccess);
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        main.post(() -> {
            if (loginUser == null) {
                callBack.onError(6014, "not logged in");
            } else if (!joined.add(groupId)) {
                callBack.onError(10013, "already group member");
            } else {
                callBack.onSuccess();
            }
        });
    }

    public void quitGroup(String groupId, TIMCallBack callBack) {
        main.post(() -> {
            if (joined.remove(groupId)) {
                callBack.onSuccess();
            } else {
                callBack.onError(10007, "not group member");
            }
        });
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Sends to a group the user joined; the sender's own listener gets nothing back.
     */
    public void sendGroupMessage(String groupId, TIMMessage msg, TIMMessageListener self, TIMValueCallBack<TIMMessage> callBack) {
        main.post(() -> {
            if (!joined.contains(groupId)) {
                callBack.onError(10007, "not group member");
                return;
            }
            msg.setGroupId(groupId);
            msg.setSender(loginUser);
            msg.setTimestamp(System.currentTimeMillis() / 1000);
            history.computeIfAbsent(groupId, k -> new ArrayList<>()).add(0, msg);
            for (TIMMessageListener l : new ArrayList<>(listeners)) {
                if (l != self) l.onNewMessages(Collections.singletonList(msg));
            }
            callBack.onSuccess(msg);
        });
    }

    public void getGroupHistory(String groupId, int count, TIMValueCallBack<List<TIMMessage>> callBack) {
        main.post(() -> {
            List<TIMMessage> all = history.getOrDefault(groupId, Collections.emptyList());
            callBack.onSuccess(new ArrayList<>(all.subList(0, Math.min(count, all.size()))));
        });
    }
}
