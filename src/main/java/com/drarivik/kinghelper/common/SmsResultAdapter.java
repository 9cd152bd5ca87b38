/*
 * Binds grouped SMS rows, one per sender, to list items that show address, title with message
 * count, body, time, location and a checkbox. This adapter creates the activity's checkedItems
 * map, keyed by row position, and updates it from checkbox changes. The activity reads the map
 * back through getSelectedPositions. Rows are drawn from a private cursor set by replaceCursor,
 * while the row count comes from the base-class cursor.
 */
package com.drarivik.kinghelper.common;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;
import com.drarivik.kinghelper.util.AddressUtils;
import com.drarivik.kinghelper.util.NetworkUtils;
import com.drarivik.kinghelper.firewall.constants.FirewallListManager;
import com.daltevex.mosecurity.location.PhoneLocation;

import java.util.ArrayList;
import java.util.Date;

final class SmsResultAdapter
        extends CursorAdapter implements CompoundButton.OnCheckedChangeListener {

    public SmsResultAdapter(SmsScanResultrListActivity activity, Context context) {
    	// Starts with no cursor and without auto-requery; data arrives later from the query
    	// handler.
    	super(context, null, false);
    	this.activity = activity;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because the map is created here, the activity's checkedItems stays null until this
        // adapter is constructed.
        activity.checkedItems = new SparseBooleanArray();
        activity.checkedItems.clear();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Uses the private cursor from replaceCursor, not the base-class cursor, so replaceCursor
        // must have supplied a cursor before rows are drawn.
        Cursor cursor = this.cursor;
        cursor.moveToPosition(position);

        View view = null;
        // A recycled view is reused only when it carries a view holder tag; otherwise a new row is
        // inflated.
        if ((convertView != null) && (convertView.getTag() != null)) {
            view = convertView;
        } else {
            view = newView(activity.appContext, cursor, parent);
        }

        bindView(view, activity.appContext, cursor);
        return view;
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        SmsResultViewHolder viewHolder = (SmsResultViewHolder) view.getTag();

        String count		= cursor.getString(cursor.getColumnIndex("COUNT"));
        String address      = cursor.getString(cursor.getColumnIndex("address"));
        String body         = cursor.getString(cursor.getColumnIndex("body"));
        long date           = cursor.getLong(cursor.getColumnIndex("date"));

        viewHolder.address = address;
        String contactName = NetworkUtils.getContactName(context, AddressUtils.normalize(address));

        if (TextUtils.isEmpty(contactName)) {
            // For example, address 10086 with COUNT 3 and no contact name gives the title 10086
            // (3).
            viewHolder.displayTitle = address + " (" + count + ")";
        } else {
            viewHolder.displayTitle = contactName + " (" + count + ")";
        }

        viewHolder.body = body;
        viewHolder.date = SmsScanResultrListActivity.DATE_FORMAT.format(new Date(date));
       
        // SP rows look up their location in the firewall list manager, while other categories ask
        // PhoneLocation; both fall back to the unknown-location string.
        if(SmsScanResultrListActivity.TYPE_SP.equals(activity.smsType)){// SP短信
        	String location = FirewallListManager.getLocation(
        			AddressUtils.normalize(address));
        	if(TextUtils.isEmpty(location)){
		        viewHolder.location = activity.getString(R.string.unknown_location);
        	}else{
		        viewHolder.location = location;
        	}
        }else{	// 拦截短信的归属地
	        PhoneLocation loc = PhoneLocation.getInstance(context);
	        viewHolder.location = loc.getLocation(
	        		AddressUtils.normalize(address), activity.getString(R.string.unknown_location));
        }

        viewHolder.addressView.setText(viewHolder.address);
        viewHolder.titleView.setText(viewHolder.displayTitle);
        viewHolder.bodyView.setText(viewHolder.body);
        viewHolder.dateView.setText(viewHolder.date);
        viewHolder.locationView.setText(viewHolder.location);

        viewHolder.position = cursor.getPosition();
        // The tag is set before setChecked, so any change callback already sees this row's holder
        // and position.
        viewHolder.checkBox.setTag(viewHolder);
        viewHolder.checkBox.setChecked(activity.checkedItems.get(cursor.getPosition()));     
    	viewHolder.checkBox.setOnCheckedChangeListener(this);
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = inflater.inflate(R.layout.list_item_scan_result, null);

        SmsResultViewHolder viewHolder = new SmsResultViewHolder(activity);
        viewHolder.checkBox = (DontPressWithParentCheckBox) view.findViewById(R.id.list_item_pick_select);
        viewHolder.addressView = (TextView) view.findViewById(R.id.list_item_pick_address);
        viewHolder.titleView = (TextView) view.findViewById(R.id.list_item_pick_title);
        viewHolder.bodyView = (TextView) view.findViewById(R.id.list_item_pick_body);
        viewHolder.locationView = (TextView) view.findViewById(R.id.list_item_pick_location);
        viewHolder.dateView = (TextView) view.findViewById(R.id.list_item_pick_date);

        view.setTag(viewHolder);
        return view;
    }

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SmsResultViewHolder viewHolder = (SmsResultViewHolder) buttonView.getTag();
		if (isChecked) {// 选中
			// Only true entries are stored. Once the map size equals the row count, for example
			// when the fifth of five rows is checked, the select-all box is ticked.
			activity.checkedItems.put(viewHolder.position, true);
			if(activity.checkedItems.size() == getCount()){
				activity.selectAllBox.setChecked(true);
			}
		} else {
			// Unchecking removes the entry, so the map keeps only selected positions.
			activity.checkedItems.delete(viewHolder.position);
			activity.selectAllBox.setChecked(false);
		}
	}

    public final void replaceCursor(Cursor cursor) {
        // Closes the previously held cursor before taking the new one; passing null just releases
        // it.
        if (this.cursor != null) {
            this.cursor.close();
        }

        this.cursor = cursor;
    }

    public final void clearSelection() {
    	activity.checkedItems.clear();
        // Both notifications make the visible rows rebind, so their checkboxes reload unchecked
        // from the emptied map.
        notifyDataSetChanged();
        notifyDataSetInvalidated();
    }

    public final ArrayList getSelectedPositions() {
    	SparseBooleanArray arr = activity.checkedItems;
        int kCount = arr.size();
        ArrayList positions = new ArrayList(kCount);
        // SparseBooleanArray keeps its keys sorted, so positions come out in ascending order; an
        // empty map gives an empty list.
        for (int i = 0; i < kCount; ++i) {
            if (arr.valueAt(i)) {
                positions.add(arr.keyAt(i));
            }
        }
        return positions;
    }
    
    private LayoutInflater inflater;
    private Cursor cursor;
    final SmsScanResultrListActivity activity;
}
