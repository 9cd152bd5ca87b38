/*
 * Lists MIME types, each tied to a string that toString returns.
 */
package com.daltevex.mosecurity.model;

public enum MimeType {
    UNDEFIND("undefind"),
    TEXT_PLAIN("text/plain"),
    TEXT_HTML("text/htm");
    private String value;
    
    private MimeType(String value) {
        this.value = value;
    }
    
    @Override
    public final String toString() {
        // Returns the string given to the constructor, for example "text/plain" for TEXT_PLAIN.
        return this.value;
    }
}
