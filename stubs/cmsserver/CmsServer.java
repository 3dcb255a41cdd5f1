// Stand-in for the CMS server, which can't be had here: the JDK's HTTP server on 127.0.0.1 port 80
// serves the files of one folder by their name (GET /name; a missing file gives 404) and answers
// any other request, such as the app's POST probe, with status 200 and no body.
// From the command line: java stubs/cmsserver/CmsServer.java stubs/cms
package cmsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class CmsServer {
	private final HttpServer server;

	private CmsServer(final File folder) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", (HttpExchange exchange) -> {
			File file = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
			if (!exchange.getRequestMethod().equals("GET")) {
				exchange.sendResponseHeaders(200, -1);
			} else if (file.isFile()) {
				byte[] body = Files.readAllBytes(file.toPath());
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
	}

	public static CmsServer start(File folder) throws IOException {
		return new CmsServer(folder);
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		start(new File(args[0]));
		System.out.println("CMS stand-in serving " + args[0] + " on http://127.0.0.1:80/");
	}
}
