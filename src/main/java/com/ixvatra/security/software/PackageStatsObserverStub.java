/*
 * Forwards one app's size result to the handler as message 11. arg1 carries the entry's app
 * ordinal and obj carries the LookupResult, so the handler can update that entry directly.
 */
package com.ixvatra.security.software;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.Bundle;
import android.os.Message;

import com.daltevex.mosecurity.model.LookupResult;

final class PackageStatsObserverStub extends IPackageStatsObserver.Stub {
    final PackageSizeThread owner;
    final int position;
    final LookupResult item;

    PackageStatsObserverStub(final PackageSizeThread owner, final int position, final LookupResult item) {
        super();
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    public final void onGetStatsCompleted(final PackageStats packageStats, final boolean b) {
        final Message message = new Message();
        message.what = 11;
        message.arg1 = this.position;
        message.obj = this.item;
        final Bundle data = new Bundle();
        // The size is code plus data plus cache bytes, e.g. 2,000,000 + 500,000 + 100,000 =
        // 2,600,000. The handler stores it as the contact's timestamp, and the adapter formats it.
        data.putLong("package_size", packageStats.codeSize + packageStats.dataSize + packageStats.cacheSize);
        message.setData(data);
        this.owner.handler.sendMessage(message);
    }
}
