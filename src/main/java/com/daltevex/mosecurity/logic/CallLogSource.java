/*
 * Reads the phone's call log through its content provider into CallRecord objects and writes
 * single records back, so BlockDataProvider can move calls in and out of a space. The provider
 * keeps duration in seconds and CallRecord keeps it in milliseconds, so query multiplies by 1000
 * and insert divides by 1000.
 */
package com.daltevex.mosecurity.logic;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog.Calls;

import com.daltevex.mosecurity.model.CallRecord;

/**
 * The phone's call log, newest first: callType is the call type (1 incoming, 2 outgoing, 3
 * missed), createTime the date and duration the talk time in ms.
 */
public final class CallLogSource {

	private final Context context;

	CallLogSource(Context context) {
		this.context = context;
	}

	public CallRecord[] loadAll() {
		return query(null, null);
	}

	CallRecord[] query(String where, String[] args) {
		Cursor c = context.getContentResolver().query(Calls.CONTENT_URI,
				new String[] { Calls._ID, Calls.NUMBER, Calls.DATE, Calls.TYPE, Calls.DURATION }, where, args,
				Calls.DATE + " desc");
		// A null cursor, returned when the provider cannot answer, gives an empty array.
		if (c == null)
			return new CallRecord[0];
		try {
			CallRecord[] result = new CallRecord[c.getCount()];
			// The array is sized by getCount and filled in cursor order, so the newest call comes
			// first.
			for (int i = 0; c.moveToNext(); i++) {
				CallRecord r = new CallRecord(c.getString(1));
				r.setRecordId(c.getInt(0));
				r.setCreateTime(c.getLong(2));
				r.setCallType(c.getInt(3));
				r.setDuration(c.getLong(4) * 1000);
				result[i] = r;
			}
			return result;
		} finally {
			c.close();
		}
	}

	void delete(CallRecord record) {
		context.getContentResolver().delete(Calls.CONTENT_URI, Calls._ID + "=?",
				new String[] { String.valueOf(record.getRecordId()) });
	}

	void insert(CallRecord record) {
		ContentValues v = new ContentValues();
		v.put(Calls.NUMBER, record.getNumber());
		v.put(Calls.DATE, record.getCreateTime());
		v.put(Calls.TYPE, record.getCallType());
		// Integer division drops any part of a second: 65500 ms is stored as 65.
		v.put(Calls.DURATION, record.getDuration() / 1000);
		context.getContentResolver().insert(Calls.CONTENT_URI, v);
	}
}
