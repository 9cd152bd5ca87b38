package com.c.filesync;

import java.io.File;
import java.util.StringTokenizer;

/**
 * Utility class for parsing and formatting file path
 */
public final class PathUtils {

	/**
	 * Test if arr contains item s.
	 * @param arr An Array of strings
	 * @param s   A string to be compared
	 * @return    True if arr contains s as an element, otherwise false.
	 */
	private static boolean contains(final String[] arr, final String s)
	{
		for (int i = 0; i < arr.length; i++)
		{
			if (arr[i].equals(s))
				return true;
		}

		return false;
	}

	/**
	 * Split a string into an array using a pattern.
	 * @param value      The string to be split
	 * @param afterMatch The pattern to be matched
	 * @return           An array of token
	 */
	private static String[] split(final String value, final String afterMatch)
	{
		if (value == null)
			return null;

		// Tokens split on any single character of afterMatch, not the whole string, and empty
		// tokens are dropped: "a//b" with "/" gives ["a","b"].
		StringTokenizer tokenizer = new StringTokenizer(value, afterMatch);
		String[] tokens = null;
		int tokenCount = tokenizer.countTokens();
		// No tokens leave tokens null rather than an empty array, so callers must check for null.
		if (tokenCount > 0)
		{
			tokens = new String[tokenCount];
			int index = 0;
			while (tokenizer.hasMoreTokens())
			{
				tokens[index++] = tokenizer.nextToken();
			}
		}

		return tokens;
	}

	/**
	 * Append array items joined by a string.
	 * @param items   An array of items to be appended
	 * @param joining The joining string
	 * @param sb      A String builder is use to accumulate string
	 */
	private static void appendJoined(final String[] items, final String joining, StringBuilder sb)
	{
		// A null or empty array appends nothing, so join returns "".
		if (items == null || items.length == 0)
		{
			return;
		}

		for (int i = 0; i < items.length; i++)
		{
			if (i != 0)
			{
				sb.append(joining);
			}

			sb.append(items[i]);
		}
	}

	/**
	 * Formats a string with a variable list of arguments.
	 * @param format The format string
	 * @param args   An array of arguments
	 * @return       A formatted string
	 */
	public static String format(final String format, final Object... args)
	{
		return String.format(format, args);
	}

	/**
	 * Join an array with specific symbol
	 * @param items  An arrary of items to be joined
	 * @param symbol A symbol to use for joining
	 * @return       A string concatenating all items joined using the symbol
	 */
	private static String join(final String[] items, final String symbol)
	{
		StringBuilder sb = new StringBuilder();
		appendJoined(items, symbol, sb);
		return sb.toString();
	}

	/**
	 * Normalize a file entry by lower-casing its extension
	 * @param fileName file entry to be normalized 
	 * @return   Normalized file entry 
	 */
	public static String normalizeExtension(String fileName)
	{
		String mainName = fileName;
		String extName = "";

		// Only the last dot counts: "a.tar.GZ" keeps main name "a.tar".
		int lastDot = fileName.lastIndexOf(".");
		if (lastDot != -1)
		{
			mainName = fileName.substring(0, lastDot);
		}

		lastDot = fileName.lastIndexOf('.');
		int len = fileName.length();
		// A trailing dot such as "a." leaves the extension empty and the name unchanged.
		if (lastDot == -1 || lastDot == len - 1)
		{
			extName = "";
		}
		else
		{
			extName = fileName.substring(lastDot + 1, len);
		}

		extName = extName.toLowerCase();
		// This compares references, not contents; it only works because extName is the empty
		// literal or a new substring.
		if (extName != "")
			fileName = mainName + "." + extName;

		return fileName;

	}

	/**
	 * Get the extension part of a filename.
	 * @param fileName The filename to get extension from
	 * @return         Extension item
	 */
	private static String getExtension(String fileName)
	{
		int lastDot = fileName.lastIndexOf('.');
		int len = fileName.length();
		if (lastDot == -1 || lastDot == len - 1)
		{
			return "";
		}
		else
		{
			return fileName.substring(lastDot + 1, len);
		}
	}

	/**
	 * Strip extension from a filename.
	 * @param fileName The filename to strip
	 * @return         A filename with extension stripped off
	 */
	private static String stripExtension(String fileName)
	{
		int lastDot = fileName.lastIndexOf(".");
		if (lastDot != -1)
		{
			return fileName.substring(0, lastDot);
		}
		else
		{
			return fileName;
		}
	}

	/**
	 * Join two parts of a filepath together using a system dependent separator.
	 */
	private static String joinPath(String part1, String part2)
	{
		// File.separator makes the result depend on the platform running the code.
		return part1 + File.separator + part2;
	}

	/**
	 * Join two parts of a filename by a '.'. There no check of separator here.
	 */
	private static String joinWithDot(String part1, String part2)
	{
		return part1 + "." + part2;
	}

	/**
	 * Gets the name minus the path from a full fileName.
	 * This method will handle a file in either Unix or Windows format.
	 * The text after the last forward or backslash is returned; a trailing
	 * separator is skipped.
	 * <pre>
	 * a/b/c.txt  --> c.txt
	 * a.txt      --> a.txt
	 * a/b/c      --> c
	 * a/b/c/     --> c
	 * </pre>
	 * <p>
	 * The output will be the same irrespective of the machine that the code is run on.
	 * </p>
	 *
	 * @param fileName  the fileName to query
	 * @return the name of the file without the path
	 */
	public static String getFileName(String fileName)
	{
		// Throws NullPointerException on a null fileName.
		final int index = lastSeparatorIndex(fileName);
		final int strLen = fileName.length();
		if (index == -1)
		{
			return fileName;
		}
		else
		{
			// A trailing separator is skipped, so the name is the segment before it.
			if(index == strLen-1)
			{
				// Searching from index-1 finds the separator before the trailing one.
				int i = fileName.lastIndexOf('/', index-1);
				if(i == -1)
					i = fileName.lastIndexOf('\\', index-1);

				if(i == -1)
				{
					// A lone "/" or "\" is returned as is; "c/" gives "c".
					if(strLen==1)
						return fileName;
					else
						return fileName.substring(0, index);
				}
				else
					return fileName.substring(i+1, index);
			}
			else
				return fileName.substring(index + 1);
		}

	}

	/**
	 * Get the parent path of a filePath, split at the last '/' or '\'.
	 * @param filePath
	 *            path
	 * @return the path before the last separator, or filePath if it has none
	 */
	private static String getParentPath(String filePath)
	{
		// Splits at the last separator found, so "a/b/c" gives "a/b"; a name without one is
		// returned unchanged.
		int lastSlash = lastSeparatorIndex(filePath);

		if (lastSlash == -1)
		{
			return filePath;
		}
		else
		{
			return filePath.substring(0, lastSlash);
		}
	}

	/**
	 * 獲取路徑中的最後一個分隔符的下標
	 * 
	 * @param fileName
	 *            路徑
	 */
	public static int lastSeparatorIndex(String fileName)
	{
		// linux
		int i = fileName.lastIndexOf('/');
		// A backslash is only looked for when no forward slash exists, so "a/b\c" splits at the
		// '/'.
		if (i == -1)
		{
			// windows
			i = fileName.lastIndexOf('\\');
		}
		return i;
	}

	private static int lastSeparatorIndexFrom(String fileName, int from)
	{
		// linux
		int i = fileName.lastIndexOf('/', from);
		// Same rule as lastSeparatorIndex, searching backwards from index from.
		if (i == -1)
		{
			// windows
			i = fileName.lastIndexOf('\\', from);
		}
		return i;
	}

}
