/*
 * Represents one category group in the services SMS list: a title, a subtitle and a category code,
 * with contents holding the SmsSender objects filed under it. The adapter sets checked from row
 * checkboxes and reads it when counting or removing groups. A new group is empty and unchecked,
 * with category 0 and empty strings.
 */
package com.drarivik.kinghelper.firewall;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class SmsGroup implements Serializable //一个分组
{
	
    	final ServicesSmsAdapter adapter;
		private static final long serialVersionUID = 2784324539799255210L;		
	    public List     	contents;
		public int 		category;
	    public int  		smsCount;
	    public boolean      checked;
	    public String       title;
	    public String       subtitle;	    
	    public SmsGroup(ServicesSmsAdapter adapter)
	    {
	    	this.adapter = adapter;
	        this.contents = new ArrayList(); // List<SmsSender>
	        this.category = 0;//类型,即block.     
	        this.smsCount = 0;        
	        this.checked = false;
	        this.title = "";
	        this.subtitle = "";
	    }
}
