/*
 * Binds user black or white list rule rows and confirms their deletion. newView caches the row's
 * views and routes delete clicks to this adapter. bindView builds a FirewallMatchResult, fills
 * texts by rule type, and tags the delete button with the result and its name. onClick reads those
 * tags to title the confirmation, whose OK goes to UserRuleDeleteListener.
 */
package com.drarivik.kinghelper.firewall;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import com.drarivik.kinghelper.firewall.constants.FirewallListManager;
import com.drarivik.kinghelper.firewall.constants.FirewallMatchResult;
import com.drarivik.kinghelper.firewall.constants.FirewallRuleConstants;
import com.drarivik.kinghelper.util.NetworkUtils;
import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.location.PhoneLocation;
import com.ixvatra.security.util.AlertDialogBuilder;

final class UserRuleCursorAdapter extends ResourceCursorAdapter implements OnClickListener

{	
    final UserWhiteBlackListActivity activity;

	public UserRuleCursorAdapter(UserWhiteBlackListActivity activity,Context context, Cursor cursor)
	{
		super(context, R.layout.list_item_user_rule, cursor, true);
		this.activity = activity;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor)
	{
		UserRuleViewHolder viewHolder;
		
		viewHolder = (UserRuleViewHolder)view.getTag();
		
		FirewallMatchResult result = FirewallMatchResult.fromCursor(cursor);
		
		String nameStr;
		
		// Rule type 1 and the prefix and area types each fill the row differently, and any other
		// type leaves the row text as it was.
		switch (result.ruleType) {
			case 1:
				// For type 1, a missing name, or one equal to the unknown-number text, is replaced
				// by a contact lookup on the number. If that lookup is also empty, the
				// unknown-number text is used.
				if(TextUtils.isEmpty(result.name) || result.name.equals(activity.getString(R.string.firewall_unkown_number)))	
				{
					nameStr=NetworkUtils.getContactName(context, result.number);
					result.name=nameStr;
				}
				if(TextUtils.isEmpty(result.name))
				{
					nameStr = activity.getString(R.string.firewall_unkown_number);
					result.name=nameStr;
				}
			  String defaultLocation = activity.getString(R.string.unknown_location);
			  PhoneLocation phoneLocation = PhoneLocation.getInstance(context);
			  String queryLocation = PhoneLocation.queryLocation(result.number,defaultLocation);
	          if(!TextUtils.equals(queryLocation, defaultLocation) && TextUtils.isEmpty(result.name)){
		          viewHolder.nameText.setText(queryLocation);
	          }else{
	              queryLocation = phoneLocation.getLocation(result.number,defaultLocation);  
	          	  viewHolder.nameText.setText(result.name);
	          }
	          // The number line puts the location in parentheses; for example, 5551234 with
	          // location X gives "5551234 (X)".
	          nameStr = result.number + " (" + queryLocation + ")";
	          viewHolder.numberText.setText(nameStr);
	          viewHolder.applyModeText.setText("");
			  break;			 
			// Prefix rules put the number into the number_head and interception message formats
			// instead of showing a contact name.
			case FirewallRuleConstants.RULE_TYPE_PREFIX:
				viewHolder.nameText.setText(activity.getString(R.string.number_head, result.number));
				viewHolder.numberText.setText(activity.getString(R.string.number_regular_interception_msg, result.number));
				break;
			case FirewallRuleConstants.RULE_TYPE_AREA: 
				// For area rules the number field value becomes the name, so the name tag set
				// below and the dialog title built in onClick both use it.
				result.name = result.number; 
				viewHolder.nameText.setText(result.name);
				viewHolder.numberText.setText(activity.getString(R.string.location_interception_msg, result.number));
				break;
			default:
		}
		
		// 用于在黑名单拦截管理列表中显示拦截的方式(黑名单和白名单中无效)
		int applyModeTextResId = R.string.firewall_rule_apply_mode_all;
		// applyMode 2 selects the call text and 3 the SMS text. Any other value, including 1,
		// keeps the all-modes text.
		if (result.applyMode == 2)
		{
			applyModeTextResId = R.string.firewall_rule_apply_mode_call;
		}
		else if (result.applyMode == 3)
		{
			applyModeTextResId = R.string.firewall_rule_apply_mode_sms;
		}
		// Apply mode is only shown on the black list, and this overwrites the empty
		// text set for type 1.
		if(activity.mode == FirewallListManager.LIST_BLACK)
		{
			viewHolder.applyModeText.setText(applyModeTextResId);
		}
		else
		{
			viewHolder.applyModeText.setText("");
		}
		
		// The delete button carries two tags: the untyped tag holds the whole result, and the tag
		// keyed by the button's own id holds the display name. onClick reads both tags back.
		viewHolder.deleteView.setTag(result);
		viewHolder.deleteView.setTag(viewHolder.deleteView.getId(),result.name);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent)
	{
		
		View view = super.newView(context, cursor, parent);
		
		UserRuleViewHolder viewHolder = new UserRuleViewHolder();
		viewHolder.nameText = (TextView) view.findViewById(R.id.list_item_user_rule_text1);
		viewHolder.numberText = (TextView) view.findViewById(R.id.list_item_user_rule_text2);
		viewHolder.applyModeText = (TextView) view.findViewById(R.id.list_item_user_rule_text3);
		viewHolder.deleteView = view.findViewById(R.id.list_item_user_rule_delete);
		// Every delete button shares this adapter as its click handler, and onClick tells rows
		// apart by the tags set in bindView.
		viewHolder.deleteView.setOnClickListener(this);
		view.setTag(viewHolder);
		
		return view;
	}

	@Override
	public void onClick(View v)
	{
		FirewallMatchResult result = (FirewallMatchResult) v.getTag();
		
		AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity.getDialogContext(), (byte) 0);
		alertDialogBuilder.setMessage(R.string.firewall_delete_dialog_title);
		// The title starts as the name followed by the number in parentheses; for example, name A
		// and number 123 give "A(123)". Prefix and area rules replace it below.
		String str = (String) v.getTag(v.getId());
		str +=	"(" +result.number + ")";
		String title = activity.getString(R.string.firewall_delete_dialog_message,str);
		switch (result.ruleType) {
			case FirewallRuleConstants.RULE_TYPE_PREFIX:
				// Prefix titles use the number_head text formatted with an empty string, followed
				// by the number between spaces.
				str=activity.getString(R.string.number_head, "")+" "+result.number+" ";
				title=activity.getString(R.string.firewall_delete_dialog_message,str);
				break;
			case FirewallRuleConstants.RULE_TYPE_AREA:
				str=" "+result.number+" ";
				title=activity.getString(R.string.firewall_delete_dialog_message,str);
				break;
		}
		alertDialogBuilder.setTitle(title);
		alertDialogBuilder.setNegativeButton(android.R.string.cancel, null);
		alertDialogBuilder
				.setPositiveButton(android.R.string.ok, new UserRuleDeleteListener(this,result));
		alertDialogBuilder.create().show();
	}

}
