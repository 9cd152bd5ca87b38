/*
 * Holds eighteen int constants, each named with its own value in hexadecimal, listed out of
 * numeric order but covering every value from 0x7F010000 to 0x7F010011 exactly once.
 */
package com.app.resources;

/**
 * These are compile-time constants, so Java copies their values into the classes that read them,
 * and changing one means recompiling those classes.
 */
public final class AttrRes {
    public static final int ATTR_7F010001 = 2130771969;
    public static final int ATTR_7F010007 = 2130771975;
    public static final int ATTR_7F010004 = 2130771972;
    public static final int ATTR_7F010009 = 2130771977;
    public static final int ATTR_7F010005 = 2130771973;
    public static final int ATTR_7F010010 = 2130771984;
    public static final int ATTR_7F01000F = 2130771983;
    public static final int ATTR_7F010011 = 2130771985;
    public static final int ATTR_7F010002 = 2130771970;
    public static final int ATTR_7F010006 = 2130771974;
    public static final int ATTR_7F010003 = 2130771971;
    public static final int ATTR_7F01000B = 2130771979;
    public static final int ATTR_7F01000A = 2130771978;
    public static final int ATTR_7F01000C = 2130771980;
    public static final int ATTR_7F010000 = 2130771968;
    public static final int ATTR_7F01000D = 2130771981;
    public static final int ATTR_7F01000E = 2130771982;
    public static final int ATTR_7F010008 = 2130771976;
}
