/*
 * Declares a serializable type with no fields or methods, so it carries no data.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class LogoutBean implements Serializable {
}
