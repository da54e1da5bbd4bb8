package com.ralsavex.welmenex.module.core.ext

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welmenex.androidapp.view.list.ViewUtils

/**
 * An empty group returns false, so "all gone" needs at least one child.
 */
fun ViewGroup.isAllChildrenGone(): Boolean {
    if (childCount == 0) {
        return false
    }
    // Stops at the first child that is not GONE; INVISIBLE children count as not gone.
    repeat(childCount) {
        if (!getChildAt(it).isGone()) {
            return false
        }
    }
    return true
}

/**
 * Null views are ignored silently.
 */
fun View?.setVisible() {
    this?.visibility = View.VISIBLE
}

fun View?.setInvisible() {
    this?.visibility = View.INVISIBLE
}

fun View?.setGone() {
    this?.visibility = View.GONE
}

fun TextView.isEmpty(): Boolean {
    return text.isNullOrEmpty()
}

fun View.isVisible(): Boolean {
   return visibility == View.VISIBLE
}

fun View.isInvisible(): Boolean {
    return visibility == View.INVISIBLE
}

fun View.isGone(): Boolean {
    return visibility == View.GONE
}

/**
 * With recursive false only the immediate children are affected.
 */
fun View?.setChildrenEnabled(enabled: Boolean, recursive: Boolean = false) {
    ViewUtils.setChildrenEnabled(
        this, enabled, recursive
    )
}
