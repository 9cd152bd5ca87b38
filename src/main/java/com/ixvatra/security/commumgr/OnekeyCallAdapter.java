/*
 * Backs the one-key call list with a list of maps, one per contact, holding an icon, a name, a
 * number and a checked flag. Rows are inflated once and then recycled through
 * OnekeyCallViewHolder. Each checkbox carries its item's map as a tag, and the adapter itself
 * listens for check changes, so toggling a box writes the new state straight into that map.
 * isChecked and uncheck read and reset that state for the activity.
 */
package com.ixvatra.security.commumgr;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OnekeyCallAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener{
    
	final OnekeyCallSettingActivity activity;

	private LayoutInflater mInflater;  
	/**
	 * Each element is a Map with the keys "img", "name", "num" and, once shown or toggled, "chk".
	 */
	private List mItems;
	
	@SuppressWarnings("unchecked")
	public OnekeyCallAdapter( OnekeyCallSettingActivity a, Context ctx) {
		activity = a;
        mInflater = LayoutInflater.from(ctx);
    	mItems = new ArrayList();
    }
 
	public void	addItem( Object img, String name, String num) {
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("img", img);
    	map.put("name", name);   
    	map.put("num", num);
        mItems.add(map);
	}

	/**
	 * Returns the position of the first item whose number equals num exactly as a string, or -1
	 * when none does.
	 */
	public int indexOfNumber( String num ) {
		int i;
		for( i = 0; i < mItems.size(); ++i ) {
			Map<String, Object> map = (Map<String, Object>)mItems.get(i);
			if( map.get("num") != null && ((String)map.get("num")).compareTo( num ) == 0 )
				return i;
		}
		return -1;
	}
	
    /**
     * Out-of-range positions leave the list unchanged and return false.
     */
    public boolean removeItem(int position) {
		boolean removed = false;
		if (position >= 0 && position < mItems.size()) {
			mItems.remove (position);
			removed = true;
		}
		return removed;
	}
	    
	/**
	 * Removes items from the end until the list is empty.
	 */
	public void clearItems() {
		int i = mItems.size() - 1; 
		while( i >= 0 ) {
			mItems.remove (i);
			i = mItems.size() - 1;
		}
		
	}
	
	/**
	 * Reports false for an out-of-range position or for an item that has never been given a check
	 * state.
	 */
	public boolean isChecked( int position ) {
		boolean checked = false;
		Map<String, Object> map = (Map<String, Object>)getItem( position );
		if( map != null ) {
			Boolean b = (Boolean)map.get("chk");
			if( b != null )
				checked = b;
		}
		return checked;
	}
		
	/**
	 * Returns false in every case, after clearing the flag when the position exists.
	 */
	public boolean uncheck( int position ) {
		Map<String, Object> map = (Map<String, Object>)getItem( position );
		if( map != null )
			map.put("chk", false);
		return false;
	}

	
    @Override
    public int getCount() {
        return mItems.size();
    }
 
    @Override
    public Object getItem(int position) {
        Object obj = null;
        if (position >= 0 && position < mItems.size()) {
        	obj = mItems.get(position);
        }
        
        return obj;
    }
 
    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }
 
    @SuppressWarnings("unchecked")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	View v = null;
    	Map<String, Object> map = (Map<String, Object>)getItem( position );
    	// An out-of-range position yields a null view.
    	if( map == null )
    		return v;
    	
    	
    	OnekeyCallViewHolder holder;
		if (convertView == null) {
			v = mInflater.inflate (R.layout.activity_onekey_call_setting_list_item, null);
			holder = new OnekeyCallViewHolder( this );
			holder.icon = (ImageView) v.findViewById (R.id.onekey_call_icon);
			holder.nameView = (TextView) v.findViewById (R.id.onekey_call_name);
			holder.numberView = (TextView) v.findViewById (R.id.onekey_call_num);
			holder.checkBox = (CheckBox) v.findViewById (R.id.checkbox);
			
			// A newly inflated row starts unchecked; an item that has no stored state yet is
			// marked unchecked, and an existing state is kept.
			if( map.get("chk") == null )
				map.put("chk", false);
			holder.checkBox.setChecked(false);
			
			v.setTag (holder);
			
			
		} else {
			v = convertView;
			holder = (OnekeyCallViewHolder) v.getTag ();
			//do not set background 
		}
		
		
		// The tag must point at the current item before setChecked below. A recycled row's
		// listener would otherwise write the new state into the map of the item the row showed
		// before. With the tag set first, that write only stores the value the map already holds.
		holder.checkBox.setTag( map );
		holder.checkBox.setOnCheckedChangeListener( this );
		
		Boolean b = (Boolean)map.get("chk");
		if( b != null && b == true )
			holder.checkBox.setChecked(true);
		else
			holder.checkBox.setChecked(false);
		
		// The icon object is cast to Drawable and set as the image view's background.
		Drawable drawableIcon = (Drawable) map.get ("img");
		holder.icon.setBackgroundDrawable(drawableIcon);
			
		String name = (String)map.get("name");
		if( name == null )
			name = "";
		String number = (String)map.get( "num" );
		if( number == null )
			number = "";
		else if( number.length() > 3 && number.charAt( 0 ) == '%' )
			number = number.replace("%2B", "+");
		holder.nameView.setText( name );
		holder.numberView.setText( number );
		

    	return v;
    }
    
    @SuppressWarnings("unchecked")
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The tag set in getView identifies which item this checkbox belongs to.
		Map<String, Object> map = (Map<String, Object>)buttonView.getTag();
		if( map != null ) {
			map.put("chk", isChecked);
		}
	}
}
