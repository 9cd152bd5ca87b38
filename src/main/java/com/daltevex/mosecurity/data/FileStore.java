package com.daltevex.mosecurity.data;

import android.content.Context;

import com.ixvatra.security.store.StoreProvider;

/**
 * The store files of the app statistics: open makes sure the database file is there and writable
 * before the statistics are counted.
 */
public final class FileStore {

	private final Context context;

	public FileStore(Context context) {
		this.context = context;
	}

	public void open() {
		// The handle is dropped at once; opening it is only meant to create or upgrade the file.
		StoreProvider.getDatabaseHelper(context).getWritableDatabase();
	}
}
