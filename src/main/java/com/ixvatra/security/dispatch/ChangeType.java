/*
 * Its ordinals become Handler message codes: ADD=0, REMOVE=1, UPDATE=2.
 */
package com.ixvatra.security.dispatch;

/**
 * 当数据被“增，删，改”时的通知类型.
 *
 */
public enum ChangeType {
	ADD,
	REMOVE,
	UPDATE
}
