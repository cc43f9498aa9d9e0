/*
 * Keeps single values in one private SharedPreferences file so they survive restarts. put picks
 * the typed setter from the value's runtime class, and get hands back whatever was stored, boxed
 * as Object, so a caller casts it back to the type it put.
 */
package com.helper.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept in SharedPreferences, so that they last across launches.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Returns the value stored under key, or defaultValue when none is stored. */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        // contains is checked first because getAll alone cannot tell a missing key from a stored
        // one; a stored value is returned even when its type differs from defaultValue's.
        return sp.contains(key) ? sp.getAll().get(key) : defaultValue;
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Every other type falls through to a string: a Double 1.5 comes back from get as
            // "1.5", and a null value is stored as "null" rather than removing the key.
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, but a get later in the same process already sees
        // the new value.
        editor.apply();
    }
}
