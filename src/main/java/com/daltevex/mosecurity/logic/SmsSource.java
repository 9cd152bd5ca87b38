package com.daltevex.mosecurity.logic;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.daltevex.mosecurity.model.BlockEntry;

/**
 * The phone's received and sent messages, newest first: messageType is the type (1 received, 2
 * sent).
 */
public final class SmsSource {

	static final Uri SMS_URI = Uri.parse("content://sms");

	private final Context context;

	SmsSource(Context context) {
		this.context = context;
	}

	public BlockEntry[] loadAll() {
		// Other types, such as drafts, are left out.
		return query("type in (1,2)", null);
	}

	BlockEntry[] query(String where, String[] args) {
		Cursor c = context.getContentResolver().query(SMS_URI,
				new String[] { "_id", "address", "body", "date", "type" }, where, args, "date desc");
		if (c == null)
			return new BlockEntry[0];
		try {
			BlockEntry[] result = new BlockEntry[c.getCount()];
			for (int i = 0; c.moveToNext(); i++) {
				BlockEntry e = new BlockEntry();
				e.setId(c.getInt(0));
				e.setNumber(c.getString(1));
				e.setBody(c.getString(2));
				e.setTimestamp(c.getLong(3));
				e.setMessageType(c.getInt(4));
				result[i] = e;
			}
			return result;
		} finally {
			c.close();
		}
	}

	void delete(BlockEntry entry) {
		// Deletes by the phone's row id only, so the entry must have come from query.
		context.getContentResolver().delete(SMS_URI, "_id=?", new String[] { String.valueOf(entry.getId()) });
	}

	void insert(BlockEntry entry) {
		ContentValues v = new ContentValues();
		v.put("address", entry.getNumber());
		v.put("body", entry.getBody());
		v.put("date", entry.getTimestamp());
		v.put("type", entry.getMessageType());
		// Messages written back are marked read, so they do not come back as unread.
		v.put("read", 1);
		context.getContentResolver().insert(SMS_URI, v);
	}
}
