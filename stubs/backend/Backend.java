/*
 * Stand-in for the app's backend server, which can't be had here: a small working server on the JDK's own HTTP
 * server, on loopback. It serves the endpoints of net/Api.java that the app's jobs use, at their paths, and computes
 * every answer from the request: content comes from the seed data file (stubs/backend/seed.json), looked up by id,
 * filtered and paged as the request asks; account state (SMS codes, users and tokens, children, orders, money ...)
 * lives in memory and changes with the requests. The app reaches it through the system property chongdong.backend
 * (see net/UrlConfig.host). Start it alone with: java -cp target/classes:<gson jar> backend.Backend [port]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Backend {
    /** The code the app's BaseObserver treats as success, and the one it treats as "log in again". */
    public static final int OK = 0;
    public static final int FAIL = 1;
    public static final int TOKEN_OVERDATE = 205;

    public interface Route {
        Object handle(Req r) throws Exception;
    }

    /** One request: its query and form parameters in one map, and the caller's token. */
    public static final class Req {
        public final String method;
        public final String path;
        public final Map<String, String> q;
        public final String token;
        public final byte[] body;

        Req(String method, String path, Map<String, String> q, String token, byte[] body) {
            this.method = method;
            this.path = path;
            this.q = q;
            this.token = token;
            this.body = body;
        }

        public String str(String key, String def) {
            String v = q.get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        public int num(String key, int def) {
            try {
                return Integer.parseInt(q.get(key).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    public final Seed seed;
    public final State state;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private HttpServer server;

    public Backend(File seedFile) throws Exception {
        try (Reader in = Files.newBufferedReader(seedFile.toPath(), StandardCharsets.UTF_8)) {
            Map<String, Object> data = GSON.fromJson(in, new TypeToken<Map<String, Object>>() { }.getType());
            seed = new Seed(data);
        }
        state = new State(seed);
        Routes.register(this);
    }

    /** Starts a server with the seed file of this folder on the given port (0: any free port). */
    public static Backend start(int port) throws Exception {
        Backend b = new Backend(new File(System.getProperty("chongdong.seed", "stubs/backend/seed.json")));
        b.listen(port);
        return b;
    }

    private static Backend shared;

    /** The one server of this JVM, started on a free port at first use: the start and the tests share it. */
    public static synchronized Backend shared() throws Exception {
        if (shared == null) {
            shared = start(0);
        }
        return shared;
    }

    public void route(String path, Route r) {
        routes.put(normalize(path), r);
    }

    public void listen(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** The root the app's hosts point at: http://127.0.0.1:PORT */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    static String normalize(String path) {
        String p = path;
        int q = p.indexOf('?');
        if (q >= 0) {
            p = p.substring(0, q);
        }
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private void serve(HttpExchange ex) {
        try {
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> q = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), q);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), q);
            }
            // A token sent as a parameter (a fresh one, during sign-up or WeChat binding) comes before the saved one
            // that the app's client sends in the "token" header.
            String token = q.containsKey("token") ? q.get("token") : q.get("access_token");
            if (token == null) {
                token = ex.getRequestHeaders().getFirst("token");
            }
            // The app joins some paths to a host that ends in "/" with another "/": the request line then starts with
            // "//", which URI reads as an authority.
            URI uri = ex.getRequestURI();
            String path = normalize(uri.getScheme() == null && uri.getAuthority() != null
                    ? uri.getAuthority() + uri.getPath() : uri.getPath());
            Req req = new Req(ex.getRequestMethod(), path, q, token, body);
            Route r = routes.get(path);
            Object out;
            int status = 200;
            if (r == null) {
                out = fail(404, "no such endpoint: " + path);
                status = 404;
            } else {
                out = r.handle(req);
            }
            byte[] bytes;
            String contentType;
            if (out instanceof Page) {
                bytes = ((Page) out).html.getBytes(StandardCharsets.UTF_8);
                contentType = "text/html; charset=utf-8";
            } else if (out instanceof byte[]) {
                bytes = (byte[]) out;
                contentType = "application/octet-stream";
            } else {
                bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
                contentType = "application/json; charset=utf-8";
            }
            ex.getResponseHeaders().set("Content-Type", contentType);
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
                // the exchange is closed below
            }
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) throws Exception {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    /** An HTML page, for the H5 pages that the app's web views load from the backend's host. */
    public static final class Page {
        final String html;

        public Page(String title, String body) {
            this.html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                    + "<h1>" + title + "</h1>" + body + "</body></html>";
        }
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", OK);
        m.put("msg", "success");
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", null);
        return m;
    }

    /** The page (1-based, "page") of "limit" or "pagesize" rows that the request asks for. */
    public static <T> List<T> page(List<T> all, Req r) {
        int size = r.num("limit", r.num("pagesize", r.num("page_size", 10)));
        int page = Math.max(1, r.num("page", 1));
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + b.url() + "  (run the app with -Dchongdong.backend=" + b.url() + ")");
    }
}
