package com.ralsavex.module.lego.logic.core

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value store of one client, in its own preferences file, so clients never share log marks
 * or send times. Missing numbers read as 0.
 */
class LegoKVCache(private val name: String) {

    private fun sp(context: Context): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getInt(context: Context, key: String): Int = sp(context).getInt(key, 0)

    fun getLong(context: Context, key: String): Long = sp(context).getLong(key, 0)

    fun getString(context: Context, key: String, defaultValue: String?): String? =
        sp(context).getString(key, defaultValue)

    fun putInt(context: Context, key: String, value: Int) = sp(context).edit().putInt(key, value).apply()

    fun putLong(context: Context, key: String, value: Long) = sp(context).edit().putLong(key, value).apply()

    fun putString(context: Context, key: String, value: String?) =
        sp(context).edit().putString(key, value).apply()
}
