/*
 * Pairs a mutable int, zero by default, with the fixed IndexOwner it belongs to.
 */
package com.drarivik.kinghelper.firewall;

final class OwnedIndex {
    int value;
    final IndexOwner owner;

    OwnedIndex(IndexOwner indexOwner) {
        this(indexOwner, (byte) 0);
    }

    private OwnedIndex(IndexOwner indexOwner, byte marker) {
        this.owner = indexOwner;
    }
}
