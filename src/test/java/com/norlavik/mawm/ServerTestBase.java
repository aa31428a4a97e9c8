/*
 * Base for tests that run the Spring context against a local HTTP server. One JDK HttpServer on a
 * free port starts when the class loads, and its URL replaces the host settings. Each request is
 * recorded in CALLS and then answered by the current answer function. Tests may replace answer
 * before acting and read CALLS or callsTo afterwards. resetServer clears the record and restores
 * the default answer before each test.
 */
package com.norlavik.mawm;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * Runs the application with the shipped settings, pointed at an in-test HTTP server that records
 * each call and answers as the test says. The scheduled refresh is off so that only the test calls.
 */
@SpringBootTest(properties = {"mawm.auth.refreshRequired=false", "mawm.retry.httpRetryInterval=10"})
public abstract class ServerTestBase {

    // query holds the decoded parameters in arrival order. The JDK Headers map normalises key
    // case, so getFirst("Authorization") finds the header however the client wrote it.
    public record Call(String method, String path, Map<String, String> query, Headers headers, String body) {
    }

    public record Answer(int status, String body) {
    }

    // Static, so the handler thread and every test instance share them. Copy-on-write lets the
    // handler thread add while a test thread iterates, without ConcurrentModificationException.
    protected static final List<Call> CALLS = new CopyOnWriteArrayList<>();
    // Never reset, so token numbers keep rising across tests. Tests therefore compare against
    // TOKENS.get() rather than fixed names.
    protected static final AtomicInteger TOKENS = new AtomicInteger();
    // volatile, so a function set by the test thread is seen by the server's handler thread.
    protected static volatile Function<Call, Answer> answer;
    // Port 0 lets the system pick a free port. The server is created once per class loader and
    // serves every subclass.
    private static final HttpServer SERVER = start();

    @DynamicPropertySource
    static void pointAtServer(final DynamicPropertyRegistry registry) {
        final String url = "http://localhost:" + SERVER.getAddress().getPort();
        // Dynamic properties take precedence over the application files, so token calls, MAWM
        // calls and MIF calls all reach this one server.
        registry.add("mawm.auth.url", () -> url);
        registry.add("mawm.url", () -> url);
        registry.add("mif.host", () -> url);
    }

    /**
     * By default the token endpoint issues t1, t2, ... and anything else answers an empty object.
     */
    @BeforeEach
    void resetServer() {
        CALLS.clear();
        // For example, the first token request in a run gets access_token t1 with type bearer, and
        // the next gets t2.
        answer = call -> call.path().endsWith("oauth/token")
                ? new Answer(200, "{\"access_token\":\"t" + TOKENS.incrementAndGet() + "\",\"token_type\":\"bearer\"}")
                : new Answer(200, "{}");
    }

    protected static List<Call> callsTo(final String pathEnd) {
        return CALLS.stream().filter(call -> call.path().endsWith(pathEnd)).toList();
    }

    private static HttpServer start() {
        try {
            final HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            server.createContext("/", exchange -> {
                final Map<String, String> query = new LinkedHashMap<>();
                final String raw = exchange.getRequestURI().getRawQuery();
                // A missing query gives an empty map, and a pair without "=" maps its key to an
                // empty string.
                for (final String pair : raw == null ? new String[0] : raw.split("&")) {
                    final String[] kv = pair.split("=", 2);
                    query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
                // The body is read in full before answering, so tests can assert on exactly what
                // was posted.
                final Call call = new Call(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), query,
                        exchange.getRequestHeaders(),
                        new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                CALLS.add(call);
                // answer runs on the server's handler thread, not the test thread.
                final Answer reply = answer.apply(call);
                final byte[] bytes = reply.body().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                // The length is the UTF-8 byte count, not the string length. An empty body gives
                // 0, which this API treats as chunked, and close then ends the empty stream.
                exchange.sendResponseHeaders(reply.status(), bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
            server.start();
            return server;
        } catch (IOException e) {
            // Unchecked, so start can be called from the static field initialiser.
            throw new UncheckedIOException(e);
        }
    }
}
