/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.welmenex.androidapp.bean;

public class EventUnread {
}
