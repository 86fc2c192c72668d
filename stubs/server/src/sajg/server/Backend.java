// Stand-in for the app's backend server (which can't be had here): a small HTTP server on the
// JDK's com.sun.net.httpserver, listening on 127.0.0.1. Its data comes from stubs/server/seed.json;
// what the app submits is kept in memory. One handler per path the app calls (common/HttpUrl).
package sajg.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class Backend {

    /** Answers one request: its parameters in, the JSON text out. */
    public interface Handler {
        String handle(Map<String, String> params) throws Exception;
    }

    static final Gson GSON = new Gson();

    final JsonObject seed;
    /** What the app submitted, by kind of record. */
    final Map<String, List<JsonObject>> stored = new HashMap<>();
    /** The path of every request received, in order (the access log). */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private HttpServer server;
    /** Where uploaded files are saved; served back under /upload/. */
    final Path uploads = Files.createTempDirectory("sajg-upload");

    public Backend(Path seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        new OverviewApi(this).register();
        new AccountApi(this).register();
        new StatsApi(this).register();
        new ReportApi(this).register();
        new StaffReportApi(this).register();
        new CheckReportApi(this).register();
        new CanteenApi(this).register();
        new ContactsApi(this).register();
    }

    void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Starts on the given port (0: any free one) and returns the base address the app is pointed at. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        Handler handler = handlers.get(path);
        int status = 200;
        String body;
        Path file = uploads.resolve(path.substring(path.lastIndexOf('/') + 1));
        if (path.startsWith("/upload/") && Files.isRegularFile(file)) {
            byte[] bytes = Files.readAllBytes(file);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            return;
        }
        if (handler == null) {
            status = 404;
            body = "<html>404</html>";
        } else {
            try {
                Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
                byte[] in = readAll(exchange.getRequestBody());
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/")) {
                    params.putAll(parseMultipart(in, type.substring(type.indexOf("boundary=") + 9)));
                } else {
                    params.putAll(parseQuery(new String(in, StandardCharsets.UTF_8)));
                }
                body = handler.handle(params);
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                body = "<html>500</html>";
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) return params;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    /** Text parts by name; each file part is saved under uploads and given as its served path. */
    Map<String, String> parseMultipart(byte[] body, String boundary) throws IOException {
        Map<String, String> params = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote("--" + boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = new String(part.substring(0, end).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] data = part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (!head.contains("filename=\"")) {
                params.put(name, new String(data, StandardCharsets.UTF_8));
                continue;
            }
            String fileName = System.nanoTime() + "_" + Paths.get(head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1")).getFileName();
            Files.write(uploads.resolve(fileName), data);
            params.put(name, "/upload/" + fileName);
        }
        return params;
    }

    // ---- seed access ----

    JsonArray seedList(String name) {
        return seed.getAsJsonArray(name);
    }

    /** The seed records of a list whose field equals value. */
    List<JsonObject> where(String list, String field, String value) {
        return matching(seedList(list), field, value);
    }

    /** The stored records of a kind whose field equals value, oldest first. */
    List<JsonObject> stored(String kind, String field, String value) {
        return matching(stored(kind), field, value);
    }

    private static List<JsonObject> matching(Iterable<? extends JsonElement> records, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : records) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) out.add(o);
        }
        return out;
    }

    /** The seed's employees of the canteens under deptNo. */
    int employeesUnder(String deptNo) {
        int n = 0;
        for (JsonObject canteen : under("refectories", deptNo)) {
            n += where("employees", "frefectoryId", canteen.get("frefectoryId").getAsString()).size();
        }
        return n;
    }

    /** The departments right under deptNo; the top ones for none. */
    List<JsonObject> subDepts(String deptNo) {
        return where("depts", "fparentNo", deptNo == null || deptNo.isEmpty() ? "-" : deptNo);
    }

    /** Whether value (a month or a date) lies in [start, end], either open, compared as text. */
    static boolean within(String value, String start, String end) {
        return (start == null || start.isEmpty() || value.compareTo(start) >= 0)
                && (end == null || end.isEmpty() || value.compareTo(end) <= 0);
    }

    /** A copy of these fields of a record. */
    static JsonObject row(JsonObject from, String... fields) {
        JsonObject row = new JsonObject();
        for (String f : fields) row.add(f, from.get(f));
        return row;
    }

    /** The seed records of a list whose department number lies under deptNo (itself included). */
    List<JsonObject> under(String list, String deptNo) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seedList(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("fdeptNo").getAsString().startsWith(deptNo)) out.add(o);
        }
        return out;
    }

    public synchronized void store(String kind, JsonObject record) {
        stored.computeIfAbsent(kind, k -> new ArrayList<>()).add(record);
    }

    public synchronized List<JsonObject> stored(String kind) {
        return new ArrayList<>(stored.getOrDefault(kind, new ArrayList<>()));
    }

    /** Stores a submitted report under a new fid (the prefix and a time stamp) with its creation time. */
    void storeReport(String kind, String fidPrefix, JsonObject record) {
        record.addProperty("fid", fidPrefix + System.nanoTime());
        record.addProperty("fcreateAt", now("yyyy-MM-dd HH:mm:ss"));
        store(kind, record);
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** Forgets what was submitted: the data is the seed's alone again. */
    public synchronized void forgetStored() {
        stored.clear();
    }

    public static void main(String[] args) throws Exception {
        Backend backend = new Backend(Paths.get(args.length > 0 ? args[0] : "stubs/server/seed.json"));
        System.out.println(backend.start(args.length > 1 ? Integer.parseInt(args[1]) : 8080));
    }
}
