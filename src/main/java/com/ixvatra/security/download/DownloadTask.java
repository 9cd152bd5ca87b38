/*
 * Base for background download jobs. A subclass runs as a Runnable and records progress through
 * updateStatus, which also publishes the task to EventDispatcher as a download-progress event
 * tagged with the monitor type. It stores its outcome code with setResult. Cancellation is a
 * volatile flag: cancel can set it from any thread, and checkCancelled polls it and stores CODE_2
 * when it is set. The static download helper streams a URL into a DataCallback, checks the
 * optional size and MD5, and maps each failure to a result code.
 */
package com.ixvatra.security.download;

import com.ixvatra.security.monitor.EventDispatcher;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.DigestInputStream;
import java.security.MessageDigest;

public abstract class DownloadTask implements Runnable {

	public static final int MODE_0 = 0;
	public static final int MODE_1 = 1;
	public static final int MODE_2 = 2;
	public static final int MODE_3 = 3;

	public static final int CODE_0 = 0;
	public static final int CODE_1 = 1;
	public static final int CODE_2 = 2;
	public static final int CODE_3 = 3;
	public static final int CODE_4 = 4;
	public static final int CODE_5 = 5;
	public static final int CODE_6 = 6;
	public static final int CODE_7 = 7;
	public static final int CODE_8 = 8;
	public static final int CODE_9 = 9;
	public static final int CODE_10 = 10;

	public static final int STATE_0 = 0;
	public static final int STATE_1 = 1;
	public static final int STATE_2 = 2;
	public static final int STATE_3 = 3;
	public static final int STATE_4 = 4;
	public static final int STATE_5 = 5;
	public static final int STATE_6 = 6;
	public static final int STATE_7 = 7;
	public static final int STATE_8 = 8;

	/**
	 * This is true for CODE_1, CODE_2, CODE_3 or CODE_7. hasDataUpdate is true for CODE_2, CODE_4
	 * or CODE_6, so CODE_2 satisfies both.
	 */
	public static boolean hasAppUpdate(int code) {
		return (code == CODE_2 || code == CODE_3 || code == CODE_7 || code == CODE_1);
	}

	public static boolean hasDataUpdate(int code) {
		return (code == CODE_2 || code == CODE_4 || code == CODE_6);
	}

	protected static final String ENCODING = "UTF-8";
	protected static final int TIMEOUT_MS = 30 * 1000;

	private int m_status = STATE_0;
	private int m_result = CODE_0;
	/**
	 * It is volatile so that a cancel from another thread is seen by the thread running the task
	 * without locking.
	 */
	private volatile boolean m_cancelled = false;
	/**
	 * It is passed as the second argument of every progress event, and the constructor overwrites
	 * this initial zero.
	 */
	private Integer m_monitorType = new Integer(0);

	protected DownloadTask(int monitorType) {
		m_monitorType = monitorType;
	}

	public final void cancel() {
		m_cancelled = true;
	}

	protected final void resetCancel() {
		m_cancelled = false;
	}

	public final boolean isCancelled() {
		return m_cancelled;
	}

	public final int getStatus() {
		return m_status;
	}

	private void setStatus(int status) {
		m_status = status;
	}

	public final int getResult() {
		return m_result;
	}

	protected final void setResult(int result) {
		m_result = result;
	}

	protected final void reportToMonitor() {
		EventDispatcher.getInstance().dispatch(EventDispatcher.TYPE_DOWNLOAD_PROGRESS,
				m_monitorType, this);
	}

	/**
	 * The status is set before the event goes out, so an observer that reads getStatus during the
	 * event sees the new value.
	 */
	protected final void updateStatus(int status) {
		m_status = status;
		reportToMonitor();
	}

	/**
	 * A true return has already set the result to CODE_2, so the caller can stop without setting
	 * it.
	 */
	protected final boolean checkCancelled() {
		if (m_cancelled) {
			m_result = CODE_2;
			return true;
		}

		return false;
	}

	/**
	 * Returns CODE_0 on success. Returns CODE_10 for HTTP status 400 or above, a size mismatch or
	 * any exception, including one thrown by the callback. Returns CODE_9 for an MD5 mismatch, or
	 * the callback's first nonzero return.
	 */
	protected static int download(String baseUrl, DownloadRequest request,
			DataCallback callback) {
		// The two parts are joined with no separator, so one of them must carry the slash the
		// server expects.
		String url = baseUrl + request.url;

		InputStream in = null;

		try {
			URLConnection conn = new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT_MS);
			conn.setReadTimeout(TIMEOUT_MS);
			conn.connect();

			// Non-HTTP connections have no status code, so they go straight to reading.
			if (conn instanceof HttpURLConnection) {
				HttpURLConnection httpConn = (HttpURLConnection) conn;
				int code = httpConn.getResponseCode();

				if (code >= 400) {
					return CODE_10;
				}
			}

			in = conn.getInputStream();

			int size = 0;
			MessageDigest digest = null;

			// Wrapping the stream feeds every byte read into the digest before the callback sees
			// it.
			if (request.md5 != null) {
				digest = MessageDigest.getInstance("MD5");
				in = new DigestInputStream(in, digest);
			}

			byte[] buf = new byte[8 * 1024];
			while (true) {
				int len = in.read(buf);
				// A return of -1 marks end of stream; a return of 0 also ends the loop.
				if (len <= 0) {
					break;
				}

				int ret = callback.onData(buf, len);
				if (ret != 0) {
					return ret;
				}

				// The count covers only chunks the callback accepted, because a nonzero return
				// exits first.
				size += len;
			}

			// A declared size of 0 turns off the length check. For example, size 1000 with 998
			// bytes received returns CODE_10.
			if (request.size != 0 && request.size != size) {
				return CODE_10;
			}

			boolean verified = true;
			if (digest != null) {
				String md5 = HashUtil.toHex(digest.digest());
				// The compare ignores case, so the expected MD5 may be in upper- or lowercase hex.
				if (0 != md5.compareToIgnoreCase(request.md5)) {
					verified = false;
				}
			}

			if (!verified) {
				return CODE_9;
			}

			return CODE_0;
		} catch (Exception e) {
			return CODE_10;
		} finally {
			// in may be the DigestInputStream wrapper; closing it also closes the connection's
			// stream underneath.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * This is true only when compareVersions ranks the "version" value for key strictly above
	 * oldVersion, so equal versions return false.
	 */
	protected static boolean isVersionNewer(ConfigSection section,
			String key, String oldVersion) {
		String newVersion = section.getValue("version", key);

		if (VersionUtil.compareVersions(newVersion, oldVersion) > 0) {
			return true;
		}

		return false;
	}
}
