// Stand-in for Tencent IM v4's TIMMessageListener: new messages of the groups the user is in.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> messages);
}
