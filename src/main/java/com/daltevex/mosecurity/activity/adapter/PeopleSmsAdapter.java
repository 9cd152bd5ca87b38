/*
 * Binds one contact's messages to people_sms_list_item rows, switching each row between the
 * contact's avatar and the user's own picture with a delivery status icon. The constructor builds
 * a map from status codes to drawables that updateStatus reads for the user's own messages.
 * getView caches child views in a PeopleSmsViewHolder and, on every bind, sets the picture
 * visibility, bubble background level, title, time and body.
 */
package com.daltevex.mosecurity.activity.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.Telephony;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.model.BlockEntry;
import com.daltevex.mosecurity.model.FileItem;
import com.ixvatra.security.util.TimeFormatter;

/**
 * Conversation-style list of messages exchanged with one contact; getMessageType of each entry
 * selects incoming or outgoing layout.
 */
public final class PeopleSmsAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private final BlockEntry[] messages;
	private final Context context;
	private final FileItem contact;
	/**
	 * Maps status -1, 0, 1 and 2 to the sms_not_send, sms_sending, sms_sended and sms_received
	 * drawables.
	 */
	private final SparseIntArray statusIcons;

	@Override
	public final Object getItem(int position) {
		return messages[position];
	}

	private BlockEntry getMessage(int position) {
		return messages[position];
	}

	public PeopleSmsAdapter(Context ctx, FileItem contact, BlockEntry[] messages) {
		this.messages = messages;
		this.context = ctx;
		this.contact = contact;

		inflater = LayoutInflater.from(ctx);

		// Capacity 4 matches the four entries put below.
		statusIcons = new SparseIntArray(4);
		statusIcons.put(-1, R.drawable.sms_not_send);
		statusIcons.put(0, R.drawable.sms_sending);
		statusIcons.put(1, R.drawable.sms_sended);
		statusIcons.put(2, R.drawable.sms_received);
	}

	@Override
	public final int getCount() {
		return messages.length;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view;
		PeopleSmsViewHolder holder;
		if (convertView == null) {
			view = inflater.inflate(R.layout.people_sms_list_item, null);
			holder = new PeopleSmsViewHolder();
			view.setTag(holder);
			holder.senderPic = (ImageView) view.findViewById(R.id.SenderPic);
			holder.selfPic = (ImageView) view.findViewById(R.id.SelfPic);
			holder.statusPic = (ImageView) view.findViewById(R.id.StatusPic);
			holder.bubble = (RelativeLayout) view.findViewById(R.id.SmsFrame);
			holder.title = (TextView) view.findViewById(R.id.ListTitle);
			holder.subtitle = (TextView) view.findViewById(R.id.ListSubTitle);
			holder.body = (TextView) view.findViewById(R.id.ListBody);

			// The contact is the same on every row, so its photo is set once per inflated row;
			// with no photo, senderPic is left unchanged.
			Bitmap photo = contact.getBitmap();

			if (photo != null) {
				holder.senderPic.setImageBitmap(photo);
			}
		} else {
			holder = (PeopleSmsViewHolder) convertView.getTag();
			view = convertView;
		}
		BlockEntry message = messages[position];

		int msgType = message.getMessageType();
		int titleId;

		// A message type of 1 draws the row as the other party's message; 2 and any other value draw
		// it as the user's own, with a status icon.
		switch (msgType) {
		// Both branches set every picture's visibility because rows are recycled between incoming
		// and outgoing messages.
		case Telephony.Sms.MESSAGE_TYPE_INBOX:
			titleId = R.string.otherseft_text;
			// Hide sending state icon
			holder.senderPic.setVisibility(View.VISIBLE);
			holder.selfPic.setVisibility(View.GONE);
			holder.statusPic.setVisibility(View.GONE);
			break;
		case Telephony.Sms.MESSAGE_TYPE_SENT:
		default:
			titleId = R.string.myseft_text;
			// use sending state pic type.
			holder.senderPic.setVisibility(View.GONE);
			holder.selfPic.setVisibility(View.VISIBLE);
			// updateStatus decides statusPic's visibility from the message status.
			updateStatus(message, holder);
			break;
		}

		// The same message type picks the bubble background level, so the drawable's levels must match
		// these message types.
		holder.bubble.getBackground().setLevel(message.getMessageType());
		// The contact's title fills the argument of the chosen string.
		holder.title.setText(context.getString(titleId, contact.getTitle()));
		holder.subtitle.setText(TimeFormatter.format(message.getTimestamp(),
				context));
		holder.body.setText(message.getBody());

		return view;
	}

	/**
	 * Lists the four keys explicitly because SparseIntArray.get returns 0 for a missing key, which
	 * would be passed on as an image resource; any other status, such as 5, hides the icon.
	 */
	private void updateStatus(BlockEntry item, PeopleSmsViewHolder holder) {
		int status = item.getStatus();
		switch (status) {
		case -1:
		case 0:
		case 1:
		case 2:
			holder.statusPic.setVisibility(View.VISIBLE);
			holder.statusPic.setImageResource(statusIcons.get(status));
			break;
		default:
			holder.statusPic.setVisibility(View.GONE);
			break;
		}
	}
}
