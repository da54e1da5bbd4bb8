/*
 * Empty marker class whose annotation carries data-binding build information.
 */
package com.welmenex.androidapp;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingBuildInfo {
}
