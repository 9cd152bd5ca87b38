/*
 * Declares fourteen int constants named by their hexadecimal values, running in order without gaps
 * from 0x7F040000, which is 2130968576, up to 0x7F04000D.
 */
package com.app.resources;

public final class IdRes {
    public static final int ID_7F040000 = 2130968576;
    public static final int ID_7F040001 = 2130968577;
    public static final int ID_7F040002 = 2130968578;
    public static final int ID_7F040003 = 2130968579;
    public static final int ID_7F040004 = 2130968580;
    public static final int ID_7F040005 = 2130968581;
    public static final int ID_7F040006 = 2130968582;
    public static final int ID_7F040007 = 2130968583;
    public static final int ID_7F040008 = 2130968584;
    public static final int ID_7F040009 = 2130968585;
    public static final int ID_7F04000A = 2130968586;
    public static final int ID_7F04000B = 2130968587;
    public static final int ID_7F04000C = 2130968588;
    /**
     * The last entry, 0x7F04000D, is the base 2130968576 plus 13, giving 2130968589.
     */
    public static final int ID_7F04000D = 2130968589;
}
