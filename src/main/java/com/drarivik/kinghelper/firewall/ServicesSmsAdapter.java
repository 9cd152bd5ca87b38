/*
 * Builds and shows a list of SMS groups, where each group is a category holding senders and each
 * sender holds messages. loadFromCursor first fills the groups from firewall rules and the
 * activity's user categories, with the OTHER group appended last. It then walks the cursor and
 * files each message under a category group and a sender. The last list entry is treated as the
 * catch-all group: addGroup inserts before it, removeCheckedGroups moves senders of removed groups
 * into it, and edit mode leaves it out of getCount. Row checkbox changes write back to a group's
 * checked flag through the CheckBoxTag position.
 */
package com.drarivik.kinghelper.firewall;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.drarivik.kinghelper.util.NetworkUtils;
import com.drarivik.kinghelper.firewall.constants.FirewallListManager;
import com.drarivik.kinghelper.firewall.constants.RuleDetail;
import com.ikingsoftjp.mguardprooem1.R;

import java.util.ArrayList;
import java.util.List;

// 适配器类
public final class ServicesSmsAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener 
{
	private Context context = null;
	/**
	 * In edit mode rows show checkboxes, and the last group is left out of getCount.
	 */
	private boolean               editMode = false;
	// 可以用于多选
	private		List				groups = new ArrayList(); // List<SmsGroup>
	/**
	 * Supplies userCategories, which every classification step consults.
	 */
	final com.drarivik.kinghelper.firewall.ServicesSmsListActivity activity;
	    /**
	     * Appends each sender of groupsFrom to groupTo and leaves groupsFrom unchanged, so both
	     * groups end up referring to the same sender objects.
	     */
	    private static void mergeGroup(SmsGroup groupsFrom, SmsGroup groupTo)
	    {
	        for (SmsSender s : (List<SmsSender>) groupsFrom.contents)
	        {
	        	groupTo.contents.add(s);
	        }
	    }
	    public ServicesSmsAdapter(ServicesSmsListActivity activity, Context context)
	    {       
	    	this.activity = activity;
	        this.context = context;
	    }
	    
	    public void setEditMode(boolean enabled)
	    {
	        this.editMode = enabled;
	    }
	    
	    public boolean getEditMode()
	    {
	        return this.editMode;
	    }
	    
	    // 得到选中组
	    public List getCheckedGroups() // ArrayList
	    {        
	    	// Collects checked groups in list order and skips the OTHER category even when its
	    	// flag is set.
	    	List checkedGroups = new ArrayList();
	        for (SmsGroup g : (List<SmsGroup>) this.groups)
	        {
	            if (true == g.checked && g.category != SmsCategory.OTHER)
	            {
	                checkedGroups.add(g);
	            }
	        }
	        return checkedGroups; 
	    }
	    
	    // 反选
	    public void toggleChecked(int position)
	    {
	        ((SmsGroup) this.groups.get(position)).checked = !((SmsGroup) this.groups.get(position)).checked;
	    }
	     
	    // 删除选中
	    public void removeCheckedGroups(boolean clearCheckedGroups)
	    {
	        if (this.groups.size() > 0)
	        {
	            // The last group receives the senders of removed groups unless clearCheckedGroups
	            // is true.
	            SmsGroup others = (SmsGroup) this.groups.get(this.groups.size() - 1);
	            // Walking from the end lets remove(i) run without shifting the groups not yet
	            // visited.
	            for (int i = this.groups.size() - 1; i >= 0; --i)
	            {
	               SmsGroup g = (SmsGroup) this.groups.get(i);
	                // A group in the OTHER category is never removed here.
	                if (true == g.checked && g.category != SmsCategory.OTHER)
	                {
	                    if (!clearCheckedGroups)
	                    {
	                    	for (SmsSender s : (List<SmsSender>) g.contents)
	                        {
	                        	others.contents.add(s);
	                        }
	                    }
	                    this.groups.remove(i);
	                }
	            }
	        }
	    }
	    
	    // 添加组
	    public void addGroup(int category, String title, String subtitle)
	    {
	    	// The new group starts empty and unchecked.
	    	SmsGroup newGroup = new SmsGroup(this);
	        newGroup.category = category;
	        newGroup.subtitle = subtitle;
	        newGroup.title = title;
	        
	        // When groups exist, the new one goes just before the last one, so the last group
	        // stays at the end, e.g. [A, B, OTHER] becomes [A, B, new, OTHER]; an empty list just
	        // gets the group.
	        if (this.groups.size() > 0)
	        {
	            this.groups.add(this.groups.size() - 1, newGroup);
	        }
	        else
	        {
	            this.groups.add(newGroup);
	        }
	    }
	    
	    // 得到选择数量
	    public int getCheckedCount()
	    {
	        // Counts by the same rule as getCheckedGroups, so it equals the size of that list.
	        int checkedCount = 0;        
	       
	        for(SmsGroup g : (List<SmsGroup>)this.groups)
	        {
	            if (true == g.checked && g.category != SmsCategory.OTHER)
	            {
	                ++checkedCount;
	            }
	        }
	        return checkedCount;
	    }
	    
