package com.pelnefen.widget;

/**
 * Chooses whether the value is stored as an int or a long.
 */
enum PeriodUnit {
	/** 标准整数类型 */
	INT,
	/** 长整数类型 */
	LONG;
}
