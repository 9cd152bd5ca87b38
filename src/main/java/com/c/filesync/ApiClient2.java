/*
 * Keeps the connection state of a file-sync HTTP client and turns its XML replies into ResultCode2
 * values. requestApi and requestUrl both hand off to fetchDocument, which POSTs the params with a
 * "v" version header and each entry of headers, parses the reply into a DOM Document and sets
 * connected. parseResult then reads the result string from the document root and maps it through
 * codeMap, which is built on first use. postRequest and postRequestV3 POST on a connection the
 * caller opened and return the raw response stream. clearSession wipes the token, session fields
 * and both flags.
 */
package com.c.filesync;

import android.os.Handler;

import cn.wps.livespace.fs.FSUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class ApiClient2 {
	boolean pending = false;
	/**
	 * Set once a request body has gone out (in fetchDocument, only after the reply parses);
	 * clearSession resets it, and isLoggedIn requires it.
	 */
	boolean connected = false;
	public String server;
	public String account;
	public String password;
	private String host;
	public String userAgent;
	public Handler handler = null;
	private String token;
	private String sessionId;
	private String sessionKey;
	private int version;
	/**
	 * Extra request properties that requestApi and requestUrl pass to fetchDocument on every call;
	 * setUserAgent stores the User-Agent entry here.
	 */
	private HashMap headers;
	/**
	 * Static table from server result strings to ResultCode2, shared by all instances and filled
	 * by initCodeMap the first time lookupResult or parseResult finds it null.
	 */
	private static HashMap codeMap = null;
	
	/**
	 * Updates both the public field and the header map, so later requests through fetchDocument
	 * carry the new User-Agent.
	 */
	private void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
		headers.put("User-Agent", userAgent);
	}
	private static String getHomeDir() {
		return DirParser.HOME_TAG;
	}

	
	/**
	 * After this, isLoggedIn returns false until a token is set again and a request sets
	 * connected.
	 */
	private void clearSession() {
		sessionId = null;
		sessionKey = null;
		token = null;
		pending = false;
		connected = false;
	}
	
	private String getToken() { return this.token;}
	private void setToken(String token) {this.token = token;}

	private static void initCodeMap() {
		
		codeMap = new HashMap();
		codeMap.put("ok", ResultCode2.FSE_OK);
		codeMap.put("clientNoLogin", ResultCode2.FSE_CLIENTNOLOGIN);
		codeMap.put("clientNoMethod", ResultCode2.FSE_CLIENTNOMETHOD);
		codeMap.put("clientBadParams", ResultCode2.FSE_CLIENTBADPARAMS);
		codeMap.put("clientTooFrequent", ResultCode2.FSE_CLIENTTOOFREQUENT);
		codeMap.put("serverDeny", ResultCode2.FSE_SERVERDENY);
		codeMap.put("serverBusy", ResultCode2.FSE_SERVERBUSY);
		codeMap.put("serverError", ResultCode2.FSE_SERVERERROR);
		codeMap.put("clientTokenExpired", ResultCode2.FSE_CLIENTTOKENEXPIRED);
		codeMap.put("methodVersionNotMatch", ResultCode2.FSE_METHODVERSIONNOTMATCH);
		codeMap.put("serverDenyReadOnly", ResultCode2.FSE_SERVERDENYREADONLY);
		codeMap.put("accountServerError", ResultCode2.FSE_ACCOUNTSERVER_ERROR);
		codeMap.put("accountNotActive", ResultCode2.FSE_ACCOUNTNOTACTIVE);
		codeMap.put("accountNotMatch", ResultCode2.FSE_ACCOUNTNOTMATCH);
		codeMap.put("forbidden", ResultCode2.FSE_FORBIDDEN);
		codeMap.put("targetNotExist", ResultCode2.FSE_TARGETNOTEXIST);
		codeMap.put("getFileKeyFailed", ResultCode2.FSE_GETFILEKEYFAILED);
		codeMap.put("emptyFile", ResultCode2.FSE_EMPTYFILE);
		codeMap.put("storageError", ResultCode2.FSE_STORAGEERROR);
		codeMap.put("dataOperationFailed", ResultCode2.FSE_DATAOPERATIONFAILED);
		codeMap.put("badStub", ResultCode2.FSE_BADSTUB);
		codeMap.put("failureToApplyStub", ResultCode2.FSE_FAILURETOAPPLYSTUB);
		codeMap.put("targetExist", ResultCode2.FSE_TARGETEXIST);
	}
	
	/**
	 * Null and unknown strings both fall back to FSE_ERROR: "serverBusy" gives FSE_SERVERBUSY,
	 * while "busy" or null gives FSE_ERROR.
	 */
	private static ResultCode2 lookupResult(String str) {
		
		if (str == null) {
			return ResultCode2.FSE_ERROR;
		}
		
		if (codeMap == null) {
			initCodeMap();
		}
		
		ResultCode2 result = (ResultCode2) codeMap.get(str);
		if (result == null) {
			result = ResultCode2.FSE_ERROR;
		}
		
		return result;
	}
	
	
	private static String normalizeExtension(String name) {
		return PathUtils.normalizeExtension(name);

	}
	

	  /**
	   * The method name becomes the path segment after /xsvr/ on the stored host, followed by a
	   * trailing slash.
	   */
	  private Document requestApi(String method, String params)
	  {
	    return fetchDocument("http://" + this.host + "/xsvr/" + method + "/", params, this.headers, this.version);
	  }
	  
	  private Document requestUrl(String url, String params)
	  {
	    return fetchDocument(url, params, this.headers, this.version);
	  }
	  
	  /**
	   * Sends params as the body with the version as header "v" and 15-second connect and read
	   * timeouts, but without the headers map. connected is set as soon as the body is written,
	   * before the reply is read; any exception, including null params, yields null.
	   */
	  private InputStream postRequest(HttpURLConnection conn, String params)
	  {
	    if (conn == null)
	      return null;
	    InputStream input = null;
	    try {
	      conn.setDoOutput(true);
	      conn.setRequestMethod("POST");
	      conn.setRequestProperty("v", String.valueOf(this.version));
	      conn.setConnectTimeout(15000);
	      conn.setReadTimeout(15000);
	      OutputStream output = conn.getOutputStream();
	      output.write(params.getBytes());
	      output.flush();
	      output.close();
	      this.connected = true;
	      input = conn.getInputStream();
	    } catch (Exception e) {
	      input = null;
	    }
	    return input;
	  }
	  
	  /**
	   * Same as postRequest except header "v" is fixed at "3", whatever the version field holds.
	   */
	  private InputStream postRequestV3(HttpURLConnection conn, String params)
	  {
	    if (conn == null)
	      return null;
	    InputStream input = null;
	    try {
	      conn.setDoOutput(true);
	      conn.setRequestMethod("POST");
	      conn.setRequestProperty("v", "3");
	      conn.setConnectTimeout(15000);
	      conn.setReadTimeout(15000);
	      OutputStream output = conn.getOutputStream();
	      output.write(params.getBytes());
	      output.flush();
	      output.close();
	      this.connected = true;
	      input = conn.getInputStream();
	    } catch (Exception e) {
	    	input = null;
	    	}
	    return input;
	  }
	  
	  /**
	   * Any failure, from a malformed URL to unreadable XML, is printed and yields null, which
	   * parseResult turns into FSE_ERROR. params is encoded with the platform default charset.
	   */
	  private Document fetchDocument(String apistr, String params, HashMap hmap, int version)
	  {
	    Document document = null;
	    try {
	      URL url = new URL(apistr);
	      HttpURLConnection  conn = (HttpURLConnection) url.openConnection();
	      conn.setDoOutput(true);
	      conn.setRequestMethod("POST");
	      conn.setRequestProperty("v", String.valueOf(version));
	      // Map entries are applied after "v", so a "v" key in the map replaces the version
	      // header.
	      if (hmap != null) {
	        Iterator keyIterator = hmap.keySet().iterator();
	        while (keyIterator.hasNext()) {
	          String key = (String)keyIterator.next();
	          conn.setRequestProperty(key, (String) hmap.get(key));
	        }
	      }
	      conn.setConnectTimeout(15000);
	      conn.setReadTimeout(15000);
	      OutputStream output = conn.getOutputStream();
	      output.write(params.getBytes());
	      output.flush();
	      output.close();
	      InputStream input = conn.getInputStream();

	      document = XmlTreeParser.newDocumentBuilder().parse(input);
	      conn.disconnect();
	      this.connected = true;
	    }
	    catch (Exception e) {
	    	e.printStackTrace();
	    }
	    return document;
	  }
	  
	  
	  /**
	   * A token of "" counts as logged out even when connected is true.
	   */
	  private boolean isLoggedIn()
	  {
	    return (this.connected) && (this.token != null) && (this.token.length() > 0);
	  }

	  /**
	   * An xLive root supplies the result as an attribute and a wss root through FSUtil; any other
	   * root tag, a null document or an unmapped string gives FSE_ERROR.
	   */
	  public static ResultCode2 parseResult(Document doc)
	  {
	    if (doc == null) {
	      return ResultCode2.FSE_ERROR;
	    }
	    Element root = doc.getDocumentElement();
	    if (root == null) {
	      return ResultCode2.FSE_ERROR;
	    }
	    String result = null;
	    if (root.getTagName().equals("xLive")) {
	      // getAttribute returns an empty string when the attribute is absent; "" is not in
	      // codeMap, so such a reply maps to FSE_ERROR.
	      result = root.getAttribute("result");
	    } else if (root.getTagName().equals("wss"))
	    {
	      Element e = FSUtil.a(root, "result");
	      if (e != null) {
	        result = FSUtil.a(e);
	      }
	    }
	    if (result == null) {
	      return ResultCode2.FSE_ERROR;
	    }

	    if (codeMap == null) {
	      initCodeMap();
	    }
	    ResultCode2 code = (ResultCode2)codeMap.get(result);
	    if (code == null) {
	      return ResultCode2.FSE_ERROR;
	    }
	    return code;
	  }

}
