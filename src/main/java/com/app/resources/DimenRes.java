/*
 * Holds fifty-seven int constants, each named with its own value in hexadecimal, which together
 * cover every value from 0x7F070000 to 0x7F070038 once, though the lines are not in numeric order.
 */
package com.app.resources;

/**
 * Constant List for dimensions
 */
public final class DimenRes {
    /**
     * The decimal value must stay equal to the hex suffix: 0x7F070006 is 2131165184 plus 6, giving
     * 2131165190, so an edited entry has to keep its name and value in step.
     */
    public static final int DIMEN_7F070006 = 2131165190;
    public static final int DIMEN_7F070017 = 2131165207;
    public static final int DIMEN_7F070011 = 2131165201;
    public static final int DIMEN_7F07001B = 2131165211;
    public static final int DIMEN_7F07001E = 2131165214;
    public static final int DIMEN_7F070012 = 2131165202;
    public static final int DIMEN_7F070022 = 2131165218;
    public static final int DIMEN_7F070023 = 2131165219;
    public static final int DIMEN_7F07001A = 2131165210;
    public static final int DIMEN_7F070027 = 2131165223;
    public static final int DIMEN_7F070028 = 2131165224;
    public static final int DIMEN_7F070029 = 2131165225;
    public static final int DIMEN_7F070020 = 2131165216;
    public static final int DIMEN_7F070021 = 2131165217;
    public static final int DIMEN_7F070024 = 2131165220;
    public static final int DIMEN_7F070025 = 2131165221;
    /**
     * Two-digit suffixes are hexadecimal, not decimal: suffix 35 means 3*16+5=53, so the value is
     * 2131165184 + 53 = 2131165237.
     */
    public static final int DIMEN_7F070035 = 2131165237;
    public static final int DIMEN_7F070031 = 2131165233;
    public static final int DIMEN_7F070032 = 2131165234;
    public static final int DIMEN_7F07000B = 2131165195;
    public static final int DIMEN_7F070009 = 2131165193;
    public static final int DIMEN_7F07000A = 2131165194;
    public static final int DIMEN_7F070010 = 2131165200;
    public static final int DIMEN_7F070033 = 2131165235;
    public static final int DIMEN_7F070030 = 2131165232;
    /**
     * Suffix 38 is the largest offset, 3*16+8=56, which makes 2131165240 the highest value in the
     * class; the next value above the block would be 0x7F070039, or 2131165241.
     */
    public static final int DIMEN_7F070038 = 2131165240;
    public static final int DIMEN_7F070037 = 2131165239;
    public static final int DIMEN_7F07000C = 2131165196;
    public static final int DIMEN_7F07000D = 2131165197;
    public static final int DIMEN_7F07000E = 2131165198;
    public static final int DIMEN_7F07000F = 2131165199;
    public static final int DIMEN_7F070034 = 2131165236;
    public static final int DIMEN_7F07001C = 2131165212;
    public static final int DIMEN_7F070001 = 2131165185;
    public static final int DIMEN_7F070002 = 2131165186;
    public static final int DIMEN_7F070003 = 2131165187;
    public static final int DIMEN_7F070004 = 2131165188;
    public static final int DIMEN_7F070018 = 2131165208;
    public static final int DIMEN_7F070019 = 2131165209;
    public static final int DIMEN_7F07002F = 2131165231;
    public static final int DIMEN_7F07002A = 2131165226;
    public static final int DIMEN_7F070013 = 2131165203;
    public static final int DIMEN_7F070016 = 2131165206;
    public static final int DIMEN_7F070015 = 2131165205;
    /**
     * Offset zero gives the block's base, 0x7F070000, which is 2131165184, and every other value
     * here is this base plus its suffix.
     */
    public static final int DIMEN_7F070000 = 2131165184;
    public static final int DIMEN_7F070008 = 2131165192;
    public static final int DIMEN_7F070007 = 2131165191;
    public static final int DIMEN_7F070005 = 2131165189;
    public static final int DIMEN_7F07001F = 2131165215;
    public static final int DIMEN_7F070014 = 2131165204;
    public static final int DIMEN_7F07002E = 2131165230;
    public static final int DIMEN_7F070036 = 2131165238;
    public static final int DIMEN_7F07002D = 2131165229;
    public static final int DIMEN_7F07002C = 2131165228;
    public static final int DIMEN_7F07002B = 2131165227;
    public static final int DIMEN_7F07001D = 2131165213;
    /**
     * These are static final ints with constant initializers, so Java inlines them into the code
     * that uses them, and callers compiled against an old value keep it until they are rebuilt.
     */
    public static final int DIMEN_7F070026 = 2131165222;
}
