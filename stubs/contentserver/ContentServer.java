// Stand-in for the maker's content server, which the app's TimeWarpApi (Retrofit) asks for the
// trending items. A small HTTP server on 127.0.0.1 (JDK's com.sun.net.httpserver):
// - GET <any prefix>/items?per_page=N&category=C reads the JSON data file on each request (an
//   array of items in TrendingDto's shape: id, name, priority, custom_fields [{name, value}], plus
//   "category": C or "categories": [C, ...] saying where the item belongs), keeps the items of
//   category C (all when no category is asked; the first N when per_page is above 0) and answers
//   {"code":200,"data":{"code":200,"data":[items]}}, the two wrappers TimeWarpApi reads. A string
//   value starting with "/media/" is answered as "127.0.0.1:MEDIA_PORT/media/...", a media URL
//   without its scheme: the app puts "https://" in front of such values.
// - GET /media/<file> serves that file from the media/ folder beside the data file (with byte
//   ranges, for video players), over HTTPS on a second port, with a self-signed certificate for
//   127.0.0.1 made by the JDK's keytool; start() makes this JVM's HTTPS connections (the app runs
//   in it under Robolectric) trust that certificate, as a device trusts the real server's.
// API: new ContentServer(dataFile, port).start() (port 0 picks a free one), url() gives
// "http://127.0.0.1:PORT/", stop(); start() again serves on the same two ports. Standalone: java contentserver.ContentServer DATA_FILE [PORT].
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class ContentServer {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private final File dataFile;
    private final File mediaDir;
    // The ports asked for, then the ones bound, so a restart keeps the addresses.
    private int apiPort;
    private int mediaPort;
    private final Gson gson = new Gson();
    private HttpServer server;
    private HttpsServer mediaServer;
    private ExecutorService executor;

    public ContentServer(File dataFile, int port) {
        this.dataFile = dataFile.getAbsoluteFile();
        this.mediaDir = new File(this.dataFile.getParentFile(), "media");
        this.apiPort = port;
    }

    public synchronized ContentServer start() throws IOException {
        if (server != null) return this;
        server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), apiPort), 0);
        apiPort = server.getAddress().getPort();
        executor = Executors.newFixedThreadPool(4, task -> {
            Thread thread = new Thread(task, "content-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        mediaServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), mediaPort), 0);
        mediaPort = mediaServer.getAddress().getPort();
        SSLContext tls = selfSignedContext();
        // Set on every start: a host that resets its defaults between runs needs it again.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        mediaServer.setHttpsConfigurator(new HttpsConfigurator(tls));
        mediaServer.setExecutor(executor);
        mediaServer.createContext("/", this::handle);
        mediaServer.start();
        return this;
    }

    private static SSLContext sslContext;

    private static synchronized SSLContext selfSignedContext() throws IOException {
        if (sslContext != null) return sslContext;
        try {
            Path dir = Files.createTempDirectory("content-server");
            File store = dir.resolve("server.p12").toFile();
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "server",
                    "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=127.0.0.1",
                    "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", store.getPath(),
                    "-storepass", "content", "-keypass", "content")
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (process.waitFor() != 0) throw new IOException("keytool failed");
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (java.io.InputStream in = Files.newInputStream(store.toPath())) {
                keyStore.load(in, "content".toCharArray());
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, "content".toCharArray());
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(keyStore);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
            sslContext = context;
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        mediaServer.stop(0);
        executor.shutdownNow();
        server = null;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", bytes("method not allowed"));
            } else if (path.equals("/items") || path.endsWith("/items")) {
                sendItems(exchange);
            } else if (path.startsWith("/media/")) {
                sendMedia(exchange, path.substring("/media/".length()));
            } else {
                send(exchange, 404, "text/plain", bytes("not found: " + path));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", bytes(String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private void sendItems(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonArray all;
        try {
            all = JsonParser.parseString(
                    new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonArray();
        } catch (IOException | RuntimeException e) {
            send(exchange, 500, "text/plain", bytes("cannot read " + dataFile + ": " + e));
            return;
        }
        String category = query.get("category");
        int perPage = parseInt(query.get("per_page"), -1);
        JsonArray items = new JsonArray();
        for (JsonElement element : all) {
            if (perPage > 0 && items.size() >= perPage) break;
            JsonObject item = element.getAsJsonObject();
            if (category == null || inCategory(item, category)) {
                items.add(absoluteMedia(item.deepCopy()));
            }
        }
        JsonObject inner = new JsonObject();
        inner.addProperty("code", 200);
        inner.add("data", items);
        JsonObject outer = new JsonObject();
        outer.addProperty("code", 200);
        outer.add("data", inner);
        send(exchange, 200, "application/json; charset=utf-8", bytes(gson.toJson(outer)));
    }

    private static boolean inCategory(JsonObject item, String category) {
        JsonElement one = item.get("category");
        if (one != null && one.isJsonPrimitive() && one.getAsString().equals(category)) return true;
        JsonElement many = item.get("categories");
        if (many != null && many.isJsonArray()) {
            for (JsonElement c : many.getAsJsonArray()) {
                if (c.isJsonPrimitive() && c.getAsString().equals(category)) return true;
            }
        }
        return false;
    }

    private JsonElement absoluteMedia(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                entry.setValue(absoluteMedia(entry.getValue()));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, absoluteMedia(array.get(i)));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().startsWith("/media/")) {
            return new JsonPrimitive("127.0.0.1:" + mediaServer.getAddress().getPort() + element.getAsString());
        }
        return element;
    }

    private void sendMedia(HttpExchange exchange, String name) throws IOException {
        File file = new File(mediaDir, URLDecoder.decode(name, "UTF-8")).getCanonicalFile();
        if (!file.toPath().startsWith(mediaDir.getCanonicalFile().toPath()) || !file.isFile()) {
            send(exchange, 404, "text/plain", bytes("not found: /media/" + name));
            return;
        }
        long length = file.length();
        long start = 0;
        long end = length - 1;
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher matcher = range == null ? null : RANGE.matcher(range.trim());
        if (matcher != null && matcher.matches()
                && !(matcher.group(1).isEmpty() && matcher.group(2).isEmpty())) {
            if (matcher.group(1).isEmpty()) {
                start = Math.max(0, length - Long.parseLong(matcher.group(2)));
            } else {
                start = Long.parseLong(matcher.group(1));
                if (!matcher.group(2).isEmpty()) end = Math.min(end, Long.parseLong(matcher.group(2)));
            }
            if (start >= length || start > end) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                send(exchange, 416, "text/plain", bytes("range not satisfiable"));
                return;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range",
                    "bytes " + start + "-" + end + "/" + length);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        long count = end - start + 1;
        exchange.sendResponseHeaders(status, count);
        try (RandomAccessFile in = new RandomAccessFile(file, "r");
             OutputStream out = exchange.getResponseBody()) {
            in.seek(start);
            byte[] buffer = new byte[64 * 1024];
            while (count > 0) {
                int n = in.read(buffer, 0, (int) Math.min(buffer.length, count));
                if (n < 0) break;
                out.write(buffer, 0, n);
                count -= n;
            }
        }
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".webp")) return "image/webp";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> result = new HashMap<>();
        if (raw == null) return result;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            result.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return result;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java contentserver.ContentServer DATA_FILE [PORT]");
            System.exit(2);
        }
        ContentServer server = new ContentServer(
                new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0).start();
        System.out.println(server.url());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }
}
