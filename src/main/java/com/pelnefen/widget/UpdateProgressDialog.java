/*
 * Non-cancelable progress dialog built on CheckDialog. onCreate inflates the progress layout,
 * keeps its bar and text views and installs the layout as the custom view. The public setters then
 * update those views. Because the views are looked up in onCreate, setInfoText, setMax and
 * setProgress work only after onCreate has run, and setMax must come before setProgress.
 */
package com.pelnefen.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.util.CheckDialog;

/**
 * 升级进度对话框
 */
public final class UpdateProgressDialog extends CheckDialog {
	private ProgressBar progressBar; // 进度条

	private TextView titleText;		// 标题
	private TextView percentText;	// 百分比
	private TextView infoText;		// 信息

	/**
	 * Total number of steps. setProgress divides by it, so it must be nonzero.
	 */
	public int max = 0;				// 进度条总份数

	/**
	 * 构造器
	 * @param context 父窗口上下文
	 */
	private UpdateProgressDialog(Context context) {
		super(context);
	}

	/**
	 * 构造器
	 * @param context 父窗口上下文
	 * @param theme 窗口风格
	 */
	private UpdateProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * 创建对话框实体
	 * @param context 父窗口上下文
	 * @return Dialog 对话框实体对象
	 */
	public static UpdateProgressDialog create(Context context) {
		UpdateProgressDialog dialog = new UpdateProgressDialog(context);
		// The user cannot cancel the dialog with the back key, so the caller has to dismiss it.
		dialog.setCancelable(false);
		return dialog;
	}

	/**
	 * 创建本窗口时要使用的内容视图
	 * @param savedInstanceState 实例状态复原参数
	 */
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
	    Context context = getContext();
	    LayoutInflater layoutInflater = LayoutInflater.from(context);
	    View progressView = layoutInflater.inflate(R.layout.my_progress_dlg, null);

	    progressBar = (ProgressBar) progressView.findViewById(R.id.progress_bar);
	    titleText = (TextView) progressView.findViewById(R.id.progress_title);
	    percentText = (TextView) progressView.findViewById(R.id.progress_item1);
	    infoText = (TextView) progressView.findViewById(R.id.progress_item2);

	    super.setTitle(context.getString(R.string.update_dlg_title_tip));
	    setCustomView(progressView);

	    super.onCreate(savedInstanceState);
	}

	/**
	 * 设置更新信息
	 * @param info 更新信息字符串
	 */
	public final void setInfoText(String info) {
		infoText.setText(info);
	}

	/**
	 * 设置进度条总份数
	 * @param max 进度条总份数
	 */
	public final void setMax(int max) {
		// Keeps max in step with the bar for the percent calculation.
		progressBar.setMax(max);
		this.max = max;
	}

	/**
	 * 设置对话框标题
	 * @param title 对话框标题
	 */
	@SuppressWarnings("unused")
	private void setTitleText(String title) {
		titleText.setText(title);
	}


	/**
	 * 设置进度条进度
	 * @param progress 当前进度份数
	 */
	public final void setProgress(int progress) {
		progressBar.setProgress(progress);
		// Long arithmetic keeps progress*100 from overflowing int, and the result truncates: 3 of
		// 8 gives "37%". A max of 0 throws ArithmeticException.
		percentText.setText((long) progress * 100 / max + "%");
	}
}
