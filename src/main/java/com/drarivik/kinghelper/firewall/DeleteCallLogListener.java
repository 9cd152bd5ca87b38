/*
 * Confirms deletion of the selected log entries. It deletes the ids the activity reports as
 * selected, then refreshes the cursor and list and clears the selection. When no rows remain, it
 * leaves selection mode and refreshes the empty view, then shows a success toast.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;
import android.widget.Toast;

import com.drarivik.kinghelper.firewall.constants.FirewallLogDb;
import com.ikingsoftjp.mguardprooem1.R;

final class DeleteCallLogListener implements
		DialogInterface.OnClickListener {

	final FirewallCallLogListActivity activity;
	
	DeleteCallLogListener(FirewallCallLogListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		//从数据库中删除指定的话单或短信日志
    	FirewallLogDb.deleteLogs(activity.getSelectedIds(), null);
    	
    	activity.adapter.getCursor().requery();
    	
    	activity.setListAdapter(activity.adapter);
		activity.adapter.clearSelection();
		
		//判断记录是否已经全部删除
		if(activity.adapter.getCursor().getCount() <= 0)
		{
			//隐藏全选框控件
			activity.hideSelectionMode();
			//刷新bar标题部分显示信息
			activity.refreshEmptyView();
		}
		
		activity.adapter.notifyDataSetChanged();
        
		//删除成功提示:删除成功
		Toast.makeText(activity, R.string.firewall_log_detail_delete_success,Toast.LENGTH_SHORT)
		.show();
	}

}
