/*
 * Immutable event holding one success flag, built either through its public constructor or the
 * equivalent create factory.
 */
package com.welmenex.androidapp.bean;

public final class EventHomeLivePopFinished {
    public final boolean succeed;

    public EventHomeLivePopFinished(boolean succeed) {
        this.succeed = succeed;
    }

    public static EventHomeLivePopFinished create(final boolean succeed) {
        return new EventHomeLivePopFinished(succeed);
    }
}