	    public List getGroups()
	    {
	        // Returns the live list, so changes made by callers alter what the adapter shows.
	        return this.groups;
	    }
	    
	    /**
	     * Appends to groups without clearing it first.
	     */
	    private void loadGroups()
	    {
	        List lists = FirewallListManager.getRules(); // List<RuleDetail>
	        List userDef = activity.userCategories.getCategories(); //List<UserCategory>
	        SmsGroup others = null;
	        
	        for (RuleDetail ld : (List<RuleDetail>) lists)
	        {
	            SmsGroup newGroup = new SmsGroup(this);
	            newGroup.title = ld.label;
	            newGroup.subtitle = ld.detail;
	            newGroup.category = ld.kind;            
	            // Rule groups come first, except those whose kind a user category also defines, so
	            // each category appears once.
	            if (!activity.userCategories.containsCategory(ld.kind)) // 如果这条规则没有被用户分类规则覆盖,则添加
	            {
	                this.groups.add(newGroup);
	            }
	        }
	        
	        // 用户自定义分类
	        for (UserCategory userDefGroup : (List<UserCategory>) userDef)
	        {
	            SmsGroup newGroup = new SmsGroup(this);
	            newGroup.title = userDefGroup.title;
	            newGroup.subtitle = userDefGroup.subtitle;
	            newGroup.category = userDefGroup.category;
	            
	            // OTHER is held back here and appended after every other group so that it ends up
	            // last.
	            if (userDefGroup.category == SmsCategory.OTHER) // 其它类最后添加
	            {        
	                others = newGroup;
	            }
	            else
	            {
	                this.groups.add(newGroup);
	            }
	        }
	        
	        // 其它
	        if (null != others)
	        {
	            this.groups.add(others);
	        }        
	    }
	    // 无符合的关键词进入“其他”界面
	    private void addSms(ServicesSmsListActivity.SMSContent sms)
	    {    	    	
	    	// A user category from 1 to OTHER-1 is kept only while the firewall still has that
	    	// rule. A user result of 0 defers to the number database, which falls back to OTHER
	    	// when it finds nothing or the user overrides that category. Negative values and
	    	// values of OTHER or above pass through unchanged. For example, user 0 with database
	    	// 5, where the user also defines 5, gives OTHER.
	    	int category = activity.userCategories.getCategory(sms.address);
	        
	        if (category > 0 && category < SmsCategory.OTHER) // 用户自定义条目
	        {
	            if (false == FirewallListManager.hasRule(category)) // 判断该规则是否存在
	            {
	                category = SmsCategory.OTHER;
	            }
	        } 
	        else if (category == 0) // 如果没有命中用户自定义关键字，查询号码库
	        {
	            category = FirewallListManager.getCategory(sms.address);            
	            if (category == 0)
	            {
	                category = SmsCategory.OTHER;
	            }
	            else if(activity.userCategories.containsCategory(category)) // 号码库的自定义项目被屏蔽掉了，归为其它
	            {
	                category = SmsCategory.OTHER;
	            }
	        }     
	        
	        // 搜索category下的sender
	        for (SmsGroup group : (List<SmsGroup>) this.groups)
	        {         
	            // Only the first group with the category takes the message; if no group matches,
	            // the message is dropped.
	            if (group.category == category)
	            {
	                // 搜索名字为sender的sender
	                boolean found = false;
	                for (SmsSender user : (List<SmsSender>) group.contents)
	                {
	                    // Senders match on the exact address string, so each address gets at most
	                    // one sender per group.
	                    if (user.address.equals(sms.address))
	                    {
	                        user.messages.add(sms);
	                        found = true;
	                        break;
	                    }
	                }
	                
	                if (false == found)
	                {
	                    SmsSender newSender = new SmsSender(this);
	                    newSender.address = sms.address;
	                    newSender.messages.add(sms);
	                    // The display name is looked up once, when the sender is first created.
	                    newSender.name = FirewallListManager.getName(sms.address);//由电话号码获取名称
	                    
	                    group.contents.add(newSender);
	                } 
	                break;
	            }
	        }
	    }
	/**
	 * Reads every row from the first to the last and does not close the cursor; the body, address,
	 * date and _id columns are read by name.
	 */
	public void loadFromCursor(Cursor cursor)
	{
		loadGroups();// 数组 groups 按 block 分类
		
		// An empty cursor leaves only the empty groups that loadGroups created.
		if(cursor.moveToFirst() != false)// cursor 首指针指向第一个
		{
			do
			{
				String smsContent = cursor.getString(cursor.getColumnIndex("body"));//得到短信内容
		        String smsAddr = cursor.getString(cursor.getColumnIndex("address"));
		        long smsDate = cursor.getLong(cursor.getColumnIndex("date"));
		        int id = cursor.getInt(cursor.getColumnIndex("_id")); 
		        
		        // Addresses that NetworkUtils excludes are skipped entirely.
		        if (!NetworkUtils.isExcludedAddress(smsAddr))
		        {
		            ServicesSmsListActivity.SMSContent sms = new ServicesSmsListActivity.SMSContent();
		            sms.body = smsContent;
		            sms.date = smsDate;
		            sms.address = smsAddr;
		            sms.id = id;
		            // Classification and filing here repeat the same steps as addSms, inline.
		            int category = activity.userCategories.getCategory(sms.address);            
		            
		            if (category > 0 && category < SmsCategory.OTHER) // 用户自定义条目
		            {
		                if (false == FirewallListManager.hasRule(category)) // 判断该规则是否存在
		                {
		                    category = SmsCategory.OTHER;
		                }
		            }
		            else if (category == 0) // 如果没有命中用户自定义关键字，查询号码库
		            {
		                category = FirewallListManager.getCategory(sms.address);            
		                if (category == 0)
		                {
		                    category = SmsCategory.OTHER;
		                }
		                else if(activity.userCategories.containsCategory(category)) // 号码库的自定义项目被屏蔽掉了，归为其它
		                {
		                    category = SmsCategory.OTHER; 
		                }
		            }	            
		            // 搜索category下的sender		            
		            for (SmsGroup group : (List<SmsGroup>) this.groups)
		            {
		                if (group.category == category)
		                {                
		                    // 搜索名字为sender的sender
		                    boolean found = false;
		                    for (SmsSender user : (List<SmsSender>) group.contents)
		                    {
		                        if (user.address.equals(sms.address))
		                        {
		                            user.messages.add(sms);
		                            found = true;
		                            break;
		                        }
		                    }
		                    
		                    if (false == found)
		                    {
		                        SmsSender newSender = new SmsSender(this);
		                        newSender.address = sms.address;
		                        newSender.messages.add(sms);
		                        newSender.name = FirewallListManager.getName(sms.address);
		                        
		                        group.contents.add(newSender);
		                    }                
		                    break;
		                } 
		            }               
		        }       
			}while(cursor.moveToNext() != false);
		}       
	}
	
	
	 @Override
	 public void onCheckedChanged(CompoundButton  buttonView, boolean isChecked)
	{		 
		 // The tag's position is the row index set in getView, which is also the group's index in
		 // groups.
		 CheckBoxTag tag = (CheckBoxTag)buttonView.getTag();
	   	 ((SmsGroup) this.groups.get(tag.position)).checked = isChecked;
	}
	//ListAdapter required  	
	    @Override
	    public int getCount()
	    {         
			// 编辑模式下隐藏最后一组
			return editMode ? groups.size() - 1 : groups.size();
	    }
	    
