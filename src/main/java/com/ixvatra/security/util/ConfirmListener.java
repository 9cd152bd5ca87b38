package com.ixvatra.security.util;

/**
 * 类说明：确认框回调 <br>
 */
public interface ConfirmListener {
	/**
	 * 按下确认按钮
	 */
	void onConfirm();

	/**
	 * 确认框关闭（确认或取消之后）
	 */
	void onDismiss();
}
