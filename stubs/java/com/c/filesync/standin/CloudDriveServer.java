/*
 * Keeps all server state in memory and changes it only while holding the instance lock. Login
 * stores a random token in sessions, and every other API call looks its account up by that token.
 * requestUpload and requestDownload each hand out a one-use stub that the upload or download
 * request then removes. A successful upload replaces the file's bytes and bumps fileVer, so a
 * later requestUpload must send the new version.
 */
package com.c.filesync.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stands in for the cloud drive server that com.c.filesync talks to (the host in ApiClient), which
 * can't be had. It speaks the same XML protocol on 127.0.0.1 and keeps accounts and files in memory:
 * login, dir, newFile, newFolder, requestUpload and the multipart upload, requestDownload and the
 * download, plus the account registration that sync.account.AccountService posts.
 *
 * Start by hand: java -cp target/test-classes com.c.filesync.standin.CloudDriveServer [port [user:password ...]]
 * then point the app's default-preferences setting "cloud_host" at 127.0.0.1:PORT.
 */
public final class CloudDriveServer {
	static final String BOUNDARY = "----------------xLivE_boUndarY_$";

	static final class Account {
		String user, password, userId, token;
		final Map<String, FileNode> nodes = new LinkedHashMap<String, FileNode>();
	}

	static final class FileNode {
		String fileId, parentId, name, type, sha1 = "";
		long modTime;
		int fileVer = 1;
		byte[] bytes = new byte[0];
	}

	private final Map<String, Account> accounts = new HashMap<String, Account>();
	private final Map<String, Account> sessions = new HashMap<String, Account>();
	private final Map<String, Object[]> uploadStubs = new HashMap<String, Object[]>();
	private final Map<String, FileNode> downloadStubs = new HashMap<String, FileNode>();
	private HttpServer server;
	private long lastTime;
	private int nextId = 1;

	/** Starts on the given port (0: any free one) and returns the port. */
	public synchronized int start(final int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
		server.createContext("/", this::handle);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public String hostAndPort() {
		return "127.0.0.1:" + server.getAddress().getPort();
	}

	/** Registers an account; false when the name is taken. */
	public synchronized boolean addAccount(final String user, final String password) {
		if (accounts.containsKey(user))
			return false;
		final Account a = new Account();
		a.user = user;
		a.password = password;
		a.userId = String.valueOf(10000 + accounts.size());
		accounts.put(user, a);
		return true;
	}

	private void handle(final HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if (path.endsWith("/"))
				path = path.substring(0, path.length() - 1);
			final byte[] body = readAll(ex.getRequestBody());
			final Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
			synchronized (this) {
				if (path.equals("/xsvr/download")) {
					download(ex, query);
				} else if (path.equals("/xsvr/upload")) {
					reply(ex, "<xLive result=\"" + upload(query, body) + "\"/>");
				} else if (path.equals("/xsvr/register")) {
					reply(ex, "{\"code\":" + register(parseQuery(new String(body, StandardCharsets.UTF_8))) + "}");
				} else {
					reply(ex, api(path, xml(body)));
				}
			}
		} catch (final Exception e) {
			reply(ex, "<xLive result=\"serverError\"/>");
		}
	}

	private String api(final String path, final Element req) throws Exception {
		if (path.equals("/xsvr/login")) {
			final Account a = accounts.get(text(req, "user"));
			if (a == null || !a.password.equals(text(req, "password")))
				return "<xLive result=\"accountNotMatch\"/>";
			a.token = UUID.randomUUID().toString().replace("-", "");
			sessions.put(a.token, a);
			return "<xLive result=\"ok\"><token>" + a.token + "</token><userId>" + a.userId
					+ "</userId><nickName>" + esc(a.user) + "</nickName></xLive>";
		}
		final Account a = sessions.get(text(req, "token"));
		if (a == null)
			return "<xLive result=\"clientNoLogin\"/>";
		if (path.equals("/xsvr/dir")) {
			final String id = text(req, "fileId");
			if (id.length() > 0 && !a.nodes.containsKey(id))
				return "<xLive result=\"targetNotExist\"/>";
			final StringBuilder sb = new StringBuilder("<xLive result=\"ok\">");
			for (final FileNode n : a.nodes.values()) {
				if (n.parentId.equals(id))
					sb.append("<file><parentId>").append(n.parentId).append("</parentId><name>").append(esc(n.name))
							.append("</name><fileId>").append(n.fileId).append("</fileId><type>").append(n.type)
							.append("</type><size>").append(n.bytes.length).append("</size><sha1>").append(n.sha1)
							.append("</sha1><modTime>").append(n.modTime).append("</modTime><fileVer>")
							.append(n.fileVer).append("</fileVer></file>");
			}
			return sb.append("</xLive>").toString();
		}
		if (path.equals("/xsvr/newFile") || path.equals("/xsvr/newFolder")) {
			final String parent = text(req, "parentId");
			final String name = text(req, "name");
			if (parent.length() > 0 && !a.nodes.containsKey(parent))
				return "<xLive result=\"parentNotExist\"/>";
			for (final FileNode n : a.nodes.values())
				if (n.parentId.equals(parent) && n.name.equals(name))
					return "<xLive result=\"targetExist\"/>";
			final FileNode n = new FileNode();
			n.fileId = "f" + (nextId++);
			n.parentId = parent;
			n.name = name;
			n.type = path.endsWith("Folder") ? "folder" : "file";
			n.modTime = now();
			a.nodes.put(n.fileId, n);
			return "<xLive result=\"ok\"><fileId>" + n.fileId + "</fileId><fileVer>" + n.fileVer + "</fileVer></xLive>";
		}
		if (path.equals("/xsvr/requestUpload")) {
			final FileNode n = a.nodes.get(text(req, "fileId"));
			if (n == null || !"file".equals(n.type))
				return "<xLive result=\"targetNotExist\"/>";
			if (!String.valueOf(n.fileVer).equals(text(req, "fileVer")))
				return "<xLive result=\"methodVersionNotMatch\"/>";
			final String stub = UUID.randomUUID().toString();
			uploadStubs.put(stub, new Object[] { n, Long.valueOf(text(req, "size")), text(req, "sha1") });
			return "<xLive result=\"ok\"><stub>" + stub + "</stub><url>http://" + hostAndPort()
					+ "/xsvr/upload?v=2</url></xLive>";
		}
		if (path.equals("/xsvr/requestDownload")) {
			final FileNode n = a.nodes.get(text(req, "fileId"));
			if (n == null || !"file".equals(n.type))
				return "<xLive result=\"targetNotExist\"/>";
			final String stub = UUID.randomUUID().toString();
			downloadStubs.put(stub, n);
			return "<xLive result=\"ok\"><url>http://" + hostAndPort() + "/xsvr/download?</url><stub>" + stub
					+ "</stub><fileName>" + esc(n.name) + "</fileName></xLive>";
		}
		return "<xLive result=\"clientNoMethod\"/>";
	}

