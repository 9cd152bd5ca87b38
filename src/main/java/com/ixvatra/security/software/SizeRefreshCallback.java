/*
 * Dialog action that uninstalls the chosen package through SoftwareManager2.uninstall, passing the
 * list position stored in selectedPosition.
 */
package com.ixvatra.security.software;

final class SizeRefreshCallback implements PathCallback {
    final SoftwareManager2 manager;

    SizeRefreshCallback(final SoftwareManager2 manager) {
        super();
        this.manager = manager;
    }

    public final void onPackageChosen(final String packageName) {
        SoftwareManager2.uninstall(this.manager, packageName, this.manager.selectedPosition);
    }
}
