/*
 * Turns key/value pairs into a query string and, when some network is connected, sends it as a GET
 * request on a fixed base URL from a background thread. Each request runs as a RequestThread,
 * started directly or handed to a thread pool if one has been set. The constructor derives the
 * base URL from the host and fixes a cache file in the context's cache directory, which writeCache
 * appends query lines to.
 */
package com.daltevex.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ThreadPoolExecutor;

public final class CachingRequester implements Requester {
	/**
	 * Null unless set; while null, each request starts its own thread.
	 */
	private ThreadPoolExecutor executor;
	private boolean enabled = true;
	/**
	 * Package-private so RequestThread can prefix it to each query; a host without a trailing '/'
	 * gets one before spdc/?param=.
	 */
	final String baseUrl;
	private final File cacheFile;
	private final NetworkInfo[] networkInfos;
	private final ConnectivityManager connectivityManager;

	private CachingRequester(Context context, String host) {
		StringBuilder sb = new StringBuilder(32);
		baseUrl = sb.append("http://").append(host).append(host
				.endsWith("/") ? "" : '/').append("spdc/?param=").toString();
		// The file path is the cache directory, a separator, then cache.data; the file itself is
		// created only on the first write.
		sb = new StringBuilder(context.getCacheDir().getAbsolutePath());
		sb.append(File.separatorChar).append("cache.data");
		cacheFile = new File(sb.toString());
		ConnectivityManager cm = (ConnectivityManager) (context
				.getSystemService(Context.CONNECTIVITY_SERVICE));
		// The network list is read here once; hasConnection queries the manager for live state.
		networkInfos = cm.getAllNetworkInfo();
		connectivityManager = cm;
	}

	public static CachingRequester create(Context context, String host) {
		return new CachingRequester(context, host);
	}

	@Override
	public final boolean isEnabled() {
		return enabled;
	}

	@Override
	public final void setEnabled(boolean b) {
		enabled = b;
	}

	/**
	 * The query is built before the connectivity check; with no connected network nothing is sent
	 * and the pairs are discarded.
	 */
	@Override
	public final void post(String[][] params) {
		StringBuilder sb = new StringBuilder(64);
		RequestThread rt;
		buildQuery(sb, params);
		if (hasConnection()) {
			rt = new RequestThread(this, sb.toString(), null, null);
			if (executor == null) {
				rt.start();
			} else {
				// Submitting the Thread as a Runnable runs its run() on a pool thread without
				// starting the Thread itself.
				executor.submit(rt);
			}
		}
	}

	/**
	 * Goes through the same build, check and dispatch steps as post.
	 */
	@Override
	public final void postQueued(String[][] params) {
		StringBuilder sb = new StringBuilder(64);
		RequestThread rt;
		buildQuery(sb, params);
		if (hasConnection()) {
			rt = new RequestThread(this, sb.toString(), null, null);
			if (executor == null) {
				rt.start();
			} else {
				executor.submit(rt);
			}
		}
	}

	private void setExecutor(ThreadPoolExecutor executor) {
		this.executor = executor;
	}

	/**
	 * True if any network currently reported by the connectivity manager is CONNECTED.
	 */
	private boolean hasConnection() {
		for (NetworkInfo ni : connectivityManager.getAllNetworkInfo()) {
			if (ni.getState() == NetworkInfo.State.CONNECTED) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Unlike post, this dispatches without a connectivity check and passes the callbacks on to the
	 * thread.
	 */
	private void sendRequest(String req, SuccessCallback sc, FailureCallback fc) {
		RequestThread rt = new RequestThread(this, req, sc, fc);
		if (executor == null) {
			rt.start();
		} else {
			executor.submit(rt);
		}
	}

	// Joins key=value pairs with '|', drops the trailing separator and
	// replaces spaces with '+'.
	private static void buildQuery(StringBuilder sb, final String[][] params) {
		// For {{"k","a b"},null,{"x","y"}} the null entry is skipped and the result is k=a+b|x=y;
		// values are not URL-encoded, so '|' or '=' inside them passes through unchanged.
		int c = 0;
		for (final String[] i : params) {
			if (i == null || i.length != 2) {
				continue;
			}
			sb.append(i[0]).append('=').append(i[1]).append('|');
		}
		c = sb.length();
		sb.delete(c - 1, c);
		c = sb.length();
		for (int i = 0; i < c; i++) {
			if (sb.charAt(i) == ' ') {
				sb.setCharAt(i, '+');
			}
		}
	}

	// Appends one line to the cache file, creating it if needed.
	private void writeCache(String q) {
		FileOutputStream fos = null;
		try {
			// isFile() skips creation when the file already exists; if the path is a directory,
			// both tests fail and nothing is written.
			if (cacheFile.isFile() || cacheFile.createNewFile()) {
				// Append mode keeps earlier cached lines.
				fos = new FileOutputStream(cacheFile, true);
				// getBytes() uses the platform default charset; the 0x0a byte ends each entry with
				// a newline.
				fos.write(q.getBytes());
				fos.write(0x0a);
				Log.i(getClass().getName(), "Cache data");
			}
		} catch (IOException e) {
			Log.e(getClass().getName(), "Error  on caching");
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					Log.e(getClass().getName(), "Error  on closing cache");
				}
			}
		}
	}
}
