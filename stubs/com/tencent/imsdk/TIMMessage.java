// Stand-in for Tencent IM v4's TIMMessage: one chat message (its callers only pass it on).
package com.tencent.imsdk;

public class TIMMessage {
}
