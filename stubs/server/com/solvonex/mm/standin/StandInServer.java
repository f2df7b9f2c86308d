// Stand-in for the app's backend: an HTTP server on loopback that the app reaches as its HTTP proxy.
// Requests arrive in absolute form (GET http://host/path?... HTTP/1.1) or origin form; the host is
// ignored and the path picks the endpoint from the dispatch table the area classes fill.
package com.solvonex.mm.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StandInServer {
    /** path prefix of nearly every endpoint (URLConst.BASE + "HouseInf/house/...") */
    static final String H = "/HouseInf/house/";
    /** where the stand-in's own files (images, uploads) are served */
    static final String FILES = "http://www.housing-app.example/standin/";

    interface Endpoint {
        /** a Reply (envelope), a Reply.Raw (bytes), or any other object (sent as JSON as it is) */
        Object answer(Req r) throws Exception;
    }

    private static final Map<String, Endpoint> ROUTES = new LinkedHashMap<>();
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Object LOCK = new Object();
    /** set by main: the SMS codes sent are printed (nothing else shows them to a curl user) */
    static boolean printCodes;
    private static HttpServer server;
    private static Store store;

    static {
        Geography.register();
        Houses.register();
        Account.register();
        Mine.register();
        Delegations.register();
        AgentDesk.register();
        Others.register();
    }

    private StandInServer() {
    }

    /** registers a path; a path ending in "/" answers every path below it */
    static void on(String path, Endpoint endpoint) {
        if (ROUTES.put(path, endpoint) != null) throw new IllegalStateException("registered twice: " + path);
    }

    /**
     * Starts the stand-in on a free loopback port (once per class loader) and makes it the JVM's
     * HTTP proxy. Returns the port.
     */
    public static synchronized int start() {
        if (server == null) {
            store();
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", StandInServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("http.nonProxyHosts", "");
        // https too, so that a secure request asks this server for a tunnel (which it refuses)
        // instead of looking up a host that doesn't exist
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port));
        return port;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** reloads the seed: every test starts from the same data */
    public static void reset() {
        synchronized (LOCK) {
            store = Store.load();
        }
    }

    /** the live store (for tests that check what was stored); lock on it while reading */
    public static Store store() {
        synchronized (LOCK) {
            if (store == null) store = Store.load();
            return store;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        printCodes = true;
        System.out.println("stand-in listening on 127.0.0.1:" + start());
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json;charset=UTF-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath();
            Endpoint endpoint = route(path == null ? "" : path);
            Object answer = null;
            if (endpoint != null) {
                byte[] body = ex.getRequestBody().readAllBytes();
                Store s = store();
                synchronized (s) {
                    try {
                        answer = endpoint.answer(new Req(path, ex.getRequestURI().getRawQuery(),
                                ex.getRequestHeaders().getFirst("Content-Type"), body, s));
                    } catch (Reply.Fail f) {
                        answer = f.reply();
                    }
                }
            }
            if (answer == null) {
                code = 404;
                type = "text/plain;charset=UTF-8";
                out = "not found".getBytes(StandardCharsets.UTF_8);
            } else if (answer instanceof Reply.Raw) {
                type = ((Reply.Raw) answer).contentType;
                out = ((Reply.Raw) answer).data;
            } else {
                out = GSON.toJson(answer instanceof Reply ? ((Reply) answer).body : answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            type = "text/plain;charset=UTF-8";
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Endpoint route(String path) {
        Endpoint e = ROUTES.get(path);
        if (e != null) return e;
        for (Map.Entry<String, Endpoint> r : ROUTES.entrySet()) {
            if (r.getKey().endsWith("/") && path.startsWith(r.getKey())) return r.getValue();
        }
        return null;
    }
}
