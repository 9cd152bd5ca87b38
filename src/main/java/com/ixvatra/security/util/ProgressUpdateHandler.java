/*
 * Refreshes the count and percent labels of a horizontal ProgressDialog2 from its bar whenever a
 * message arrives; the message content is not read.
 */
package com.ixvatra.security.util;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

/**
 * 
 * 类说明：进度更新 <br>
 */
final class ProgressUpdateHandler extends Handler
{
	/**
	 * 所属进度对话框
	 */
	final ProgressDialog2 dialog;

	/**
	 * 构造
	 * 
	 * @param dialog	进度条
	 */
	ProgressUpdateHandler(ProgressDialog2 dialog)
	{
		this.dialog = dialog;
	}

	/**
	 * 
	 * 描述：显示进度条
	 * 
	 * @param msg	消息
	 * 
	 */
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		int progress = dialog.progressBar.getProgress();
		int max = dialog.progressBar.getMax();
		String format = dialog.progressNumberFormat;
		// Uses the dialog's number format, %d/%d as set in onCreate, with progress first and max
		// second.
		dialog.progressNumberView.setText(String.format(format, new Object[] {
		        Integer.valueOf(progress), Integer.valueOf(max)
		}));
		// For example progress 30 and max 120 gives 0.25, which the percent format with no
		// fraction digits shows as 25%, made bold across the whole text.
		double percent = (double) progress / (double) max;
		SpannableString percentText = new SpannableString(dialog.progressPercentFormat.format(percent));
		percentText.setSpan(new StyleSpan(Typeface.BOLD), 0, percentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		dialog.progressPercentView.setText(percentText);
	}
}
