package com.ixvatra.security.util;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * 
 * 类说明：自定义弹出框构建器 <br>
 */
public final class AlertDialogBuilder {
	/**
	 * 参数
	 */
	private final AlertParams params;

	/**
	 * 样式
	 */
	private int themeResId;

	/**
	 * 
	 * 构造方法
	 * 
	 * @param context
	 *            上下文
	 * @param flag
	 *            未使用
	 */
	public AlertDialogBuilder(final Context context, final byte flag) {
		// The flag argument is ignored; this only forwards to the private constructor so every
		// builder starts with the same theme.
		this(context);
	}

	/**
	 * 
	 * 构造方法
	 * 
	 * @param context
	 *            上下文
	 */
	private AlertDialogBuilder(final Context context) {
		params = new AlertParams(context);
		// Every dialog built here uses this style; create() passes it to CheckDialog and nothing
		// in this class changes it afterwards.
		themeResId = R.style.AliDialog;
	}

	/**
	 * 
	 * 描述：设置信息
	 * 
	 * @param messageId
	 *            信息id
	 * @return 参数本身
	 */
	public AlertDialogBuilder setMessage(final int messageId) {
		// The text is resolved right away from the builder's context, so the dialog shows the
		// string for the configuration current at this call.
		params.message = params.context.getText(messageId);
		return this;
	}

	/**
	 * 
	 * 描述：设置消息内容
	 * 
	 * @param message
	 *            信息
	 * @return 对象参数
	 */
	public AlertDialogBuilder setMessage(final CharSequence message) {
		params.message = message;
		return this;
	}

	/**
	 * 
	 * 描述：设置通用一般标题布局
	 * 
	 * @param view
	 *            通用布局
	 * @return 对象本身
	 */
	private AlertDialogBuilder setCustomView(final View view) {
		// This fills the title area, and create() then skips the message whenever it is set, so a
		// builder with both shows only this view and the title.
		params.customTitleView = view;
		return this;
	}

	/**
	 * 
	 * 描述：设置标题
	 * 
	 * @param titleId
	 *            标题id
	 * @return 对象本身
	 */
	public AlertDialogBuilder setTitle(final int titleId) {
		params.title = params.context.getText(titleId);
		return this;
	}

	/**
	 * 
	 * 描述：设置标题
	 * 
	 * @param title
	 *            标题
	 * @return 对象本身
	 */
	public AlertDialogBuilder setTitle(final CharSequence title) {
		params.title = title;
		return this;
	}

	/**
	 * 
	 * 描述：设置图标
	 * 
	 * @return 对象本身
	 */
	public AlertDialogBuilder setIcon() {
		// This always uses the scanner drawable; the id goes into the params and create() never
		// passes icon or iconId to the controller.
		params.iconId = R.drawable.ic_scanner;
		return this;
	}

	/**
	 * 
	 * 描述：设置图标
	 * 
	 * @param icon
	 *            图标
	 * @return 对象本身
	 */
	public AlertDialogBuilder setIcon(final Drawable icon) {
		params.icon = icon;
		return this;
	}

	/**
	 * 
	 * 描述：设置正面按钮
	 * 
	 * @param textId
	 *            名称
	 * @param listener
	 *            监听
	 * @return 对象本身
	 */
	public AlertDialogBuilder setPositiveButton(final int textId, final android.content.DialogInterface.OnClickListener listener) {
		// Setting a button replaces any earlier text and listener for the same slot, so only the
		// last call per button survives.
		params.positiveButtonText = params.context.getText(textId);
		params.positiveButtonListener = listener;
		return this;
	}

	/**
	 * 
	 * 描述：设置正面按钮
	 * 
	 * @param text
	 *            名称
	 * @param listener
	 *            监听
	 * @return 对象本身
	 */
	public AlertDialogBuilder setPositiveButton(final CharSequence text, final android.content.DialogInterface.OnClickListener listener) {
		params.positiveButtonText = text;
		params.positiveButtonListener = listener;
		return this;
	}

