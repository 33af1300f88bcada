/*
 * Returns the running app's package name from a Context.
 */
package com.telveno.mylibrary.utils;

import android.content.Context;

public class SystemContent {
    public static String getPkName(Context context) {
        return context.getPackageName();
    }
}
