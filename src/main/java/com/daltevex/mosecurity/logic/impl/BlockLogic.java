/*
 * Wraps the message store of one space, chosen by isDummy in the constructor, and reports each
 * insert to BlockDataProvider.notifyChange as an ADD. isExists passes straight through to the
 * store.
 */
package com.daltevex.mosecurity.logic.impl;

import android.content.Context;

import com.daltevex.mosecurity.logic.BlockDataProvider;
import com.daltevex.mosecurity.logic.service.BlockService;
import com.daltevex.mosecurity.model.BlockEntry;
import com.ixvatra.security.dispatch.ChangeType;
import com.ixvatra.security.store.BlockStore;
import com.ixvatra.security.store.StoreProvider;

/**
 * Keeps messages in the private space's store and tells the open screens of each new one.
 */
public final class BlockLogic implements BlockService {

	private final BlockStore store;

	public BlockLogic(Context context, boolean isDummy) {
		store = StoreProvider.getBlockStoreFor(context, isDummy);
	}

	@Override
	public boolean isExists(BlockEntry entry) {
		return store.isExists(entry);
	}

	@Override
	public long insert(BlockEntry entry) {
		long id = store.insert(entry);
		// The notice follows the insert and goes out whatever id the store returned.
		BlockDataProvider.notifyChange(entry, ChangeType.ADD);
		return id;
	}
}
