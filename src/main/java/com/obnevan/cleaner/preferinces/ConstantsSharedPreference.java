/*
 * Key names for the one preferences file that ServiceSharedPreference reads and writes, kept in
 * one place so reads and writes use the same keys.
 */
package com.obnevan.cleaner.preferinces;

public class ConstantsSharedPreference {

    public static final String FORMAT_STRING = "Format_text";
    public static final String MEMORY_TEXT = "Memory_text";
    public static final String PREMIUM_STATUS = "If_is_Active";

    public static final String AF_SUB1 = "Af_sub1";

    public static final String MY_PREFERENCES = "Preferences";

}
