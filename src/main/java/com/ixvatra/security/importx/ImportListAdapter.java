package com.ixvatra.security.importx;

import android.graphics.Bitmap;
import android.widget.BaseAdapter;

import com.ixvatra.security.commumgr.report.ReportEntry;

/**
 *	Base class for import activity list adapters
 */

public abstract class ImportListAdapter extends BaseAdapter implements ImportDataSource {

    /** Recycle bitmaps held by this adapter, if any. */
    public final void recycleBitmaps() {
        // Every item is visited; only items holding a bitmap are recycled.
        for (int i = 0, size = getCount(); i < size; i++) {
            final Bitmap bmp = getContactItem(i).getBitmap();
            if (bmp != null) {
                bmp.recycle();
            }
        }
        System.gc();
    }

    /** Report an entry of this list. */
    public ReportEntry getReportEntry(final int position) {
        // Null means this list cannot report; ItemClickListener then ignores the click.
        return null;
    }

}
