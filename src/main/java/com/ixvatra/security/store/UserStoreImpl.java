/*
 * Empty UserStore; the given context is not kept.
 */
package com.ixvatra.security.store;

import android.content.Context;

final class UserStoreImpl implements UserStore {

	UserStoreImpl(Context context) {
	}
}
