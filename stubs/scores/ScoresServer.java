// Stand-in for the game's scores server, the servlets MotoGp/ServletEscribe and MotoGp/ServletLee,
// which can't be had here: a plain HTTP server on this machine. ServletEscribe keeps the score it
// is sent and answers one line saying what it kept; ServletLee answers a circuit's kept scores, one
// line each, best time first. The app's URLs stay as written: the JVM's standard proxy settings
// (http.proxyHost / http.proxyPort) send them here, and the server answers by the request's path.
package scores;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoresServer {

	private final HttpServer server;
	/** Per circuit, one line per score: the time first, so that sorting puts the best first. */
	private final Map<String, List<String>> scores = new HashMap<String, List<String>>();

	/** Port 0 takes a free port. */
	public ScoresServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/MotoGp/ServletEscribe", exchange -> {
			Map<String, String> query = query(exchange);
			String line = query.get("tiempo") + " " + query.get("usuario") + " (" + query.get("pais") + ")";
			synchronized (scores) {
				scores.computeIfAbsent(query.get("circuito"), circuit -> new ArrayList<String>()).add(line);
			}
			reply(exchange, "Kept " + line + " on circuit " + query.get("circuito") + ", e-mail " + query.get("email") + "\n");
		});
		server.createContext("/MotoGp/ServletLee", exchange -> {
			List<String> lines;
			synchronized (scores) {
				lines = new ArrayList<String>(scores.getOrDefault(query(exchange).get("circuito"), Collections.emptyList()));
			}
			Collections.sort(lines);
			StringBuilder body = new StringBuilder();
			for (String line : lines) {
				body.append(line).append('\n');
			}
			reply(exchange, body.toString());
		});
	}

	/** Starts serving and gives the port. */
	public int start() {
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int equals = pair.indexOf('=');
				if (equals > 0) {
					query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return query;
	}

	private static void reply(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = new ScoresServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
		System.out.println("Scores stand-in on 127.0.0.1:" + port
				+ "; point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port);
	}
}
