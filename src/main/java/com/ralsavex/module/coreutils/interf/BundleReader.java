/*
 * Declares typed readers for Bundle values and Intent extras, one method per supported type.
 * Bundle readers end in Value and Intent readers end in Extra, so most types appear in both
 * families. Most primitive readers take a default as their third argument, while array, list,
 * Parcelable and Serializable readers take none and return reference types.
 */
package com.ralsavex.module.coreutils.interf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 从 bundle 和 intent 中读取数据
 */
public interface BundleReader {
    boolean getBooleanValueOrDefault(Bundle bundle, String key, boolean defaultValue);

    double getDoubleValueOrDefault(Bundle bundle, String key, double defaultValue);

    int getIntValueOrDefault(Bundle bundle, String key, int defaultValue);

    float getFloatValueOrDefault(Bundle bundle, String key, float defaultValue);

    byte getByteValueOrDefault(Bundle bundle, String key, byte defaultValue);

    byte[] getByteArrayValue(Bundle bundle, String key);

    boolean[] getBooleanArrayValue(Bundle bundle, String key);

    short[] getShortArrayValue(Bundle bundle, String key);

    ArrayList<Integer> getIntegerListValue(Bundle bundle, String key);

    long getLongValueOrDefault(Bundle bundle, String key, long defaultValue);

    double[] getDoubleArrayValue(Bundle bundle, String key);

    /**
     * Unlike getBooleanValueOrDefault, this reader takes no default, so the result for a missing
     * key is fixed by the implementation rather than the caller.
     */
    boolean getBooleanValue(Bundle bundle, String key);

    long[] getLongArrayValue(Bundle bundle, String key);

    char[] getCharArrayValue(Bundle bundle, String key);

    ArrayList<String> getStringListValue(Bundle bundle, String key);

    /**
     * A primitive char return cannot be null, so a caller-supplied default is the only way this
     * signature can express an absent value.
     */
    char getCharValueOrDefault(Bundle bundle, String key, char defaultValue);

    String[] getStringArrayValue(Bundle bundle, String key);

    /**
     * Returns plain Object, so callers must cast and check the type themselves.
     */
    Object getObjectValue(Bundle bundle, String key);

    <T extends Parcelable> ArrayList<T> getParcelableListValue(Bundle bundle, String key);

    CharSequence[] getCharSequenceArrayValue(Bundle bundle, String key);

    float[] getFloatArrayValue(Bundle bundle, String key);

    short getShortValueOrDefault(Bundle bundle, String key, short defaultValue);

    Serializable getSerializableValue(Bundle bundle, String key);

    CharSequence getCharSequenceValue(Bundle bundle, String key);

    String getStringValue(Bundle bundle, String key);

    ArrayList<CharSequence> getCharSequenceListValue(Bundle bundle, String key);

    int[] getIntArrayValue(Bundle bundle, String key);

    /**
     * The Intent readers mirror the Bundle readers but take an Intent. getBundleExtra and
     * getExtras return Bundles, which can be passed back into the Value methods.
     */
    ArrayList<Integer> getIntegerListExtra(Intent intent, String key);

    ArrayList<String> getStringListExtra(Intent intent, String key);

    boolean[] getBooleanArrayExtra(Intent intent, String key);

    char[] getCharArrayExtra(Intent intent, String key);

    byte[] getByteArrayExtra(Intent intent, String key);

    ArrayList<CharSequence> getCharSequenceListExtra(Intent intent, String key);

    Bundle getBundleExtra(Intent intent, String key);

    CharSequence getCharSequenceExtra(Intent intent, String key);

    float getFloatExtraOrDefault(Intent intent, String key, float defaultValue);

    double[] getDoubleArrayExtra(Intent intent, String key);

    Serializable getSerializableExtra(Intent intent, String key);

    double getDoubleExtraOrDefault(Intent intent, String key, double defaultValue);

    String[] getStringArrayExtra(Intent intent, String key);

    short getShortExtraOrDefault(Intent intent, String key, short defaultValue);

    /**
     * Takes only the Intent and no key, so by its signature it reads no single entry.
     */
    Bundle getExtras(Intent intent);

    int getIntExtraOrDefault(Intent intent, String key, int defaultValue);

    short[] getShortArrayExtra(Intent intent, String key);

    byte getByteExtraOrDefault(Intent intent, String key, byte defaultValue);

    boolean getBooleanExtraOrDefault(Intent intent, String key, boolean defaultValue);

    long[] getLongArrayExtra(Intent intent, String key);

    CharSequence[] getCharSequenceArrayExtra(Intent intent, String key);

    /**
     * Parcelable arrays come back as the base Parcelable type, while the generic list and
     * single-item readers let the caller choose T at the call site, leaving the cast unchecked.
     */
    Parcelable[] getParcelableArrayValue(Bundle bundle, String key);

    <T extends Parcelable> ArrayList<T> getParcelableListExtra(Intent intent, String key);

    <T extends Parcelable> T getParcelableValue(Bundle bundle, String key);

    long getLongExtraOrDefault(Intent intent, String key, long defaultValue);

    int[] getIntArrayExtra(Intent intent, String key);

    String getStringExtra(Intent intent, String key);

    <T extends Parcelable> T getParcelableExtra(Intent intent, String key);

    Parcelable[] getParcelableArrayExtra(Intent intent, String key);

    char getCharExtraOrDefault(Intent intent, String key, char defaultValue);

    float[] getFloatArrayExtra(Intent intent, String key);
}
