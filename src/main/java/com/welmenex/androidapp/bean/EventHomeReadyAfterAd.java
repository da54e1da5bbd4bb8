/*
 * Empty marker event with no fields, so its type alone carries the signal.
 */
package com.welmenex.androidapp.bean;

public final class EventHomeReadyAfterAd {
}
