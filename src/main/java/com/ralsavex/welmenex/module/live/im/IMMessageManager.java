/*
 * Keeps one group id and one ImListener and bridges them to TIMManager. joinRoomGroup must come
 * before any send, since send and the incoming filter both use the stored group id, and a send
 * without one fails locally. New messages from the service arrive through onNewMessages and are
 * routed by whether they carry text, then by the cmd in their custom data. Sends and lifecycle
 * calls report back through ImCallback, built by timCallBack. release detaches the manager and
 * clears both fields.
 */
package com.ralsavex.welmenex.module.live.im;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsavex.welmenex.module.live.bean.LiveMessageBean;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

/**
 * The live room's chat over Tencent IM: login, the room's chat group, text messages (the sender's
 * name, avatar and levels ride in the custom data) and custom command messages
 * ({"cmd":"CustomCmdMsg","data":{...}} from users; any other cmd is a room notice from the server).
 */
public class IMMessageManager implements TIMMessageListener {
    /**
     * How many messages each getGroupHistory call asks for.
     */
    private static final int HISTORY_COUNT = 20;
    private static final String CMD_CUSTOM = "CustomCmdMsg";
    private static final String CMD_TEXT = "CustomTextMsg";

    public interface ImCallback {
        void onSuccess(Object... data);

        void onError(int code, String errInfo);
    }

    public interface ImListener {
        void onConnected();

        void onDisconnected();

        void onDebugLog(String log);

        void onGroupDestroyed(String groupID);

        void onGroupTextMessage(String groupID, String senderID, String userName, String headPic, String message, String chopHandsLevel, String fansLevel);

        void onHistoryMessage(String groupID, String senderID, String userName, String headPic, String message, String userLevel, String fansLevel);

        void onGroupCustomMessage(String groupID, String senderID, String message);

        void onC2CCustomMessage(String sendID, String cmd, String message);

        void onPusherChanged(LiveMessageBean contentData);
    }

    private final Gson gson = new Gson();
    private ImListener listener;
    private String groupId;

    public IMMessageManager(Context context) {
        // Registration is global and lasts until release removes it; an instance that is never
        // released keeps being called for every new message.
        TIMManager.getInstance().addMessageListener(this);
    }

    public void setListener(ImListener listener) {
        this.listener = listener;
    }

    public void login(String userId, String userSig, int sdkAppId, ImCallback callback) {
        // On success the listener's onConnected runs first, then the caller's callback; on failure
        // only the callback is told.
        TIMManager.getInstance().login(userId, userSig, timCallBack(() -> {
            if (listener != null) {
                listener.onConnected();
            }
        }, callback));
    }

    public void joinRoomGroup(String groupId, ImCallback callback) {
        // The id is stored before the join completes, so sending and filtering use it while the
        // join is pending or even after it fails; quitGroup leaves it set.
        this.groupId = groupId;
        TIMManager.getInstance().applyJoinGroup(groupId, "", timCallBack(null, callback));
    }

    public void quitGroup(String groupId, ImCallback callback) {
        TIMManager.getInstance().quitGroup(groupId, timCallBack(null, callback));
    }

    public void leaveGroup(String groupId, ImCallback callback) {
        quitGroup(groupId, callback);
    }

    /**
     * The chat line goes out as the message text, and the sender's profile goes as custom data,
     * such as {"cmd":"CustomTextMsg","data":{"userName":...}}; onNewMessages and
     * parseHistoryMessages read the profile back under the same keys.
     */
    public void sendTextMessage(String userName, String headPic, String message, String chopHandsLevel, String fansLevel, String productId, ImCallback callback) {
        JsonObject info = new JsonObject();
        info.addProperty("cmd", CMD_TEXT);
        JsonObject data = new JsonObject();
        data.addProperty("userName", userName);
        data.addProperty("headPic", headPic);
        data.addProperty("chopHandsLevel", chopHandsLevel);
        data.addProperty("fansLevel", fansLevel);
        data.addProperty("productId", productId);
        info.add("data", data);
        TIMMessage msg = new TIMMessage();
        msg.setText(message);
        msg.setCustomData(info.toString());
        send(msg, callback);
    }

    /**
     * Only custom data is set, so when it is received this message is routed by its cmd, never as
     * a chat line.
     */
    public void sendGroupCustomMessage(String json, ImCallback callback) {
        TIMMessage msg = new TIMMessage();
        msg.setCustomData(json);
        send(msg, callback);
    }

    public void sendJson(String json, ImCallback callback) {
        sendGroupCustomMessage(json, callback);
    }

