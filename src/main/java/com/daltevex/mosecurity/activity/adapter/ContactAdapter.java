/*
 * Shows FileItem contacts in base_list_item rows with photo, title, number and bracketed location.
 * The constructor looks up each item's label key in the contact index and, on a hit, copies the
 * found type and index into that same item, so the caller's objects change. getView hides the icon
 * and subtitle at inflation and falls back to the label key when the title is blank.
 */
package com.daltevex.mosecurity.activity.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.logic.BlockDataProvider;
import com.daltevex.mosecurity.logic.contact.ContactIndex;
import com.daltevex.mosecurity.model.FileItem;
import com.ixvatra.security.importx.ImportListAdapter;

public class ContactAdapter extends ImportListAdapter {
	/**
	 * The caller's array itself; setItem writes into it, and replacements are not looked up again.
	 */
	private FileItem[] contacts;

	@Override
	public final FileItem getContactItem(int position) {
		return contacts[position];
	}

	@Override
	public final void setItem(int position, FileItem contact) {
		contacts[position] = contact;
	}

	@Override
	public Object getItem(int position) {
		return contacts[position];
	}

	public ContactAdapter(Context context, FileItem[] contacts, boolean includeAll) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.contacts = contacts;

		ContactIndex index = BlockDataProvider.getContactIndex(context, includeAll);
		for (FileItem contact : contacts) {
			// Passes false as the second argument, where the call and SMS log adapters pass true.
			FileItem find = index.findByNumber(contact.getLabelKey(), false);

			if (find != null) {
				contact.setType(find.getType());
				contact.setIndex(find.getIndex());
			}
		}
	}

	private ContactAdapter(Context context, FileItem[] contacts) {
		this(context, contacts, false);
	}

	public int getCount() {
		return contacts.length;
	}

	public final FileItem getContact(int position) {
		return contacts[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ContactViewHolder holder;

		if (convertView == null) {
			view = inflater.inflate(getLayoutId(), null);
			holder = createHolder(view);

			// Hidden only at inflation; nothing here shows them again, so recycled rows stay
			// hidden.
			view.findViewById(R.id.AbovePic).setVisibility(View.GONE);
			view.findViewById(R.id.ListSubTitle).setVisibility(View.GONE);
		} else {
			// There is no null-tag check, unlike CallLogAdapter, so a recycled row must come from
			// this adapter.
			holder = (ContactViewHolder) convertView.getTag();
			view = convertView;
		}

		FileItem contact = contacts[position];
		String location = contact.getLocalizedLabel();
		Bitmap photo = contact.getBitmap();

		if (photo != null) {
			holder.thumbnail.setImageBitmap(photo);
		} else {
			holder.thumbnail.setImageResource(R.drawable.friend_default_pic);
		}

		holder.subtitle.setText(context.getString(R.string.brackets_text, location));

		// Null, empty or whitespace-only titles, such as "  ", fall back to the label key.
		if (contact.getTitle() == null || contact.getTitle().trim().length() == 0 || contact.getTitle().length() == 0) {
			holder.title.setText(contact.getLabelKey());
		} else {
			holder.title.setText(contact.getTitle());
		}

		holder.body.setText(contact.getLabelKey());

		return view;
	}

	protected Context context;
	protected LayoutInflater inflater;

	private static int getLayoutId() {
		return R.layout.base_list_item;
	}

	/**
	 * Not static because it reads context; the subtitle color is set once per holder, since no
	 * later code changes it.
	 */
	private ContactViewHolder createHolder(View view) {
		ContactViewHolder holder = new ContactViewHolder();
		view.setTag(holder);

		ImageView thumb = (ImageView) view.findViewById(R.id.ListPic);
		TextView title = (TextView) view.findViewById(R.id.ListTitle);
		TextView body = (TextView) view.findViewById(R.id.ListBody);
		TextView subtitle2 = (TextView) view.findViewById(R.id.ListSubTitle2);
		TextView subtitle = (TextView) view.findViewById(R.id.ListSubBody);

		holder.thumbnail = thumb;
		holder.title = title;
		holder.body = body;
		holder.subtitle2 = subtitle2;
		holder.subtitle = subtitle;
		holder.subtitle.setTextColor(context.getResources().getColor(R.color.locate_text_color));

		return holder;
	}
}
