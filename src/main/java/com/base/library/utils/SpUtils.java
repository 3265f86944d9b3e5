/*
 * Wraps one private SharedPreferences file in a lazily created singleton. Reads give fixed
 * defaults for absent keys, and writes are applied asynchronously.
 */
package com.base.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.library.LibApplication;

/**
 * The library's SharedPreferences file "MFood".
 */
public class SpUtils {

    private static final String DBName = "MFood";
    private final SharedPreferences sp;

    private static class SingletonHolder {
        /**
         * The holder is initialised on the first instance() call, and the file is opened then.
         * LibApplication.instance() must already be set by that point.
         */
        private static SpUtils instance = new SpUtils(LibApplication.instance());
    }

    private SpUtils(Context context) {
        sp = context.getSharedPreferences(DBName, Context.MODE_PRIVATE);
    }

    public static SpUtils instance() {
        return SingletonHolder.instance;
    }

    /**
     * "" when the key is absent.
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply updates memory at once and disk in the background, so a read right after sees the
        // new value.
        sp.edit().putString(key, value).apply();
    }

    /**
     * -1 when the key is absent.
     */
    public int getInt(String key) {
        return sp.getInt(key, -1);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
