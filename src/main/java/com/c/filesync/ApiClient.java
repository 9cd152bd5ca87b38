/*
 * Holds process-wide static settings for talking to the sync server (host, request headers, a
 * client and device id, a table of result codes) and turns the server's XML replies into
 * ResultCode values. init fills the headers and ids once, and until it runs, headers, clientId and
 * deviceId are null; buildUrl already works before that from the default host. parseStream parses
 * a reply into a DOM Document and passes it to parseResponse, which finds the result string and
 * looks it up in resultCodes, building that table on demand. A missing, unparsable or unknown
 * reply comes back as FSE_ERROR rather than as an exception.
 */
package com.c.filesync;

import android.content.Context;
import android.preference.PreferenceManager;
import android.provider.Settings;

import cn.wps.livespace.fs.FSUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class ApiClient
{
	/**
	 * Null until init runs. After that, it holds two entries: User-Agent set to "lsa2" and "v" set
	 * to "2".
	 */
	protected static HashMap headers = null;
	
	protected static String host = "api.cloudsync.example:8000";

	protected static String clientId = null;

	protected static String deviceId = null;

	/**
	 * Reads the host setting on every call; the rest runs only once per process, guarded by the
	 * initialized flag.
	 */
	public static void init (Context ctx)
	{
		// The setting "cloud_host" (host:port) points the client at another server.
		host = PreferenceManager.getDefaultSharedPreferences (ctx).getString ("cloud_host", host);
		if (!initialized) {
			initHeaders ();
			initResultCodes ();
			// ANDROID_ID may be null, in which case a fixed fallback string is used instead of a
			// hash.
			clientId = Settings.Secure.getString (
					ctx.getContentResolver (),
					Settings.Secure.ANDROID_ID);
			if (clientId != null)
				clientId = "lsa-" + Math.abs (clientId.hashCode ());
			else {
				clientId = "lsa-" + "unkowned";
			}
			// clientId is non-null on every path that reaches here, so this step always runs and
			// hashes the "lsa-…" string built just above. Math.abs keeps the digits positive
			// except for Integer.MIN_VALUE, which stays negative.
			if (clientId != null)
				clientId = "lsa-" + Math.abs (clientId.hashCode ());
			// deviceId is given the same value as clientId.
			deviceId = clientId;
			// Set only after all fields are filled, so if a step above throws, the next init call
			// repeats the whole setup.
			initialized = true;
		}
	}

	/**
	 * Recomputes clientId with the same two hashing steps as init, but leaves deviceId and the
	 * initialized flag unchanged.
	 */
	private static void refreshClientId (Context ctx)
	{
		clientId = Settings.Secure.getString (
				ctx.getContentResolver (),
				Settings.Secure.ANDROID_ID);
		if (clientId != null)
			clientId = "lsa-" + Math.abs (clientId.hashCode ());
		else {
			clientId = "lsa-" + "unkowned";
		}
		if (clientId != null)
			clientId = "lsa-" + Math.abs (clientId.hashCode ());
	}
	
	private static boolean initialized = false;
	
	private static void initHeaders ()
	{
		headers = new HashMap ();
		headers.put ("User-Agent", userAgent ());
		headers.put ("v", "2");
	}

	public static String buildUrl (String path)
	{
		StringBuilder s = new StringBuilder (256);
		s.append ("http://");
		s.append (host);
		s.append (path);
		return s.toString ();
	}

	public static String userAgent ()
	{
		StringBuilder sb = new StringBuilder ();
		sb.append ("lsa");
		sb.append ("2");
		return sb.toString ();
	}

	public static ResultCode parseResponse (Document doc)
	{
		if (doc == null)
			return ResultCode.FSE_ERROR;
		Element root = doc.getDocumentElement ();
		if (root == null)
			return ResultCode.FSE_ERROR;
		String result = null;
		String tag = root.getTagName ();
		// Two reply shapes are accepted: an xLive root carries the code in its result attribute,
		// and a wss root carries it in a child result element. Any other root tag leaves result
		// null and yields FSE_ERROR.
		if (tag.equals ("xLive"))
			result = root.getAttribute ("result");
		else if (tag.equals ("wss")) {
			Element e = FSUtil.findElement (root, "result");
			if (e != null)
				result = FSUtil.getText (e);
		}
		if (result == null)
			return ResultCode.FSE_ERROR;
		// The table is built on demand so that replies parsed before init still map to codes.
		if (resultCodes == null)
			initResultCodes ();
		// The lookup is exact and case-sensitive: "ok" gives FSE_OK, while "OK" or any unlisted
		// string gives FSE_ERROR.
		ResultCode code = (ResultCode) resultCodes.get (result);
		return code == null ? ResultCode.FSE_ERROR : code;
	}

	public static ResultCode parseStream (InputStream stream)
	{
		if (stream == null)
			return ResultCode.FSE_ERROR;
		Document doc = null;
		try {
			DocumentBuilder builder = XmlTreeParser.newDocumentBuilder ();
			InputSource in = new InputSource (stream);
			in.setEncoding ("utf-8");
			// Any parse or I/O failure is swallowed here and leaves doc null, which parseResponse
			// reports as FSE_ERROR.
			doc = builder.parse (stream);
		} catch (Exception ex) {
		}
		return parseResponse (doc);
	}

	/**
	 * Performs the same lookup as the end of parseResponse, for a result string already in hand;
	 * null or unknown gives FSE_ERROR.
	 */
	private static ResultCode resultFromCode (String c)
	{
		if (c == null)
			return ResultCode.FSE_ERROR;
		if (resultCodes == null)
			initResultCodes ();
		ResultCode code = (ResultCode) resultCodes.get (c);
		return code == null ? ResultCode.FSE_ERROR : code;
	}

	private static HashMap resultCodes = null;

	/**
	 * Builds a fresh map of the 24 known result strings on each call. FSE_ERROR is not in the map,
	 * because callers return it as the default for a miss.
	 */
	private static void initResultCodes ()
	{
		resultCodes = new HashMap ();
		resultCodes.put ("ok", ResultCode.FSE_OK);
		resultCodes.put ("clientNoLogin", ResultCode.FSE_CLIENTNOLOGIN);
		resultCodes.put ("clientNoMethod", ResultCode.FSE_CLIENTNOMETHOD);
		resultCodes.put ("clientBadParams", ResultCode.FSE_CLIENTBADPARAMS);
		resultCodes.put ("clientTooFrequent", ResultCode.FSE_CLIENTTOOFREQUENT);
		resultCodes.put ("serverDeny", ResultCode.FSE_SERVERDENY);
		resultCodes.put ("serverBusy", ResultCode.FSE_SERVERBUSY);
		resultCodes.put ("serverError", ResultCode.FSE_SERVERERROR);
		resultCodes.put ("clientTokenExpired", ResultCode.FSE_CLIENTTOKENEXPIRED);
		resultCodes.put ("methodVersionNotMatch", ResultCode.FSE_METHODVERSIONNOTMATCH);
		resultCodes.put ("serverDenyReadOnly", ResultCode.FSE_SERVERDENYREADONLY);
		resultCodes.put ("accountServerError", ResultCode.FSE_ACCOUNTSERVER_ERROR);
		resultCodes.put ("accountNotActive", ResultCode.FSE_ACCOUNTNOTACTIVE);
		resultCodes.put ("accountNotMatch", ResultCode.FSE_ACCOUNTNOTMATCH);
		resultCodes.put ("forbidden", ResultCode.FSE_FORBIDDEN);
		resultCodes.put ("targetNotExist", ResultCode.FSE_TARGETNOTEXIST);
		resultCodes.put ("getFileKeyFailed", ResultCode.FSE_GETFILEKEYFAILED);
		resultCodes.put ("emptyFile", ResultCode.FSE_EMPTYFILE);
		resultCodes.put ("storageError", ResultCode.FSE_STORAGEERROR);
		resultCodes.put ("dataOperationFailed", ResultCode.FSE_DATAOPERATIONFAILED);
		resultCodes.put ("badStub", ResultCode.FSE_BADSTUB);
		resultCodes.put ("failureToApplyStub", ResultCode.FSE_FAILURETOAPPLYSTUB);
		resultCodes.put ("targetExist", ResultCode.FSE_TARGETEXIST);
		resultCodes.put ("parentNotExist", ResultCode.FSE_PARENTNOTEXIST);
	}

	/**
	 * Line breaks are dropped, so multi-line bodies come back joined into one line. On an
	 * IOException, the text read so far is returned; no stream (a failed post) gives "".
	 */
	public static String readStream (InputStream stream)
	{
		StringBuilder sb = new StringBuilder ();
		if (stream == null)
			return sb.toString ();
		try {
			// The bytes are always decoded as UTF-8.
			BufferedReader reader = new BufferedReader (new InputStreamReader (stream, "UTF-8"));
			String line = reader.readLine ();
			while (line != null) {
				sb.append (line);
				line = reader.readLine ();
			}
		} catch (IOException e1) {
			e1.printStackTrace ();
		}
		return sb.toString ();
	}
}
