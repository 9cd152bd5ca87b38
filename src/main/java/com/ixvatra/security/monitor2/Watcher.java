package com.ixvatra.security.monitor2;

import android.content.Context;

/**
 * Watcher
 * 定义了watcher监控模块的基本接口。
 * 
 *
 */
abstract class Watcher {
	public  final static int STATE_OFF = 0;       // 关闭
	public  final static int STATE_ON = 1;        // 打开
	public  final static int STATE_BLOCKED = 2;   // 被动的停止状态
	
	protected Context          context;           // APK 的上下文对象
	protected int              state;             // 当前的状态
	protected  EventSink       listener;          // 消息事件投递目的
	
	/**
	 * 构造函数
	 * 
	 * @param context  图形用户界面程序的上下文
	 * @param listener 消息接收对象
	 */
	public Watcher(Context context, EventSink listener){
		this.context = context;
		this.listener = listener;
		state = STATE_OFF;
	}
	
	/**
	 * 得到当前的状态
	 * 
	 * @return 当前的状态
	 */
	private int getState(){
		return state;
	}
	
	/**
	 * 接口函数：设置状态参数
	 * 
	 * @param state 状态参数
	 * @return 结果代码
	 */
	public abstract int setState(int state);

	/**
	 * 判断是否开启
	 * 
	 * @return true 开启
	 * @return false 关闭
	 */
	public final boolean isOn(){
		// isOn and isOff change state through setState rather than only reading it.
		return setState(STATE_ON) == STATE_ON;
	}
	
	/**
	 * 判断是否关闭
	 * 
	 * @return true 关闭
	 * @return false 开启
	 */
	public final boolean isOff(){
		return setState(STATE_OFF) == STATE_OFF;
	}
	
	/**
	 * 判断当前状态是否为打开
	 * 
	 * @return true 当前状态为 STATE_ON
	 * @return false 其他状态
	 */
	public final boolean isTriggered(){
		// This is the only pure read of the state; it is true only for STATE_ON, not
		// STATE_BLOCKED.
		return state == STATE_ON;
	}
}
