/*
 * Supplies the rows of the process list from a List of ProcessItem that ProcessLoadRunnable also
 * walks on a background thread. Items of type 1 and 3 are drawn as header rows showing
 * thirdPartyCount and systemCount. All other items are process rows with an icon, label, memory,
 * CPU and a checkbox. Every checkbox shares one ItemCheckListener, which reads the row position
 * from the checkbox tag and maps it back through getItemAt.
 */
package com.ixvatra.security.process;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.model.ProcessItem;
import com.ixvatra.security.util.ByteFormat;

import java.util.List;

/**
 * 
 * 进程列表适配器
 */
final class ProcessListAdapter extends BaseAdapter {
	/**
	 * 实例化进程管理Activity变量
	 */
	final ProcessManagerActivity activity;

	/**
	 * 初始化复选框监听变量
	 */
	protected android.view.View.OnClickListener clickListener = new ItemCheckListener(
			this);

	/**
	 * 初始化进程列表变量
	 */
	public List<ProcessItem> items;
	/**
	 * 定义布局变量
	 */
	private LayoutInflater inflater;
	/**
	 * 定义包管理器变量
	 */
	private PackageManager packagemanager;

	/**
	 * 取得指定位置的进程项
	 * 
	 * @param i
	 *            列表位置
	 * @return 进程项
	 */
	public final Object getItem(int i) {
		// Returns the typed item, so AdapterView.getItemAtPosition, used by the long-press and
		// select-all listeners, yields a ProcessItem.
		return getItemAt(i);
	}

	/**
	 * 进程列表适配器构造方法
	 * 
	 * @param activity
	 * @param context
	 * @param list
	 */
	public ProcessListAdapter(ProcessManagerActivity activity,
			Context context, List list) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
		items = list;
		// The package manager is kept for the icon lookup done on each getView call.
		packagemanager = context.getPackageManager();
	}

	/**
	 * 取得进程项方法
	 * 
	 * @return 进程项
	 */
	public final List getItems() {
		return items;
	}

	/**
	 * 删除进程项方法
	 * 
	 * @param i
	 */
	public final void removeItem(int i) {
		// List.remove(int) shifts later items down by one; notifyDataSetChanged makes the list
		// re-bind, so positions and checkbox tags match again.
		items.remove(i);
		notifyDataSetChanged();
	}

	/**
	 * 删除进程项但不刷新界面
	 * 
	 * @param i
	 */
	private void removeItemQuietly(int i) {
		// Until notifyDataSetChanged is called, the list view still works from the old count and
		// positions.
		items.remove(i);
	}

	/**
	 * 取得进程列表项总数
	 */
	public final int getCount() {
		return items.size();
	}

	/**
	 * 进程item方法
	 * 
	 * @param i
	 * @return 进程项
	 */
	public final ProcessItem getItemAt(int i) {
		return items.get(i);
	}

	/**
	 * 进程项id方法
	 */
	public final long getItemId(int i) {
		// The id is simply the position, so a row's id changes whenever an earlier row is removed.
		return i;
	}

	/**
	 * 取得进程列表项视图，分类项使用分类标题布局
	 * 
	 * @param i
	 * @param view
	 * @param viewgroup
	 * @return
	 */
	public final View getView(int i, View view, ViewGroup viewgroup) {
		// Header rows are inflated fresh on every call and get no ViewHolder tag.
		int j = getItemAt(i).type;
		if (j == 1) {
			View view1 = activity.getLayoutInflater().inflate(
					R.layout.file_manager_list_item_category, null, false);
			view1.setClickable(false);
			TextView textview3 = (TextView) view1
					.findViewById(R.id.software_category);
			// The count is read at draw time, so changes made by the long-press handler appear on
			// the next redraw.
			textview3.setText(String.format(
					activity.getString(R.string.fm_list_sw_type_third_party),
					new Object[] { Integer.valueOf(activity.thirdPartyCount) }));
			return view1;
		}
		if (j == 3) {
			View view2 = activity.getLayoutInflater().inflate(
					R.layout.file_manager_list_item_category, null, false);
			view2.setClickable(false);
			TextView textview2 = (TextView) view2
					.findViewById(R.id.software_category);
			textview2.setText(String.format(
					activity.getString(R.string.fm_list_sw_type_sys),
					new Object[] { Integer.valueOf(activity.systemCount) }));
			return view2;
		}
		ViewHolder viewholder;
		// A header view passed back as convertView has a null tag, so a proper process row is
		// inflated in its place.
		if (view == null || (ViewHolder) view.getTag() == null) {
			view = inflater.inflate(
					R.layout.kn_process_manager_list_item, null, false);
			viewholder = new ViewHolder(this);
			viewholder.icon = (ImageView) view
					.findViewById(R.id.imageview_icon);
			viewholder.title = (TextView) view
					.findViewById(R.id.textview_title);
			viewholder.memSize = (TextView) view
					.findViewById(R.id.mem_size_text);
			viewholder.checkBox = (CheckBox) view.findViewById(R.id.check);
			viewholder.cpuSize = (TextView) view
					.findViewById(R.id.cpu_size_text);
			viewholder.systemText = (TextView) view
					.findViewById(R.id.system_text);
			view.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) view.getTag();
		}
		ProcessItem processitem = getItemAt(i);
		Drawable drawable = null;
		// A name that is not an installed package throws NameNotFoundException and leaves drawable
		// null, which clears any icon left over from a recycled row.
		try {
			drawable = packagemanager.getApplicationIcon(processitem.getPackageName());
		} catch (android.content.pm.PackageManager.NameNotFoundException e) {
		}
		viewholder.icon.setImageDrawable(drawable);
		viewholder.title.setText(processitem.getLabel());
		// hasUsage stays false until ProcessLoadRunnable marks the item, so rows show "0" and "0%"
		// until then.
		if (processitem.hasUsage()) {
			viewholder.memSize.setText(String.format(
					activity.getString(R.string.pm_memory_info_format2),
					new Object[] { ByteFormat.formatSize(processitem.getMemoryUsage()) }));
			// The CPU value gets a literal "%" appended; for example, 7 becomes "7%".
			viewholder.cpuSize.setText(String.format(
					activity.getString(R.string.pm_cpu_info_format2),
					new Object[] { processitem.getCpuUsage() + "%" }));
		} else {
			viewholder.memSize.setText(String.format(
					activity.getString(R.string.pm_memory_info_format2),
					new Object[] { "0" }));
			viewholder.cpuSize.setText(String.format(
					activity.getString(R.string.pm_cpu_info_format2),
					new Object[] { "0%" }));
		}
		// Checked state, tag and listener are set on every bind, because a recycled view still
		// holds the previous row's values.
		viewholder.checkBox.setChecked(processitem.isChecked());
		viewholder.checkBox.setTag(Integer.valueOf(i));
		viewholder.checkBox.setOnClickListener(clickListener);
		return view;
	}
}
