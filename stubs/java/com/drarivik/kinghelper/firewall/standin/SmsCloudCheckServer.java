package com.drarivik.kinghelper.firewall.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the SMS cloud-check server of firewall.CloudCheckService, which can't be had. It
 * answers the two requests the app sends, on 127.0.0.1, from what phones have reported to it (kept
 * in memory):
 * GET /sms?n=NUMBER&amp;h=MD5-OF-BODY&amp;u=DEVICE records that the device got that SMS and replies
 * {"is_spam": V, "name": N}: 1 "Bulk message" when the same body reached BULK_DEVICES devices or
 * more, 3 "Spam sender" when the number wrote to that many devices, else 0 when the body was sent up
 * before (a known, ordinary SMS), else -1 (unknown: send it up).
 * GET /sms2?n=NUMBER&amp;c=BODY&amp;h=MD5-OF-BODY&amp;u=DEVICE sends up a body; a hash that is not the
 * body's MD5 is refused with 400.
 * Start: java -cp target/test-classes com.drarivik.kinghelper.firewall.standin.SmsCloudCheckServer [port];
 * it prints its port. Point the app's default-preferences setting "sms_cloud_check_host" at
 * 127.0.0.1:PORT.
 */
public final class SmsCloudCheckServer {

	public static final int BULK_DEVICES = 3;

	private final Map<String, Set<String>> devicesByHash = new HashMap<String, Set<String>>();
	private final Map<String, Set<String>> devicesByNumber = new HashMap<String, Set<String>>();
	private final Map<String, String> bodies = new HashMap<String, String>();
	private HttpServer server;

	public synchronized int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public String hostAndPort() {
		return "127.0.0.1:" + server.getAddress().getPort();
	}

	/** The bodies sent up with /sms2, by their MD5. */
	public synchronized Map<String, String> uploadedBodies() {
		return new HashMap<String, String>(bodies);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
		String path = exchange.getRequestURI().getPath();
		int status = 200;
		String reply;
		synchronized (this) {
			if ("/sms".equals(path) && q.containsKey("n") && q.containsKey("h") && q.containsKey("u")) {
				reply = check(q.get("n"), q.get("h"), q.get("u"));
			} else if ("/sms2".equals(path) && q.containsKey("c") && q.containsKey("h")) {
				if (md5(q.get("c")).equals(q.get("h"))) {
					bodies.put(q.get("h"), q.get("c"));
					reply = "{\"ok\": 1}";
				} else {
					status = 400;
					reply = "{\"ok\": 0}";
				}
			} else {
				status = 404;
				reply = "{}";
			}
		}
		byte[] out = reply.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, out.length);
		OutputStream os = exchange.getResponseBody();
		os.write(out);
		os.close();
	}

	private String check(String number, String hash, String device) {
		Set<String> byHash = add(devicesByHash, hash, device);
		Set<String> byNumber = add(devicesByNumber, number, device);
		if (byHash.size() >= BULK_DEVICES) {
			return verdict(1, "Bulk message");
		}
		if (byNumber.size() >= BULK_DEVICES) {
			return verdict(3, "Spam sender");
		}
		return verdict(bodies.containsKey(hash) ? 0 : -1, "");
	}

	private static Set<String> add(Map<String, Set<String>> map, String key, String device) {
		Set<String> set = map.get(key);
		if (set == null) {
			set = new HashSet<String>();
			map.put(key, set);
		}
		set.add(device);
		return set;
	}

	private static String verdict(int spam, String name) {
		return "{\"is_spam\": " + spam + ", \"name\": \"" + name + "\"}";
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> map = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return map;
	}

	static String md5(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void main(String[] args) throws IOException {
		SmsCloudCheckServer s = new SmsCloudCheckServer();
		System.out.println("SMS cloud-check stand-in on 127.0.0.1:" + s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
	}
}
