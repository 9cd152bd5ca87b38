/*
 * Orders LookupResult entries by the contacts' compareName: ascending when manager.sortOrder is 0,
 * reversed otherwise by swapping the operands.
 */
package com.ixvatra.security.software;

import com.daltevex.mosecurity.model.LookupResult;

import java.util.Comparator;

final class SoftwareSizeComparator implements Comparator {
    final SoftwareManager2 manager;

    SoftwareSizeComparator(final SoftwareManager2 manager) {
        this(manager, (byte) 0);
    }

    private SoftwareSizeComparator(final SoftwareManager2 manager, final byte b) {
        this.manager = manager;
    }

    /**
     * Both entries must be LookupResults that hold a contact, which the -1 and -2 header entries
     * do not.
     */
    @Override
    public final int compare(final Object o, final Object o2) {
        return this.compareItems((LookupResult) o, (LookupResult) o2);
    }

    private int compareItems(final LookupResult result, final LookupResult result2) {
        if (manager.sortOrder == 0) {
            return result.getContact().compareName(result2.getContact());
        }
        return result2.getContact().compareName(result.getContact());
    }
}
