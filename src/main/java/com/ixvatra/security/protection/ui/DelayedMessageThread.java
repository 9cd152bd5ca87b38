/*
 * Waits five seconds on its own thread, then posts a message whose what is 2 to the given Handler.
 * IntroduceHandler hides the intro popup on that code, so the wait stays off the UI thread and the
 * view change runs on the handler's thread.
 */
package com.ixvatra.security.protection.ui;

import android.os.Handler;
import android.os.Message;

final class DelayedMessageThread extends Thread {
	final PreventTheftIntroduceActivity activity;
	private Handler handler;

	public DelayedMessageThread(PreventTheftIntroduceActivity activity,
			Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public final void run() {
		sendDelayedMessage();
	}

	// 等待5秒后发送消息2
	private void sendDelayedMessage() {
		try {
			Thread.sleep(5000L);
		} catch (InterruptedException interruptedexception) {
			interruptedexception.printStackTrace();
		}
		Message msg = handler.obtainMessage();
		msg.what = 2;
		handler.sendMessage(msg);
		return;
	}
}