	/**
	 * 
	 * 描述：设置否定按钮
	 * 
	 * @param textId
	 *            名称
	 * @param listener
	 *            监听
	 * @return 对象本身
	 */
	public AlertDialogBuilder setNegativeButton(final int textId, final android.content.DialogInterface.OnClickListener listener) {
		params.negativeButtonText = params.context.getText(textId);
		params.negativeButtonListener = listener;
		return this;
	}

	/**
	 * 
	 * 描述：设置否定按钮
	 * 
	 * @param text
	 *            名称文字
	 * @param listener
	 *            监听
	 * @return 对象本身
	 */
	public AlertDialogBuilder setNegativeButton(final CharSequence text, final android.content.DialogInterface.OnClickListener listener) {
		params.negativeButtonText = text;
		params.negativeButtonListener = listener;
		return this;
	}

	/**
	 * 
	 * 描述：设置中间按钮
	 * 
	 * @param textId
	 *            名称
	 * @param listener
	 *            监听
	 * @return 对象本身
	 */
	public AlertDialogBuilder setNeutralButton(final int textId, final android.content.DialogInterface.OnClickListener listener) {
		params.neutralButtonText = params.context.getText(textId);
		params.neutralButtonListener = listener;
		return this;
	}

	/**
	 * 
	 * 描述：设置中间按钮
	 * 
	 * @param text
	 *            名称
	 * @param listener
	 *            监听
	 * @return 对象本身
	 */
	private AlertDialogBuilder setNeutralButton(final CharSequence text, final android.content.DialogInterface.OnClickListener listener) {
		params.neutralButtonText = text;
		params.neutralButtonListener = listener;
		return this;
	}

	/**
	 * 
	 * 描述：设置是否可取消
	 * 
	 * @param cancelable
	 *            是否可取消
	 * @return 对象本身
	 */
	public AlertDialogBuilder setCancelable(final boolean cancelable) {
		this.params.cancelable = cancelable;
		return this;
	}

	/**
	 * 
	 * 描述：设置取消监听
	 * 
	 * @param listener
	 *            监听
	 * @return 对象本身
	 */
	public AlertDialogBuilder setOnCancelListener(final DialogInterface.OnCancelListener listener) {
		params.cancelListener = listener;
		return this;
	}

	/**
	 * 
	 * 描述：设置键盘监听
	 * 
	 * @param listener
	 *            监听
	 * @return 对象本身
	 */
	private AlertDialogBuilder setOnKeyListener(final DialogInterface.OnKeyListener listener) {
		params.keyListener = listener;
		return this;
	}

	/**
	 * 
	 * 描述：设置项目
	 * 
	 * @param itemsId
	 *            项目
	 * @param listener
	 *            监听
	 * @return 对象本身
	 */
	private AlertDialogBuilder setItems(final int itemsId, final android.content.DialogInterface.OnClickListener listener) {
		// Item setters share one itemClickListener field, so the last items, adapter or cursor
		// setter decides which listener runs.
		params.items = params.context.getResources().getTextArray(itemsId);
		params.itemClickListener = listener;
		return this;
	}

	/**
	 * 
	 * 描述：设置项目
	 * 
	 * @param items
	 *            项目
	 * @param listener
	 *            监听
	 * @return 对象本身
	 */
	private AlertDialogBuilder setItems(final CharSequence[] items, final android.content.DialogInterface.OnClickListener listener) {
		params.items = items;
		params.itemClickListener = listener;
		return this;
	}

	/**
	 * 
	 * 描述：设置适配器
	 * 
	 * @param adapter
	 *            适配器
	 * @param listener
	 *            监听
	 * @return 对象本身
	 */
	private AlertDialogBuilder setAdapter(final ListAdapter adapter, final android.content.DialogInterface.OnClickListener listener) {
		params.adapter = adapter;
		params.itemClickListener = listener;
		return this;
	}

