/*
 * Declares a serializable type with no fields or methods.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineCarbonEmission implements Serializable {
}
