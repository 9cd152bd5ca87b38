/*
 * Carries one size value from ApkUpdateProgressController.onEvent into the message it posts; the
 * byte parameter only selects the private constructor.
 */
package com.ixvatra.security.main;

final class ApkProgressHolder {
    final ApkUpdateProgressController owner;
    int totalSize;
    int downloadedSize;

    ApkProgressHolder(ApkUpdateProgressController apkupdateprogresscontroller) {
        this(apkupdateprogresscontroller, (byte) 0);
    }

    private ApkProgressHolder(ApkUpdateProgressController apkupdateprogresscontroller, byte byte0) {
        this.owner = apkupdateprogresscontroller;
    }
}
