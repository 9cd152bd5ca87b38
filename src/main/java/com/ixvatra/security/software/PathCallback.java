/*
 * Implemented by the launch, move and uninstall actions that DialogItemClickListener selects by
 * item index.
 */
package com.ixvatra.security.software;

/**
 * 软件操作对话框中各选项的回调接口，参数为所选软件的包名
 */
interface PathCallback {
    public abstract void onPackageChosen(final String packageName);
}
