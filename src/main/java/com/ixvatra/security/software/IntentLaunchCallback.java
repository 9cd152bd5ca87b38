/*
 * Dialog action that starts the activity built by IntentFactory for the chosen package.
 */
package com.ixvatra.security.software;

final class IntentLaunchCallback implements PathCallback {
    final SoftwareManager2 manager;

    IntentLaunchCallback(final SoftwareManager2 manager) {
        super();
        this.manager = manager;
    }

    public final void onPackageChosen(final String packageName) {
        // Request code 2 is what the manager's activity result callback receives for this launch.
        manager.startActivityForResult(com.ixvatra.security.util.IntentFactory.createForPackage(packageName), 2);
    }
}
