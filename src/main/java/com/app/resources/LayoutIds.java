/*
 * Defines eight constants, LAYOUT_0 to LAYOUT_7, counting up by one from 2131492864 to 2131492871.
 * As constant expressions, they are copied into callers at compile time.
 */
package com.app.resources;

public final class LayoutIds {
    public static final int LAYOUT_0 = 2131492864;
    public static final int LAYOUT_1 = 2131492865;
    public static final int LAYOUT_2 = 2131492866;
    public static final int LAYOUT_3 = 2131492867;
    public static final int LAYOUT_4 = 2131492868;
    public static final int LAYOUT_5 = 2131492869;
    public static final int LAYOUT_6 = 2131492870;
    public static final int LAYOUT_7 = 2131492871;
}
