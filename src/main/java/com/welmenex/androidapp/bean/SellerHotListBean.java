/*
 * Serializable class with no fields or methods, carrying nothing but its type.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SellerHotListBean implements Serializable {
}
