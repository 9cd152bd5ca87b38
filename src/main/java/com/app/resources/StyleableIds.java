/*
 * Groups int values into three arrays and gives named positions into them. Each
 * STYLEABLE_X_INDEX_k constant equals k, so styleableCustom[STYLEABLE_CUSTOM_INDEX_3] yields
 * 2130771979. The index constants are inlined at compile time, while the arrays are shared objects
 * read at run time.
 */
package com.app.resources;

public final class StyleableIds {
	/**
	 * Together, the three arrays hold each value from 2130771968 to 2130771985 exactly once: base
	 * takes the first, layout the next seven, and custom the last ten.
	 */
	public static final int[] styleableBase = {2130771968};
	public static final int STYLEABLE_BASE_INDEX_0 = 0;

	public static final int[] styleableCustom = {2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982,
			2130771983, 2130771984, 2130771985};
	public static final int STYLEABLE_CUSTOM_INDEX_0 = 0;
	public static final int STYLEABLE_CUSTOM_INDEX_1 = 1;
	public static final int STYLEABLE_CUSTOM_INDEX_2 = 2;
	public static final int STYLEABLE_CUSTOM_INDEX_3 = 3;
	public static final int STYLEABLE_CUSTOM_INDEX_4 = 4;
	public static final int STYLEABLE_CUSTOM_INDEX_5 = 5;
	public static final int STYLEABLE_CUSTOM_INDEX_6 = 6;
	public static final int STYLEABLE_CUSTOM_INDEX_7 = 7;
	public static final int STYLEABLE_CUSTOM_INDEX_8 = 8;
	public static final int STYLEABLE_CUSTOM_INDEX_9 = 9;

	public static final int[] styleableLayout = {2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975};

	public static final int STYLEABLE_LAYOUT_INDEX_0 = 0;
	public static final int STYLEABLE_LAYOUT_INDEX_1 = 1;
	public static final int STYLEABLE_LAYOUT_INDEX_2 = 2;
	public static final int STYLEABLE_LAYOUT_INDEX_3 = 3;
	public static final int STYLEABLE_LAYOUT_INDEX_4 = 4;
	public static final int STYLEABLE_LAYOUT_INDEX_5 = 5;
	public static final int STYLEABLE_LAYOUT_INDEX_6 = 6;

}
