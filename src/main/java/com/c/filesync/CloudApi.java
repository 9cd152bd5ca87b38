/*
 * Static client for an XML-over-HTTP file storage service. Each call builds an endpoint URL, opens
 * a new HttpRequest, attaches headers and posts an XML body wrapped in an xLive envelope, then
 * releases the request before it returns. The list and folder-tree calls read the reply into a
 * string once so it can be parsed twice: first as entries, then, only when no entries come back,
 * as a result code that is thrown as an ApiException. Upload has two steps: requestUpload returns
 * a stub and a target URL, then the file is streamed as one multipart part through UploadBody,
 * which reports progress to the TransferTask. Downloads get a URL from requestDownload and fetch
 * it with a plain HttpURLConnection GET.
 */
package com.c.filesync;

import cn.wps.livespace.fs.FSUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/*---------简单接口----------*/
public final class CloudApi extends ApiClient
{
	/*-----------登陆-----------*/
	public static Document login(String username, String password)
	{
		// The parsed reply is returned unchecked. postForDocument catches its own errors, so a
		// failed post or parse gives null, and callers must check the result code themselves.
		HttpRequest http = new HttpRequest();
		http.connect(buildUrl("/xsvr/login")); //构建url
		http.setHeaders(headers); //设置请求头
		String xml_s = buildLoginXml(username, password); //构建xml
		Document doc = http.postForDocument(xml_s);
		http.release();
		return doc;
	}
	
	/*----重新登录----*/
	private static Document reLogin(String token)
	{
		// Same request pattern as login, but it sends the saved token and the device id instead of
		// credentials.
		HttpRequest http = new HttpRequest();
		http.connect(buildUrl("/xsvr/reLogin")); //构建url
		http.setHeaders(headers); //设置请求头
		String xml_s = buildReLoginXml(token); //构建xml
		Document doc = http.postForDocument(xml_s);
		http.release();
		return doc;
	}
	
	/*-----获取文件列表-----*/
	public static List listFiles(String token, String fileId) throws ApiException
	{
		// The home folder sentinel goes on the wire as an empty id. buildFileIdXml does the same
		// mapping again, so passing either form produces the same request.
		String fid = fileId.equals(Constants.homeFolderId)?"":fileId; //homeFolderId="__HOME__"
		HttpRequest http = new HttpRequest();
		http.connect(buildUrl("/xsvr/dir"));
		http.setHeaders(headers);
		String xml_s = buildFileIdXml(token, fid); //构建xml
		// post returns null rather than throwing when the network request fails.
		InputStream body = http.post(xml_s.getBytes()); //post请求并得到返回数据
		
		//解析xml数据
		List list = null;
		XmlFileListParser parser = new XmlFileListParser();
		// The reply is buffered into a string so two separate streams can be built from it. A
		// network stream can be read only once, and the error path needs a second copy for
		// parseStream.
		String xml_d = readStream(body);
		InputStream ret1 = new ByteArrayInputStream(xml_d.getBytes());
		InputStream ret2 = new ByteArrayInputStream(xml_d.getBytes());
		list = parser.parse(ret1);
		// An empty list means either the folder is really empty or the server sent an error
		// document, so the result code is read only in that case. FSE_OK with no entries returns
		// the empty list.
		if(list.size() == 0)
		{
			ResultCode rc = parseStream(ret2);
			if(rc != ResultCode.FSE_OK)
			{
				http.release();
				try{body.close();}catch(Exception e){}
				throw new ApiException(rc);
			}
		}

		http.release();
		return list;
	}
	
	/*------文件操作接口-----*/
	public static FileEntry findFile(String token, String basename) throws ApiException
	{
		// Lists only the home folder (empty fileId) and looks for an entry whose name equals
		// basename. Null means nothing matched.
		FileEntry mark = null;
		
		HttpRequest http = new HttpRequest();
		http.connect(buildUrl("/xsvr/dir"));
		http.setHeaders(headers);
		String xml_s = buildFileIdXml(token, ""); //构建xml
		InputStream body = http.post(xml_s.getBytes()); //post请求
		
		//解析xml数据
		List list = null;
		XmlFileListParser parser = new XmlFileListParser();
		String xml_d = readStream(body);
		InputStream ret1 = new ByteArrayInputStream(xml_d.getBytes());
		InputStream ret2 = new ByteArrayInputStream(xml_d.getBytes());
		list = parser.parse(ret1);
		if(list.size() == 0)
		{
			ResultCode rc = parseStream(ret2);
			if(rc != ResultCode.FSE_OK)
			{
				http.release();
				try{body.close();}catch(Exception e){}
				throw new ApiException(rc);
			}
		}else
		{
			FileEntry file;
			// The loop does not stop at the first match, so when names are duplicated the last
			// matching entry in the list is returned.
			for(int i = 0; i < list.size(); i++)
			{
				file = (FileEntry)list.get(i);
				if(file.name.equals(basename))
					mark = file;
			}
		}
		
		http.release();
		return mark;
	}
	
