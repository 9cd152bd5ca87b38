/*
 * Contract for sending key/value pairs with a boolean result; transport errors surface as
 * IOException.
 */
package com.daltevex.http;

import java.io.IOException;

public interface Poster {
	public boolean post(String[][] params) throws IOException;
}
