// Stand-in for the self-hosted bookmark server that PageKeeper talks to; keeps accounts,
// sessions, bookmarks and tags in memory. Not the real server.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTTP side of the stand-in server: routing, authentication, request and response helpers, and
 * the API that tests use in-process:
 * <pre>
 *   BookmarkServer server = new BookmarkServer(0); // 0 = any free port
 *   server.addAccount("admin", "secret", true);
 *   server.start();
 *   String url = server.url();                     // "http://127.0.0.1:PORT"
 *   ...
 *   server.stop();
 * </pre>
 */
public final class BookmarkServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Which credentials a route wants: none, a session (API v1 or legacy API), or also the cookie. */
    enum Auth { NONE, V1, LEGACY, COOKIE }

    interface Handler {
        Reply handle(Call call);
    }

    record Route(String method, Pattern path, Auth auth, Handler handler) {
    }

    record Reply(int status, String contentType, byte[] body) {
    }

    /** Thrown by handlers to answer at once with the given reply. */
    static final class Fail extends RuntimeException {
        final Reply reply;

        Fail(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    /** One request as a handler sees it. */
    static final class Call {
        final HttpExchange exchange;
        final Matcher match;
        final String body;
        Store.Session session;

        Call(HttpExchange exchange, Matcher match, String body) {
            this.exchange = exchange;
            this.match = match;
            this.body = body;
        }

        /** The number in the path (the first group of the route's pattern). */
        int id() {
            return Integer.parseInt(match.group(1));
        }

        String query(String name) {
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw == null) return null;
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                if (URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(name)) {
                    return kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
                }
            }
            return null;
        }

        JsonElement jsonBody() {
            try {
                return JsonParser.parseString(body);
            } catch (JsonParseException e) {
                throw new Fail(fail(400, "malformed JSON"));
            }
        }

        JsonObject json() {
            JsonElement e = jsonBody();
            if (!e.isJsonObject()) throw new Fail(fail(400, "malformed JSON"));
            return e.getAsJsonObject();
        }
    }

    static Reply json(int status, Object value) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    static Reply text(int status, String text) {
        return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static Reply ok(Object message) {
        return json(200, Store.map("ok", true, "message", message));
    }

    static Reply fail(int status, String message) {
        return json(status, Store.map("ok", false, "message", message));
    }

    private final Store store = new Store();
    private final List<Route> routes = new Routes(store).all();
    private final List<String> requests = new ArrayList<>();
    private int port;
    private volatile boolean legacyLogoutOnly;
    private volatile long delayMillis;
    private HttpServer http;
    private ExecutorService executor;

    public BookmarkServer(int port) {
        this.port = port;
    }

    // ----- API for tests -----

    public void addAccount(String userName, String password, boolean owner) {
        synchronized (store) {
            if (store.addAccount(userName, password, owner) == null) {
                throw new IllegalArgumentException("account already exists: " + userName);
            }
        }
    }

    /** Seeds a bookmark (with readable content, no archive) and returns a copy of it. */
    public Bookmark addBookmark(String url, String title, List<String> tagNames) {
        synchronized (store) {
            Bookmark b = new Bookmark();
            b.url = url;
            b.title = title;
            store.setTags(b, tagNames);
            return store.save(b).copy();
        }
    }

    /** Copies of the stored bookmarks, lowest id first. */
    public List<Bookmark> bookmarks() {
        synchronized (store) {
            return store.bookmarks().stream().map(Bookmark::copy).toList();
        }
    }

    /** The tags, sorted by name, with their bookmark counts. */
    public List<Tag> tags() {
        synchronized (store) {
            return store.tags();
        }
    }

    /** "METHOD path" of every request received so far, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Lets every current session and token run out, as if their time had passed. */
    public void expireSessions() {
        synchronized (store) {
            store.expireSessions();
        }
    }

    /** When true, /api/v1/auth/logout answers 404 as on an older server; /api/logout still works. */
    public void setLegacyLogoutOnly(boolean legacyLogoutOnly) {
        this.legacyLogoutOnly = legacyLogoutOnly;
    }

    /** Answers every request only after this many milliseconds (0: at once), as a slow network would. */
    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void setPageSize(int pageSize) {
        synchronized (store) {
            store.pageSize = pageSize;
        }
    }

    public void setSessionTtlSeconds(long seconds) {
        synchronized (store) {
            store.sessionTtlSeconds = seconds;
        }
    }

    public void start() {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "bookmark-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        port = http.getAddress().getPort(); // a restart after stop() comes back on the same port
    }

    public String url() {
        if (http == null) throw new IllegalStateException("server not started");
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    // ----- HTTP -----

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        synchronized (requests) {
            requests.add(method + " " + path);
        }
        Reply reply;
        try {
            if (delayMillis > 0) Thread.sleep(delayMillis);
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (store) {
                reply = dispatch(exchange, method, path, body);
            }
        } catch (Fail f) {
            reply = f.reply;
        } catch (InterruptedException e) {
            exchange.close(); // the server is stopping
            return;
        } catch (NumberFormatException | IllegalStateException | UnsupportedOperationException | ClassCastException e) {
            reply = fail(400, "malformed request"); // e.g. a JSON field of the wrong type
        } catch (RuntimeException e) {
            reply = text(500, e.toString());
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType());
        exchange.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body());
        }
    }

    private Reply dispatch(HttpExchange exchange, String method, String path, String body) {
        if (legacyLogoutOnly && path.equals("/api/v1/auth/logout")) return text(404, "not found");
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path().matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method().equals(method)) continue;
            Call call = new Call(exchange, m, body);
            if (route.auth() != Auth.NONE) {
                call.session = authenticate(exchange, route.auth() == Auth.COOKIE);
                if (call.session == null) {
                    return text(401, route.auth() == Auth.LEGACY ? "session has been expired" : "Authentication required");
                }
            }
            return route.handler().handle(call);
        }
        return pathKnown ? text(405, "method not allowed") : text(404, "not found");
    }

    /** Session id or token from X-Session-Id, Authorization: Bearer, or (archive/ebook) the token cookie. */
    private Store.Session authenticate(HttpExchange exchange, boolean cookieToo) {
        List<String> keys = new ArrayList<>();
        String sessionId = exchange.getRequestHeaders().getFirst("X-Session-Id");
        if (sessionId != null) keys.add(sessionId.trim());
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) keys.add(auth.substring(7).trim());
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (cookieToo && cookies != null) {
            for (String header : cookies) {
                for (String cookie : header.split(";")) {
                    String[] kv = cookie.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals("token")) keys.add(kv[1]);
                }
            }
        }
        for (String key : keys) {
            Store.Session s = store.session(key);
            if (s != null) return s;
        }
        return null;
    }

    /**
     * From the parent folder:
     * mvn -B -q -pl stubs compile exec:java -Dexec.args="--port 8081 --user admin --password secret"
     * (optional --session-ttl SECONDS, default 3600). The account is an owner.
     */
    public static void main(String[] args) throws InterruptedException {
        Map<String, String> options = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) options.put(args[i], args[i + 1]);
        if (args.length % 2 != 0 || !options.containsKey("--user") || !options.containsKey("--password")
                || !Set.of("--port", "--user", "--password", "--session-ttl").containsAll(options.keySet())) {
            System.err.println("usage: BookmarkServer [--port N] --user NAME --password PASS [--session-ttl SECONDS]");
            System.exit(2);
        }
        int port = Integer.parseInt(options.getOrDefault("--port", "8081"));
        long ttl = Long.parseLong(options.getOrDefault("--session-ttl", "3600"));
        BookmarkServer server = new BookmarkServer(port);
        server.setSessionTtlSeconds(ttl);
        server.addAccount(options.get("--user"), options.get("--password"), true);
        server.start();
        System.out.println("Stub bookmark server listening on " + server.url());
        System.out.flush();
        new CountDownLatch(1).await(); // serve until the process is stopped
    }
}
