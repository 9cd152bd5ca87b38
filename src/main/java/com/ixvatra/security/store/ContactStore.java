package com.ixvatra.security.store;

import com.daltevex.mosecurity.cursor.CursorIterator;
import com.daltevex.mosecurity.model.CallRecord;
import com.daltevex.mosecurity.model.ContactType;

/**
 * Queries over stored call records, filtered by number, name or ContactType.
 */
public interface ContactStore
{

    public abstract long insert(CallRecord record);

    public abstract CallRecord getById(int i);

    public abstract boolean contains(int i, ContactType contacttype);

    /**
     * Takes two int bounds and a type, returning only the records of that range.
     */
    public abstract CallRecord[] queryPage(int i, int j, ContactType contacttype);

    public abstract CallRecord[] queryAll(ContactType contacttype);

    public abstract CallRecord[] queryByNumber(String s);

    public abstract CallRecord[] queryByNumberAndType(String s, ContactType contacttype);

    /**
     * Matches records whose type is any of the varargs given; countAnyType counts the same set.
     */
    public abstract CallRecord[] queryAnyType(ContactType... acontacttype);

    /**
     * Returns the number of rows deleted, so zero means no match.
     */
    public abstract int deleteById(int i);

    public abstract int countByNumber(String s);

    public abstract int countAnyType(ContactType... acontacttype);

    public abstract boolean remove(CallRecord record);

    public abstract CallRecord[] queryByName(String s, ContactType contacttype);

    public abstract int countByName(String s, ContactType contacttype);

    public abstract CursorIterator getLabel(String s);

    public abstract int countByNumberAndType(String s, ContactType contacttype);

    /**
     * Deletes only rows matching both number and type, returning how many went.
     */
    public abstract int deleteByNumber(String s, ContactType contacttype);

    public abstract int deleteByName(String s, ContactType contacttype);
}
