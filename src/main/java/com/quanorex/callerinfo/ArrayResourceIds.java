package com.quanorex.callerinfo;

/**
 * These are Android resource IDs: 0x7F is the app package, 0x07 the string-array type, and the
 * low bits the entry index.
 */
public final class ArrayResourceIds {
    public ArrayResourceIds() {}

    public static final int incoming_calls = 0x7F070003;
    public static final int outgoing_calls = 0x7F070002;
    public static final int settings_summary = 0x7F070001;
    public static final int settings_title = 0x7F070000;
    public static final int toast_data = 0x7F070005;
    public static final int toast_gravity = 0x7F070004;
}
