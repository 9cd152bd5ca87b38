/*
 * Empty final class with no fields or methods.
 */
package com.ixvatra.security.service;

public final class UnusedPlaceholder {
}
