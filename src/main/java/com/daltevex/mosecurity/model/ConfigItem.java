/*
 * Holds a summary and a priority; only the summary can be set from outside the class, and neither
 * field can be read from outside.
 */
package com.daltevex.mosecurity.model;

/**
 * <h5>系统配置项模型</h5>
 */
public final class ConfigItem {
	private String summary;
	private int priority;

    private int getPriority() {
		return priority;
	}

	private void setPriority(int priority) {
		this.priority = priority;
	}

	private String getSummary() {
		return summary;
	}

	public final void setSummary(String summary) {
		this.summary = summary;
	}
}