	private String upload(final Map<String, String> q, final byte[] body) throws Exception {
		final Object[] pending = uploadStubs.remove(q.get("stub"));
		if (pending == null)
			return "badStub";
		final FileNode n = (FileNode) pending[0];
		final String head = new String(body, 0, Math.min(body.length, 512), StandardCharsets.ISO_8859_1);
		final int start = head.indexOf("\r\n\r\n") + 4;
		final byte[] tail = ("\r\n--" + BOUNDARY + "--").getBytes(StandardCharsets.ISO_8859_1);
		final int end = body.length - tail.length;
		if (!head.startsWith("--" + BOUNDARY) || start < 4 || end < start)
			return "clientBadParams";
		final byte[] data = new byte[end - start];
		System.arraycopy(body, start, data, 0, data.length);
		final String sha1 = sha1(data);
		if (data.length != (Long) pending[1] || !sha1.equalsIgnoreCase((String) pending[2])
				|| !sha1.equalsIgnoreCase(q.get("uploadSha1")))
			return "dataOperationFailed";
		n.bytes = data;
		n.sha1 = sha1;
		n.fileVer++;
		n.modTime = now();
		return "ok";
	}

	private void download(final HttpExchange ex, final Map<String, String> q) throws IOException {
		final FileNode n = downloadStubs.remove(q.get("stub"));
		if (n == null) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		ex.sendResponseHeaders(200, n.bytes.length == 0 ? -1 : n.bytes.length);
		final OutputStream os = ex.getResponseBody();
		os.write(n.bytes);
		os.close();
	}

	/** The codes of sync.RegisterHandler: 0 registered, -4 number taken, 1 bad input. */
	private int register(final Map<String, String> form) {
		final String phone = form.get("phone"), password = form.get("password");
		if (phone == null || phone.isEmpty() || password == null || password.length() < 6)
			return 1;
		return addAccount(phone, password) ? 0 : -4;
	}

	private long now() {
		lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
		return lastTime;
	}

	private static Element xml(final byte[] body) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(body))
				.getDocumentElement();
	}

	private static String text(final Element root, final String tag) {
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && ((Element) n).getTagName().equals(tag))
				return n.getTextContent();
		return "";
	}

	private static String esc(final String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static Map<String, String> parseQuery(final String q) throws IOException {
		final Map<String, String> m = new HashMap<String, String>();
		if (q != null)
			for (final String kv : q.split("&")) {
				final int i = kv.indexOf('=');
				if (i > 0)
					m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
			}
		return m;
	}

	private static String sha1(final byte[] data) throws Exception {
		final StringBuilder sb = new StringBuilder();
		for (final byte b : MessageDigest.getInstance("SHA-1").digest(data))
			sb.append(String.format("%02x", b & 0xff));
		return sb.toString();
	}

	private static byte[] readAll(final InputStream in) throws IOException {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		final byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0)
			out.write(buf, 0, n);
		return out.toByteArray();
	}

	private static void reply(final HttpExchange ex, final String text) throws IOException {
		final byte[] b = text.getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(200, b.length);
		final OutputStream os = ex.getResponseBody();
		os.write(b);
		os.close();
	}

	public static void main(final String[] args) throws IOException {
		final CloudDriveServer s = new CloudDriveServer();
		for (int i = 1; i < args.length; i++) {
			final String[] up = args[i].split(":", 2);
			s.addAccount(up[0], up[1]);
		}
		System.out.println("cloud drive stand-in on 127.0.0.1:" + s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
	}
}
