/*
 * Groups a Message2 array with a flag for including hidden messages.
 */
package com.daltevex.mosecurity.model;

public final class MessageBatch {
    private final Message2[] messages;
    private final boolean includeHidden;

    public MessageBatch(final Message2[] messages, boolean includeHidden) {
        // The array reference is stored as given, so later changes the caller makes to it show
        // through here.
        this.messages = messages;
        this.includeHidden = includeHidden;
    }

    private int getCount() {
        // The array must be non-null, or this throws NullPointerException.
        return this.messages.length;
    }
    
    private Message2[] getMessages() {
        return this.messages;
    }
    
    private boolean getIncludeHidden() {
        return this.includeHidden;
    }
}
