package com.ixvatra.security.dispatch;

/**
 * “通知者”接口，子类需要实现dispatch()方法，并在其中执行具体的通知方法。
 * 
 * 
 */
public interface Notifier {
	/**
	 * 通知行为的具体实现在该方法体中提供
	 * 
	 * @param data
	 *            要被通知的数据
	 * @param type
	 *            通知的类型
	 */
	public void dispatch(Object data, ChangeType type);
}
