/*
 * Passes settings for an alert dialog straight on to a CheckDialog, and keeps only the list parts
 * and the custom view here. A caller fills adapter, checkedItem and listView and sets any custom
 * view. It then calls installList, which puts the list into the dialog only when no custom view
 * was given.
 */
package com.ixvatra.security.util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 类说明：弹出框控制器，把AlertDialogBuilder的参数交给CheckDialog <br>
 * setHeading给出标题（与自定义标题视图互斥），setBody给出正文。
 */
final class MyAlertController {
	/**
	 * 列表适配器
	 */
	ListAdapter adapter;

	/**
	 * 单选时选中的条目，-1为无
	 */
	int checkedItem = -1;

	/**
	 * 列表视图
	 */
	RecycleListView listView;

	/**
	 * 自定义主体视图
	 */
	private View view;

	/**
	 * 所属弹出框
	 */
	final CheckDialog dialog;

	MyAlertController(final CheckDialog dialog) {
		this.dialog = dialog;
	}

	void setCustomTitle(final View view) {
		dialog.setCustomTitle(view);
	}

	void setHeading(final CharSequence heading) {
		dialog.setTitle(heading);
	}

	void setBody(final CharSequence body) {
		dialog.setMessage(body);
	}

	/**
	 * A listener takes precedence, and the message is used only when listener is null.
	 */
	void setButton(final int which, final CharSequence text, final DialogInterface.OnClickListener listener, final Message msg) {
		if (listener != null) {
			dialog.setButton(which, text, listener);
		} else {
			dialog.setButton(which, text, msg);
		}
	}

	void setInverseBackgroundForced(final boolean forceInverseBackground) {
		dialog.setInverseBackgroundForced(forceInverseBackground);
	}

	void setView(final View view) {
		// The view is recorded so that installList can tell a custom body was given and keep the
		// list out of the dialog.
		this.view = view;
		dialog.setView(view);
	}

	void setView(final View view, final int left, final int top, final int right, final int bottom) {
		this.view = view;
		dialog.setView(view, left, top, right, bottom);
	}

	/**
	 * 描述：把列表装入弹出框（没有列表时不做任何事）
	 */
	void installList() {
		// A dialog built without a list gets no adapter, no check and no list view.
		if (listView == null) {
			return;
		}
		listView.setAdapter(adapter);
		// The default -1 skips this step; with checkedItem 2 the row at index 2 is checked and
		// scrolled into view.
		if (checkedItem > -1) {
			listView.setItemChecked(checkedItem, true);
			listView.setSelection(checkedItem);
		}
		// A view set through either setView overload wins, and the list becomes the dialog's view
		// only when neither was called.
		if (view == null) {
			dialog.setView(listView);
		}
	}

	/**
	 * 类说明：弹出框中的列表 <br>
	 */
	static class RecycleListView extends ListView {
		boolean recycleOnMeasure = true;

		public RecycleListView(final Context context, final AttributeSet attrs) {
			super(context, attrs);
		}
	}
}
