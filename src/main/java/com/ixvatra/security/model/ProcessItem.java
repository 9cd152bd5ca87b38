package com.ixvatra.security.model;

/**
 * One row of the process list: a process, or a header row of its group.
 */
public final class ProcessItem {

	/** 1 third-party header, 2 third-party process, 3 system header, 4 system process. */
	public int type;

	/**
	 * Header rows are built with empty strings; only rows of type 2 and 4 carry real names.
	 */
	private final String packageName;
	private final String processName;
	private final String label;
	private int cpuUsage;
	private int memoryUsage;
	/**
	 * Never reset once set. Until then cpuUsage and memoryUsage read 0.
	 */
	private boolean usageLoaded;
	private boolean checked;

	public ProcessItem(int type, String packageName, String processName, String label) {
		this.type = type;
		this.packageName = packageName;
		this.processName = processName;
		this.label = label;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getProcessName() {
		return processName;
	}

	public String getLabel() {
		return label;
	}

	public int getCpuUsage() {
		return cpuUsage;
	}

	public void setCpuUsage(int cpuUsage) {
		this.cpuUsage = cpuUsage;
	}

	public int getMemoryUsage() {
		return memoryUsage;
	}

	public void setMemoryUsage(int memoryUsage) {
		this.memoryUsage = memoryUsage;
	}

	/** Whether CPU and memory have been read for this process. */
	public boolean hasUsage() {
		return usageLoaded;
	}

	public void markUsageLoaded() {
		usageLoaded = true;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