	    @Override
	    public Object getItem(int position)
	    {
	        return groups.get(position);
	    }
	    
	    @Override
	    public long getItemId(int position)
	    {
	        // Row position doubles as the id, so an id changes when groups are added or removed.
	        return position;
	    }
	    // 得到短信数量
	    static private int countSms(SmsGroup smsg)
	    {
	        // Totals the messages over all senders, e.g. senders with 2 and 3 messages give 5.
	        int count = 0;
	        for (SmsSender ss : (List<SmsSender>)smsg.contents)
	        {
	            count += ss.messages.size();
	        }
	        return count;
	    }   
	    
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent)
	    {
	    	SmsGroup group_item = (SmsGroup) groups.get(position);    	
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A new row is inflated on every call, and the passed convertView is replaced.
			convertView = inflater.inflate(R.layout.service_sms_number_item, null); 
			TextView text1 = (TextView) convertView.findViewById(R.id.list_item_firewall_service_sms_text1);
	    	TextView text2 = (TextView) convertView.findViewById(R.id.list_item_firewall_service_sms_text2);
	    	CheckBox checkbox = (CheckBox) convertView.findViewById(R.id.list_item_firewall_service_sms_checkbox);
			// The title shows the number of senders rather than messages, e.g. a group titled Bank
			// with 3 senders shows Bank(3).
			String s2 = group_item.title + "(" + group_item.contents.size() + ")";	    	    	
	    	if(editMode)
	    	{
	    		checkbox.setVisibility(View.VISIBLE);
	    		// The checked state is restored before this adapter is attached as listener below,
	    		// so restoring it does not trigger onCheckedChanged.
	    		checkbox.setChecked(group_item.checked);
	    	}
	    	else
	    	{
	    		checkbox.setVisibility(View.GONE);
	    	}	    				     
	    	// A fresh tag records this row's position for onCheckedChanged.
	    	CheckBoxTag checkboxTtag = new CheckBoxTag(this);
	    	checkboxTtag.checkBox = checkbox;
	    	checkboxTtag.position = position;
	    	checkbox.setTag(checkboxTtag);
	    	checkbox.setOnCheckedChangeListener(this);      
	        text1.setText(s2);
	        text2.setText(group_item.subtitle);  		    	    
    		return convertView;
	    }
}
