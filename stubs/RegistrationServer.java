/*
 * Stand-in for the company's registration server (a licence server), which can't be had here.
 * It always refuses: both scripts, isUserRegistered.php and registerDevice.php, read the
 * form-encoded request and answer {"success":0,"message":...} naming what was sent. The app's
 * URLs stay as they are; Java's proxy settings (http.proxyHost, http.proxyPort) point its
 * requests here.
 * Start: java stubs/RegistrationServer.java PORT
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class RegistrationServer {

	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/brc/scripts/", RegistrationServer::answer);
		server.start();
		System.out.println("Registration server stand-in on port " + args[0]);
	}

	static void answer(HttpExchange exchange) throws IOException {
		String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		if (exchange.getRequestURI().getRawQuery() != null) {
			form = exchange.getRequestURI().getRawQuery();
		}
		Map<String, String> params = new HashMap<>();
		for (String pair : form.split("&")) {
			String[] nameAndValue = pair.split("=", 2);
			if (nameAndValue.length == 2) {
				params.put(URLDecoder.decode(nameAndValue[0], StandardCharsets.UTF_8), URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8));
			}
		}
		String path = exchange.getRequestURI().getPath();
		String message;
		if (path.endsWith("/isUserRegistered.php")) {
			message = "Device " + params.get("devicesn") + " is not registered.";
		} else if (path.endsWith("/registerDevice.php")) {
			message = "The key given for " + params.get("username") + " is not valid.";
		} else {
			message = "Unknown script " + path + ".";
		}
		byte[] reply = ("{\"success\":0,\"message\":\"" + message.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}
}
