// Stand-in for the MIF message integration server, which can't be had here: takes JSON documents
// and XML strings, keeps each accepted one as a file under <folder>/<msgType>/ and prints it.
// Plain JDK, no dependencies:
//   java stubs/MifServer.java <port> <acceptedMsgType,...> [folder, default mif-documents]

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

public class MifServer {

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: java stubs/MifServer.java <port> <acceptedMsgType,...> [folder]");
            System.exit(2);
        }
        Set<String> accepted = Set.of(args[1].split(","));
        Path folder = Path.of(args.length > 2 ? args[2] : "mif-documents");
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/invoke/RouterOperations/receiveJSONDocument", exchange -> {
            Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
            String document = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String msgType = params.get("msgType");
            if (msgType == null || !accepted.contains(msgType)) {
                reject(exchange, "30", "No route for msgType " + msgType);
            } else if (document.isBlank()) {
                reject(exchange, "40", "Empty document for msgType " + msgType);
            } else {
                accept(exchange, folder.resolve(msgType), ".json", params, document);
            }
        });
        server.createContext("/invoke/RouterOperations/receiveXMLString", exchange -> {
            Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
            params.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String xml = params.getOrDefault("xmlString", "");
            try {
                DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
            } catch (Exception e) {
                reject(exchange, "40", "xmlString is no well-formed XML: " + e.getMessage());
                return;
            }
            accept(exchange, folder.resolve("xml"), ".xml", params, xml);
        });
        server.start();
        System.out.println("MIF stand-in listening on localhost:" + args[0] + ", accepting " + accepted);
    }

    private static void accept(HttpExchange exchange, Path dir, String suffix, Map<String, String> params,
            String document) throws IOException {
        String id = UUID.randomUUID().toString();
        Files.createDirectories(dir);
        Files.writeString(dir.resolve(id + suffix), document);
        System.out.println("kept " + id + " " + params + "\n" + document);
        send(exchange, "{\"docProcessMessage\":{\"Message_ID\":\"" + id + "\",\"RESULT_CODE\":\"25\"}}");
    }

    /** Answers the result code with the reason nested as MIF nests it, as a JSON string. */
    private static void reject(HttpExchange exchange, String resultCode, String reason) throws IOException {
        System.out.println("rejected (" + resultCode + "): " + reason);
        String details = "{\"JsonResponse\":{\"Response\":{\"Response_Details\":{\"Exception_Details\":\"" + escape(reason) + "\"}}}}";
        send(exchange, "{\"docProcessMessage\":{\"Message_ID\":\"" + UUID.randomUUID() + "\",\"RESULT_CODE\":\"" + resultCode
                + "\",\"RESPONSE\":\"" + escape(details) + "\"}}");
    }

    private static String escape(String text) {
        StringBuilder escaped = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                escaped.append('\\').append(c);
            } else if (c < 0x20) {
                escaped.append(String.format("\\u%04x", (int) c));
            } else {
                escaped.append(c);
            }
        }
        return escaped.toString();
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

    private static void send(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
