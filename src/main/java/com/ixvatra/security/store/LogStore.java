package com.ixvatra.security.store;

import com.daltevex.mosecurity.model.ContactType;
import com.daltevex.mosecurity.model.FileItem;

/**
 * Store of call log entries; the secure and plain variants are handed out by
 * StoreProvider.getLogStoreFor.
 */
public interface LogStore
{

    /**
     * Returns the new row id as a long.
     */
    public abstract long insert(FileItem calllogitem);

    public abstract FileItem getById(int i);

    public abstract FileItem findByNumber(String s, boolean flag);

    public abstract FileItem[] queryAll(ContactType contacttype);

    public abstract int count(ContactType contacttype);

    public abstract FileItem findByName(String s, boolean flag);

    public abstract boolean existsById(int i);

    /**
     * Returns whether the entry was removed.
     */
    public abstract boolean remove(FileItem calllogitem);
}
