/*
 * Declares storage for FileItem records. insert adds an item, single lookups find one by id,
 * number or name, queryAll and count work per ContactType, and remove deletes a given item and
 * reports success as a boolean.
 */
package com.ixvatra.security.store;

import com.daltevex.mosecurity.model.ContactType;
import com.daltevex.mosecurity.model.FileItem;

public interface LogStore
{

    public abstract long insert(FileItem item);

    public abstract FileItem getById(int id);

    public abstract FileItem findByNumber(String number, boolean normalized);

    public abstract FileItem[] queryAll(ContactType type);

    public abstract int count(ContactType type);

    public abstract FileItem findByName(String name, boolean partial);

    public abstract boolean existsById(int id);

    public abstract boolean remove(FileItem item);
}
