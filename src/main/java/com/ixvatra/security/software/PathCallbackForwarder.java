/*
 * Dialog action that moves the chosen package by handing its name to SoftwareManager2.movePackage.
 */
package com.ixvatra.security.software;

final class PathCallbackForwarder implements PathCallback {
    final SoftwareManager2 manager;

    PathCallbackForwarder(final SoftwareManager2 manager) {
        super();
        this.manager = manager;
    }

    public final void onPackageChosen(final String packageName) {
        SoftwareManager2.movePackage(this.manager, packageName);
    }
}
