/*
 * Stand-in for the shop's web services: the mobile API (backend/mobile/v0.0.1/ and v4/), the web
 * pages the app shows in web views, product and banner images, migration notices, catalogue update
 * files, the campaign (Torvaria) register and tracking calls and the log collector (port 8088).
 * It listens on 127.0.0.1:443 and :8088 (TLS, stubs/server/server.p12) and :80 (plain, recipe
 * images). Host names reach it through the JVM hosts file stubs/hosts. State is in
 * memory, seeded from stubs/server/seed.json.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Every request from the three listeners goes through one Handler. route picks a branch by port
 * and path. API and page calls run under a lock on the shared Shop object, and any Fail thrown
 * along the way becomes a JSON error body. Placeholder images are drawn once per name and size and
 * then cached. Catalogue summaries are built from the highest-numbered matching file in the
 * catalogue folder, and reseed swaps in a new Shop built from the seed file.
 */
public final class ShopServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String KEYSTORE = "stubs/server/server.p12";
    static final String SEED = "stubs/server/seed.json";
    static final char[] PASSWORD = "shopstub".toCharArray();
    static final int COLLECTOR_PORT = 8088;

    private static boolean started;
    private static Shop shop;
    private static final Map<String, byte[]> images = new HashMap<>();
    private static final Pattern DB_FILE = Pattern.compile("(flux_nat_adt_|base_magasin_adt_concat_)(\\d+)\\.db");
    private static final Pattern MAG_SUMMARY = Pattern.compile("flux_mag_adt_(\\d+)_summary\\.txt");

    private ShopServer() {
    }

    public static void main(String[] args) throws InterruptedException {
        startOnce();
        System.out.println("ShopServer: listening on 127.0.0.1:443, :" + COLLECTOR_PORT + " and :80");
        Thread.currentThread().join();
    }

    /** Starts the servers once per JVM (a system property marks it across class loaders); later calls return at once. */
    public static synchronized void startOnce() {
        if (started || System.getProperty("stubserver.started") != null) {
            return;
        }
        try {
            reseed();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(KEYSTORE)) {
                keyStore.load(in, PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, PASSWORD);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            InetAddress loopback = InetAddress.getByName("127.0.0.1");
            final List<HttpServer> servers = new ArrayList<>();
            for (int port : new int[]{443, COLLECTOR_PORT}) {
                HttpsServer server = HttpsServer.create(new InetSocketAddress(loopback, port), 64);
                server.setHttpsConfigurator(new HttpsConfigurator(ssl));
                servers.add(server);
            }
            servers.add(HttpServer.create(new InetSocketAddress(loopback, 80), 16));
            ExecutorService pool = Executors.newCachedThreadPool(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "shop-server");
                    t.setDaemon(true);
                    return t;
                }
            });
            for (HttpServer server : servers) {
                server.createContext("/", new Handler());
                server.setExecutor(pool);
            }
            // The dispatcher threads inherit the daemon flag of the thread that starts them, so
            // a running server never keeps a test JVM alive.
            Thread starter = new Thread(new Runnable() {
                @Override
                public void run() {
                    for (HttpServer server : servers) {
                        server.start();
                    }
                }
            });
            starter.setDaemon(true);
            starter.start();
            starter.join();
            started = true;
            System.setProperty("stubserver.started", "true");
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server could not start", e);
        }
    }

    /** Puts the state back to the seed, as at a fresh start (the tests: each test a new process). */
    public static synchronized void reseed() throws IOException {
        shop = new Shop(GSON.fromJson(new String(Files.readAllBytes(new File(SEED).toPath()), StandardCharsets.UTF_8), JsonObject.class));
    }

    /** Folder whose flux_nat_adt_N.db and base_magasin_adt_concat_N.db files are published. */
    public static File catalogueDir() {
        File dir = new File(System.getProperty("stubserver.catalogue.dir", "target/server-catalogue"));
        dir.mkdirs();
        return dir;
    }

    /** Mails sent to an address (password reset links), oldest first. */
    public static List<String> mailbox(String email) {
        startOnce();
        return shop.mails(email);
    }

    private static final class Handler implements HttpHandler {
        @Override
        public void handle(HttpExchange ex) throws IOException {
            Res res;
            try {
                Req req = new Req(ex);
                res = route(req);
            } catch (Fail f) {
                res = f.res();
            } catch (Exception e) {
                e.printStackTrace();
                res = Res.json(500, Fail.body(new String[]{"exception", String.valueOf(e)}));
            }
            if (Boolean.getBoolean("stubserver.verbose")) {
                System.out.println("ShopServer: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + res.status);
            }
            if (res.location != null) {
                ex.getResponseHeaders().set("Location", res.location);
            }
            if (res.type != null) {
                ex.getResponseHeaders().set("Content-Type", res.type);
            }
            boolean empty = res.body == null || res.body.length == 0;
            ex.sendResponseHeaders(res.status, empty ? -1 : res.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                if (!empty) {
                    out.write(res.body);
                }
            }
        }
    }

    static Res route(Req r) throws IOException {
        if (r.port == COLLECTOR_PORT) {
            return collector(r);
        }
        String p = r.path;
        if (p.startsWith("/backend/mobile/v0.0.1/") || p.startsWith("/backend/mobile/v4/")) {
            String rest = p.substring(p.indexOf('/', "/backend/mobile/".length()) + 1);
            synchronized (shop) {
                Res page = Pages.handle(shop, r, rest);
                return page != null ? page : shop.api(r, rest);
            }
        }
        if (p.startsWith("/ImageSparkDev/") || p.startsWith("/ImageSparkProd/") || p.startsWith("/operations/") || p.startsWith("/catalog")) {
            return image(p);
        }
        if (p.startsWith("/migration/")) {
            return migration(p);
        }
        if (p.startsWith("/QualifSynchro/")) {
            return catalogue(p.substring(p.lastIndexOf('/') + 1));
        }
        if (p.equals("/nms/mobile/1/registerAndroid.jssp") && r.method.equals("POST")) {
            synchronized (shop) {
                return Res.text(200, shop.campaignRegister(Req.parse(r.body)));
            }
        }
        if (p.equals("/r/")) {
            synchronized (shop) {
                return shop.campaignTrack(r.query.get("id"));
            }
        }
        if (p.startsWith("/mot-de-passe-oublie/") && r.seg.length == 3) {
            return Res.redirect("https://" + r.host() + "/backend/mobile/v0.0.1/profil/MotDePasseOublie?idRcw=" + enc(r.seg[1]) + "&token=" + enc(r.seg[2]));
        }
        return Res.text(404, "Not found");
    }

    /** Log collector: Authorization "Splunk <token>", a JSON body with an event. */
    static Res collector(Req r) {
        if (!r.path.startsWith("/services/collector") || !r.method.equals("POST")) {
            return Res.json(404, obj("text", "The requested URL was not found on this server.", "code", 404));
        }
        String auth = r.header("Authorization");
        if (auth == null || !auth.startsWith("Splunk ")) {
            return Res.json(401, obj("text", "Token is required", "code", 2));
        }
        JsonElement body;
        try {
            // Gson requires the whole body to be a single JSON value. A batch of several event
            // objects sent back to back, which Splunk's HTTP Event Collector accepts in one
            // request, therefore fails to parse here and is answered with 400 "No data" once the
            // token is accepted.
            body = GSON.fromJson(r.body, JsonElement.class);
        } catch (RuntimeException e) {
            body = null;
        }
        synchronized (shop) {
            if (!shop.collectorToken(auth.substring(7).trim())) {
                return Res.json(403, obj("text", "Invalid token", "code", 4));
            }
            if (body == null || !body.isJsonObject()) {
                return Res.json(400, obj("text", "No data", "code", 5));
            }
            if (!body.getAsJsonObject().has("event")) {
                return Res.json(400, obj("text", "Event field is required", "code", 12));
            }
            shop.collected.add(body.getAsJsonObject());
        }
        return Res.json(200, obj("text", "Success", "code", 0));
    }

    /** Placeholder PNG, one colour per image name; the folder name gives the size. */
    static Res image(String path) throws IOException {
        String[] seg = path.substring(1).split("/");
        String name = seg[seg.length - 1];
        if (name.isEmpty()) {
            return Res.text(404, "Not found");
        }
        Matcher m = Pattern.compile("(\\d+)").matcher(seg.length > 1 ? seg[1] : "");
        int size = m.find() ? Math.min(Integer.parseInt(m.group(1)), 400) : 120;
        if (seg[0].startsWith("ImageSpark")) {
            synchronized (shop) {
                if (!shop.products.has(name) && !shop.seed.getAsJsonArray("shelves").contains(new JsonPrimitive(name))) {
                    return Res.text(404, "Not found");
                }
            }
        }
        String key = name + "/" + size;
        byte[] png;
        synchronized (images) {
            png = images.get(key);
            if (png == null) {
                BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = img.createGraphics();
                g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.35f, 0.95f));
                g.fillRect(0, 0, size, size);
                g.setColor(Color.WHITE);
                g.fillOval(size / 4, size / 4, size / 2, size / 2);
                g.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                png = out.toByteArray();
                images.put(key, png);
            }
        }
        return Res.bytes("image/png", png);
    }

    static Res migration(String path) {
        Matcher m = Pattern.compile("/migration/migration_(\\d+)\\.json").matcher(path);
        synchronized (shop) {
            if (!m.matches()) {
                return Res.text(404, "Not found");
            }
            JsonObject notice = shop.seed.getAsJsonObject("migrations").getAsJsonObject(m.group(1));
            if (notice == null) {
                return Res.json(200, obj("has_migrate", false));
            }
            JsonObject out = notice.deepCopy();
            out.addProperty("has_migrate", true);
            return Res.json(200, out);
        }
    }

    /** Summaries name the highest published version; files are served beside them. */
    static Res catalogue(String name) throws IOException {
        String prefix = name.equals("flux_nat_adt_summary.txt") ? "flux_nat_adt_" : MAG_SUMMARY.matcher(name).matches() ? "base_magasin_adt_concat_" : null;
        File dir = catalogueDir();
        if (prefix == null) {
            File file = new File(dir, name);
            if (!DB_FILE.matcher(name).matches() || !file.isFile()) {
                return Res.text(404, "Not found");
            }
            return Res.bytes("application/octet-stream", Files.readAllBytes(file.toPath()));
        }
        File best = null;
        long bestVersion = -1;
        String[] names = dir.list();
        for (String n : names == null ? new String[0] : names) {
            Matcher m = DB_FILE.matcher(n);
            if (m.matches() && m.group(1).equals(prefix) && Long.parseLong(m.group(2)) > bestVersion) {
                bestVersion = Long.parseLong(m.group(2));
                best = new File(dir, n);
            }
        }
        if (best == null) {
            return Res.text(200, "");
        }
        byte[] data = Files.readAllBytes(best.toPath());
        CRC32 crc = new CRC32();
        crc.update(data);
        return Res.text(200, best.getName() + " " + data.length + " " + String.format("%08X", crc.getValue()) + "\n");
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static String enc(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }

    /** A request: path segments, query, form fields (urlencoded or multipart) and raw body. */
    static final class Req {
        final HttpExchange ex;
        final String method;
        final String path;
        final String[] seg;
        final Map<String, String> query;
        final Map<String, String> form;
        final String body;
        final int port;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            String[] raw = path.substring(1).split("/", -1);
            seg = new String[raw.length];
            for (int i = 0; i < raw.length; i++) {
                seg[i] = URLDecoder.decode(raw[i].replace("+", "%2B"), StandardCharsets.UTF_8);
            }
            query = parse(ex.getRequestURI().getRawQuery());
            byte[] bytes = ex.getRequestBody().readAllBytes();
            body = new String(bytes, StandardCharsets.UTF_8);
            String type = header("Content-Type") == null ? "" : header("Content-Type");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                form = parse(body);
            } else if (type.startsWith("multipart/form-data")) {
                form = multipart(bytes, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else {
                form = new HashMap<>();
            }
            port = ex.getLocalAddress().getPort();
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String host() {
            String host = header("Host");
            return host == null ? "www.shop.example" : host;
        }

        /** A form field, else the query parameter of the same name, else "". */
        String param(String name) {
            String v = form.containsKey(name) ? form.get(name) : query.get(name);
            return v == null ? "" : v.trim();
        }

        JsonObject json() {
            try {
                JsonObject o = GSON.fromJson(body, JsonObject.class);
                return o == null ? new JsonObject() : o;
            } catch (RuntimeException e) {
                throw new Fail(400, "non_field_errors", "Corps de requête invalide.");
            }
        }

        static Map<String, String> parse(String s) {
            Map<String, String> m = new LinkedHashMap<>();
            if (s == null || s.isEmpty()) {
                return m;
            }
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                m.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            return m;
        }

        static Map<String, String> multipart(byte[] bytes, String boundary) {
            Map<String, String> m = new LinkedHashMap<>();
            String all = new String(bytes, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
                if (name.find()) {
                    String value = part.substring(split + 4);
                    if (value.endsWith("\r\n")) {
                        value = value.substring(0, value.length() - 2);
                    }
                    m.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            return m;
        }
    }

    /** A response to send. */
    static final class Res {
        final int status;
        final String type;
        final byte[] body;
        String location;

        Res(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Res json(int status, Object o) {
            return new Res(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }

        static Res text(int status, String s) {
            return new Res(status, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }

        static Res html(int status, String s) {
            return new Res(status, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }

        static Res bytes(String type, byte[] b) {
            return new Res(200, type, b);
        }

        static Res empty() {
            return new Res(204, null, null);
        }

        static Res redirect(String url) {
            Res r = new Res(303, null, null);
            r.location = url;
            return r;
        }
    }

    /** An error answered as {"errors":[{"type","message"}...]}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final List<String[]> errors;

        Fail(int status, String type, String message) {
            this(status, new ArrayList<String[]>(Arrays.asList(new String[][]{{type, message}})));
        }

        Fail(int status, List<String[]> errors) {
            super(errors.get(0)[1]);
            this.status = status;
            this.errors = errors;
        }

        Res res() {
            return Res.json(status, body(errors.toArray(new String[0][])));
        }

        static Map<String, Object> body(String[]... errors) {
            List<Object> list = new ArrayList<>();
            for (String[] e : errors) {
                list.add(obj("type", e[0], "message", e[1]));
            }
            return obj("errors", list);
        }
    }
}
