/*
 * Declares read-only queries for the current user's token, id and account-state flags.
 */
package com.ralsavex.module.coreutils.interf;

public interface UserSession {
    String getToken();
    String getUserId();
    boolean isLoggedIn();
    boolean isNewUser();
    boolean isBlocked();
    boolean isFirstLaunch();
}
