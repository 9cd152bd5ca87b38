/*
 * Holds the single int constant INTEGER_0, which javac inlines into every reader.
 */
package com.app.resources;

public final class IntegerIds {
    public static final int INTEGER_0 = 2131099648;

}
