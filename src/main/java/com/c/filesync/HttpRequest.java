/*
 * Wraps one HttpURLConnection per instance for a single request. Callers call connect first, then
 * set headers, the fixed length and cache flags, then one of post, postStream or postForDocument,
 * and finally release. The map passed to setHeaders is applied only when a post runs, while
 * setHeader writes straight to the connection. Errors are logged and swallowed, so failures appear
 * as a null stream or a null Document.
 */
package com.c.filesync;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/*----HTTP请求类----*/
public final class HttpRequest
{
	private URL url;
	private HttpURLConnection connection;
	private HashMap headers;
	/**
	 * Both timeouts are in milliseconds and are applied only in post and postStream.
	 */
	private int connectTimeout = 15000; //连接超时时间
	private int readTimeout = 15000; //读取超时时间
	
	public HttpRequest()
	{
		url = null;
		headers = null;
	}
	
	/**
	 * Only parses the URL; openConnection opens the connection afterwards. A bad URL leaves url
	 * null.
	 */
	private HttpRequest(String urlstr)
	{
		headers = null;
		try
		{
			url = new URL(urlstr);
		}catch(Exception e)
		{
			url = null;
			Log.d("dm.error", "SimpleNet.SimpleNet(String strUrl)");
		}
	}
	
	/**
	 * Returns false when url is null or when opening the connection throws.
	 */
	private boolean openConnection()
	{
		boolean bConn = true;
		
		if(url == null)
		{
			bConn = false;
		}
		else
		{
			try
			{
				connection = (HttpURLConnection)url.openConnection();
			}catch(Exception e)
			{
				bConn = false;
			}
		}
		
		return bConn;
	}
	
	//构造url并打开连接
	public final boolean connect(String s)
	{
		boolean bConn = true;
		try
		{
			// openConnection does no network I/O yet; the request actually goes out during a post.
			url = new URL(s);
			connection = (HttpURLConnection)url.openConnection();
		}catch(Exception e)
		{
			bConn = false;
			Log.d("dm.error", "SimpleNet.Connect()");
		}
		return bConn;
	}
	
	//设置Header
	public final void setHeader(String type, String value)
	{
		connection.setRequestProperty(type, value);
	}
	
	public final void disableDefaultCache()
	{
		connection.setDefaultUseCaches(false);
	}
	
	public final void disableUseCache()
	{
		connection.setUseCaches(false);
	}
	
	//请求时附加的请求头
	public final void setHeaders(HashMap header)
	{
		// The map reference is stored, not copied, so entries added before the post runs are still
		// applied.
		headers = header;
	}

	public final void setFixedLength(int length)
	{
		// Must be called before the output stream is opened. The body written must then match this
		// length exactly.
		connection.setFixedLengthStreamingMode(length);
	}
	
	// post请求体
	public final InputStream post(byte[] body)
	{
		InputStream is = null;
		try
		{
			// The method, the output flag and the headers must all be set before getOutputStream,
			// which starts the request.
			connection.setRequestMethod("POST"); //请求模式
			connection.setDoOutput(true);
			connection.setDoInput(true);
			applyHeaders();
			connection.setConnectTimeout(connectTimeout);
			connection.setReadTimeout(readTimeout);
			OutputStream out = connection.getOutputStream();
			out.write(body); //写入数据
			out.flush();
			out.close();
			connection.connect();
			is = connection.getInputStream();
		}catch(Exception e)
		{
			e.printStackTrace();
			Log.d("dm.error", "SimpleNet.Post(String data)");
		}
		return is;
	}
	
	//通过回调写入请求体
	public final InputStream postStream(StreamCallback cb)
	{
		InputStream is = null;
		try
		{
			connection.setRequestMethod("POST"); //请求模式
			connection.setDoOutput(true);
			connection.setDoInput(true);
			applyHeaders();
			connection.setConnectTimeout(connectTimeout);
			connection.setReadTimeout(readTimeout);
			OutputStream out = connection.getOutputStream(); //向服务器端写数据
			// The callback writes the whole body itself; UploadBody streams the head, the file and
			// the tail here.
			cb.writeTo(out); //StreamCallback接口的方法
			out.close();
			connection.connect();
			is = connection.getInputStream(); //获取服务器端的返回数据
		}catch(Exception e)
		{
			Log.d("dm.error", "SimpleNet.Post(String data)");
		}
		// readFrom runs even when the post failed, and then receives null, so the callback always
		// hears the outcome.
		cb.readFrom(is); //StreamCallback接口的方法
		return is;
	}
	
	public final Document postForDocument(String xml)
	{
		// A failure in posting or in parsing is caught below and leaves doc null.
		InputStream is = post(xml.getBytes()); //POST方式
		Document doc = null;
		try
		{
			DocumentBuilder builder = XmlTreeParser.newDocumentBuilder();
			InputSource src = new InputSource(is);
			// The reply bytes are read as UTF-8.
			src.setEncoding("utf-8"); //设置了utf-8
			doc = builder.parse(src);
			is.close();
		}catch(Exception e)
		{
			Log.d("dm.error", "SimpleNet.Post(Document data)");
		}
		return doc;
	}
	
	/**
	 * The same streaming upload that CloudApi.upload performs inline, sent on this request's
	 * connection.
	 */
	public final void uploadFile(File file, byte starts[], byte[] ends, TransferTask trans) throws FileNotFoundException
	{
		FileInputStream fi = new FileInputStream(file);
		postStream(new UploadBody(this, starts, trans, fi, ends));
	}
	
	private void uploadStream(InputStream is, byte[] starts, byte[] ends, TransferTask trans)
	{
		postStream(new UploadBody(this, starts, trans, is, ends));
	}
	
	/**
	 * After release the instance has no url, connection or headers until connect is called again.
	 */
	public final void release()
	{
		url = null;
		if(connection != null)
		{
			connection.disconnect();
			connection = null;
		}
		if(headers != null)
		{
			headers = null;
		}
	}
	
	private void applyHeaders()
	{
		if(headers != null)
		{
			// setRequestProperty replaces existing values, so a key in the stored map overrides an
			// earlier setHeader with the same key.
			for(Iterator iter = headers.keySet().iterator(); iter.hasNext();)
			{
				String key = (String)iter.next();
				connection.setRequestProperty(key, (String)headers.get(key));
			}
		}
	}
}
