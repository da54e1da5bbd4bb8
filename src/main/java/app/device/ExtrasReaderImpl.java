/*
 * Reads typed values out of Intent extras and Bundle objects so that a null container or a failing
 * read never reaches the caller as an exception. Every method follows one pattern: it returns the
 * fallback when the container is null, and otherwise calls the matching platform getter inside a
 * try, prints the stack trace of any exception and returns the fallback. Object, array and list
 * readers fall back to null, primitive readers fall back to a caller-supplied default, and
 * hasBundleKey falls back to false. The methods share no state, so they can be called in any
 * order, and the Intent readers can feed the Bundle readers.
 */
package app.device;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.ralsavex.module.coreutils.interf.ExtrasReader;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds no fields, so a single instance can be shared by all callers; the package-private
 * constructor limits creation to app.device.
 */
final class ExtrasReaderImpl implements ExtrasReader {

    ExtrasReaderImpl() {
    }

    /**
     * A null intent and an absent extra both give null, so callers cannot tell those cases apart
     * from the return value alone.
     */
    @Override
    public CharSequence getIntentCharSequence(Intent intent, String name) {
        // Must start as null because Java needs the variable assigned on the path where the getter
        // throws, and null is the fallback that path returns.
        CharSequence value = null;
        if (intent == null) {
            return null;
        }
        try {
            value = intent.getCharSequenceExtra(name);
        } catch (Exception e) {
            // Catching Exception covers any runtime failure from reading the extras. The stack
            // trace is the only record left, and the caller sees the same null as for a missing
            // extra.
            e.printStackTrace();
        }
        return value;
    }

