/*
 * Binds an array of call records to base_list_item rows, pairing each record with a contact found
 * by its phone number. The constructor runs findContact for every record, filling the parallel
 * contacts and matched arrays; a failed lookup stores a placeholder FileItem labelled with the
 * number. getView reads those arrays to show either the contact's name and photo or the bare
 * number, then calls applyItemColor so subclasses can restyle the row.
 */
package com.daltevex.mosecurity.activity.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.CallLog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.logic.BlockDataProvider;
import com.daltevex.mosecurity.logic.contact.ContactIndex;
import com.daltevex.mosecurity.model.CallRecord;
import com.daltevex.mosecurity.model.ContactType;
import com.daltevex.mosecurity.model.FileItem;
import com.ixvatra.security.importx.ImportListAdapter;
import com.ixvatra.security.util.TimeFormatter;

/**
 * An adapter that shows call log records together with their matched
 * contacts.
 */
public class CallLogAdapter extends ImportListAdapter {
	/**
	 * A position indexes this array, contacts and matched alike; all three share one length.
	 */
	protected final CallRecord[] callRecords;
	/**
	 * No slot is null after construction unless setItem stores null; unmatched slots hold the
	 * placeholder.
	 */
	protected final FileItem[] contacts;
	protected final LayoutInflater inflater;
	protected final Context context;
	protected final boolean includeAll;
	/**
	 * True only where lookupContact returned a contact; getView tests this because unmatched slots
	 * also hold a placeholder.
	 */
	protected final boolean[] matched;

	@Override
	public Object getItem(int position) {
		return callRecords[position];
	}

	private CallLogAdapter(Context context, CallRecord[] callRecords) {
		this(context, callRecords, false);
	}

	public CallLogAdapter(Context context, CallRecord[] callRecords, boolean includeAll) {
		this.context = context;
		this.callRecords = callRecords;

		inflater = LayoutInflater.from(context);

		int length = callRecords.length;
		this.includeAll = includeAll;

		contacts = new FileItem[length];
		matched = new boolean[length];

		for (int i = 0; i < length; i++) {
			// Looks up by number here, while getView retries with the number when a slot is
			// still null.
			findContact(callRecords[i].getNumber(), i);
		}
	}

	@Override
	public int getCount() {
		return callRecords.length;
	}

	public final CallRecord getCallRecord(int position) {
		return callRecords[position];
	}

	@Override
	public final FileItem getContactItem(int position) {
		return contacts[position];
	}

