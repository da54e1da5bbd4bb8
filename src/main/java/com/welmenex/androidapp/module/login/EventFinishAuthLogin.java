/*
 * Empty class with no fields or methods; @Keep keeps it through code shrinking.
 */
package com.welmenex.androidapp.module.login;

import androidx.annotation.Keep;

@Keep
public class EventFinishAuthLogin {

}