	/*----创建文件----*/
	public static Document createFile(String token, String fileId, String basename)
	{
		// The home sentinel is mapped to an empty parentId inside buildNewFileXml, so callers can
		// pass either form.
		HttpRequest http = new HttpRequest();
		http.connect(buildUrl("/xsvr/newFile/")); //构建url
		http.setHeaders(headers); //设置请求头
		String xml_s = buildNewFileXml(token, fileId, basename); //构建xml
		Document doc = http.postForDocument(xml_s);
		http.release();
		return doc;
	}
	
	/*----创建文件夹----*/
	public static Document createFolder(String token, String fileId, String basename)
	{
		HttpRequest http = new HttpRequest();
		// Sends exactly the same XML body as createFile; only the endpoint differs.
		http.connect(buildUrl("/xsvr/newFolder/")); //构建url
		http.setHeaders(headers); //设置请求头
		String xml_s = buildNewFileXml(token, fileId, basename); //构建xml
		Document doc = http.postForDocument(xml_s);
		http.release();
		return doc;
	}
	
	/**
	 * Posts rootId and the folders value to createFolderTree and returns the directory entries
	 * DirParser reads from the reply. It uses the same buffer-and-reparse error check as
	 * listFiles.
	 */
	private static List createFolderTree(String token, String fileId, String name) throws ApiException
	{
		String templFileId = fileId.equals(Constants.homeFolderId)
				?"":fileId;
		HttpRequest http = new HttpRequest();
		http.connect(buildUrl("/xsvr/createFolderTree"));
		http.setHeaders(headers);
		String xml_s = buildFolderTreeXml(token, templFileId, name);
		InputStream rs = http.post(xml_s.getBytes());

		List result = null;
		DirParser parser = new DirParser();
		String xml_d = readStream(rs);
		InputStream ret1 = new ByteArrayInputStream(xml_d.getBytes());
		InputStream ret2 = new ByteArrayInputStream(xml_d.getBytes());
		result = parser.parseDirectory(ret1);
		if(result.size() == 0)
		{
			ResultCode rc = parseStream(ret2);
			if(rc != ResultCode.FSE_OK)
			{
				http.release();
				try{rs.close();}catch(Exception e){}
				throw new ApiException(rc);
			}
		}
		
		http.release();		
		return result;
	}
	
