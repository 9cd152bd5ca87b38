/*
 * Binds BlockEntry messages to base_list_item rows, pairing each with a contact found by the
 * message's normalized number. As in CallLogAdapter, the constructor runs findContact for every
 * message, filling the parallel contacts and matched arrays and storing a placeholder labelled
 * with the number on a miss. getView shows the contact's name, photo and number for matched rows
 * and the number alone otherwise, with the body, bracketed location, time and a send or receive
 * icon. Unlike CallLogAdapter, getView never retries a lookup and offers no color hook.
 */
package com.daltevex.mosecurity.activity.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.Telephony;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.logic.BlockDataProvider;
import com.daltevex.mosecurity.logic.contact.ContactIndex;
import com.daltevex.mosecurity.model.BlockEntry;
import com.daltevex.mosecurity.model.FileItem;
import com.ixvatra.security.importx.ImportListAdapter;
import com.ixvatra.security.util.TimeFormatter;

public class SmsLogAdapter extends ImportListAdapter {
	protected final BlockEntry[] messages;
	protected final FileItem[] contacts;
	protected final LayoutInflater inflater;
	protected Context context;
	protected final boolean includeAll;
	/**
	 * True only where lookupContact returned a contact; unmatched slots still hold a placeholder,
	 * so a null check on contacts cannot tell them apart.
	 */
	protected final boolean[] matched;

	@Override
	public Object getItem(int position) {
		return messages[position];
	}

	/**
	 * Builds the adapter with includeAll set to false.
	 */
	private SmsLogAdapter(Context context, BlockEntry[] messages) {
		this(context, messages, false);
	}

	public SmsLogAdapter(Context context, BlockEntry[] messages, boolean includeAll) {
		inflater = LayoutInflater.from(context);
		this.messages = messages;
		this.context = context;

		int length = messages.length;
		contacts = new FileItem[length];
		matched = new boolean[length];

		this.includeAll = includeAll;

		for (int i = 0; i < length; i++) {
			// Lookups use the normalized number, while matched rows display getNumber.
			String phone = messages[i].getNormalizedNumber();
			findContact(phone, i);
		}
	}

	public int getCount() {
		return messages.length;
	}

	public final BlockEntry getMessage(int position) {
		return messages[position];
	}

	public final FileItem getContactItem(int position) {
		return contacts[position];
	}

	public final void setItem(int position, FileItem contact) {
		contacts[position] = contact;
	}

	public long getItemId(int position) {
		return position;
	}

	private static int getLayoutId() {
		return R.layout.base_list_item;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		SmsLogViewHolder holder;
		if (convertView == null) {
			view = inflater.inflate(getLayoutId(), null);
			holder = createHolder(view);
		} else {
			holder = (SmsLogViewHolder) convertView.getTag();
			// A recycled row with no tag gets a holder built and stored as its tag now.
			if (holder == null) {
				holder = createHolder(convertView);
				view = convertView;
			} else {
				view = convertView;
			}
		}

		BlockEntry message = messages[position];
		FileItem contact = contacts[position];
		int msgType;

		String title = null;
		String body = null;
		String body2;

		String location = message.getLocation();

		// Location text and color are set on every bind, so recycled rows never keep an earlier
		// location.
		holder.subBody.setText(context.getString(R.string.brackets_text, location));
		holder.subBody.setTextColor(context.getResources().getColor(R.color.locate_text_color));

		// Only a matched slot holds a looked-up contact with a title and photo.
		if (matched[position]) {
			contacts[position] = contact;

			Bitmap photo = contact.getBitmap();

			if (photo != null) {
				holder.thumbnail.setImageBitmap(photo);
			} else {
				holder.thumbnail.setImageResource(R.drawable.friend_default_pic);
			}

			title = contact.getTitle();
			body = message.getNumber();
			body2 = message.getBody();
		} else {
			// Unmatched rows show the number as title and leave body null, which clears body text
			// left on a recycled row.
			holder.thumbnail.setImageResource(R.drawable.friend_default_pic);
			title = message.getNumber();
			body2 = message.getBody();
		}

		// A message type of 1 gets the receive icon; every other value gets the send icon.
		msgType = message.getMessageType();
		// ListTitle and AbovePic are not in the holder, so the next lines find them by id on each
		// bind.
		CharSequence time = TimeFormatter.format(message.getTimestamp(), context);
		((TextView) view.findViewById(R.id.ListTitle)).setText(title);
		((ImageView) view.findViewById(R.id.AbovePic))
				.setImageResource(msgType == Telephony.Sms.MESSAGE_TYPE_INBOX ? R.drawable.sms_log_receive_sms_icon : R.drawable.sms_log_send_sms_icon);
		holder.body.setText(body);
		holder.body2.setText(body2);
		// The timestamp goes to the ListSubTitle2 view, while ListTitle receives the name or number.
		holder.subtitle2.setText(time);

		return view;
	}

	/**
	 * Holds no title or icon view, which is why getView looks those up by id.
	 */
	private static SmsLogViewHolder createHolder(View view) {
		SmsLogViewHolder holder = new SmsLogViewHolder();
		view.setTag(holder);

		ImageView thumb = (ImageView) view.findViewById(R.id.ListPic);
		TextView subtitle2 = (TextView) view.findViewById(R.id.ListSubTitle2);
		TextView body = (TextView) view.findViewById(R.id.ListBody);
		TextView body2 = (TextView) view.findViewById(R.id.ListBody2);
		TextView subBody = (TextView) view.findViewById(R.id.ListSubBody);

		holder.thumbnail = thumb;
		holder.subtitle2 = subtitle2;
		holder.body = body;
		holder.body2 = body2;
		holder.subBody = subBody;

		return holder;
	}

	/**
	 * Override point for subclasses; a null result makes findContact build a placeholder.
	 */
	protected FileItem lookupContact(String phone) {
		ContactIndex index = BlockDataProvider.getContactIndex(context, includeAll);
		boolean includeVirtualNumber = true;
		return index.findByNumber(phone, includeVirtualNumber);
	}

	/**
	 * Always overwrites both contacts and matched for the position; it is called only from the
	 * constructor here, so matched is fixed after construction.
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

	@SuppressWarnings("unused")
	private static void setBody(String body2, SmsLogViewHolder holder) {
		holder.body2.setText(body2);
	}

	@SuppressWarnings("unused")
	private void bindMessage(BlockEntry message, SmsLogViewHolder holder) {
		String location = message.getLocation();
		holder.subBody.setText(context.getString(R.string.brackets_text, location));
		holder.subBody.setTextColor(context.getResources().getColor(R.color.locate_text_color));
	}

	@SuppressWarnings("unused")
	private static void bindTitleIcon(String title, int count, View view) {
		((TextView) view.findViewById(R.id.ListTitle)).setText(title);
		((ImageView) view.findViewById(R.id.AbovePic))
				.setImageResource(count == Telephony.Sms.MESSAGE_TYPE_INBOX ? R.drawable.sms_log_receive_sms_icon : R.drawable.sms_log_send_sms_icon);
	}
}
