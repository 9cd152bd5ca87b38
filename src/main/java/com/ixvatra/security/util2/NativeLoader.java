package com.ixvatra.security.util2;

import com.ixvatra.security.MoSecurityApplication;
import com.ixvatra.security.download.PathUtil;

import java.io.File;

/**
 * NativeLoader
 */
public final class NativeLoader {

	/**
	 * Prefers a library inside the app data directory's "lib/" folder, falling back to the system
	 * search path otherwise.
	 */
	public static void loadNative(String libname) {
		// Check to see if the protected native directory exists.
		String nativeDir = PathUtil
		.ensureTrailingSlash(MoSecurityApplication.getInstance()
				.getApplicationInfo().dataDir)
				+ "lib/";
		// mapLibraryName adds the platform prefix and suffix, for example "foo" becomes
		// "libfoo.so" on Android.
		String nativeFullPath = nativeDir + System.mapLibraryName(libname);
		File nativeFile = new File(nativeFullPath);

		// If it exists, load native library from this path.
		// Otherwize load it from public path.
		if (nativeFile.exists()) {
			System.load(nativeFullPath);
		} else {
			System.loadLibrary(libname);
		}
	}
}