	@Override
	public final void setItem(int position, FileItem contact) {
		contacts[position] = contact;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		CallLogViewHolder holder;

		if (convertView == null) {
			view = inflater.inflate(R.layout.base_list_item, null);
			holder = createHolder(view);
			((TextView) view.findViewById(R.id.ListSubTitle)).setText(null);
		} else {
			holder = (CallLogViewHolder) convertView.getTag();
			// A recycled row with no tag gets a holder built and stored as its tag now.
			if (holder == null) {
				holder = createHolder(convertView);
				view = convertView;
			} else {
				view = convertView;
			}
		}

		CallRecord call = callRecords[position];
		FileItem contact = contacts[position];
		final String body2;
		final int iconId;
		// Call type 1 is incoming, 2 outgoing, 3 missed; any other value gets no duration text and
		// icon id 0.
		switch (call.getCallType()) {
		case CallLog.Calls.INCOMING_TYPE:
			if (!call.getContactType().equals(ContactType.BLACK)) {
				// Dividing by 1000.0 passes 65000 to talk_duration as 65.0; a BLACK contact type
				// gets no text.
				body2 = view.getContext().getString(R.string.talk_duration, call.getDuration() / 1000.0);
			} else {
				body2 = null;
			}
			iconId = R.drawable.call_log_incoming_call_icon;
			break;
		case CallLog.Calls.OUTGOING_TYPE:
			// Outgoing rows show the duration whatever the contact type.
			body2 = view.getContext().getString(R.string.talk_duration, call.getDuration() / 1000.0);
			iconId = R.drawable.call_log_out_going_icon;
			break;
		case CallLog.Calls.MISSED_TYPE:
			if (!call.getContactType().equals(ContactType.BLACK)) {
				// Uses getLastCallTime with the same scaling, except for a BLACK contact type.
				body2 = view.getContext().getString(R.string.ring_duration, call.getLastCallTime() / 1000.0);
			} else {
				body2 = null;
			}
			iconId = R.drawable.call_log_missing_call_icon;
			break;
		default:
			body2 = null;
			iconId = 0;
			break;
		}

		holder.icon.setImageResource(iconId);
		holder.subtitle2.setText(TimeFormatter.format(call.getCreateTime(), this.context));

		// Location text and color are reset on each bind of a recycled row.
		holder.subBody.setText(context.getString(R.string.brackets_text, call.getLocation()));
		holder.subBody.setTextColor(context.getResources().getColor(R.color.locate_text_color));

		// findContact also updates contacts and matched here, so contact is non-null below.
		if (contact == null) {
			contact = findContact(call.getNumber(), position);
		}

		if (matched[position]) {
			Bitmap photo = contact.getBitmap();

			if (photo != null) {
				holder.thumbnail.setImageBitmap(photo);
			} else {
				holder.thumbnail.setImageResource(R.drawable.friend_default_pic);
			}
		} else {
			holder.thumbnail.setImageResource(R.drawable.friend_default_pic);
		}

		// Matched rows put the name in title and the duration in body2; unmatched rows put the
		// number in title and the duration in body, and hide body2. Visibility is set in both
		// branches for recycled rows.
		if (matched[position]) {
			holder.title.setText(contact.getTitle());
			holder.body.setText(call.getNumber());
			holder.body2.setText(body2);
			holder.body2.setVisibility(View.VISIBLE);
		} else {
			holder.title.setText(call.getNumber());
			holder.body.setText(body2);
			holder.body2.setVisibility(View.GONE);
		}

		// Called last, after all text is set; contact is the placeholder on unmatched rows.
		applyItemColor(contact, view);

		return view;
	}

	/**
	 * Stores the holder as the row's tag so recycled rows skip the findViewById calls.
	 */
	private static CallLogViewHolder createHolder(View view) {
		CallLogViewHolder holder = new CallLogViewHolder();
		view.setTag(holder);

		ImageView thumb = (ImageView) view.findViewById(R.id.ListPic);
		ImageView icon = (ImageView) view.findViewById(R.id.AbovePic);
		TextView title = (TextView) view.findViewById(R.id.ListTitle);
		TextView body = (TextView) view.findViewById(R.id.ListBody);
		TextView body2 = (TextView) view.findViewById(R.id.ListBody2);
		TextView subtitle2 = (TextView) view.findViewById(R.id.ListSubTitle2);
		TextView subBody = (TextView) view.findViewById(R.id.ListSubBody);

		holder.thumbnail = thumb;
		holder.icon = icon;
		holder.title = title;
		holder.body = body;
		holder.body2 = body2;
		holder.subtitle2 = subtitle2;
		holder.subBody = subBody;

		return holder;
	}

	/**
	 * Override point for subclasses; returning null makes findContact build a placeholder.
	 */
	protected FileItem lookupContact(String phone) {
		return BlockDataProvider.getContactIndex(context, includeAll).findByNumber(phone, true);
	}

	/**
	 * Always overwrites both contacts and matched for the position, so a later call can turn a
	 * match into a non-match or back.
	 */
	private FileItem findContact(String phone, int position) {
		FileItem contact = lookupContact(phone);
		if (contact == null) {
			contact = new FileItem();
			contact.setLabel(phone);
			matched[position] = false;
		} else {
			matched[position] = true;
		}

		contacts[position] = contact;

		return contact;
	}

	protected void applyItemColor(FileItem contact, View view) {
		// Do nothing by default
	}

	@SuppressWarnings("unused")
	private static void setThumbnail(CallLogViewHolder holder, FileItem contact, boolean matched) {
		if (matched) {
			Bitmap photo = contact.getBitmap();

			if (photo != null) {
				holder.thumbnail.setImageBitmap(photo);
			} else {
				holder.thumbnail.setImageResource(R.drawable.friend_default_pic);
			}
		} else {
			holder.thumbnail.setImageResource(R.drawable.friend_default_pic);
		}
	}

	@SuppressWarnings("unused")
	private static void setIcon(CallLogViewHolder h, int iconId) {
		h.icon.setImageResource(iconId);
	}
}
