/*
 * Represents one sender address within a group, with messages holding the SMSContent entries
 * received from it and a name looked up from the number. A new sender has an empty address and
 * name and no messages.
 */
package com.drarivik.kinghelper.firewall;

import java.util.ArrayList;
import java.util.List;

public final class SmsSender
{
    final ServicesSmsAdapter adapter;
    	public List     messages;
		public String   address;
		public boolean  checked;		
		public String   name;
		
		 public SmsSender(ServicesSmsAdapter adapter)
		{
			this.adapter = adapter;
	        this.messages = new ArrayList();//List<SMSContent>;
			this.address = "";
	        this.checked = false;
	        this.name = "";
		}
}
