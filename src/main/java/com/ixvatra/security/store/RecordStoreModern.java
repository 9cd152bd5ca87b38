/*
 * Empty RecordStore; the given context is not kept.
 */
package com.ixvatra.security.store;

import android.content.Context;

final class RecordStoreModern implements RecordStore {

	RecordStoreModern(Context context) {
	}
}
