/*
 * Stand-in for the studio directory API that the app posts to, which is not to be had here.
 * It answers getPlaceList.php, getStudios.php, search.php and getPush.php from a plain data file.
 * Run: java stubs/StudioServer.java <port> [data file, default stubs/studios.txt]
 * The app reaches it through the proxy settings http.proxyHost=127.0.0.1, http.proxyPort=<port>.
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeSet;

public class StudioServer {

	// a studio line: studio|name|owner|address|phone1|place|url|type|occasions split by ,
	static final String[] FIELDS = { "studio", "owner", "address", "phone1", "place", "url" };
	static List<String[]> studios = new ArrayList<>(), news = new ArrayList<>();

	public static void main(String[] args) throws IOException {
		for (String line : Files.readAllLines(Paths.get(args.length > 1 ? args[1] : "stubs/studios.txt"))) {
			String[] fields = line.split("\\|", -1);
			if (fields[0].equals("studio")) {
				studios.add(fields);
			} else if (fields[0].equals("news")) {
				news.add(fields);
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			Map<String, String> form = new HashMap<>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] kv = pair.split("=", 2);
				if (kv.length == 2) {
					form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
				}
			}
			String path = exchange.getRequestURI().getPath(), name = "studios";
			StringJoiner list = new StringJoiner(",", "[", "]");
			int page = 200;
			if (path.equals("/getPlaceList.php")) {
				page = 100;
				name = "places";
				TreeSet<String> places = new TreeSet<>();
				studios.forEach(s -> places.add(s[5]));
				places.forEach(p -> list.add("{\"name\":" + text(p) + "}"));
			} else if (path.equals("/getPush.php")) {
				page = 300;
				name = "news";
				news.forEach(n -> list.add("{\"desc\":" + text(n[1]) + "}"));
			} else if (path.equals("/getStudios.php")) {
				for (String[] s : studios) {
					if (s[5].equals(form.get("place")) && s[7].equals(form.get("type"))
							&& Arrays.asList(s[8].split(",")).contains(form.get("occassion"))) {
						list.add(studio(s));
					}
				}
			} else if (path.equals("/search.php")) {
				String keyword = form.getOrDefault("keyword", "").toLowerCase();
				for (String[] s : studios) {
					if (s[1].toLowerCase().contains(keyword) || s[2].toLowerCase().contains(keyword)
							|| s[5].toLowerCase().contains(keyword)) {
						list.add(studio(s));
					}
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
			byte[] body = ("{\"status\":{\"code\":0,\"pagecode\":" + page + ",\"message\":\"OK\"},\"data\":{\"" + name
					+ "\":" + list + "}}").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("studio directory stand-in on port " + args[0]);
	}

	static String studio(String[] s) {
		StringJoiner object = new StringJoiner(",", "{", "}");
		for (int i = 0; i < FIELDS.length; i++) {
			object.add(text(FIELDS[i]) + ":" + text(s[i + 1]));
		}
		return object.toString();
	}

	static String text(String s) {
		StringBuilder json = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\') {
				json.append('\\').append(c);
			} else if (c < ' ') {
				json.append(String.format("\\u%04x", (int) c));
			} else {
				json.append(c);
			}
		}
		return json.append('"').toString();
	}
}
