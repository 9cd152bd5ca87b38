package com.ixvatra.security.main;

/**
 * Holds one progress value per event. A new instance is made each time.
 */
final class DataProgressHolder {
    final DataUpdateProgressController owner;
    int progress;

    DataProgressHolder(DataUpdateProgressController dataupdateprogresscontroller) {
        this(dataupdateprogresscontroller, (byte) 0);
    }

    private DataProgressHolder(DataUpdateProgressController dataupdateprogresscontroller, byte byte0) {
        this.owner = dataupdateprogresscontroller;
    }
}
