/*
 * Background task started by ProcessHandler on message 2. It refreshes ProcessUsageReader, copies
 * the CPU and memory figures for each listed package into its item, then sends message 5 so the
 * handler redraws the rows.
 */
package com.ixvatra.security.process;

import java.util.Iterator;

import com.ixvatra.security.model.ProcessItem;

/**
 * 
 * 进程加载处理类Runnable
 */
final class ProcessLoadRunnable implements Runnable {

	/**
	 * 进程加载处理类Runnable变量
	 */
	final ProcessHandler handler;

	/**
	 * 进程加载处理类Runnable构造方法
	 * 
	 * @param processhandler
	 */
	ProcessLoadRunnable(ProcessHandler processhandler) {
		handler = processhandler;
	}

	/**
	 * 进程加载处理类Runnable方法
	 */
	public final void run() {
		// refresh blocks this thread while top runs and its output is parsed.
		handler.activity.usageReader.refresh();
		Iterator<ProcessItem> iterator = handler.activity.adapter.getItems()
				.iterator();
		while (iterator.hasNext()) {
			ProcessItem processItem = iterator.next();
			int[] usage = handler.activity.usageReader
					.getUsage(processItem.getPackageName());
			// The result is null when the package was not in the output or the reader dropped its
			// map; such items keep their earlier values and usage state.
			if (usage != null) {
				processItem.setCpuUsage(usage[0]);
				processItem.setMemoryUsage(usage[1]);
				processItem.markUsageLoaded();
			}

		}
		// Message 5 is sent even when nothing was found, so the rows are always redrawn after a
		// pass.
		handler.activity.handler.sendEmptyMessage(5);
	}
}
