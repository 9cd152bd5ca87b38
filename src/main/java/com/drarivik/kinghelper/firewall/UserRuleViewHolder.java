package com.drarivik.kinghelper.firewall;

import android.view.View;
import android.widget.TextView;

/**
 * Holds one list row's views so bindView can reuse them without calling findViewById on every
 * bind.
 */
final class UserRuleViewHolder
{
	//姓名
	public TextView firstText;
	//电话号码
	public TextView secondText;
	//规则模式，通话模式，短信模式或者全模式
	public TextView thirdText;
	//删除按钮
	public View deleteView;
}
