/*
 * Declares a package-private final class with no members or behavior.
 */
package com.ixvatra.security.main;

final class EmptyHelper {
}
