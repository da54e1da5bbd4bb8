package com.welmenex.androidapp.utils;

import android.animation.AnimatorListenerAdapter;

/**
 * Empty animator listener; callers override only the callbacks they need.
 */
public class AnimatorListenerAdapter2 extends AnimatorListenerAdapter {
}
