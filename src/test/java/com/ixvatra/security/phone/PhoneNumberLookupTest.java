/*
 * Checks PhoneNumberLookup: a domestic prefix resolves to a region and a number with a country
 * code to a label, while unknown or bare input gives null.
 */
package com.ixvatra.security.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class PhoneNumberLookupTest {

    @Test
    public void regionForDomesticPrefixLabelForCountryCodeNullOtherwise() {
        assertEquals("\u5915\u5f35", PhoneNumberLookup.resolveRegion("012352"));
        assertEquals("\u30a4\u30ae\u30ea\u30b9", PhoneNumberLookup.getNumberLabel("441234567"));
        assertNull(PhoneNumberLookup.resolveRegion("000000"));
        assertNull(PhoneNumberLookup.getNumberLabel("+81"));
        // Both numbers begin with 1 yet get different labels, so the lookup reads past the first
        // digit.
        assertEquals("\u30a2\u30e1\u30ea\u30ab\u30fb\u30ab\u30ca\u30c0", PhoneNumberLookup.getNumberLabel("12125551234"));
        assertEquals("\u30d0\u30cf\u30de", PhoneNumberLookup.getNumberLabel("12425551234"));
    }
}
