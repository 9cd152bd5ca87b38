package com.drarivik.kinghelper.firewall;

/**
 * The holder an OwnedIndex is tied to.
 */
final class IndexOwner {
}
