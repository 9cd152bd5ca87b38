/*
 * Defines fifty-five int constants, VIEW_0 to VIEW_54, each equal to 2131361792 plus its index, so
 * the values run from 2131361792 to 2131361846 without gaps or repeats. They are constant
 * expressions, so classes that read them hold copies of the numbers and must be recompiled to see
 * a change. The class has no methods or state.
 */
package com.app.resources;

public final class ViewIds {

    /**
     * VIEW_0 is the base value, and each later constant adds one per index step, so VIEW_1 is
     * 2131361793.
     */
    public static final int VIEW_0 = 2131361792;
    public static final int VIEW_1 = 2131361793;
    public static final int VIEW_2 = 2131361794;
    public static final int VIEW_3 = 2131361795;
    public static final int VIEW_4 = 2131361796;
    public static final int VIEW_5 = 2131361797;
    public static final int VIEW_6 = 2131361798;
    public static final int VIEW_7 = 2131361799;
    public static final int VIEW_8 = 2131361800;
    public static final int VIEW_9 = 2131361801;
    /**
     * Two-digit indexes keep the rule: VIEW_10 = 2131361792 + 10 = 2131361802.
     */
    public static final int VIEW_10 = 2131361802;
    public static final int VIEW_11 = 2131361803;
    public static final int VIEW_12 = 2131361804;
    public static final int VIEW_13 = 2131361805;
    public static final int VIEW_14 = 2131361806;
    public static final int VIEW_15 = 2131361807;
    public static final int VIEW_16 = 2131361808;
    public static final int VIEW_17 = 2131361809;
    public static final int VIEW_18 = 2131361810;
    public static final int VIEW_19 = 2131361811;
    public static final int VIEW_20 = 2131361812;
    public static final int VIEW_21 = 2131361813;
    public static final int VIEW_22 = 2131361814;
    public static final int VIEW_23 = 2131361815;
    public static final int VIEW_24 = 2131361816;
    public static final int VIEW_25 = 2131361817;
    public static final int VIEW_26 = 2131361818;
    public static final int VIEW_27 = 2131361819;
    public static final int VIEW_28 = 2131361820;
    public static final int VIEW_29 = 2131361821;
    /**
     * The last four digits minus 1792 give the index, e.g. 1822 − 1792 = 30 for VIEW_30.
     */
    public static final int VIEW_30 = 2131361822;
    public static final int VIEW_31 = 2131361823;
    public static final int VIEW_32 = 2131361824;
    public static final int VIEW_33 = 2131361825;
    public static final int VIEW_34 = 2131361826;
    public static final int VIEW_35 = 2131361827;
    public static final int VIEW_36 = 2131361828;
    public static final int VIEW_37 = 2131361829;
    public static final int VIEW_38 = 2131361830;
    public static final int VIEW_39 = 2131361831;
    public static final int VIEW_40 = 2131361832;
    public static final int VIEW_41 = 2131361833;
    public static final int VIEW_42 = 2131361834;
    public static final int VIEW_43 = 2131361835;
    public static final int VIEW_44 = 2131361836;
    public static final int VIEW_45 = 2131361837;
    public static final int VIEW_46 = 2131361838;
    public static final int VIEW_47 = 2131361839;
    public static final int VIEW_48 = 2131361840;
    public static final int VIEW_49 = 2131361841;
    public static final int VIEW_50 = 2131361842;
    public static final int VIEW_51 = 2131361843;
    public static final int VIEW_52 = 2131361844;
    public static final int VIEW_53 = 2131361845;
    /**
     * VIEW_54 = 2131361846 is the largest value. Each value is a literal, so a constant added
     * after it follows the pattern only if written by hand as 2131361847.
     */
    public static final int VIEW_54 = 2131361846;
}
