/*
 * Defines fifteen int constants, COLOR_0 to COLOR_14, each equal to 2131034112 plus its index
 * (COLOR_14 = 2131034126). As constant expressions, they are compiled into every class that reads
 * them.
 */
package com.app.resources;

public final class ColorIds {

	public static final int COLOR_0 = 2131034112;
	public static final int COLOR_1 = 2131034113;
	public static final int COLOR_2 = 2131034114;
	public static final int COLOR_3 = 2131034115;
	public static final int COLOR_4 = 2131034116;
	public static final int COLOR_5 = 2131034117;
	public static final int COLOR_6 = 2131034118;
	public static final int COLOR_7 = 2131034119;
	public static final int COLOR_8 = 2131034120;
	public static final int COLOR_9 = 2131034121;
	public static final int COLOR_10 = 2131034122;
	public static final int COLOR_11 = 2131034123;
	public static final int COLOR_12 = 2131034124;
	public static final int COLOR_13 = 2131034125;
	public static final int COLOR_14 = 2131034126;


}