    /**
     * The default parameter doubles as the result. When the key is missing the platform getter
     * returns it, and when the getter throws the assignment never happens, so the caller's value
     * comes back unchanged. Example: an empty bundle with default 7 returns 7.
     */
    @Override
    public short getBundleShort(Bundle bundle, String key, short defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }
        try {
            defaultValue = bundle.getShort(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * Returns whatever is stored under key with no type check, leaving the cast to the caller; a
     * missing key and a key mapped to null both give null.
     */
    @Override
    public Object getBundleObject(Bundle bundle, String key) {
        Object value = null;
        if (bundle == null) {
            return null;
        }
        try {
            value = bundle.get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * A missing extra gives null, not an empty array, so callers must check for null before
     * reading length.
     */
    @Override
    public byte[] getIntentByteArray(Intent intent, String name) {
        byte[] value = null;
        if (intent == null) {
            return null;
        }
        try {
            value = intent.getByteArrayExtra(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Only an extra stored as long[] gives an array. Any other type under that name ends up as
     * null here, whether the platform getter returns null or throws.
     */
    @Override
    public long[] getIntentLongArray(Intent intent, String name) {
        long[] value = null;
        if (intent == null) {
            return null;
        }
        try {
            value = intent.getLongArrayExtra(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Example: with no extra called name and default 'x', the platform getter returns 'x'; a null
     * intent returns 'x' at the guard without touching the platform.
     */
    @Override
    public char getIntentChar(Intent intent, String name, char defaultValue) {
        if (intent == null) {
            return defaultValue;
        }
        try {
            defaultValue = intent.getCharExtra(name, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    @Override
    public ArrayList<CharSequence> getIntentCharSequenceList(Intent intent, String name) {
        ArrayList<CharSequence> value = null;
        if (intent == null) {
            return null;
        }
        try {
            value = intent.getCharSequenceArrayListExtra(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * A String[] under key is returned; an ArrayList<String> under the same key is a different
     * type and is read with getBundleStringList instead.
     */
    @Override
    public String[] getBundleStringArray(Bundle bundle, String key) {
        String[] value = null;
        if (bundle == null) {
            return null;
        }
        try {
            value = bundle.getStringArray(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * T is inferred from the call site and never checked here. Because of erasure, a list of
     * another Parcelable type is returned without error, and a ClassCastException can appear
     * later, where the caller reads an element outside this try.
     */
    @Override
    public <T extends Parcelable> ArrayList<T> getBundleParcelableList(Bundle bundle, String key) {
        ArrayList<T> result = null;
        if (bundle == null) {
            return null;
        }
        try {
            result = bundle.getParcelableArrayList(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public byte[] getBundleByteArray(Bundle bundle, String key) {
        byte[] value = null;
        if (bundle == null) {
            return null;
        }
        try {
            value = bundle.getByteArray(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public double[] getBundleDoubleArray(Bundle bundle, String key) {
        double[] value = null;
        if (bundle == null) {
            return null;
        }
        try {
            value = bundle.getDoubleArray(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public ArrayList<CharSequence> getBundleCharSequenceList(Bundle bundle, String key) {
        ArrayList<CharSequence> value = null;
        if (bundle == null) {
            return null;
        }
        try {
            value = bundle.getCharSequenceArrayList(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Double arrays and float arrays are stored as separate types; this returns only a double[]
     * stored under name.
     */
    @Override
    public double[] getIntentDoubleArray(Intent intent, String name) {
        double[] value = null;
        if (intent == null) {
            return null;
        }
        try {
            value = intent.getDoubleArrayExtra(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Uses the same unchecked T as getBundleParcelableList, so a wrong element type is not caught
     * here but at the caller's first use of an element.
     */
    @Override
    public <T extends Parcelable> ArrayList<T> getIntentParcelableList(Intent intent, String name) {
        ArrayList<T> result = null;
        if (intent == null) {
            return null;
        }
        try {
            result = intent.getParcelableArrayListExtra(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public float[] getIntentFloatArray(Intent intent, String name) {
        float[] value = null;
        if (intent == null) {
            return null;
        }
        try {
            value = intent.getFloatArrayExtra(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Returns null rather than an empty list when key is absent, so iterate only after a null
     * check.
     */
    @Override
    public ArrayList<String> getBundleStringList(Bundle bundle, String key) {
        ArrayList<String> value = null;
        if (bundle == null) {
            return null;
        }
        try {
            value = bundle.getStringArrayList(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Example: getIntentInt(null, k, -1) returns -1 at the guard, and an intent that lacks k makes
     * the platform getter return the same -1, so -1 cannot separate the two cases.
     */
    @Override
    public int getIntentInt(Intent intent, String key, int defaultValue) {
        if (intent == null) {
            return defaultValue;
        }
        try {
            defaultValue = intent.getIntExtra(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * As with the list reader, T is only a compile-time cast. A stored Parcelable of another class
     * passes through this method and fails where the caller uses it as T.
     */
    @Override
    public <T extends Parcelable> T getBundleParcelable(Bundle bundle, String key) {
        T value = null;
        if (bundle == null) {
            return null;
        }
        try {
            value = bundle.getParcelable(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Returns the stored float or defaultValue; a NaN stored under name is returned as NaN and is
     * not replaced by the default.
     */
    @Override
    public float getIntentFloat(Intent intent, String name, float defaultValue) {
        if (intent == null) {
            return defaultValue;
        }
        try {
            defaultValue = intent.getFloatExtra(name, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    @Override
    public boolean[] getIntentBooleanArray(Intent intent, String name) {
        boolean[] value = null;
        if (intent == null) {
            return null;
        }
        try {
            value = intent.getBooleanArrayExtra(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public ArrayList<Integer> getIntentIntegerList(Intent intent, String name) {
        ArrayList<Integer> value = null;
        if (intent == null) {
            return null;
        }
        try {
            value = intent.getIntegerArrayListExtra(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Primitive readers such as this one never return null; the fallback for both a null intent
     * and a failed read is the byte the caller passed.
     */
    @Override
    public byte getIntentByte(Intent intent, String name, byte defaultValue) {
        if (intent == null) {
            return defaultValue;
        }
        try {
            defaultValue = intent.getByteExtra(name, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * Returns the int[] stored under key; a missing key, a null bundle and a failed read all give
     * null.
     */
    @Override
    public int[] getBundleIntArray(Bundle bundle, String key) {
        int[] value = null;
        if (bundle == null) {
            return null;
        }
        try {
            value = bundle.getIntArray(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public CharSequence[] getIntentCharSequenceArray(Intent intent, String name) {
        CharSequence[] value = null;
        if (intent == null) {
            return null;
        }
        try {
            value = intent.getCharSequenceArrayExtra(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Example: with default true and an extra stored as false, false is returned; the default is
     * used only when there is no usable value.
     */
    @Override
    public boolean getIntentBoolean(Intent intent, String key, boolean defaultValue) {
        if (intent == null) {
            return defaultValue;
        }
        try {
            defaultValue = intent.getBooleanExtra(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * Reads a Bundle nested as an extra. Because every Bundle reader here accepts null, calls can
     * be chained: getBundleInt(getIntentBundle(i, n), k, d) returns d when the intent, the nested
     * bundle or the key is missing.
     */
    @Override
    public Bundle getIntentBundle(Intent intent, String name) {
        Bundle value = null;
        if (intent == null) {
            return null;
        }
        try {
            value = intent.getBundleExtra(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Example: an extra stored as int is not read by this long getter, and the default comes back
     * whether the platform returns it or throws.
     */
    @Override
    public long getIntentLong(Intent intent, String name, long defaultValue) {
        if (intent == null) {
            return defaultValue;
        }
        try {
            defaultValue = intent.getLongExtra(name, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    @Override
    public char getBundleChar(Bundle bundle, String key, char defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }
        try {
            defaultValue = bundle.getChar(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    @Override
    public char[] getBundleCharArray(Bundle bundle, String key) {
        char[] value = null;
        if (bundle == null) {
            return null;
        }
        try {
            value = bundle.getCharArray(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public CharSequence getBundleCharSequence(Bundle bundle, String key) {
        CharSequence value = null;
        if (bundle == null) {
            return null;
        }
        try {
            value = bundle.getCharSequence(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Returns the intent's whole extras Bundle, or null when it has none; the result can go
     * straight into the Bundle readers, which treat null as missing.
     */
    @Override
    public Bundle getIntentExtras(Intent intent) {
        Bundle value = null;
        if (intent == null) {
            return null;
        }
        try {
            value = intent.getExtras();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public float[] getBundleFloatArray(Bundle bundle, String key) {
        float[] value = null;
        if (bundle == null) {
            return null;
        }
        try {
            value = bundle.getFloatArray(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public double getIntentDouble(Intent intent, String name, double defaultValue) {
        if (intent == null) {
            return defaultValue;
        }
        try {
            defaultValue = intent.getDoubleExtra(name, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * A key stored with a null value still returns true. That separates stored-as-null from
     * absent, where the object readers return null for both. A null bundle or a thrown exception
     * gives false.
     */
    @Override
    public boolean hasBundleKey(Bundle bundle, String key) {
        // Starts false so that a failure inside containsKey reports the key as absent.
        boolean value = false;
        if (bundle == null) {
            return false;
        }
        try {
            value = bundle.containsKey(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public boolean[] getBundleBooleanArray(Bundle bundle, String key) {
        boolean[] value = null;
        if (bundle == null) {
            return null;
        }
        try {
            value = bundle.getBooleanArray(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Follows the same default rule as the other primitive readers: defaultValue comes back for a
     * null bundle, a missing key or a failed read.
     */
    @Override
    public int getBundleInt(Bundle bundle, String key, int defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }
        try {
            defaultValue = bundle.getInt(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    @Override
    public ArrayList<Integer> getBundleIntegerList(Bundle bundle, String key) {
        ArrayList<Integer> result = null;
        if (bundle == null) {
            return null;
        }
        try {
            result = bundle.getIntegerArrayList(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String[] getIntentStringArray(Intent intent, String name) {
        String[] value = null;
        if (intent == null) {
            return null;
        }
        try {
            value = intent.getStringArrayExtra(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public boolean getBundleBoolean(Bundle bundle, String key, boolean defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }
        try {
            defaultValue = bundle.getBoolean(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * Returns the raw Parcelable[]; elements are not cast to a narrower type, so the caller checks
     * each one.
     */
    @Override
    public Parcelable[] getBundleParcelableArray(Bundle bundle, String key) {
        Parcelable[] value = null;
        if (bundle == null) {
            return null;
        }
        try {
            value = bundle.getParcelableArray(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * T is inferred at the call site as in getBundleParcelable, so a mismatch shows up in the
     * caller and not in this try.
     */
    @Override
    public <T extends Parcelable> T getIntentParcelable(Intent intent, String name) {
        T value = null;
        if (intent == null) {
            return null;
        }
        try {
            value = intent.getParcelableExtra(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public long getBundleLong(Bundle bundle, String key, long defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }
        try {
            defaultValue = bundle.getLong(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * Example: getBundleDouble(b, k, 0.5) returns 0.5 when b is null, when k is absent, or when
     * the read throws.
     */
    @Override
    public double getBundleDouble(Bundle bundle, String key, double defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }
        try {
            defaultValue = bundle.getDouble(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    @Override
    public short getIntentShort(Intent intent, String name, short defaultValue) {
        if (intent == null) {
            return defaultValue;
        }
        try {
            defaultValue = intent.getShortExtra(name, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    @Override
    public short[] getIntentShortArray(Intent intent, String name) {
        short[] value = null;
        if (intent == null) {
            return null;
        }
        try {
            value = intent.getShortArrayExtra(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public Parcelable[] getIntentParcelableArray(Intent intent, String name) {
        Parcelable[] value = null;
        if (intent == null) {
            return null;
        }
        try {
            value = intent.getParcelableArrayExtra(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Returns the value typed as Serializable; the caller casts it to the concrete class, and a
     * wrong cast fails there rather than in the try below.
     */
    @Override
    public Serializable getBundleSerializable(Bundle bundle, String key) {
        Serializable value = null;
        if (bundle == null) {
            return null;
        }
        try {
            value = bundle.getSerializable(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Returns the ArrayList<String> extra; it is the list counterpart of getIntentStringArray and
     * follows the same null rule.
     */
    @Override
    public ArrayList<String> getIntentStringList(Intent intent, String name) {
        ArrayList<String> value = null;
        if (intent == null) {
            return null;
        }
        try {
            value = intent.getStringArrayListExtra(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public char[] getIntentCharArray(Intent intent, String name) {
        char[] value = null;
        if (intent == null) {
            return null;
        }
        try {
            value = intent.getCharArrayExtra(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public short[] getBundleShortArray(Bundle bundle, String key) {
        short[] value = null;
        if (bundle == null) {
            return null;
        }
        try {
            value = bundle.getShortArray(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public int[] getIntentIntArray(Intent intent, String name) {
        int[] value = null;
        if (intent == null) {
            return null;
        }
        try {
            value = intent.getIntArrayExtra(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public byte getBundleByte(Bundle bundle, String key, byte defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }
        try {
            defaultValue = bundle.getByte(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    @Override
    public CharSequence[] getBundleCharSequenceArray(Bundle bundle, String key) {
        CharSequence[] value = null;
        if (bundle == null) {
            return null;
        }
        try {
            value = bundle.getCharSequenceArray(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public float getBundleFloat(Bundle bundle, String key, float defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }
        try {
            defaultValue = bundle.getFloat(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    @Override
    public long[] getBundleLongArray(Bundle bundle, String key) {
        long[] value = null;
        if (bundle == null) {
            return null;
        }
        try {
            value = bundle.getLongArray(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * The one-argument getString has no default, so a missing key gives null; apply a null check
     * or a default before use.
     */
    @Override
    public String getBundleString(Bundle bundle, String key) {
        String value = null;
        if (bundle == null) {
            return null;
        }
        try {
            value = bundle.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Intent counterpart of getBundleString: it returns null for a null intent, a missing extra or
     * a failed read.
     */
    @Override
    public String getIntentString(Intent intent, String name) {
        String value = null;
        if (intent == null) {
            return null;
        }
        try {
            value = intent.getStringExtra(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * The deserialized object comes back typed as Serializable for the caller to cast, and a
     * failure inside the read is printed and turned into null.
     */
    @Override
    public Serializable getIntentSerializable(Intent intent, String name) {
        Serializable value = null;
        if (intent == null) {
            return null;
        }
        try {
            value = intent.getSerializableExtra(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

}
