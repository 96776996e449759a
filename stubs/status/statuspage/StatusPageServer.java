// Stand-in for the server status site that ServerStatus reads, which can't be reached from here.
// It answers every request, as the site or as an HTTP proxy in front of it, with a status page
// built from a file of "region=state" lines (e.g. "Europe=45 ms", "Japan=Offline"), read anew on
// each request: a menu list, then one ul whose li items hold the region as their own text and the
// state in a span.
// Run: java stubs/status/statuspage/StatusPageServer.java PORT FILE
package statuspage;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StatusPageServer {

    /** Serves the page on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port, final Path regions) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            StringBuilder page = new StringBuilder("<html><head><title>Server status</title></head><body>"
                    + "<ul><li><a href=\"/\">Home</a></li></ul><ul>");
            for (String line : Files.readAllLines(regions, StandardCharsets.UTF_8)) {
                int eq = line.indexOf('=');
                if (eq > 0) {
                    page.append("<li>").append(line, 0, eq)
                            .append("<span>").append(line.substring(eq + 1)).append("</span></li>");
                }
            }
            byte[] body = page.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Status page on 127.0.0.1:" + server.getAddress().getPort() + " from " + args[1]);
    }
}
