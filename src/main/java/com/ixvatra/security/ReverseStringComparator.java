/*
 * Orders strings in descending natural order by swapping the operands of compareTo, so sorting "a"
 * and "b" puts "b" first.
 */
package com.ixvatra.security;

import java.util.Comparator;

final class ReverseStringComparator implements Comparator
{

    ReverseStringComparator(ActivityTracker owner)
    {
        this.owner = owner;
    }

    public final int compare(Object a, Object b)
    {
        // Arguments that are not Strings fail here with a ClassCastException.
        String x = (String)a;
        String y = (String)b;
        return y.compareTo(x);
    }

    private static int compareReversed(String x, String y)
    {
        return y.compareTo(x);
    }

    private final ActivityTracker owner;
}
