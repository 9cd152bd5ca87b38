package com.ixvatra.security.main;

/**
 * Told the index of the module whose card the main screen moved to.
 */
interface TaskSelectListener {
    void onSelected(int position);
}
