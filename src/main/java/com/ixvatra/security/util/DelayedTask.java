package com.ixvatra.security.util;

import android.os.Handler;

/**
 * 类说明：延时任务，到时向Handler发送一条消息 <br>
 */
public final class DelayedTask {
	/**
	 * 延时（毫秒）
	 */
	private final long delay;

	/**
	 * 接收消息的Handler
	 */
	private final Handler handler;

	/**
	 * 追加的延时（毫秒）
	 */
	private final int extraDelay;

	/**
	 * 描述：延时时间
	 * 
	 * @param millis
	 *            毫秒
	 * @return 延时
	 */
	public static long delay(final long millis) {
		// Returned as is, in milliseconds.
		return millis;
	}

	public DelayedTask(final long delay, final Handler handler, final int extraDelay) {
		this.delay = delay;
		this.handler = handler;
		this.extraDelay = extraDelay;
	}

	/**
	 * 描述：开始计时，delay + extraDelay 毫秒后发送消息
	 */
	public void start() {
		// An empty message (what 0) arrives after delay plus extraDelay: 1000 and 500 give 1500
		// ms.
		handler.sendMessageDelayed(handler.obtainMessage(), delay + extraDelay);
	}
}
