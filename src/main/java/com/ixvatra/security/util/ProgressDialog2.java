/*
 * A progress dialog built on CheckDialog that shows either a spinner layout or a horizontal bar
 * with count and percent text, with an optional custom view in a frame. Setters called before
 * onCreate keep their values in fields because the bar does not exist yet; onCreate inflates the
 * layout, finds the bar and replays those fields onto it. In horizontal style, changes to
 * progress, secondary progress or max post an empty message to a ProgressUpdateHandler, which
 * rewrites the count and percent text. onStart and onStop toggle the started flag that setProgress
 * checks.
 */
package com.ixvatra.security.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;

import java.text.NumberFormat;

/**
 * 带进度条的自定义dialog
 */
public final class ProgressDialog2 extends CheckDialog
{
	/**
	 * 带进度的dialog
	 */
	public static final int STYLE_SPINNER = 0;

	/**
	 * 横进度条dialog
	 */
	public static final int STYLE_HORIZONTAL = 1;

	/**
	 * 进度条
	 */
	ProgressBar progressBar;

	/**
	 * 上下文
	 */
	private static Context context;
	
	/**
	 * Read once by onCreate to pick the layout, and afterwards by sendUpdate and setMessage; it
	 * must be chosen before onCreate runs.
	 */
	private int progressStyle = STYLE_SPINNER;
	
	/**
	 * 信息
	 */
	private TextView messageView;
	
	/**
	 * 进度数字
	 */
	TextView progressNumberView;
	
	/**
	 * 百分比
	 */
	TextView progressPercentView;
	
	/**
	 * 百分比格式
	 */
	NumberFormat progressPercentFormat;
														
	/**
	 * 进度数字格式
	 */
	String progressNumberFormat;

	/**
	 * Holds the indeterminate flag until the bar exists; after that setIndeterminate and
	 * isIndeterminate go straight to the bar.
	 */
	private boolean indeterminate;
															
	private int progress;
															
	private int secondaryProgress;
															
	/**
	 * Pending increment, summed from incrementProgressBy calls made before the bar exists and
	 * applied once in onCreate.
	 */
	private int incrementBy;
															
	private int incrementSecondaryBy;
															
	private Drawable progressDrawable;
															
	private Drawable indeterminateDrawable;
															
	private int max;
															
	private CharSequence message;
															
	/**
	 * Set in onStart and cleared in onStop; setProgress writes to the bar only while it is true.
	 */
	private boolean started;
															
	/**
	 * Created only in the horizontal branch of onCreate, so sendUpdate in that style relies on
	 * onCreate having run.
	 */
	private Handler updateHandler;

	/**
	 * Must be set through setCustomView before onCreate; onCreate adds it to the frame, or hides
	 * the frame when it is null.
	 */
	private View customView;
															
	/**
	 * 
	 * 构造方法
	 * 
	 * @param context	上下文
	 */
	private ProgressDialog2(Context context)
	{
		super(context, R.style.AliDialog);
		// The context is kept in a static field shared by all instances and onCreate inflates from
		// it, so the context most recently given to any constructor or factory is the one used.
		ProgressDialog2.context = context;
	}

	/**
	 * 
	 * 构造方法
	 * 
	 * @param context	上下文
	 * @param flag	未使用
	 */
	private ProgressDialog2(Context context, byte flag)
	{
		this(context);
		ProgressDialog2.context = context;
	}

	/**
	 * 
	 * 描述：创建progressDialog
	 * 
	 * @param context	上下文
	 * @param title	标题
	 * @param message	信息
	 * 
	 * @return progressDialog
	 */
	private static ProgressDialog2 show(Context context, CharSequence title, CharSequence message)
	{
		ProgressDialog2.context = context;
		ProgressDialog2.context = context;
		return createAndShow(context, title, message, false, false);
	}
	
	/**
	 * 
	 * 描述：创建并显示progressDialog
	 * 
	 * @param context	上下文
	 * @param title	标题
	 * @param message	信息
	 * 
	 * @return progressDialog
	 */
	private static ProgressDialog2 showDialog(Context context, CharSequence title, CharSequence message)
	{
		ProgressDialog2.context = context;
		return createAndShow(context, title, message, false, false);
	}

	/**
	 * 
	 * 描述：显示进度dialog
	 * 
	 * @param context	上下文
	 * @param title	标题
	 * @param message	信息
	 * @param indeterminate	是否默认进度
	 * @param cancelable	是否可取消
	 * 
	 * @return progressDialog
	 */
	private static ProgressDialog2 show(Context context, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable)
	{
		ProgressDialog2.context = context;
		return createAndShow(context, title, message, indeterminate, cancelable);
	}

