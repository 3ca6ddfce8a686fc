/*
 * Holds layout resource IDs with type byte 0x03, whose entry indexes 0x0000 to 0x0008 follow the
 * alphabetical order of the names.
 */
package com.quanorex.callerinfo;

public final class LayoutResourceIds {
    public LayoutResourceIds() {}

    public static final int contacts = 0x7F030000;
    public static final int main = 0x7F030001;
    public static final int numbers = 0x7F030002;
    public static final int preference = 0x7F030003;
    public static final int preference_checkbox = 0x7F030004;
    public static final int preference_edittext = 0x7F030005;
    public static final int search = 0x7F030006;
    public static final int settings = 0x7F030007;
    public static final int toast = 0x7F030008;
}
