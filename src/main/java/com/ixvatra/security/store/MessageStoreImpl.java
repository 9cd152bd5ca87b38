/*
 * Empty MessageStore; the given context is not kept.
 */
package com.ixvatra.security.store;

import android.content.Context;

final class MessageStoreImpl implements MessageStore {

	MessageStoreImpl(Context context) {
	}
}
