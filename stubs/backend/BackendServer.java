/*
 * Stands in for: the app's backend server, which cannot be had here (the config JSON behind
 * URLBuilder.pathFormat, Firebase Remote Config's remote values, the country/clock host, the storage-info
 * service, the funny-sound catalogue, more apps, feedback, the ringtone mp3 storage with its backup and mirror hosts, and the images).
 *
 * JDK only (com.sun.net.httpserver), one source file, so it runs by hand as
 *     java stubs/backend/BackendServer.java [port] [dataDir]
 * and tests start it with BackendServer.start(port, dataDir). Every answer is computed from the request
 * and the data files in stubs/backend/data (see stubs/backend/README.md): nothing is canned in the code.
 */
package backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

public final class BackendServer {

    /** The port the app's settings point at (http://127.0.0.1:8765/). */
    public static final int DEFAULT_PORT = 8765;

    private static final String HOST_PLACEHOLDER = "{host}";
    private static final String JSON = "application/json; charset=utf-8";
    private static final String TEXT = "text/plain; charset=utf-8";

    private static final Pattern CONFIG_PATH = Pattern.compile("/configstorage(?:eu|asia)?/configs\\.json");
    private static final Pattern CATALOGUE_PATH = Pattern.compile("/funny/([^/]+)\\.json");
    private static final Pattern LANG_COUNTRY = Pattern.compile("([A-Za-z]{2,3})(?:[_-]([A-Za-z]{2,3}))?");
    private static final Pattern STORAGE_PATH =
            Pattern.compile("/(?:storage/[^/]*|backup|mirror)/ringstorage/(.+)");
    private static final Pattern IMAGE_PATH = Pattern.compile("/images/(.+)");

    private final HttpServer server;
    private final ExecutorService executor;
    private final File dataDir;
    private final int port;
    private volatile boolean verbose;
    private volatile boolean stopped;

    private final List<Map<String, String>> feedbacks = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    /** path prefix -> number of requests still to fail (insertion order is the matching order) */
    private final Map<String, Integer> failures = new LinkedHashMap<>();

    private BackendServer(HttpServer server, ExecutorService executor, File dataDir) {
        this.server = server;
        this.executor = executor;
        this.dataDir = dataDir;
        this.port = server.getAddress().getPort();
    }

    // ------------------------------------------------------------------------------------------------
    // API for tests and main
    // ------------------------------------------------------------------------------------------------