	/**
	 * 
	 * 描述：创建和显示进度dialog
	 * 
	 * @param context	上下文
	 * @param title	标题
	 * @param message	信息
	 * @param indeterminate	默认进度信息
	 * @param cancelable	是否可取消
	 * 
	 * @return progressDialog
	 */
	private static ProgressDialog2 createAndShow(Context context, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable)
	{
		ProgressDialog2.context = context;
		ProgressDialog2 dialog = new ProgressDialog2(context, (byte) 0);
		// Called before show, so setMessage and setIndeterminate find no bar yet and store their
		// values; show then runs onCreate, which applies them.
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setIndeterminate(indeterminate);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(null);
		dialog.show();
		return dialog;
	}

	/**
	 * 
	 * 描述：创建dialog
	 * 
	 * @param savedInstanceState	存储信息
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		LayoutInflater inflater = LayoutInflater.from(context);
		if(progressStyle == STYLE_HORIZONTAL)
		{
			// The handler is created here, before any sendUpdate below, so the replayed updates
			// have a target.
			updateHandler = new ProgressUpdateHandler(this);
			View view = inflater.inflate(R.layout.alert_dialog_progress, null);
			FrameLayout customFrame = (FrameLayout) view.findViewById(R.id.MyView2);
			if(this.customView != null)
			{
				// The custom view fills its frame in both width and height.
				customFrame.addView(this.customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			}
			else
			{
				customFrame.setVisibility(View.GONE);
			}
			
			progressBar = (ProgressBar) view.findViewById(R.id.progress);
			progressNumberView = (TextView) view.findViewById(R.id.progress_number);
			// Count text is progress then max, for example 30 of 120 shows 30/120; the percent
			// text keeps no fraction digits.
			progressNumberFormat = "%d/%d";
			progressPercentView = (TextView) view.findViewById(R.id.progress_percent);
			progressPercentFormat = NumberFormat.getPercentInstance();
			progressPercentFormat.setMaximumFractionDigits(0);
			setView(view);
		}
		else
		{
			View view = inflater.inflate(R.layout.progress_dialog, null);
			FrameLayout customFrame = (FrameLayout) view.findViewById(R.id.MyView1);
			if(this.customView != null)
			{
				customFrame.addView(this.customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			}
			else
			{
				customFrame.setVisibility(View.GONE);
			}
			
			progressBar = (ProgressBar) view.findViewById(R.id.progress);
			messageView = (TextView) view.findViewById(R.id.message);
			setView(view);
		}
		
		// Replays values stored while the bar was missing: the bar now exists, so each branch
		// applies its field to the bar and, in horizontal style, posts a text update.
		if(max > 0)
		{
			int value = max;
			if(progressBar != null)
			{
				progressBar.setMax(value);
				sendUpdate();
			}			
			else
			{
				max = value;
			}
		}		
		if(progress > 0)
		{
			int value = progress;
			// Progress is applied only if started is set; otherwise the stored value stays in the
			// field.
			if(started)
			{
				progressBar.setProgress(value);
				sendUpdate();
			}
			else
			{
				progress = value;
			}
		}
		
		if(secondaryProgress > 0)
		{
			int value = secondaryProgress;
			if(progressBar != null)
			{
				progressBar.setSecondaryProgress(value);
				sendUpdate();
			}
			else
			{
				secondaryProgress = value;
			}
		}
		
		if(incrementBy > 0)
		{
			int value = incrementBy;
			if(progressBar != null)
			{
				progressBar.incrementProgressBy(value);
				sendUpdate();
			}
			else
			{
				incrementBy = value + incrementBy;
			}
		}
		
		if(incrementSecondaryBy > 0)
		{
			int value = incrementSecondaryBy;
			if(progressBar != null)
			{
				progressBar.incrementSecondaryProgressBy(value);
				sendUpdate();
			}
			else
			{
				incrementSecondaryBy = value + incrementSecondaryBy;
			}
		}
		
		if(progressDrawable != null)
		{
			Drawable d = progressDrawable;
			if(progressBar != null)
			{
				progressBar.setProgressDrawable(d);
			}
			else
			{
				progressDrawable = d;
			}
		}
		
		if(indeterminateDrawable != null)
		{
			Drawable d = indeterminateDrawable;
			if(progressBar != null)
			{
				progressBar.setIndeterminateDrawable(d);
			}
			else
			{
				indeterminateDrawable = d;
			}
		}
		
		// The bar now exists, so setMessage routes the text into the layout instead of storing it.
		if(message != null)
		{
			this.setMessage(message);
		}
		
		// Applies the stored indeterminate flag to the bar, then posts one more text refresh
		// before the superclass finishes creation.
		setIndeterminate(indeterminate);
		sendUpdate();
		super.onCreate(savedInstanceState);
	}

	public void setCustomView(View view)
	{
		customView = view;
	}

	@Override
	public void onStart()
	{
		super.onStart();
		started = true;
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		started = false;
	}

	private void setProgress(int value)
	{
		// Unlike the other setters, this checks started rather than whether the bar exists, so a
		// value set while stopped waits in the field.
		if(started)
		{
			progressBar.setProgress(value);
			sendUpdate();
		}
		else
		{
			progress = value;
		}
	}

	private void setSecondaryProgress(int secondaryProgress)
	{
		if(progressBar != null)
		{
			progressBar.setSecondaryProgress(secondaryProgress);
			sendUpdate();
		}
		else
		{
			this.secondaryProgress = secondaryProgress;
		}
	}

	private int getProgress()
	{
		// The getters read the bar once it exists and the stored field before that.
		return progressBar != null ? progressBar.getProgress() : progress;
	}

	private int getSecondaryProgress()
	{
		return progressBar != null ? progressBar.getSecondaryProgress() : secondaryProgress;
	}

	private int getMax()
	{
		return progressBar != null ? progressBar.getMax() : max;
	}

	private void setMax(int max)
	{
		if(progressBar != null)
		{
			progressBar.setMax(max);
			sendUpdate();
		}
		else
		{
			this.max = max;
		}
	}

	private void incrementProgressBy(int diff)
	{
		if(progressBar != null)
		{
			progressBar.incrementProgressBy(diff);
			sendUpdate();
		}
		else
		{
			// Before the bar exists increments add up; for example calls with 5 and then 3 leave 8
			// pending.
			incrementBy = incrementBy + diff;
		}
	}

	private void incrementSecondaryProgressBy(int diff)
	{
		if(progressBar != null)
		{
			progressBar.incrementSecondaryProgressBy(diff);
			sendUpdate();
		}
		else
		{
			incrementSecondaryBy = incrementSecondaryBy + diff;
		}
	}

	private void setProgressDrawable(Drawable d)
	{
		if(progressBar != null)
		{
			progressBar.setProgressDrawable(d);
		}
		else
		{
			progressDrawable = d;
		}
	}

	private void setIndeterminateDrawable(Drawable d)
	{
		if(progressBar != null)
		{
			progressBar.setIndeterminateDrawable(d);
		}
		else
		{
			indeterminateDrawable = d;
		}
	}

	private void setIndeterminate(boolean indeterminate)
	{
		if(progressBar != null)
		{
			progressBar.setIndeterminate(indeterminate);
		}
		else
		{
			this.indeterminate = indeterminate;
		}
	}

	private boolean isIndeterminate()
	{
		return progressBar != null ? progressBar.isIndeterminate() : indeterminate;
	}

	/**
	 * 
	 * 描述：设置信息内容
	 * 
	 * @param message	信息内容
	 */
	@Override
	public void setMessage(CharSequence message)
	{
		// Before the bar exists the text is stored for onCreate; afterwards horizontal style
		// passes it to CheckDialog's message, while spinner style writes it into the layout's
		// message view.
		if(progressBar != null)
		{
			if(progressStyle == STYLE_HORIZONTAL)
			{
				super.setMessage(message);
			}
			else
			{
				messageView.setText(message);
			}
		}
		else
		{
			this.message = message;
		}
	}

	private void setProgressStyle(int style)
	{
		progressStyle = style;
	}

	/**
	 * 
	 * 描述：设置文本格式
	 * 
	 * @param format	文本格式化
	 * 
	 */
	private void setProgressNumberFormat(String format)
	{
		progressNumberFormat = format;
	}

	/**
	 * 
	 * 描述：横进度条样式下通知刷新进度文字
	 * 
	 */
	private void sendUpdate()
	{
		// Only horizontal style has count and percent text, so spinner style posts nothing;
		// message 0 carries no data because the handler reads the bar itself.
		if(progressStyle == STYLE_HORIZONTAL)
		{
			updateHandler.sendEmptyMessage(0);
		}
	}
}
