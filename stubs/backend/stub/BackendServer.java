package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's backend and its file hosts, which cannot be reached here. The app talks
 * to it as its HTTP proxy (http.proxyHost / http.proxyPort), so every example host lands here:
 * <ul>
 * <li>POST .../api/getUid: {"code":1,"data":{"id":N}}, ids counted up from 1;</li>
 * <li>POST .../api/colourize: stores the multipart part "mFile" and answers SUCCESS with a URL
 * that serves it back, or FAIL when the part is missing or empty;</li>
 * <li>GET anything else: the file of that path under stubs/backend/files, or 404.</li>
 * </ul>
 * Run: java stubs/backend/stub/BackendServer.java [port] (default 8089), from the project root.
 */
public class BackendServer {

    private static final Path FILES = Paths.get("stubs", "backend", "files");

    private final AtomicInteger mNextUid = new AtomicInteger(1);
    private final AtomicInteger mNextUpload = new AtomicInteger(1);
    private final Map<String, byte[]> mUploads = new ConcurrentHashMap<>();
    private final HttpServer mServer;

    public BackendServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (path.endsWith("/api/getUid")) {
            send(exchange, 200, "application/json", "{\"code\":1,\"data\":{\"id\":" + mNextUid.getAndIncrement() + "}}");
        } else if (path.endsWith("/api/colourize")) {
            byte[] image = part(body, exchange.getRequestHeaders().getFirst("Content-Type"), "mFile");
            if (image == null || image.length == 0) {
                send(exchange, 200, "application/json", "{\"type\":\"FAIL\",\"data\":null}");
                return;
            }
            String name = "/uploads/" + mNextUpload.getAndIncrement() + ".png";
            mUploads.put(name, image);
            String host = exchange.getRequestHeaders().getFirst("Host");
            send(exchange, 200, "application/json",
                    "{\"type\":\"SUCCESS\",\"data\":{\"path\":\"http://" + host + name + "\"}}");
        } else if (mUploads.containsKey(path)) {
            send(exchange, 200, "image/png", mUploads.get(path));
        } else {
            Path file = FILES.resolve(path.substring(1)).normalize();
            if (file.startsWith(FILES) && Files.isRegularFile(file)) {
                send(exchange, 200, file.toString().endsWith(".html") ? "text/html; charset=utf-8" : "image/png",
                        Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", "not found");
            }
        }
    }

    /**
     * The content of the multipart/form-data part with the given name, or null.
     */
    static byte[] part(byte[] body, String contentType, String name) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0 || !part.substring(0, headersEnd).contains("name=\"" + name + "\"")) {
                continue;
            }
            String content = part.substring(headersEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        send(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // One exchange a connection: a client never holds a pooled connection to a stopped server.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("backend stand-in on 127.0.0.1:" + server.port());
    }
}
