/*
 * Stand-in for the restaurant's backend server, which can't be had here. It answers the app's
 * POSTs (JSON in, JSON out) on 127.0.0.1 with replies computed by Shop from its state, seeded from
 * /backend/data.json, and answers any GET with one placeholder PNG (the app's image URLs).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final byte[] png;
    private final Gson gson = new Gson();
    /** The state; every request is served under its lock, one at a time. */
    final Shop shop;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        png = read(resource("/backend/placeholder.png"));
        JsonObject data;
        try (InputStreamReader reader = new InputStreamReader(resource("/backend/data.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        shop = new Shop(data, "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
    }

    /**
     * Binds 127.0.0.1:port (0 picks a free port) and serves fresh state from the data file. While
     * another run on this machine holds the port, it waits for it, two minutes at most.
     */
    public static BackendServer start(int port) {
        for (long end = System.currentTimeMillis() + 120_000; ; ) {
            try {
                return new BackendServer(port);
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) throw new UncheckedIOException(e);
                try {
                    Thread.sleep(200);
                } catch (InterruptedException interrupted) {
                    throw new IllegalStateException(interrupted);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** From now on every reply asks for at least this app version, as when the business retires old apps. */
    public void requireAppVersion(int version) {
        synchronized (shop) {
            shop.minVersion = version;
        }
    }

    /** The last mail the server "sent" to this address (e.g. a password reset code), or null. */
    public String lastMail(String email) {
        synchronized (shop) {
            return shop.mail.get(email == null ? null : email.toLowerCase());
        }
    }

    /** Where the member with this email last reported being, {latitude, longitude} (a driver's, for the customer's driver-location reply), or null. */
    public double[] position(String email) {
        synchronized (shop) {
            for (Shop.Member m : shop.members) if (m.email.equalsIgnoreCase(email)) return new double[]{m.latitude, m.longitude};
            return null;
        }
    }

    /** How many shares on Facebook the app has reported. */
    public int facebookShares() {
        synchronized (shop) {
            return shop.facebookShares;
        }
    }

    /** The push tokens the app registered, in order, once a call. */
    public List<String> pushRegistrations() {
        synchronized (shop) {
            return new ArrayList<>(shop.pushRegistrations);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                send(ex, 200, "image/png", png);
                return;
            }
            String path = ex.getRequestURI().getPath();
            // Every endpoint is told apart by its last path segment, whatever prefix the app put
            // in front of it (the token, or the bare domain).
            String name = path.substring(path.lastIndexOf('/') + 1);
            String body = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            JsonObject request;
            try {
                JsonElement parsed = body.isEmpty() ? new JsonObject() : new JsonParser().parse(body);
                request = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            } catch (JsonSyntaxException e) {
                send(ex, 400, "text/plain", "malformed JSON".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject reply;
            synchronized (shop) {
                reply = shop.handle(name, request);
            }
            if (reply == null) send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream(name);
        if (in == null) throw new IOException("missing resource " + name);
        return in;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }
}
