package com.ixvatra.security.download;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

/**
 * Stands in for the update server (DataVersionHolder.getBaseUrl(), pointed here by the setting
 * DataVersionHolder.PREF_UPDATE_SERVER). It serves a folder on loopback, port chosen at run time:
 *   apk/VERSION.apk          the app's installers; the highest VERSION is the latest app
 *   data/VERSION/NAME        the data files; the highest VERSION directory is the latest data
 *   notes.txt                (optional) the description shown with an update
 * and answers the files the app asks for, made from that folder on each request:
 *   version.ini, version2.ini (alternate)  [version] mosecurity.apk, data; [info] of app_info.ini
 *   app_info.ini             [global] description; [mosecurity.apk] url, size, md5, version
 *   data_version.ini         [version] data and one key per data file; [info] of data_info.ini
 *   data_info.ini            [global] description; one section per data file
 * Any other path is a file of the folder. Start: java ... UpdateServer FOLDER [PORT]
 */
public final class UpdateServer {
    private final File root;
    private final HttpServer server;

    public UpdateServer(File root, int port) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getBaseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        UpdateServer s = new UpdateServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("update server on " + s.getBaseUrl() + " serving " + args[0]);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        if (path.equals("version.ini") || path.equals("version2.ini")) {
            String apk = latest(new File(root, "apk"), ".apk");
            body = ini("[version]\nmosecurity.apk=" + orZero(apk) + "\ndata=" + orZero(latest(new File(root, "data"), ""))
                    + "\n" + infoSection("app_info.ini", appInfo()));
        } else if (path.equals("app_info.ini")) {
            body = appInfo();
        } else if (path.equals("data_version.ini")) {
            String data = latest(new File(root, "data"), "");
            StringBuilder sb = new StringBuilder("[version]\ndata=" + orZero(data) + "\n");
            for (String name : dataFiles(data)) {
                sb.append(name).append('=').append(data).append('\n');
            }
            body = ini(sb + infoSection("data_info.ini", dataInfo()));
        } else if (path.equals("data_info.ini")) {
            body = dataInfo();
        } else {
            File file = new File(root, path);
            body = !path.contains("..") && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private byte[] appInfo() throws IOException {
        StringBuilder sb = new StringBuilder(global());
        String apk = latest(new File(root, "apk"), ".apk");
        if (apk != null) {
            sb.append(fileSection("mosecurity.apk", "apk/" + apk + ".apk", apk));
        }
        return ini(sb.toString());
    }

    private byte[] dataInfo() throws IOException {
        StringBuilder sb = new StringBuilder(global());
        String data = latest(new File(root, "data"), "");
        for (String name : dataFiles(data)) {
            sb.append(fileSection(name, "data/" + data + "/" + name, data));
        }
        return ini(sb.toString());
    }

    private String global() throws IOException {
        File notes = new File(root, "notes.txt");
        String text = notes.isFile() ? new String(Files.readAllBytes(notes.toPath()), StandardCharsets.UTF_8) : "";
        return "[global]\ndescription=" + text.trim().replace('\n', ' ') + "\n";
    }

    private String fileSection(String name, String url, String version) throws IOException {
        byte[] data = Files.readAllBytes(new File(root, url).toPath());
        return "[" + name + "]\nurl=" + url + "\nsize=" + data.length + "\nmd5=" + md5(data) + "\nversion=" + version + "\n";
    }

    private static String infoSection(String url, byte[] info) {
        return "[info]\nurl=" + url + "\nsize=" + info.length + "\nmd5=" + md5(info) + "\n";
    }

    private String[] dataFiles(String version) {
        String[] names = version == null ? null : new File(new File(root, "data"), version).list();
        if (names == null) {
            return new String[0];
        }
        java.util.Arrays.sort(names);
        return names;
    }

    /** The highest version among the names in dir that end with suffix (suffix removed). */
    private static String latest(File dir, String suffix) {
        String best = null;
        String[] names = dir.list();
        for (int i = 0; names != null && i < names.length; i++) {
            if (names[i].endsWith(suffix)) {
                String v = names[i].substring(0, names[i].length() - suffix.length());
                if (best == null || VersionUtil.compareVersions(v, best) > 0) {
                    best = v;
                }
            }
        }
        return best;
    }

    private static String orZero(String version) {
        return version == null ? "0" : version;
    }

    private static byte[] ini(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
