package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.drarivik.kinghelper.firewall.constants.FirewallLogDb;
import com.ikingsoftjp.mguardprooem1.R;

/**
 * Deletes every log entry once clearing is confirmed.
 */
final class ClearLogListener implements
		DialogInterface.OnClickListener {
	// FirewallCallLogListActivity对象
	final FirewallCallLogListActivity activity;

	/**
	 * 确认清空全部拦截记录
	 * 
	 * @param activity
	 */
	ClearLogListener(FirewallCallLogListActivity activity) {
		this.activity = activity;
	}

	// 当点击“确定”按钮后，从数据库中删除全部的电话报警记录或者短信报警记录
	public void onClick(DialogInterface dialog, int which) {

		//删除电话或者短信日志
		FirewallLogDb.deleteLogs(null, null);	
		
		activity.adapter.getCursor().requery();
		
		activity.adapter.notifyDataSetChanged();

		// 隐藏顶部全选、删除 视图
		// The view is looked up by id at this point, and a missing id would make this line throw.
		activity.findViewById(R.id.firewall_settingsk_Blocking_settings).setVisibility(View.GONE);

		Toast.makeText(activity, R.string.firewall_log_detail_delete_success,
				Toast.LENGTH_SHORT).show();
	}
}
