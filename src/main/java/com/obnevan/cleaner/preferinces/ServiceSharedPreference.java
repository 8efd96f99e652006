/*
 * Static getters and setters that each open the private preferences file named by MY_PREFERENCES
 * and read or write one key from ConstantsSharedPreference. Setters save with apply, so the disk
 * write happens in the background while later getters see the new value at once. Getters supply a
 * default when a key was never written, so callers need no prior setup.
 */
package com.obnevan.cleaner.preferinces;

import android.content.Context;
import android.content.SharedPreferences;

public class ServiceSharedPreference {

    /**
     * Stores whether premium is active; isActiveStatus reads it back and reports false until this
     * has been called.
     */
    public static void isActivePremiumSet(Context context, boolean isActive) {
        final SharedPreferences prefs = context.getSharedPreferences(ConstantsSharedPreference.MY_PREFERENCES, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(ConstantsSharedPreference.PREMIUM_STATUS, isActive);
        editor.apply();
    }

    public static boolean isActiveStatus(Context context) {

        final SharedPreferences prefs = context.getSharedPreferences(ConstantsSharedPreference.MY_PREFERENCES, Context.MODE_PRIVATE);
        return prefs.getBoolean(ConstantsSharedPreference.PREMIUM_STATUS, false);
    }

    public static void setTextFormat(Context context, String format) {
        final SharedPreferences prefs = context.getSharedPreferences(ConstantsSharedPreference.MY_PREFERENCES, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString(ConstantsSharedPreference.FORMAT_STRING, format);
        editor.apply();
    }

    public static void setTextMemory(Context context, String memory) {
        final SharedPreferences prefs = context.getSharedPreferences(ConstantsSharedPreference.MY_PREFERENCES, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString(ConstantsSharedPreference.MEMORY_TEXT, memory);
        editor.apply();
    }

    /**
     * Falls back to "MB", and getTextMemory falls back to "0", so a screen can show a unit and an
     * amount before any have been saved.
     */
    public static String getTextFormat(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(ConstantsSharedPreference.MY_PREFERENCES, Context.MODE_PRIVATE);
        return prefs.getString(ConstantsSharedPreference.FORMAT_STRING, "MB");
    }

    public static String getTextMemory(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(ConstantsSharedPreference.MY_PREFERENCES, Context.MODE_PRIVATE);
        return prefs.getString(ConstantsSharedPreference.MEMORY_TEXT, "0");
    }

    /**
     * Stores the af_sub1 value under the AF_SUB1 key; getFKEY reads it back with an empty default.
     */
    public static void setFKEY(Context context, String afSub1) {
        final SharedPreferences prefs = context.getSharedPreferences(ConstantsSharedPreference.MY_PREFERENCES, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString(ConstantsSharedPreference.AF_SUB1, afSub1);
        editor.apply();
    }

    public static String getFKEY(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(ConstantsSharedPreference.MY_PREFERENCES, Context.MODE_PRIVATE);
        return prefs.getString(ConstantsSharedPreference.AF_SUB1, "");
    }
}
