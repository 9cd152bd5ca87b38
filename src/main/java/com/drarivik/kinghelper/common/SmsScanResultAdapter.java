/*
 * Lists SMS rows as "sender : body" with a labelled send date below. Rows are read from the
 * adapter's own cursor field, which is set through replaceCursor, not from CursorAdapter's cursor.
 * A cursor must therefore be supplied before getView runs. Row views are reused through a
 * ViewHolder stored as their tag.
 */
package com.drarivik.kinghelper.common;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.drarivik.kinghelper.util.AddressUtils;
import com.drarivik.kinghelper.util.NetworkUtils;
import com.ikingsoftjp.mguardprooem1.R;

import java.util.Date;

final class SmsScanResultAdapter extends CursorAdapter {
	
	final SmsScanResultDetailListActivity activity;
	
	private LayoutInflater inflater;
	/**
	 * The cursor this adapter owns and reads rows from. replaceCursor closes the old one.
	 */
	private Cursor cursor;
	
	public SmsScanResultAdapter(SmsScanResultDetailListActivity activity,Context context) {
		super(context, null, false);		
		this.activity = activity;
		
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
	}
	
	@Override
	public View getView (final int position, View convertView, ViewGroup parent)
	{
		// The own cursor is moved to the row. newView and bindView get the activity's appContext,
		// not the parent's context.
		Cursor cursor = this.cursor;
		cursor.moveToPosition(position);

		View view = convertView;
		// A recycled view without a ViewHolder tag is inflated again, because bindView casts the
		// tag.
		if (view == null || view.getTag() == null) {
			view = newView(activity.appContext, cursor, parent);
		}
		bindView(view, activity.appContext, cursor);

		return view;
	}
	
	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		ViewHolder viewHolder = (ViewHolder) view.getTag();					
		String body = cursor.getString(cursor
				.getColumnIndex("body"));

		
			String address = cursor.getString(cursor
					.getColumnIndex("address"));
			long timestamp = cursor.getLong(cursor
					.getColumnIndex("date"));

			
			
			String numberAndBody = "";

			// The contact name is looked up by the normalized address. When it is empty, the raw
			// address is shown instead, for example "5551234 : Hello".
			String contactName = NetworkUtils.getContactName(
					context,
					AddressUtils
							.normalize(address));

			if (TextUtils.isEmpty(contactName)) {
				numberAndBody = address+ " : "+ body;
			} else {
				numberAndBody = contactName + " : "+ body;
			}

			String dateString = SmsScanResultDetailListActivity.DATE_FORMAT.format(new Date(timestamp));
			
			// The date uses the activity's shared DATE_FORMAT, prefixed by the send-date label
			// string.
			viewHolder.sendDate =  activity.getString(R.string.sms_scan_result_detail_send_date)+dateString;
			viewHolder.content = numberAndBody;			
			
			viewHolder.contentView.setText(viewHolder.content);			
			viewHolder.sendDateView.setText(viewHolder.sendDate);
			
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {

		// Inflated with no parent, so the layout's root params are not resolved against the list.
		View view = inflater.inflate(R.layout.list_item_scan_result_detail,
				null);

		ViewHolder viewHolder = new ViewHolder(activity);
		viewHolder.contentView = (TextView) view
				.findViewById(R.id.list_item_pick_content);

		viewHolder.sendDateView = (TextView) view
				.findViewById(R.id.list_item_pick_send_date);

		view.setTag(viewHolder);

		return view;
	}
	
	// Keeps the list's own cursor, closing the previous one
	public void replaceCursor(Cursor cursor)
	{
		// The held cursor is closed first, so the new cursor must be a different object. Passing
		// null closes the current cursor and leaves none.
		if(this.cursor != null)
			this.cursor.close();
		this.cursor = cursor;
		
	}
	
}