	/**
	 * 
	 * 描述：设置光标
	 * 
	 * @param cursor
	 *            光标
	 * @param listener
	 *            监听
	 * @param labelColumn
	 *            标签列
	 * @return 对象本身
	 */
	private AlertDialogBuilder setCursor(final Cursor cursor, final android.content.DialogInterface.OnClickListener listener, final String labelColumn) {
		params.cursor = cursor;
		params.labelColumn = labelColumn;
		params.itemClickListener = listener;
		return this;
	}

	/**
	 * 
	 * 描述：设置多选按钮
	 * 
	 * @param itemsId
	 *            多选id
	 * @param checkedItems
	 *            是否选中
	 * @param listener
	 *            监听
	 * @return 对象本身
	 */
	private AlertDialogBuilder setMultiChoiceItems(final int itemsId, final boolean[] checkedItems, final DialogInterface.OnMultiChoiceClickListener listener) {
		params.items = params.context.getResources().getTextArray(itemsId);
		params.multiChoiceListener = listener;
		params.checkedItems = checkedItems;
		// The multi-choice flag is never cleared by the single-choice setters, and create() checks
		// it first, so once set the list is built as multi-choice.
		params.isMultiChoice = true;
		return this;
	}

	/**
	 * 
	 * 描述：设置多选按钮
	 * 
	 * @param items
	 *            项目
	 * @param checkedItems
	 *            是否选中
	 * @param listener
	 *            监听
	 * @return 对象本身
	 */
	private AlertDialogBuilder setMultiChoiceItems(final CharSequence[] items, final boolean[] checkedItems, final DialogInterface.OnMultiChoiceClickListener listener) {
		params.items = items;
		params.multiChoiceListener = listener;
		params.checkedItems = checkedItems;
		params.isMultiChoice = true;
		return this;
	}

	/**
	 * 
	 * 描述：设置多选按钮
	 * 
	 * @param cursor
	 *            光标
	 * @param isCheckedColumn
	 *            选中列
	 * @param labelColumn
	 *            标签列
	 * @param listener
	 *            监听
	 * @return 对象本身
	 */
	private AlertDialogBuilder setMultiChoiceItems(final Cursor cursor, final String isCheckedColumn, final String labelColumn, final DialogInterface.OnMultiChoiceClickListener listener) {
		params.cursor = cursor;
		params.multiChoiceListener = listener;
		// The checked state of each row comes from this cursor column while labels come from
		// labelColumn; both must name existing columns.
		params.isCheckedColumn = isCheckedColumn;
		params.labelColumn = labelColumn;
		params.isMultiChoice = true;
		return this;
	}

	/**
	 * 
	 * 描述：单选按钮
	 * 
	 * @param itemsId
	 *            项目id
	 * @param checkedItem
	 *            选中条目
	 * @param listener
	 *            监听
	 * @return 对象本身
	 */
	private AlertDialogBuilder setSingleChoiceItems(final int itemsId, final int checkedItem, final android.content.DialogInterface.OnClickListener listener) {
		params.items = params.context.getResources().getTextArray(itemsId);
		params.itemClickListener = listener;
		// checkedItem is a row position; create() passes it to the controller unchanged, with no
		// bounds check against the item count.
		params.checkedItem = checkedItem;
		params.isSingleChoice = true;
		return this;
	}

	/**
	 * 
	 * 描述：单选按钮
	 * 
	 * @param cursor
	 *            光标
	 * @param checkedItem
	 *            选中项目
	 * @param labelColumn
	 *            标签列
	 * @param listener
	 *            监听
	 * @return 对象本身
	 */
	private AlertDialogBuilder setSingleChoiceItems(final Cursor cursor, final int checkedItem, final String labelColumn, final android.content.DialogInterface.OnClickListener listener) {
		params.cursor = cursor;
		params.itemClickListener = listener;
		params.checkedItem = checkedItem;
		params.labelColumn = labelColumn;
		params.isSingleChoice = true;
		return this;
	}

