package com.garronor.jsinputtrans;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the project's server (skin archives and uploads), on the JDK's HTTP server.
 * GET serves the files under FOLDER (skin archives as application/zip; a missing file is a 404).
 * POST to one of HttpEngine's paths keeps the upload as FOLDER/uploads/N-PATH, holding its id,
 * tag and body, and answers N; POST /CreateAccount makes FOLDER/accounts/ID, counting up from
 * the accounts the folder holds, and answers the new ID.
 * Run: java stubs/com/garronor/jsinputtrans/SkinServer.java PORT FOLDER
 */
public class SkinServer {
	static final List<String> UPLOADS = Arrays.asList("uploadStat", "uploadNewfeelStat",
			"uploadNewDiffFeel", "uploadDiary", "uploadAnalyse", "uploadTa", "uploadZhu1");

	public static void main(String[] args) throws IOException {
		HttpServer s = start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("serving " + args[1] + " on 127.0.0.1:" + s.getAddress().getPort());
	}

	/** Starts the server on 127.0.0.1; port 0 takes a free one. */
	public static HttpServer start(int port, File folder) throws IOException {
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		s.createContext("/", ex -> {
			try {
				handle(ex, folder);
			} catch (IOException | RuntimeException e) {
				e.printStackTrace();
				answer(ex, 500, "error");
			}
		});
		s.start();
		return s;
	}

	static void handle(HttpExchange ex, File folder) throws IOException {
		String path = ex.getRequestURI().getPath();
		if (ex.getRequestMethod().equals("GET")) {
			File f = new File(folder, path).getCanonicalFile();
			if (!f.getPath().startsWith(folder.getCanonicalPath()) || !f.isFile()) {
				answer(ex, 404, "not found");
				return;
			}
			ex.getResponseHeaders().set("Content-Type", "application/zip");
			ex.sendResponseHeaders(200, f.length());
			try (OutputStream os = ex.getResponseBody()) {
				Files.copy(f.toPath(), os);
			}
			return;
		}
		String name = path.substring(1);
		byte[] body = ex.getRequestBody().readAllBytes();
		if (name.equals("CreateAccount")) {
			answer(ex, 200, String.valueOf(next(new File(folder, "accounts"), "")));
		} else if (UPLOADS.contains(name)) {
			Map<String, String> q = query(ex.getRequestURI().getRawQuery());
			File dir = new File(folder, "uploads");
			int n = next(dir, "-" + name);
			String head = "id=" + q.getOrDefault("id", "") + "\ntag=" + q.getOrDefault("tag", "") + "\n\n";
			byte[] h = head.getBytes(StandardCharsets.UTF_8);
			byte[] record = Arrays.copyOf(h, h.length + body.length);
			System.arraycopy(body, 0, record, h.length, body.length);
			Files.write(new File(dir, n + "-" + name).toPath(), record);
			answer(ex, 200, String.valueOf(n));
		} else {
			answer(ex, 404, "not found");
		}
	}

	/** Creates the next numbered file in dir (one above the highest held) and returns its number. */
	static synchronized int next(File dir, String suffix) throws IOException {
		dir.mkdirs();
		int max = 0;
		for (String f : dir.list())
			max = Math.max(max, Integer.parseInt(f.split("-")[0]));
		new File(dir, (max + 1) + suffix).createNewFile();
		return max + 1;
	}

	static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		if (raw != null)
			for (String p : raw.split("&")) {
				String[] kv = p.split("=", 2);
				q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		return q;
	}

	static void answer(HttpExchange ex, int code, String text) throws IOException {
		byte[] b = text.getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(code, b.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(b);
		}
	}
}