	/*----文件上传----*/
	public static void upload(String token, String file, FileEntry entry, TransferTask trans) throws ApiException
	{
		// A missing local path fails with FSE_TARGETNOTEXIST before any network call is made.
		File newFile = new File(file); //文件对象
		if(!newFile.exists()) //判断文件是否存在
			throw new ApiException(ResultCode.FSE_TARGETNOTEXIST);

		//sha1校验码
		FSUtil fsu = new FSUtil();
		// This one sha1 value is sent both in the requestUpload XML and as the uploadSha1 query
		// parameter, so both places always carry the same string.
		String sha1 = fsu.c(file);
		new FileDigest();
		FileDigest.computeDigest(new File(file), "sha-1");
		
		// ilen is the raw file length. It fills the XML size field and the uploadSize parameter,
		// while the multipart length below adds the framing bytes to it.
		long ilen = newFile.length(); //文件大小
		String fileVer = entry.fileVer;
		String fileId = entry.fileId;

		//请求上传接口
		String url = buildUrl("/xsvr/requestUpload?v="+Constants.apiVersion);
		HttpRequest request = new HttpRequest();
		request.connect(url); //url
		// This request sends only a User-Agent header instead of the shared header map used by the
		// other calls.
		HashMap header = new HashMap();
		header.put("User-Agent", userAgent()); //userAgent()是设置agent
		request.setHeaders(header); //设置请求头
		String xml_s = buildUploadXml(token, fileVer, fileId, ilen, sha1); //构建xml
		Document doc = request.postForDocument(xml_s);
		request.release();

		/*------请求上传接口返回的数据------*/
		if(parseResponse(doc) != ResultCode.FSE_OK)
		{
			// The server's own code is dropped here; any non-OK result from the request step
			// becomes FSE_GENERAL_ERROR.
			throw new ApiException(ResultCode.FSE_GENERAL_ERROR);
		}
		Element root = doc.getDocumentElement(); //得到根节点
		// Both the stub and url elements are required. If either is missing, the upload stops
		// before any file bytes are sent.
		Element stubElement = FSUtil.a(root, "stub"); //STUB码
		if(stubElement == null) 
			throw new ApiException(ResultCode.FSE_GENERAL_ERROR);
		String stub_code = FSUtil.a(stubElement); //STUB码
		Element urlElement = FSUtil.a(root, "url"); //得到URL
		if(urlElement == null)
			throw new ApiException(ResultCode.FSE_GENERAL_ERROR);
		url = FSUtil.a(urlElement); //url赋值
		// A '&' is added unless the returned url already ends with one, so the new parameters join
		// its query string. For example, a url ending in "?a=1" becomes
		// "?a=1&stub=S&uploadSha1=H&uploadSize=N&uploadType=encrypted_compressed". An empty url
		// makes charAt throw StringIndexOutOfBoundsException.
		char last_c = url.charAt(url.length()-1);
		
		if(last_c != '&') //STUB码拼接
			url += "&";
		//下面四句是拼接STUB码、SHA1码
		StringBuffer upload_sb = new StringBuffer(url);
		upload_sb.append("stub=").append(stub_code)
			.append("&uploadSha1=").append(sha1) //上传SHA1
			.append("&uploadSize=").append(ilen) //上传文件大小
			.append("&uploadType=encrypted_compressed"); //上传类型
		url = upload_sb.toString();
		
		// 开始构造HTTP包; Boundary分隔符，用来隔开不同的条目
		String name = entry.name; //文件名称
		//定义数组来存储发送服务器的信息
		StringBuffer strBufForm = new StringBuffer();
		//下面的信息内容是保存到文件的信息。 \r\n是回车换行
		strBufForm.append("--").append(Constants.boundary) //分隔符
			.append("\r\n").append("Content-Disposition: form-data; name=\"FileCont\";filename=\"")
			.append(name) //文件名称
			.append("\"").append("\r\n")
			.append("Content-Type: application/octet-stream").append("\r\n")
			.append("\r\n");
		// This preamble is the same byte sequence buildFileBody produces. getBytes uses the
		// platform default charset, so the name's encoded length is what counts toward len.
		byte[] starts = strBufForm.toString().getBytes();
		//结束信息
		strBufForm = new StringBuffer();
		strBufForm.append("\r\n")
			.append("--").append(Constants.boundary).append("--");
		byte[] ends = strBufForm.toString().getBytes();
		// The declared length must equal every byte written, because fixed-length streaming is set
		// below. For example, a 1000-byte file with a 150-byte preamble and a 40-byte ending gives
		// len 1190.
		long len = ilen+(ends.length+starts.length); //文件总大小（字节数）
	
		HttpRequest post = new HttpRequest();
		post.connect(url);
		post.disableDefaultCache();
		post.disableUseCache();
		post.setHeaders(headers);		
		post.setHeader("content-type", "multipart/form-data; boundary="+Constants.boundary);
		post.setHeader("content-length", String.valueOf(len));
		// setFixedLength takes an int, so this cast wraps for totals above Integer.MAX_VALUE
		// bytes.
		post.setFixedLength((int)len);

		// setSize receives the full multipart length, not the file size. This matches UploadBody's
		// running count, which includes the head and tail bytes.
		if(trans != null)	
			trans.setSize(len); //TransferTask的方法
		try
		{
			FileInputStream fi = new FileInputStream(newFile);
			// postStream has UploadBody write the preamble, the file and the ending, then hands
			// the server reply to trans through readFrom.
			post.postStream(new UploadBody(post, starts, trans, fi, ends));
		}catch(FileNotFoundException e0){}	
		
		post.release();
	}
	
	/*----请求上传----*/
	private static Document requestUploadDoc(String token, String fileVer, String id, long isize, String sha1)
	{
		// Standalone form of upload's first step: the same User-Agent-only header and the same
		// buildUploadXml body, returning the raw Document.
		HttpRequest http = new HttpRequest();
		String url = buildUrl("/xsvr/requestUpload?v="+Constants.apiVersion);
		http.connect(url);
		HashMap header = new HashMap();
		header.put("User-Agent", userAgent());
		http.setHeaders(header);
		String xml_s = buildUploadXml(token, fileVer, id, isize, sha1);
		Document doc = http.postForDocument(xml_s);
		http.release();
		return doc;
	}
	
