package com.ixvatra.security.main;

/**
 * Module listener that can also be refreshed and reset.
 */
public interface ApnInfo extends ModuleListener {
    void refresh();

    void reset();
}
