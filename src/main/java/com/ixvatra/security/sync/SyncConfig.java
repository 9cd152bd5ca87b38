/*
 * Builds every path from the external storage directory once, when the class loads. The history is
 * an append-only text file that loadHistory reads back in reverse order. The three history methods
 * are synchronized on the class, so within the process an append, a read and a delete never
 * overlap.
 */
package com.ixvatra.security.sync;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Paths of the backup files on the SD card and the store of the backup/restore history, one
 * "time;operation" line per entry.
 */
public final class SyncConfig {
	/**
	 * Computed once at class load, so a later change of the storage location is not picked up.
	 */
	public static final String BACKUP_DIR = Environment.getExternalStorageDirectory() + "/mosecurity/sync/";
	public static final String CONTACTS_FILE = BACKUP_DIR + "contacts.bak";
	/**
	 * Same path as CONTACTS_FILE.
	 */
	public static final String CONTACTS_BACKUP_PATH = CONTACTS_FILE;
	public static final String SMS_FILE = BACKUP_DIR + "sms.bak";
	public static final String SMS_RESTORE_TEMP_PATH = BACKUP_DIR + "sms.bak.tmp";
	public static final String HISTORY_FILE = BACKUP_DIR + "history.log";
	public static final DateFormat HISTORY_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * Also returns true for an empty array.
	 */
	public static boolean isNoneSelected(final boolean[] items) {
		for (final boolean item : items)
			if (item)
				return false;
		return true;
	}

	public static synchronized void addHistory(final String line) {
		try {
			// The result of mkdirs is ignored. If the folder is still missing, FileWriter throws
			// and the error is logged below.
			new File(BACKUP_DIR).mkdirs();
			// The second argument true appends instead of overwriting.
			final FileWriter writer = new FileWriter(HISTORY_FILE, true);
			writer.write(line + "\n");
			writer.close();
		} catch (final IOException e) {
			// The failure is only logged, and callers are not told.
			SyncLog.debug(SyncConfig.class, ">>>>> history not written: " + e);
		}
	}

	/** Newest first; no file yet gives an empty list. */
	public static synchronized List<String> loadHistory() throws IOException {
		final List<String> lines = new ArrayList<String>();
		final File file = new File(HISTORY_FILE);
		if (!file.exists())
			return lines;
		final BufferedReader reader = new BufferedReader(new FileReader(file));
		try {
			String line;
			while ((line = reader.readLine()) != null)
				if (line.length() > 0)
					lines.add(0, line);
		} finally {
			reader.close();
		}
		return lines;
	}

	public static synchronized void clearHistory() {
		// The result of delete is ignored, so a missing file is fine.
		new File(HISTORY_FILE).delete();
	}
}
