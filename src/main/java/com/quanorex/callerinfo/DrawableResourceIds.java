/*
 * Holds drawable resource IDs: each value has 0x7F as package byte, 0x02 as type byte, and an
 * entry index running from 0x0000 to 0x0014 in alphabetical name order.
 */
package com.quanorex.callerinfo;

public final class DrawableResourceIds {
    /**
     * The class holds only static constants, so no instance is needed to read them.
     */
    public DrawableResourceIds() {}

    public static final int ic_launcher = 0x7F020000;
    public static final int ic_list_sms = 0x7F020001;
    public static final int ic_list_sms_incoming = 0x7F020002;
    public static final int ic_list_sms_outgoing = 0x7F020003;
    /**
     * Each tab icon comes as a base entry followed by selected and unselected variants with
     * consecutive indexes.
     */
    public static final int ic_tab_contacts = 0x7F020004;
    public static final int ic_tab_contacts_selected = 0x7F020005;
    public static final int ic_tab_contacts_unselected = 0x7F020006;
    public static final int ic_tab_numbers = 0x7F020007;
    public static final int ic_tab_numbers_selected = 0x7F020008;
    public static final int ic_tab_numbers_unselected = 0x7F020009;
    public static final int ic_tab_search = 0x7F02000A;
    public static final int ic_tab_search_selected = 0x7F02000B;
    public static final int ic_tab_search_unselected = 0x7F02000C;
    public static final int ic_tab_settings = 0x7F02000D;
    public static final int ic_tab_settings_selected = 0x7F02000E;
    public static final int ic_tab_settings_unselected = 0x7F02000F;
    /**
     * The spinner dropdown background and its down and up variants also take three consecutive
     * indexes.
     */
    public static final int spinner_dropdown_background = 0x7F020010;
    public static final int spinner_dropdown_background_down = 0x7F020011;
    public static final int spinner_dropdown_background_up = 0x7F020012;
    public static final int toast_frame = 0x7F020013;
    public static final int toast_frame_holo = 0x7F020014;
}
