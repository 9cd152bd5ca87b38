package cn.wps.livespace.fs;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stands in for the cloud drive SDK's XML and digest helper (cn.wps.livespace.fs.FSUtil), which no
 * package registry serves. Only the members the cloud client (com.c.filesync, sync.login) calls.
 * It is compiled into the app from the source root stubs/lib.
 */
public final class FSUtil {

	public FSUtil() {
	}

	/** The first child element of parent named tag, or null. */
	public static Element a(final Element parent, final String tag) {
		if (parent == null)
			return null;
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && tag.equals(((Element) n).getTagName()))
				return (Element) n;
		}
		return null;
	}

	/** The text of an element; "" for null. */
	public static String a(final Element e) {
		return e == null ? "" : e.getTextContent();
	}

	/** Escapes text for use inside an XML element; null gives "". */
	public static String a(final String s) {
		if (s == null)
			return "";
		final StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			final char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	public static Element findElement(final Element parent, final String tag) {
		return a(parent, tag);
	}

	public static Element getChildElement(final Element parent, final String tag) {
		return a(parent, tag);
	}

	public static String getText(final Element e) {
		return a(e);
	}

	public static String getElementText(final Element e) {
		return a(e);
	}

	/** Lower-case hex SHA-1 of the file at path; null when it cannot be read. */
	public String c(final String path) {
		try {
			final MessageDigest md = MessageDigest.getInstance("SHA-1");
			final InputStream in = new FileInputStream(path);
			try {
				final byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) > 0)
					md.update(buf, 0, n);
			} finally {
				in.close();
			}
			final StringBuilder sb = new StringBuilder();
			for (final byte b : md.digest())
				sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		} catch (final Exception e) {
			return null;
		}
	}

	/** Epoch milliseconds, or "yyyy-MM-dd HH:mm:ss"; the epoch when neither parses. */
	public static Date parseDate(final String text) {
		try {
			return new Date(Long.parseLong(text.trim()));
		} catch (final NumberFormatException e) {
			try {
				return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text.trim());
			} catch (final Exception e2) {
				return new Date(0L);
			}
		}
	}
}
