package com.ixvatra.security.store;

import com.daltevex.mosecurity.model.BlockEntry;
import com.daltevex.mosecurity.model.ContactType;

/**
 * Messages kept in the private space; an entry's id is its row id.
 */
public interface BlockStore {

	/**
	 * Returns the new row id, which also becomes the entry's id.
	 */
	public abstract long insert(BlockEntry entry);

	public abstract boolean isExists(BlockEntry entry);

	public abstract BlockEntry[] queryByNumber(String number, ContactType type);

	/**
	 * id is the row id insert gave the entry.
	 */
	public abstract int deleteById(int id);

	public abstract int deleteByNumber(String number, ContactType type);
}
