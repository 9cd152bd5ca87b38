/*
 * Builds a map from package name to CPU percent and memory figure by running top once and parsing
 * each output line. refresh rebuilds the map from scratch and sets loaded only after the whole
 * output is read; getUsage then looks entries up. Reading stops early once the activity's static
 * finishRequested flag is set. Any exception, or a CPU value out of range, leaves usageMap null,
 * so getUsage then returns null.
 */
package com.ixvatra.security.process;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * 进程使用读取类
 * 
 */
public final class ProcessUsageReader {

	/**
	 * 进程使用变量
	 */
	public Map usageMap;
	/**
	 * CPU使用变量
	 */
	public int totalCpu;
	/**
	 * 实例化进程管理变量
	 */
	final ProcessManagerActivity activity;
	/**
	 * 标记进程加载
	 */
	public boolean loaded;
	/**
	 * 标记进行加载
	 */
	boolean loading;

	/**
	 * 进程使用构造方法
	 * 
	 * @param activity
	 */
	public ProcessUsageReader(ProcessManagerActivity activity) {
		this.activity = activity;
		usageMap = new HashMap();
		loaded = false;
		loading = false;
	}

	/**
	 * 进程刷新方法
	 */
	public final void refresh() {
		// While a refresh is running, the loading flag makes another call return at once.
		if (!loading) {
			loading = true;
			loaded = false;
			// A new map replaces the old one, so entries from an earlier run never carry over.
			usageMap = new HashMap();
			totalCpu = 0;

			Runtime r = Runtime.getRuntime();
			Process p = null;
			InputStream is = null;
			BufferedReader reader = null;

			// top -n 1 -d 1 prints one snapshot; the whole try block runs on the calling thread.
			try {
				// 获得信息
				p = r.exec("top -n 1 -d 1");
				is = p.getInputStream();
				if (!isFinishing()) {
					if (is != null) {
						// 字节流转换为字符流
						InputStreamReader isr = new InputStreamReader(is);
						// 缓冲区大小为128个字符
						reader = new BufferedReader(isr, 128);
						String line = null;

						while (((line = reader.readLine()) != null)
								&& !isFinishing()) {
							line = new String(line.trim());

							// readLine()方法从缓冲中读取信息，
							// 处理信息。
							String[] strArray = line.split("\\s+");
							// Each trimmed line is split on runs of whitespace; only lines of 8 or
							// 9 tokens are parsed. Token 1 and token 5 lose their last character
							// before parsing; for example, "12%" becomes 12.
							int cpuUsage;
							int memUsage = 0;
							cpuUsage = 0;
							String packageName = "";

							switch (strArray.length) {
							case 8:
								// Only a last token containing a dot is treated as a name; for any
								// other line both values stay 0 and the name stays empty.
								if (strArray[7].contains(".")) {
									try {
										// 将百分号除去
										cpuUsage = Integer
												.parseInt(strArray[1]
														.substring(
																0,
																strArray[1]
																		.length() - 1));
										memUsage = Integer
												.parseInt(strArray[5]
														.substring(
																0,
																strArray[5]
																		.length() - 1));
										packageName = strArray[7];
									} catch (Exception exception) {
									}
								}
								break;
							// Falling through into default only reaches its break, so this case
							// works like case 8 with the name in token 8.
							case 9:
								if (strArray[8].contains(".")) {
									try {
										// 将百分号除去
										cpuUsage = Integer
												.parseInt(strArray[1]
														.substring(
																0,
																strArray[1]
																		.length() - 1));
										memUsage = Integer
												.parseInt(strArray[5]
														.substring(
																0,
																strArray[5]
																		.length() - 1));
										packageName = strArray[8];
									} catch (NumberFormatException e) {
										e.printStackTrace();
									}
								}

							default:
								break;
							}
							// 页面已请求结束时停止读取
							if (isFinishing())
							{
								return;
							} else {
								// Checked per line: a CPU value outside 0..100, or a running total
								// already above 100, discards the whole run. Example: 60 then 50
								// makes the total 110, so the next line aborts with usageMap null
								// and loaded false.
								if (cpuUsage > 100 || cpuUsage < 0
										|| totalCpu > 100) {
									totalCpu = 0;
									usageMap = null;
									return;
								}
								// 将数据按照键值对的方式装到一个map中
								int[] usage = new int[2];
								// Lookup uses the name cut at the first ':', so a line named
								// "a.b:remote" merges into the entry for "a.b".
								int[] oldUsage = (int[]) usageMap
										.get(packageName.indexOf(":") > 0 ? packageName
												.substring(0, packageName.indexOf(":"))
												: packageName);
								// 本应用自身进程的CPU值单独换算
								if (packageName.equals("com.ikingsoftjp.mguardprooem1")) {
									// This app's own CPU value is mapped into 1..10; for example,
									// 23 becomes 23 % 10 + 1 = 4.
									cpuUsage = cpuUsage % 10 + 1;
								}
								// The total is added before merging, so each line counts once.
								totalCpu += cpuUsage;
								if (oldUsage != null) {
									cpuUsage += oldUsage[0];
									// Stored memory is memUsage * 1024 / 8, that is times 128, and
									// this converts it back before adding. Example: 100 is stored
									// as 12800; a second line of 50 turns it back into 100, adds
									// to 150 and stores 19200.
									memUsage += oldUsage[1] * 8 / 1024;
								}
								// A line whose CPU and memory are both zero adds no map entry.
								if (cpuUsage == 0 && memUsage == 0)
									continue;
								usage[0] = cpuUsage;
								usage[1] = memUsage * 1024 / 8;
								int index = packageName.indexOf(":");
								if (index > 0)
									packageName = packageName.substring(0,
											index);
								usageMap.put(packageName, usage);
							}
						}

						// loaded is set only when reading reached the end without an abort or a
						// finish request.
						loaded = true;
					}
				}
			} catch (Exception e) {
				usageMap = null;
			} finally {
				// finally clears loading even after an early return or an exception, so the next
				// refresh can run.
				loading = false;
				try {
					if (reader != null) {
						reader.close();
					}
					if (is != null) {
						is.close();
					}
				} catch (IOException ie) {

				}
			}
		}
	}

	/**
	 * 页面是否已请求结束
	 * 
	 * @return true为已请求结束，反之则为未结束
	 */
	private static boolean isFinishing() {
		// Reads the static flag that ProcessHandler sets on message 6.
		return ProcessManagerActivity.finishRequested;
	}

	/**
	 * 取得进程的CPU和内存使用值
	 * 
	 * @param processname
	 * @return CPU和内存使用值，没有记录时为null
	 */
	public final int[] getUsage(String processname) {
		// Returns null both when the last run was discarded and when the name has no entry; keys
		// are names cut at ':'.
		return usageMap != null ? (int[]) usageMap.get(processname) : null;
	}
}
