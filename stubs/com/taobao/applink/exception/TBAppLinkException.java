// Stand-in for Taobao AppLink's TBAppLinkException: a jump that could not be made.
package com.taobao.applink.exception;

public class TBAppLinkException extends Exception {
    public TBAppLinkException(String message) {
        super(message);
    }
}