    private void send(TIMMessage msg, ImCallback callback) {
        // Without a group the callback gets the error at once and the service is not contacted.
        if (groupId == null) {
            if (callback != null) {
                callback.onError(10007, "not in a chat group");
            }
            return;
        }
        TIMManager.getInstance().sendGroupMessage(groupId, msg, this, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }

            @Override
            public void onSuccess(TIMMessage message) {
                // The sent TIMMessage is the single element of the callback's varargs.
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }
        });
    }

    public void loadHistoryMessages(String groupId, TIMValueCallBack<List<TIMMessage>> callback) {
        TIMManager.getInstance().getGroupHistory(groupId, HISTORY_COUNT, callback);
    }

    /**
     * Pulls the joined group's recent messages from the IM service; the room shows them later
     * through {@link #loadHistoryMessages} and {@link #parseHistoryMessages}.
     */
    public void loadHistory() {
        // Does nothing until a group is set; the result reaches only onDebugLog, as the error code
        // and text or as a message count.
        if (groupId == null) {
            return;
        }
        loadHistoryMessages(groupId, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                if (listener != null) {
                    listener.onDebugLog("history failed: " + code + " " + desc);
                }
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                if (listener != null) {
                    listener.onDebugLog("history: " + messages.size() + " messages");
                }
            }
        });
    }

    /**
     * Hands the text messages of a history page (newest first) to the listener, oldest first.
     */
    public void parseHistoryMessages(List<TIMMessage> messages) {
        // Walks from the last index down; a page [m3, m2, m1] is delivered as m1, m2, m3. Because
        // the listener check sits in the loop condition, nothing is delivered when none is set.
        for (int i = messages.size() - 1; i >= 0 && listener != null; i--) {
            TIMMessage msg = messages.get(i);
            // Messages with only custom data have no chat line and are skipped.
            if (TextUtils.isEmpty(msg.getText())) {
                continue;
            }
            JsonObject data = dataOf(msg.getCustomData());
            // The chopHandsLevel value fills the listener's userLevel argument; keys that are
            // missing arrive as empty strings through dataOf and str.
            listener.onHistoryMessage(msg.getGroupId(), msg.getSender(), str(data, "userName"), str(data, "headPic"),
                    msg.getText(), str(data, "chopHandsLevel"), str(data, "fansLevel"));
        }
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        for (TIMMessage msg : messages) {
            // Only messages of the stored group go on, and nothing is dispatched while no listener
            // is set.
            if (listener == null || !TextUtils.equals(msg.getGroupId(), groupId)) {
                continue;
            }
            JsonObject json = parse(msg.getCustomData());
            String cmd = json == null ? null : str(json, "cmd");
            JsonObject data = dataOf(msg.getCustomData());
            // Text takes priority: a message with text is shown as chat even if its cmd is
            // CustomCmdMsg. A matched cmd passes only the data object as a JSON string, any other
            // custom data that parses is turned into a LiveMessageBean, and a message with neither
            // text nor parseable custom data is dropped.
            if (!TextUtils.isEmpty(msg.getText())) {
                listener.onGroupTextMessage(groupId, msg.getSender(), str(data, "userName"), str(data, "headPic"),
                        msg.getText(), str(data, "chopHandsLevel"), str(data, "fansLevel"));
            } else if (CMD_CUSTOM.equals(cmd)) {
                listener.onGroupCustomMessage(groupId, msg.getSender(), data.toString());
            } else if (json != null) {
                listener.onPusherChanged(gson.fromJson(json, LiveMessageBean.class));
            }
        }
        return false;
    }

    public void release() {
        // Afterwards sends fail locally because groupId is null, and incoming messages are no
        // longer delivered.
        TIMManager.getInstance().removeMessageListener(this);
        listener = null;
        groupId = null;
    }

    private static JsonObject parse(String json) {
        try {
            // Empty text, malformed JSON or JSON that is not an object all give null instead of an
            // exception.
            return TextUtils.isEmpty(json) ? null : JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject dataOf(String json) {
        JsonObject o = parse(json);
        // Always returns an object, so callers need no null check; {"cmd":"x"}, or a "data" that
        // is a string, gives an empty one.
        return o != null && o.has("data") && o.get("data").isJsonObject() ? o.getAsJsonObject("data") : new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        // A missing key and a JSON null both give "", so listeners get empty strings for absent
        // profile fields.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /**
     * On success the optional runnable runs first and then onSuccess is called with no data; on
     * error the runnable is skipped and the code and description are passed through.
     */
    private static TIMCallBack timCallBack(Runnable onSuccess, ImCallback callback) {
        return new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (onSuccess != null) {
                    onSuccess.run();
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        };
    }
}