	/*----构建上传URL----*/
	private static String buildUploadUrl(String requestUrl, String stub, String sha1, long size)
	{
		// Produces the same query suffix that upload assembles inline. An empty requestUrl makes
		// charAt throw.
		char last_c = requestUrl.charAt(requestUrl.length()-1);
		if(last_c != '&')
			requestUrl += "&";
		StringBuffer sb = new StringBuffer(requestUrl);
		sb.append("stub=").append(stub)
			.append("&uploadSha1=").append(sha1)
			.append("&uploadSize=").append(size)
			.append("&uploadType=encrypted_compressed");
		return sb.toString();
	}
	
	/*----构建文件主体----*/
	private static byte[] buildFileBody(String name, String boundary)
	{
		//定义数组来存储发送服务器的信息
		StringBuffer sb = new StringBuffer();
		//下面的信息内容是保存到文件的信息。 \r\n是回车换行
		sb.append("--").append(boundary) //分隔符
			.append("\r\n").append("Content-Disposition: form-data; name=\"FileCont\";filename=\"")
			.append(name) //文件名称
			.append("\"").append("\r\n")
			.append("Content-Type: application/octet-stream").append("\r\n")
			.append("\r\n");
		// Gives, for a given name and boundary, the same preamble bytes that upload builds inline.
		return sb.toString().getBytes();
	}
	
	/*----构建结束分隔符----*/
	private static byte[] buildEndBoundary(String boundary)
	{
		// The CRLF ends the file content, and the trailing "--" after the boundary marks the last
		// part of the multipart body.
		StringBuffer sb = new StringBuffer();
		sb.append("\r\n")
			.append("--").append(boundary).append("--"); //分隔符 
		return sb.toString().getBytes();
	}

	/**********************构建XML******************************/
	//xml标签
	private static String wrapXml(String s) //这里只是拼接标准的xml
	{
		// Every request body shares this envelope: an XML declaration followed by an xLive root
		// around the given fragment.
		StringBuffer sb = new StringBuffer();
		sb.append("<?xml version=\"1.0\" ?>");
		sb.append("<xLive>").append(s).append("</xLive>");
		return sb.toString();
	}
	
	//登陆xml
	private static String buildLoginXml(String user, String password)
	{
		// The password passes through FSUtil.a before insertion, while the user name goes in as
		// given. The device id and client identifiers are added to every login.
		StringBuffer sb = new StringBuffer();
		sb.append("<user>").append(user).append("</user>") //用户名
				.append("<password>").append(FSUtil.a(password)).append("</password>") //密码
				.append("<deviceId>").append(deviceId).append("</deviceId>") //设备id
				.append("<clientName>").append(Constants.clientName).append("</clientName>") //clientName="kmsAndroid"
				.append("<clientVersion>").append(Constants.clientVersion).append("</clientVersion>"); //clientVersion="1.2"
		return wrapXml(sb.toString());
	}
	
	private static String buildReLoginXml(String token)
	{
		StringBuffer sb = new StringBuffer();
		sb.append("<token>").append(token).append("</token>")
				.append("<deviceId>").append(deviceId).append("</deviceId>");
		return wrapXml(sb.toString());
	}
	
	private static String buildFileIdXml(String token, String fileId)
	{
		// Maps the home sentinel to an empty id, so a caller that has already done this, like
		// listFiles, gets the same result.
		return wrapXml(String.format("<token>%s</token><fileId>%s</fileId>", token, fileId.equals(Constants.homeFolderId)?"":fileId));
	}
	
	private static String buildNewFileXml(String token, String fileId, String basename)
	{
		// Only the name passes through FSUtil.a; the token and parentId are inserted as given.
		return wrapXml(String.format("<token>%s</token><parentId>%s</parentId><name>%s</name>", token, fileId.equals(Constants.homeFolderId)?"":fileId, FSUtil.a(basename)));
	}
	
	private static String buildFolderTreeXml(String token, String fileId, String name)
	{
		// Built like buildNewFileXml, with rootId and folders in place of parentId and name.
		return wrapXml(String.format("<token>%s</token><rootId>%s</rootId><folders>%s</folders>", token, fileId.equals(Constants.homeFolderId)?"":fileId, FSUtil.a(name)));
	}
	//fileVer, fileId, ilen, sha1
	private static String buildUploadXml(String token, String fileVer, String id, long isize, String sha1)
	{
		StringBuffer sb = new StringBuffer();
		// The element order differs from the parameter order. upload passes entry.fileVer,
		// entry.fileId, the file length and the sha1, and they appear as fileVer, size, fileId,
		// sha1.
		sb.append("<token>").append(token).append("</token>")
			.append("<fileVer>").append(fileVer).append("</fileVer>")
			.append("<size>").append(isize).append("</size>")
			.append("<fileId>").append(id).append("</fileId>")
			.append("<sha1>").append(sha1).append("</sha1>");
		return wrapXml(sb.toString());
	}
	
