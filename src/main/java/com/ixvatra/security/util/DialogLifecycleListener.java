package com.ixvatra.security.util;

/**
 * 类说明：弹出框列表准备时的监听（AlertParams中保存） <br>
 */
interface DialogLifecycleListener {
}
