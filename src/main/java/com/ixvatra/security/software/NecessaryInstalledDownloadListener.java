package com.ixvatra.security.software;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download link of the necessary and hot app pages: the phone's browser fetches it.
 */
final class NecessaryInstalledDownloadListener implements DownloadListener {
	final Activity activity;

	NecessaryInstalledDownloadListener(final Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition,
			final String mimetype, final long contentLength) {
		// Only the URL is used. With no app to view it, startActivity throws
		// ActivityNotFoundException.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