	/****************************************************************/
	
	public static String getDownloadUrl(String token, String fileId) throws ApiException2 {
		buildUrl("/xsvr/requestDownload/");

		// Builds inline the same xLive envelope that wrapXml produces.
		StringBuffer sb = new StringBuffer();
		sb.append("<?xml version=\"1.0\" ?>")
		.append("<xLive>")
		.append("<token>").append(token).append("</token>")
		.append("<fileId>").append(fileId).append("</fileId>")
		.append("</xLive>");
		String string = sb.toString();
		
		HttpRequest http = new HttpRequest();
		http.connect(buildUrl("/xsvr/requestDownload"));
		http.setHeaders(headers);
		
		Document doc = http.postForDocument(string);
		
		// Uses ApiClient2 result parsing and ApiException2, unlike the ResultCode-based calls
		// above. A non-OK code is thrown as it is.
		ResultCode2 rc = ApiClient2.parseResult(doc);
		if (rc != ResultCode2.FSE_OK) {
			throw new ApiException2(rc);
		}
		Element root = doc.getDocumentElement();
		
		// The url, stub and fileName elements are all required; a missing one gives
		// FSE_GENERAL_ERROR.
		Element element = FSUtil.a(root, "url");
		if (element == null) {
			throw new ApiException2(ResultCode2.FSE_GENERAL_ERROR);
		}
		String downloadUrl = FSUtil.a(element);
		
		element = FSUtil.a(root, "stub");
		if (element == null) {
			throw new ApiException2(ResultCode2.FSE_GENERAL_ERROR);
		}
		String stub = FSUtil.a(element);
		
		element = FSUtil.a(root, "fileName");
		if (element == null) {
			throw new ApiException2(ResultCode2.FSE_GENERAL_ERROR);
		}
		String fileName = FSUtil.a(element);
		String encodedName = "";
		try {
			// Only the file name is URL-encoded. The stub is appended raw.
			encodedName = URLEncoder.encode(fileName, "utf-8");
		} catch (UnsupportedEncodingException e) {
			throw new ApiException2(ResultCode2.FSE_GENERAL_ERROR, "UTF-8 not supported");
		}
		
		// No separator is added, so the server url must already end in '?' or '&'. For example,
		// ".../get?" with stub S and name "a b.txt" gives ".../get?stub=S&uname=a+b.txt".
		return downloadUrl + "stub=" + stub + "&uname=" + encodedName;
	}

	/**
	 * Downloads the given url to a local file with a plain GET request.
	 * 
	 * @param url
	 * @param localPath
	 * @throws ApiException2
	 */
	public static void downloadFile(String url, String localPath) throws ApiException2 {

		try {

			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// 设置手机本地方法超时时间
			conn.setRequestMethod("GET");
			// These 30-second timeouts apply only here; HttpRequest uses 15 seconds.
			conn.setConnectTimeout(30 * 1000);
			// 设置读取对方数据超时时间
			conn.setReadTimeout(30 * 1000);
			
			File localFile = new File(localPath);
			// Missing parent directories and the file itself are created first. FileOutputStream
			// then truncates any existing file and writes from the start.
			if (!localFile.exists()) {
				File parent = localFile.getParentFile();
				if (!parent.exists()) {
					parent.mkdirs();
				}
				localFile.createNewFile();
			}

			// 把对方传送的数据流写到手机本地
			FileOutputStream fos = new FileOutputStream(localFile);
			InputStream inputStream = conn.getInputStream();
			byte[] buffers = new byte[1024];
			int size = 0;
			// Copies in 1 KB chunks until read signals end of stream.
			while ((size = inputStream.read(buffers)) > 0) {
				fos.write(buffers, 0, size);
			}
			fos.close();
			
			conn.disconnect();
		} catch (Exception e) {
			// Every failure becomes FSE_NETWORK_ERROR, including HTTP error statuses, which make
			// getInputStream throw.
			throw new ApiException2(ResultCode2.FSE_NETWORK_ERROR);
		}
	}

	
}
