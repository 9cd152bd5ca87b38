/*
 * Declares lookup, membership and change operations on a set of ContactInfo entries, by row id, by
 * phone number or by the entry itself.
 */
package com.daltevex.mosecurity.cursor;

import com.daltevex.mosecurity.model.ContactInfo;

import java.util.List;

/**
 * <h5>联系人数据管理</h5>
 */
public interface ContactStore {
	List getAll();
	boolean hasId(int rowId);
	boolean contains(ContactInfo entry);
	boolean hasNumber(String number);
	ContactInfo findById(int rowId);
	ContactInfo findByNumber(String phoneNumber);
	void clear();
	boolean remove(ContactInfo entry);
	boolean add(ContactInfo entry);
	boolean update(ContactInfo entry);
}
