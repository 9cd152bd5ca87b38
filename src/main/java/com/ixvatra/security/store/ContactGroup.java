/*
 * Describes a named group that reports a count and a raw list of items.
 */
package com.ixvatra.security.store;

import java.util.List;

public interface ContactGroup
{

    public abstract String getName();

    public abstract int getCount();

    public abstract List getItems();
}
