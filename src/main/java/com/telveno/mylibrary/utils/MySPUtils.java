package com.telveno.mylibrary.utils;

import android.content.Context;

/**
 * The app's saved strings, kept in its shared preferences.
 */
public class MySPUtils {
    private static final String FILE_NAME = "config";

    /**
     * @return the saved string, or "" when none is saved
     */
    public static String get(Context context, String key) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void put(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
