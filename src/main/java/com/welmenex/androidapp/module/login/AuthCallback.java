package com.welmenex.androidapp.module.login;

/**
 * Login result callback given to LoginManager.startLogin: LoginManager reports a successful login
 * or bind through reset(), which runs onSucceed.
 */
public abstract class AuthCallback extends LoginPlaceholder {

    public abstract void onSucceed();

    @Override
    public void reset() {
        onSucceed();
    }
}
