/*
 * Uploads a batch on a worker thread. Each entry is keyed by local path, and its FileEntry's
 * fileId serves as the server parent. For each one, the thread creates a file under a bare name,
 * uploads the path into it and counts it in owner.status.fileCount, whether or not it failed.
 * State -2 is set on the shared notifier before the loop and -3 after it.
 */
package com.c.filesync;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

final class FetchThread extends Thread
{
	FetchThread (FileFetcher parent, Map pathMapping, String token)
	{
		owner = parent;
		entries = pathMapping;
		this.token = token;
	}

	@Override
	public final void run ()
	{
		owner.notifier.setState (-2);
			Set set = entries.entrySet ();
			Iterator itor = set.iterator ();
			while (itor.hasNext ()) {
				try {
					Entry val = (Entry) itor.next ();
					FileEntry fent = (FileEntry) val.getValue ();
					String fileName = (String) val.getKey ();
					String parentId = fent.fileId;
					// reduce the key to its last path component, ignoring a trailing separator
					int sep = PathUtils.lastSeparatorIndex (fileName);
					int length = fileName.length ();
					if (sep != -1) {
						if (sep == length - 1) {
							int searchEnd = sep - 1;
							int prevSep = fileName.lastIndexOf ('/', searchEnd);
							if (prevSep == -1)
								prevSep = fileName.lastIndexOf ('\\', searchEnd);
							if (prevSep == -1) {
								// For "docs/a/" this yields "a", for "a/" it also yields "a", and
								// a lone "/" (length 1) is kept unchanged.
								if (length != 1)
									fileName = fileName.substring (0, sep);
							} else {
								fileName = fileName.substring (prevSep + 1, sep);
							}
						} else {
							sep++;
							fileName = fileName.substring (sep);
						}
					}
					FileEntry ent = FileFetcher.fetchFile (token, parentId, fileName);
					CloudApi.upload (token, (String) val.getKey (), ent, owner.notifier);
				} catch (ApiException e) {
					owner.notifier.onProgress (-1, 0);
				}
				owner.status.fileCount++;
			}
		owner.notifier.setState (-3);
		owner.notifier.setStream (null);
	}

	private final Map entries;
	private final String token;
	final FileFetcher owner;
}