    /**
     * Starts the stand-in on 127.0.0.1:port (0 picks a free port, see {@link #port()}) serving from
     * dataDir, and returns the running instance.
     */
    public static BackendServer start(int port, File dataDir) {
        if (dataDir == null || !dataDir.isDirectory()) {
            throw new IllegalArgumentException("backend data folder not found: " + dataDir);
        }
        AtomicInteger threadCount = new AtomicInteger();
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in-" + threadCount.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        try {
            InetAddress loopback = InetAddress.getByAddress("127.0.0.1", new byte[] {127, 0, 0, 1});
            HttpServer httpServer = HttpServer.create(new InetSocketAddress(loopback, port), 0);
            BackendServer backend = new BackendServer(httpServer, executor, dataDir.getAbsoluteFile());
            httpServer.createContext("/", backend::handle);
            httpServer.setExecutor(executor);
            httpServer.start();
            return backend;
        } catch (IOException e) {
            executor.shutdownNow();
            throw new UncheckedIOException("backend stand-in cannot listen on 127.0.0.1:" + port, e);
        }
    }

    /** Stops listening and frees the port (safe to call twice). */
    public void stop() {
        if (stopped) return;
        stopped = true;
        server.stop(0);
        executor.shutdownNow();
    }

    /** The query parameters (URL-decoded) of every feedback request received, oldest first. */
    public List<Map<String, String>> feedbacks() {
        synchronized (feedbacks) {
            return Collections.unmodifiableList(new ArrayList<>(feedbacks));
        }
    }

    /**
     * The next {@code times} requests whose path starts with {@code pathPrefix} answer HTTP 500.
     * A second call for the same prefix replaces the count; {@code times <= 0} clears it.
     */
    public void failNext(String pathPrefix, int times) {
        synchronized (failures) {
            if (times <= 0) failures.remove(pathPrefix);
            else failures.put(pathPrefix, times);
        }
    }

    /** Every request received, as "path?query" (raw query), oldest first. */
    public List<String> requests() {
        synchronized (requests) {
            return Collections.unmodifiableList(new ArrayList<>(requests));
        }
    }

    /** The port it listens on. */
    public int port() {
        return port;
    }

    /** "http://127.0.0.1:&lt;port&gt;/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** The data folder it serves from. */
    public File dataDir() {
        return dataDir;
    }

    /** Logs every request to stderr when on (main turns it on). */
    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    /**
     * The data folder beside this source: the system property {@code backend.data} if set, else
     * stubs/backend/data found from the working directory (or one of its parents), else the folder
     * beside the source file given to the java launcher.
     */
    public static File defaultDataDir() {
        String property = System.getProperty("backend.data");
        if (property != null && !property.trim().isEmpty()) {
            return new File(property.trim()).getAbsoluteFile();
        }
        File workDir = new File(System.getProperty("user.dir", ".")).getAbsoluteFile();
        for (File dir = workDir; dir != null; dir = dir.getParentFile()) {
            File candidate = new File(dir, "stubs/backend/data");
            if (candidate.isDirectory()) return candidate;
        }
        if (new File(workDir, "backend/data").isDirectory()) return new File(workDir, "backend/data");
        if (workDir.getName().equals("backend") && new File(workDir, "data").isDirectory()) {
            return new File(workDir, "data");
        }
        // java path/to/BackendServer.java: the source-file launcher names the file in sun.java.command
        String command = System.getProperty("sun.java.command", "");
        for (String token : command.split("\\s+")) {
            if (token.endsWith("BackendServer.java")) {
                File candidate = new File(new File(token).getAbsoluteFile().getParentFile(), "data");
                if (candidate.isDirectory()) return candidate;
            }
        }
        return new File(workDir, "stubs/backend/data");
    }

    /** {@code java stubs/backend/BackendServer.java [port] [dataDir]} */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : DEFAULT_PORT;
        File data = args.length > 1 ? new File(args[1]).getAbsoluteFile() : defaultDataDir();
        BackendServer backend = start(port, data);
        backend.setVerbose(true);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("Backend stand-in listening on " + backend.baseUrl() + " (data: " + data + ")");
    }

    // ------------------------------------------------------------------------------------------------
    // Dispatch
    // ------------------------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath() == null ? "" : uri.getPath();
            String rawQuery = uri.getRawQuery();
            synchronized (requests) {
                requests.add(rawQuery == null ? path : path + "?" + rawQuery);
            }
            if (verbose) {
                System.err.println("[backend] " + exchange.getRequestMethod() + " " + uri);
            }
            String method = exchange.getRequestMethod();
            Reply reply;
            if (!"GET".equals(method) && !"HEAD".equals(method)) {
                reply = Reply.text(405, "method " + method + " not allowed\n");
                exchange.getResponseHeaders().set("Allow", "GET, HEAD");
            } else if (takeFailure(path)) {
                reply = Reply.text(500, "failure asked for by failNext: " + path + "\n");
            } else {
                reply = route(exchange, path, parseQuery(rawQuery));
            }
            send(exchange, reply);
        } catch (Exception e) {
            System.err.println("[backend] error on " + exchange.getRequestURI() + ": " + e);
            try {
                send(exchange, Reply.text(500, "internal error: " + e + "\n"));
            } catch (Exception ignored) {
                // headers already sent
            }
        } finally {
            exchange.close();
        }
    }

    private boolean takeFailure(String path) {
        synchronized (failures) {
            for (Iterator<Map.Entry<String, Integer>> it = failures.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, Integer> entry = it.next();
                if (path.startsWith(entry.getKey())) {
                    int left = entry.getValue() - 1;
                    if (left <= 0) it.remove();
                    else entry.setValue(left);
                    return true;
                }
            }
            return false;
        }
    }

    private Reply route(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        String host = hostOf(exchange);
        if (path.equals("/host") || path.equals("/host/")
                || path.equals("/backup/ringstorage") || path.equals("/backup/ringstorage/")) {
            return Reply.text(200, countryFor(query.get("lang")));
        }
        if (CONFIG_PATH.matcher(path).matches()) {
            return config(host);
        }
        if (path.equals("/remoteconfig")) {
            return Reply.json(200, readText(new File(dataDir, "remoteconfig.json")));
        }
        if (path.startsWith("/rest/")) {
            return rest(path.substring("/rest/".length()), query, host);
        }
        if (path.startsWith("/backup/rest/")) {
            return rest(path.substring("/backup/rest/".length()), query, host);
        }
        Matcher m = CATALOGUE_PATH.matcher(path);
        if (m.matches()) {
            return catalogue(m.group(1), host);
        }
        m = STORAGE_PATH.matcher(path);
        if (m.matches()) {
            return file("ringstorage", m.group(1));
        }
        m = IMAGE_PATH.matcher(path);
        if (m.matches()) {
            return file("images", m.group(1));
        }
        return Reply.notFound(path);
    }

    private Reply rest(String service, Map<String, String> query, String host) throws IOException {
        while (service.endsWith("/")) service = service.substring(0, service.length() - 1);
        switch (service) {
            case "originstorage":
                return originStorage(query, host);
            case "moreapps":
                return moreApps(host);
            case "feedback":
                return feedback(query);
            default:
                return Reply.notFound("/rest/" + service);
        }
    }

    // ------------------------------------------------------------------------------------------------
    // Endpoints
    // ------------------------------------------------------------------------------------------------

    /** Two-letter country for a language (or a lang_COUNTRY), from data/countries.properties. */
    private String countryFor(String lang) throws IOException {
        Properties countries = loadCountries();
        String fallback = countries.getProperty("default", "US").trim().toUpperCase(Locale.ROOT);
        if (lang == null) return fallback;
        Matcher m = LANG_COUNTRY.matcher(lang.trim());
        if (!m.matches()) return fallback;
        String region = m.group(2);
        if (region != null && region.length() == 2 && !region.equalsIgnoreCase("OT")) {
            return region.toUpperCase(Locale.ROOT);
        }
        String country = countries.getProperty(m.group(1).toLowerCase(Locale.ROOT));
        return country == null ? fallback : country.trim().toUpperCase(Locale.ROOT);
    }

    /** ll_CC for a requested lc; a missing or placeholder ("OT") country is computed from the language. */
    private String resolveLangCountry(String lc) throws IOException {
        String language = "en";
        String country = null;
        if (lc != null) {
            Matcher m = LANG_COUNTRY.matcher(lc.trim());
            if (m.matches()) {
                language = m.group(1).toLowerCase(Locale.ROOT);
                country = m.group(2);
            }
        }
        if (country == null || country.length() != 2 || country.equalsIgnoreCase("OT")) {
            country = countryFor(language);
        }
        return language + "_" + country.toUpperCase(Locale.ROOT);
    }

    private Reply config(String host) throws IOException {
        Object root = Json.parse(readText(new File(dataDir, "configs.json")));
        root = fillHost(root, host);
        if (root instanceof Map) {
            Object commonInfo = asMap(root).get("commonInfo");
            if (commonInfo instanceof Map) {
                asMap(commonInfo).put("lastUpdate", catalogueLastUpdate());
            }
        }
        return Reply.json(200, Json.write(root));
    }

    /** The newest last-modified time (ms) of the catalogue files. */
    private long catalogueLastUpdate() {
        File[] files = new File(dataDir, "catalogue").listFiles((dir, name) -> name.endsWith(".json"));
        long newest = 0;
        if (files != null) {
            for (File f : files) newest = Math.max(newest, f.lastModified());
        }
        return newest;
    }

    private Reply originStorage(Map<String, String> query, String host) throws IOException {
        String token = query.get("token");
        if (token == null || token.trim().isEmpty()) {
            return Reply.json(403, Json.write(Collections.singletonMap("error", "token required")));
        }
        String langCountry = resolveLangCountry(query.get("lc"));
        String country = langCountry.substring(langCountry.indexOf('_') + 1);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("folderSupport", String.join(",", folders(catalogueFor(langCountry, host))));
        info.put("lang", langCountry);
        info.put("storageNCVN", host + "/storage/VN/ringstorage/");
        info.put("storageOrigin", host + "/storage/" + country + "/ringstorage/");
        return Reply.json(200, Json.write(info));
    }

    /** The top folders of the ringUrls of a catalogue ("funny/x.mp3" -> "funny"). */
    private static Set<String> folders(List<Object> catalogue) {
        Set<String> folders = new LinkedHashSet<>();
        for (Object category : catalogue) {
            if (!(category instanceof Map)) continue;
            Object rings = asMap(category).get("rings");
            if (!(rings instanceof List)) continue;
            for (Object ring : asList(rings)) {
                if (!(ring instanceof Map)) continue;
                Object url = asMap(ring).get("ringUrl");
                if (url instanceof String && ((String) url).indexOf('/') > 0) {
                    folders.add(((String) url).substring(0, ((String) url).indexOf('/')));
                }
            }
        }
        return folders;
    }

    private Reply catalogue(String requested, String host) throws IOException {
        Matcher m = LANG_COUNTRY.matcher(requested);
        if (!m.matches()) return Reply.notFound("/funny/" + requested + ".json");
        String name = m.group(1).toLowerCase(Locale.ROOT)
                + (m.group(2) == null ? "" : "_" + m.group(2).toUpperCase(Locale.ROOT));
        return Reply.json(200, Json.write(catalogueFor(name, host)));
    }

    /**
     * data/catalogue/&lt;lang_country&gt;.json, else default.json, with {host} filled in, every ring
     * carrying its category's cateId, and the "Favorite" entry present.
     */
    private List<Object> catalogueFor(String langCountry, String host) throws IOException {
        File dir = new File(dataDir, "catalogue");
        File file = new File(dir, langCountry + ".json");
        if (!file.isFile()) file = new File(dir, "default.json");
        Object parsed = fillHost(Json.parse(readText(file)), host);
        if (!(parsed instanceof List)) throw new IOException(file + " is not a JSON array");
        List<Object> categories = asList(parsed);
        boolean hasFavorite = false;
        for (Object category : categories) {
            if (!(category instanceof Map)) continue;
            Map<String, Object> c = asMap(category);
            if ("Favorite".equals(c.get("cateId"))) hasFavorite = true;
            Object rings = c.get("rings");
            if (rings == null) c.put("rings", new ArrayList<>());
            else if (rings instanceof List) {
                for (Object ring : asList(rings)) {
                    if (ring instanceof Map && !asMap(ring).containsKey("cateId")) {
                        asMap(ring).put("cateId", c.get("cateId"));
                    }
                }
            }
        }
        if (!hasFavorite) {
            Map<String, Object> favorite = new LinkedHashMap<>();
            favorite.put("cateId", "Favorite");
            favorite.put("name", "Favorite");
            favorite.put("order", 0L);
            favorite.put("getImgUrl", host + "/images/cat_favorite.png");
            favorite.put("rings", new ArrayList<>());
            categories.add(0, favorite);
        }
        return categories;
    }

    private Reply moreApps(String host) throws IOException {
        Object apps = fillHost(Json.parse(readText(new File(dataDir, "moreapps.json"))), host);
        if (apps instanceof List) {
            apps = Collections.singletonMap("data", apps);
        }
        return Reply.json(200, Json.write(apps));
    }

    private Reply feedback(Map<String, String> query) {
        Map<String, String> received = Collections.unmodifiableMap(new LinkedHashMap<>(query));
        synchronized (feedbacks) {
            feedbacks.add(received);
        }
        System.err.println("[backend] feedback " + received);
        return Reply.json(200, Json.write(Collections.singletonMap("status", "ok")));
    }

    /** data/&lt;folder&gt;/&lt;relative&gt;, never outside data/&lt;folder&gt;. */
    private Reply file(String folder, String relative) throws IOException {
        Path base = new File(dataDir, folder).getCanonicalFile().toPath();
        Path target = new File(base.toFile(), relative).getCanonicalFile().toPath();
        if (!target.startsWith(base) || !Files.isRegularFile(target)) {
            return Reply.notFound("/" + folder + "/" + relative);
        }
        return new Reply(200, contentType(target.getFileName().toString()), Files.readAllBytes(target), false);
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".mp3")) return "audio/mpeg";
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".webp")) return "image/webp";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".json")) return JSON;
        return "application/octet-stream";
    }

    // ------------------------------------------------------------------------------------------------
    // HTTP helpers
    // ------------------------------------------------------------------------------------------------

    private String hostOf(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.trim().isEmpty()) host = "127.0.0.1:" + port;
        return "http://" + host.trim();
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        Headers headers = exchange.getResponseHeaders();
        headers.set("Content-Type", reply.contentType);
        headers.set("Date", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
        byte[] body = reply.body;
        if (reply.compressible && body.length > 0 && acceptsGzip(exchange)) {
            body = gzip(body);
            headers.set("Content-Encoding", "gzip");
            headers.set("Vary", "Accept-Encoding");
        }
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(reply.code, -1);
            return;
        }
        exchange.sendResponseHeaders(reply.code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static boolean acceptsGzip(HttpExchange exchange) {
        List<String> values = exchange.getRequestHeaders().get("Accept-Encoding");
        if (values == null) return false;
        for (String value : values) {
            if (value != null && value.toLowerCase(Locale.ROOT).contains("gzip")) return true;
        }
        return false;
    }

    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
            out.write(data);
        }
        return bytes.toByteArray();
    }

    /** URL-decoded query parameters in order; a repeated name keeps its last value. */
    static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> params = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) return params;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(name), decode(value));
        }
        return params;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s; // a stray '%' stays as sent
        }
    }

    private Properties loadCountries() throws IOException {
        Properties properties = new Properties();
        File file = new File(dataDir, "countries.properties");
        if (file.isFile()) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                properties.load(reader);
            }
        }
        return properties;
    }

    private static String readText(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** Every string in a parsed JSON value with {host} replaced. */
    private static Object fillHost(Object value, String host) {
        if (value instanceof String) {
            return ((String) value).replace(HOST_PLACEHOLDER, host);
        }
        if (value instanceof Map) {
            Map<String, Object> map = asMap(value);
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                entry.setValue(fillHost(entry.getValue(), host));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = asList(value);
            for (int i = 0; i < list.size(); i++) list.set(i, fillHost(list.get(i), host));
            return list;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object value) {
        return (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> asList(Object value) {
        return (List<Object>) value;
    }

    /** One answer: status, content type, body, and whether it may be gzipped (JSON/text only). */
    private static final class Reply {
        final int code;
        final String contentType;
        final byte[] body;
        final boolean compressible;

        Reply(int code, String contentType, byte[] body, boolean compressible) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
            this.compressible = compressible;
        }

        static Reply text(int code, String text) {
            return new Reply(code, TEXT, text.getBytes(StandardCharsets.UTF_8), true);
        }

        static Reply json(int code, String json) {
            return new Reply(code, JSON, json.getBytes(StandardCharsets.UTF_8), true);
        }

        static Reply notFound(String what) {
            return text(404, "not found: " + what + "\n");
        }
    }

    /**
     * Minimal JSON reader/writer: objects become LinkedHashMap, arrays ArrayList, numbers Long or
     * Double, and true/false/null Boolean/null.
     */
    static final class Json {
        private final String text;
        private int pos;

        private Json(String text) {
            this.text = text;
        }

        static Object parse(String text) throws IOException {
            Json parser = new Json(text.startsWith("\uFEFF") ? text.substring(1) : text);
            parser.skipSpace();
            Object value = parser.value();
            parser.skipSpace();
            if (parser.pos != parser.text.length()) throw parser.error("trailing characters");
            return value;
        }

        static String write(Object value) {
            StringBuilder out = new StringBuilder();
            write(out, value);
            return out.toString();
        }

        private static void write(StringBuilder out, Object value) {
            if (value == null) {
                out.append("null");
            } else if (value instanceof String) {
                quote(out, (String) value);
            } else if (value instanceof Boolean || value instanceof Long || value instanceof Integer) {
                out.append(value);
            } else if (value instanceof Number) {
                double d = ((Number) value).doubleValue();
                if (Double.isNaN(d) || Double.isInfinite(d)) out.append("null");
                else if (d == Math.rint(d) && Math.abs(d) < 1e15) out.append((long) d);
                else out.append(d);
            } else if (value instanceof Map) {
                out.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    if (!first) out.append(',');
                    first = false;
                    quote(out, String.valueOf(entry.getKey()));
                    out.append(':');
                    write(out, entry.getValue());
                }
                out.append('}');
            } else if (value instanceof Iterable) {
                out.append('[');
                boolean first = true;
                for (Object item : (Iterable<?>) value) {
                    if (!first) out.append(',');
                    first = false;
                    write(out, item);
                }
                out.append(']');
            } else {
                quote(out, value.toString());
            }
        }

        private static void quote(StringBuilder out, String s) {
            out.append('"');
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                switch (c) {
                    case '"': out.append("\\\""); break;
                    case '\\': out.append("\\\\"); break;
                    case '\n': out.append("\\n"); break;
                    case '\r': out.append("\\r"); break;
                    case '\t': out.append("\\t"); break;
                    case '\b': out.append("\\b"); break;
                    case '\f': out.append("\\f"); break;
                    default:
                        if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                            out.append(String.format("\\u%04x", (int) c));
                        } else {
                            out.append(c);
                        }
                }
            }
            out.append('"');
        }

        private Object value() throws IOException {
            if (pos >= text.length()) throw error("unexpected end");
            char c = text.charAt(pos);
            switch (c) {
                case '{': return object();
                case '[': return array();
                case '"': return string();
                case 't': return literal("true", Boolean.TRUE);
                case 'f': return literal("false", Boolean.FALSE);
                case 'n': return literal("null", null);
                default:
                    if (c == '-' || (c >= '0' && c <= '9')) return number();
                    throw error("unexpected '" + c + "'");
            }
        }

        private Map<String, Object> object() throws IOException {
            Map<String, Object> map = new LinkedHashMap<>();
            pos++; // {
            skipSpace();
            if (peek() == '}') {
                pos++;
                return map;
            }
            while (true) {
                skipSpace();
                if (peek() != '"') throw error("expected a name");
                String name = string();
                skipSpace();
                expect(':');
                skipSpace();
                map.put(name, value());
                skipSpace();
                char c = next();
                if (c == '}') return map;
                if (c != ',') throw error("expected ',' or '}'");
            }
        }

        private List<Object> array() throws IOException {
            List<Object> list = new ArrayList<>();
            pos++; // [
            skipSpace();
            if (peek() == ']') {
                pos++;
                return list;
            }
            while (true) {
                skipSpace();
                list.add(value());
                skipSpace();
                char c = next();
                if (c == ']') return list;
                if (c != ',') throw error("expected ',' or ']'");
            }
        }

        private String string() throws IOException {
            expect('"');
            StringBuilder out = new StringBuilder();
            while (true) {
                char c = next();
                if (c == '"') return out.toString();
                if (c != '\\') {
                    out.append(c);
                    continue;
                }
                char e = next();
                switch (e) {
                    case '"': case '\\': case '/': out.append(e); break;
                    case 'b': out.append('\b'); break;
                    case 'f': out.append('\f'); break;
                    case 'n': out.append('\n'); break;
                    case 'r': out.append('\r'); break;
                    case 't': out.append('\t'); break;
                    case 'u':
                        if (pos + 4 > text.length()) throw error("bad \\u escape");
                        try {
                            out.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                        } catch (NumberFormatException ex) {
                            throw error("bad \\u escape");
                        }
                        pos += 4;
                        break;
                    default:
                        throw error("bad escape \\" + e);
                }
            }
        }

        private Object number() throws IOException {
            int start = pos;
            boolean fraction = false;
            while (pos < text.length()) {
                char c = text.charAt(pos);
                if (c == '.' || c == 'e' || c == 'E') fraction = true;
                else if (!(c == '-' || c == '+' || (c >= '0' && c <= '9'))) break;
                pos++;
            }
            String literal = text.substring(start, pos);
            try {
                if (!fraction) {
                    try {
                        return Long.parseLong(literal);
                    } catch (NumberFormatException tooLong) {
                        return Double.parseDouble(literal);
                    }
                }
                return Double.parseDouble(literal);
            } catch (NumberFormatException e) {
                throw error("bad number " + literal);
            }
        }

        private Object literal(String word, Object value) throws IOException {
            if (!text.startsWith(word, pos)) throw error("unexpected literal");
            pos += word.length();
            return value;
        }

        private void skipSpace() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
        }

        private char peek() throws IOException {
            if (pos >= text.length()) throw error("unexpected end");
            return text.charAt(pos);
        }

        private char next() throws IOException {
            char c = peek();
            pos++;
            return c;
        }

        private void expect(char c) throws IOException {
            if (next() != c) throw error("expected '" + c + "'");
        }

        private IOException error(String message) {
            return new IOException("JSON: " + message + " at offset " + pos);
        }
    }
}
