/*
 * Declares no fields, so an instance carries nothing but its type.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class RecordVideoBean implements Serializable {
}
