// Stand-in for the MAWM warehouse management server, which can't be had here: an OAuth token
// endpoint and a small JSON resource store that only a live token may use. Plain JDK, no dependencies:
//   java stubs/MawmServer.java <port> <clientId> <clientSecret> <username> <password> <tokenLifetimeSeconds>

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class MawmServer {

    /** Issued tokens and the time (ms) they expire. */
    private static final Map<String, Long> TOKENS = new ConcurrentHashMap<>();
    /** JSON bodies kept by path. */
    private static final Map<String, String> STORE = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        if (args.length != 6) {
            System.err.println("usage: java stubs/MawmServer.java <port> <clientId> <clientSecret> <username> <password> <tokenLifetimeSeconds>");
            System.exit(2);
        }
        String basic = "Basic " + Base64.getEncoder().encodeToString((args[1] + ":" + args[2]).getBytes(StandardCharsets.UTF_8));
        String username = args[3];
        String password = args[4];
        long lifetime = Long.parseLong(args[5]);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/oauth/token", exchange -> {
            Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
            // Query parameters count as well, and the form body wins on a clash; this endpoint
            // also answers any HTTP method, unlike an OAuth 2.0 token endpoint, which takes its
            // parameters from the form body of a POST.
            params.putAll(params(body(exchange)));
            if (!basic.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                send(exchange, 401, "{\"error\":\"invalid_client\",\"error_description\":\"Bad client credentials\"}");
            } else if ("password".equals(params.get("grant_type"))
                    && !(username.equals(params.get("username")) && password.equals(params.get("password")))) {
                send(exchange, 400, "{\"error\":\"invalid_grant\",\"error_description\":\"Bad user name or password\"}");
            } else {
                // Any grant_type other than password, or none at all, gets a token here with no
                // further check, whereas an OAuth 2.0 token endpoint answers with an error for a
                // missing or unsupported grant type.
                String token = UUID.randomUUID().toString();
                TOKENS.put(token, System.currentTimeMillis() + lifetime * 1000);
                System.out.println("issued token " + token + " for " + params.get("username"));
                send(exchange, 200, "{\"access_token\":\"" + token + "\",\"token_type\":\"bearer\",\"expires_in\":" + lifetime + "}");
            }
        });
        server.createContext("/", exchange -> {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            System.out.println(method + " " + path + " Organization: " + exchange.getRequestHeaders().getFirst("Organization"));
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            Long expiry = authorization != null && authorization.regionMatches(true, 0, "bearer ", 0, 7)
                    ? TOKENS.get(authorization.substring(7)) : null;
            if (expiry == null || expiry < System.currentTimeMillis()) {
                send(exchange, 401, "{\"success\":false,\"message\":\"Missing, unknown or expired token\"}");
            } else if (method.equals("POST") || method.equals("PUT")) {
                String body = body(exchange);
                STORE.put(path, body.isBlank() ? "null" : body);
                send(exchange, 200, "{\"success\":true,\"data\":" + STORE.get(path) + "}");
            } else if (method.equals("GET") && STORE.containsKey(path)) {
                send(exchange, 200, "{\"success\":true,\"data\":" + STORE.get(path) + "}");
            } else if (method.equals("GET")) {
                send(exchange, 404, "{\"success\":false,\"message\":\"Nothing kept under " + path.replace("\"", "\\\"") + "\"}");
            } else {
                send(exchange, 405, "{\"success\":false,\"message\":\"Method not allowed\"}");
            }
        });
        server.start();
        System.out.println("MAWM stand-in listening on localhost:" + args[0]);
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw != null && !raw.isBlank()) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