	/**
	 * 
	 * 描述：单选按钮
	 * 
	 * @param items
	 *            项目
	 * @param checkedItem
	 *            被选项目
	 * @param listener
	 *            监听
	 * @return 对象本身
	 */
	private AlertDialogBuilder setSingleChoiceItems(final CharSequence[] items, final int checkedItem, final android.content.DialogInterface.OnClickListener listener) {
		params.items = items;
		params.itemClickListener = listener;
		params.checkedItem = checkedItem;
		params.isSingleChoice = true;
		return this;
	}

	/**
	 * 
	 * 描述：单选按钮
	 * 
	 * @param adapter
	 *            适配器
	 * @param checkedItem
	 *            被选中条目
	 * @param listener
	 *            监听
	 * @return 对象
	 */
	private AlertDialogBuilder setSingleChoiceItems(final ListAdapter adapter, final int checkedItem, final android.content.DialogInterface.OnClickListener listener) {
		params.adapter = adapter;
		params.itemClickListener = listener;
		params.checkedItem = checkedItem;
		params.isSingleChoice = true;
		return this;
	}

	/**
	 * 
	 * 描述：监听项目变化
	 * 
	 * @param listener
	 *            监听
	 * @return 对象
	 */
	private AlertDialogBuilder setOnItemSelectedListener(final AdapterView.OnItemSelectedListener listener) {
		params.itemSelectedListener = listener;
		return this;
	}

	/**
	 * 
	 * 描述：设置要添加到标准布局的主体内容
	 * 
	 * @param view
	 *            视图
	 * @return 对象本身
	 */
	public AlertDialogBuilder setView(final View view) {
		params.view = view;
		// Clearing the flag makes create() use the one-argument setView, so spacing saved by an
		// earlier call is ignored.
		params.viewSpacingSpecified = false;
		return this;
	}

	/**
	 * 
	 * 描述：设置主体内容控件
	 * 
	 * @param view
	 *            视图
	 * @param leftSpacing
	 *            左边距
	 * @param topSpacing
	 *            上边距
	 * @param rightSpacing
	 *            右边边距
	 * @param bottomSpacing
	 *            下边距
	 * @return 对象本身
	 */
	private AlertDialogBuilder setView(final View view, final int leftSpacing, final int topSpacing, final int rightSpacing, final int bottomSpacing) {
		params.view = view;
		// Only when this flag is true does create() pass the four spacing values on to the
		// controller.
		params.viewSpacingSpecified = true;
		params.viewSpacingLeft = leftSpacing;
		params.viewSpacingTop = topSpacing;
		params.viewSpacingRight = rightSpacing;
		params.viewSpacingBottom = bottomSpacing;
		return this;
	}

	/**
	 * 
	 * 描述：设置背景
	 * 
	 * @param useInverse
	 *            是否反转
	 * @return 对象本身
	 */
	private AlertDialogBuilder setInverseBackgroundForced(final boolean useInverse) {
		params.inverseBackgroundForced = useInverse;
		return this;
	}

	/**
	 * 
	 * 描述：设置是否重新测量
	 * 
	 * @param enabled
	 *            是否
	 * @return 对象
	 */
	private AlertDialogBuilder setRecycleOnMeasure(final boolean enabled) {
		// The value is copied onto the list view in create(), and only when a list is built.
		params.recycleOnMeasure = enabled;
		return this;
	}

