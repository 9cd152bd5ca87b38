package com.c.filesync;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FileDigest
{
	public FileDigest()
    {
    }

	
	/**
	 * Compute the digest sum of a file.
	 * 
	 * @param f
	 *            The file to be computed
	 * @param algorithm
	 *            A MessageDigest algorithm name
	 * @return An upper-case hex string of the digest value, or null if the file can't be read or
	 *         the algorithm is unknown
	 */
	public static String computeDigest(File f, String algorithm)
	{
		// The buffer is the file length plus 10, so one read usually takes the whole file.
		byte[] data = new byte[(int) f.length() + 10];
		InputStream fis;
		try
		{
			fis = new FileInputStream(f);
			MessageDigest messagedigest = MessageDigest.getInstance(algorithm);
			int n;
			while ((n = fis.read(data)) > 0)
			{
				// Only the bytes that read returned are hashed.
				messagedigest.update(data, 0, n);
			}
			fis.close();
			data = messagedigest.digest();
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			return null;
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
			return null;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}

		return toHex(data);
	}

	private static String toHex(byte[] bs)
	{
		StringBuffer hex = new StringBuffer();
		for (int i = 0; i < bs.length; i++)
		{
			// two hex digits per byte
			String v = Long.toHexString(bs[i] & 0xFF);
			if (v.length() == 1)
				hex.append("0").append(v);
			else
				hex.append(v);
		}
		// Lower-case hex digits are turned into upper case.
		return hex.toString().toUpperCase();
	}
}
