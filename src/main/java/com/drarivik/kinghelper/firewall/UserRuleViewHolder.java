/*
 * Caches the row views that UserRuleCursorAdapter.newView looks up once and that bindView then
 * fills.
 */
package com.drarivik.kinghelper.firewall;

import android.view.View;
import android.widget.TextView;

final class UserRuleViewHolder
{
	//姓名
	public TextView nameText;
	//电话号码
	public TextView numberText;
	//规则模式，通话模式，短信模式或者全模式
	public TextView applyModeText;
	//删除按钮
	public View deleteView;
}
