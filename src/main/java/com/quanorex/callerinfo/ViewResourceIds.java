/*
 * Holds view ID constants; most use package byte 0x7F and type byte 0x09.
 */
package com.quanorex.callerinfo;

public final class ViewResourceIds {
    public ViewResourceIds() {}

    public static final int edit = 0x7F090003;
    public static final int info = 0x7F090001;
    public static final int list = 0x7F090000;
    /**
     * This one uses package byte 0x01 instead of 0x7F.
     */
    public static final int realtabcontent = 0x01010000;
    public static final int viewpager = 0x7F090002;
}
