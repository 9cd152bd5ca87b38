/*
 * Tick callback that takes a traffic sample from the given service on each tick and always returns
 * true, ignoring the tick argument.
 */
package com.ixvatra.security.service;

import com.ixvatra.security.traffic.TickCallback;

final class ServiceTrafficCallback implements TickCallback {
    final MoSecurityService service;

    ServiceTrafficCallback(MoSecurityService moSecurityService) {
        this.service = moSecurityService;
    }

    @Override
    public final boolean onTick(int i) {
        MoSecurityService.sampleTraffic(this.service);
        return true;
    }
}
