/*
 * Declares lookup, count and delete operations over CallRecord entries, most of them filtered by a
 * ContactType so that one store can hold several list types. Records are found by id, by number or
 * by name. Query methods return arrays, while iterateByNumber returns a CursorIterator that walks
 * the results without building an array.
 */
package com.ixvatra.security.store;

import com.daltevex.mosecurity.cursor.CursorIterator;
import com.daltevex.mosecurity.model.CallRecord;
import com.daltevex.mosecurity.model.ContactType;

public interface ContactStore
{

    public abstract long insert(CallRecord record);

    public abstract CallRecord getById(int id);

    public abstract boolean contains(int id, ContactType type);

    public abstract CallRecord[] queryPage(int offset, int limit, ContactType type);

    public abstract CallRecord[] queryAll(ContactType type);

    public abstract CallRecord[] queryByNumber(String number);

    public abstract CallRecord[] queryByNumberAndType(String number, ContactType type);

    /**
     * Varargs, so a single call can match records of any of several types.
     */
    public abstract CallRecord[] queryAnyType(ContactType... types);

    public abstract int deleteById(int id);

    public abstract int countByNumber(String number);

    public abstract int countAnyType(ContactType... types);

    public abstract boolean remove(CallRecord record);

    public abstract CallRecord[] queryByName(String name, ContactType type);

    public abstract int countByName(String name, ContactType type);

    public abstract CursorIterator iterateByNumber(String number);

    public abstract int countByNumberAndType(String number, ContactType type);

    public abstract int deleteByNumber(String number, ContactType type);

    public abstract int deleteByName(String name, ContactType type);
}
