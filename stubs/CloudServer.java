/*
 * Stand-in for the cloud server that the library's calls reach (accounts, sign-in, devices,
 * sharing, messages, cloud services). The real one signs users in and commands cameras; this one
 * only shows what arrives. It listens on 127.0.0.1, prints one line per request (method, path,
 * the Authorization header when there is one, and the decoded form or query fields) and answers
 * every request {"error_code":"0","error":""}; to login and ThirdLogin it adds a UserID and a
 * SessionID made for that login.
 *
 * Run: java stubs/CloudServer.java [port]   (default 8080)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class CloudServer {

    private static final AtomicInteger logins = new AtomicInteger();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", CloudServer::answer);
        server.start();
        System.out.println("CloudServer on http://127.0.0.1:" + port + "/");
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String form = "GET".equals(exchange.getRequestMethod()) ? exchange.getRequestURI().getRawQuery()
                : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        StringBuilder line = new StringBuilder(exchange.getRequestMethod() + " " + path);
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization != null) {
            line.append(" [Authorization: ").append(authorization).append(']');
        }
        if (form != null && !form.isEmpty()) {
            for (String field : form.split("&")) {
                line.append(' ').append(URLDecoder.decode(field, StandardCharsets.UTF_8));
            }
        }
        System.out.println(line);

        String answer = "{\"error_code\":\"0\",\"error\":\"\"";
        if (path.endsWith("/login") || path.endsWith("/ThirdLogin")) {
            // Any login gets the next UserID from 10001 up and a random SessionID; no password is
            // checked.
            answer += ",\"UserID\":\"" + (10000 + logins.incrementAndGet()) + "\",\"SessionID\":\"" + UUID.randomUUID() + "\"";
        }
        byte[] body = (answer + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