	/**
	 * 
	 * 描述：创建CheckDialog对象
	 * 
	 * @return CheckDialog对象
	 */
	public CheckDialog create() {
		// Each call builds a new dialog from the same params, so calling create() twice gives two
		// dialogs that share listeners, cursor and adapter.
		final CheckDialog dialog = new CheckDialog(params.context, themeResId);
		final AlertParams p = params;
		final MyAlertController alertController = dialog.alertController;
		// A custom title view and a message are mutually exclusive here: the message is applied
		// only when no custom title view is set.
		if (p.customTitleView != null) {
			alertController.setCustomTitle(p.customTitleView);
		} else {
			if (p.message != null) {
				alertController.setHeading(p.message);
			}
		}
		if (p.title != null) {
			alertController.setBody(p.title);
		}
		if (p.positiveButtonText != null) {
			// The platform button ids are the values passed to the listeners as which.
			alertController.setButton(DialogInterface.BUTTON_POSITIVE, p.positiveButtonText, p.positiveButtonListener, null);
		}
		if (p.negativeButtonText != null) {
			alertController.setButton(DialogInterface.BUTTON_NEGATIVE, p.negativeButtonText, p.negativeButtonListener, null);
		}
		if (p.neutralButtonText != null) {
			alertController.setButton(DialogInterface.BUTTON_NEUTRAL, p.neutralButtonText, p.neutralButtonListener, null);
		}
		if (p.inverseBackgroundForced) {
			alertController.setInverseBackgroundForced(true);
		}
		// A list is built only if items, a cursor or an adapter was given; with none, the dialog
		// has no list view at all.
		if ((p.items != null) || (p.cursor != null) || (p.adapter != null)) {
			final MyAlertController.RecycleListView listView = (MyAlertController.RecycleListView) p.inflater.inflate(17367134, null);
			ListAdapter adapter;
			if (!p.isMultiChoice) {
				int layoutResId;
				if (p.isSingleChoice) {
					layoutResId = android.R.layout.select_dialog_singlechoice;
				} else {
					layoutResId = android.R.layout.select_dialog_item;
				}
				// For single-choice or plain lists a cursor takes precedence over an adapter, and
				// an adapter over an items array.
				if (p.cursor == null) {
					if (p.adapter != null) {
						adapter = p.adapter;
					} else {
						// If items is null here, an adapter or cursor must have been set instead,
						// or this ArrayAdapter gets a null array.
						adapter = new ArrayAdapter<CharSequence>(p.context, layoutResId, android.R.id.text1, p.items);
					}
				} else {
					adapter = new SimpleCursorAdapter(p.context, layoutResId, p.cursor, new String[] {
						p.labelColumn
					}, new int[] {
						android.R.id.text1
					});
				}
			} else {
				if (p.cursor == null) {
					// Multi-choice ignores params.adapter; without a cursor it needs the items
					// array set by setMultiChoiceItems.
					adapter = new CheckedItemAdapter(p, p.context, p.items, listView);
				} else {
					adapter = new CheckedCursorAdapter(p, p.context, p.cursor, listView);
				}
			}
			alertController.adapter = adapter;
			alertController.checkedItem = p.checkedItem;
			// A plain item listener wins over a multi-choice listener; only one click handler is
			// installed on the list.
			if (p.itemClickListener != null) {
				listView.setOnItemClickListener(new ItemClickListener(p, alertController));
			} else if (p.multiChoiceListener != null) {
				listView.setOnItemClickListener(new MultiChoiceClickListener(p, listView, alertController));
			}
			if (p.itemSelectedListener != null) {
				listView.setOnItemSelectedListener(p.itemSelectedListener);
			}
			if (p.isSingleChoice) {
				// With neither flag the list keeps its default mode.
				listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			} else if (p.isMultiChoice) {
				listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			}
			listView.recycleOnMeasure = p.recycleOnMeasure;
			alertController.listView = listView;
		}
		if (p.view != null) {
			if (p.viewSpacingSpecified) {
				alertController.setView(p.view, p.viewSpacingLeft, p.viewSpacingTop, p.viewSpacingRight, p.viewSpacingBottom);
			} else {
				alertController.setView(p.view);
			}
		}
		// The cancel listener is applied even when null, which replaces any listener the dialog
		// had before.
		dialog.setCancelable(params.cancelable);
		dialog.setOnCancelListener(params.cancelListener);
		if (params.keyListener != null) {
			dialog.setOnKeyListener(params.keyListener);
		}
		return dialog;
	}

	/**
	 * 
	 * 描述：创建Dialog对象，再显示
	 * 
	 * @return CheckDialog
	 */
	public CheckDialog show() {
		final CheckDialog dialog = create();
		dialog.show();
		return dialog;
	}
}
