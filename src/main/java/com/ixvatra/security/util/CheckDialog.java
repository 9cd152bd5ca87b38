package com.ixvatra.security.util;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * 类说明：自定义弹出框，由AlertDialogBuilder构建 <br>
 */
public class CheckDialog extends AlertDialog {
	/**
	 * 控制器，AlertDialogBuilder通过它设置标题、正文、按钮和列表
	 */
	final MyAlertController alertController;

	/**
	 * 构造方法
	 * 
	 * @param context
	 *            上下文
	 */
	protected CheckDialog(final Context context) {
		super(context);
		// Each constructor builds its own controller; the builder works through it.
		alertController = new MyAlertController(this);
	}

	/**
	 * 构造方法
	 * 
	 * @param context
	 *            上下文
	 * @param theme
	 *            样式
	 */
	protected CheckDialog(final Context context, final int theme) {
		super(context, theme);
		alertController = new MyAlertController(this);
	}

	/**
	 * 描述：设置主体内容控件
	 * 
	 * @param view
	 *            视图
	 */
	public void setCustomView(final View view) {
		// Goes straight to the dialog, not through the controller, so this view does not stop
		// installList from putting the list in the body.
		setView(view);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// The list, if the builder made one, becomes the body before the content is installed.
		alertController.installList();
		super.onCreate(savedInstanceState);
	}
}
