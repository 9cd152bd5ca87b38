/*
 * Declares an empty package-private class with no members.
 */
package com.daltevex.mosecurity.activity.adapter;

final class Placeholder {
}
