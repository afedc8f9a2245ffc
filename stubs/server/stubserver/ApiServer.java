/*
 * Stand-in for the platform's API server (the real one cannot be had), for tests and manual runs on
 * this machine. It serves the app's LoginService API (see Api) on in-memory state seeded from
 * stubs/server/data.json, plus GET pages, generated PNG pictures and a small apk file.
 * Tests: ApiServer.start(0) in-process; standalone: main [port].
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** State is public for tests: read it, and change it only while synchronized on the server. */
public class ApiServer {
    static final String[] FACTS = {"sale_price", "chanquan", "wuye", "jiaofang", "zhuangxiu", "cheweibili", "ruzhu",
            "xiaoshou", "leixing", "kaifangshang"};

    /** The parsed data file. */
    public final JsonObject seed;
    public final List<Map<String, Object>> cities = new ArrayList<>(), newsTypes = new ArrayList<>();
    public final Map<String, Model.Shop> shops = new LinkedHashMap<>();
    public final Map<Integer, Model.Floor> floors = new HashMap<>();
    public final Map<Integer, Model.Unit> units = new HashMap<>();
    public final List<Model.Rate> rates = new ArrayList<>();
    public final List<Model.Article> articles = new ArrayList<>();
    public String serverTel, apkPath;
    public int versionCode;
    public BigDecimal rechargeMin, rechargeMax;
    /** Users keyed by phone; tokens: token -> phone. */
    public final Map<String, Model.User> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    /** Unused codes and the last code sent (the SMS inbox), keyed by phone + "/" + type. */
    final Map<String, String> smsPending = new HashMap<>(), smsInbox = new HashMap<>();
    int nextUserId, nextId;

    private final Api api = new Api(this);
    private HttpServer http;
    private ExecutorService pool;

    ApiServer(JsonObject seed) {
        this.seed = seed;
        reset();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static ApiServer start(int port) {
        ApiServer s = new ApiServer(loadSeed());
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in API server at " + s.baseUrl());
        Thread.currentThread().join();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last code sent to phone for type ("1" register, "2" password, "3" pay password), or null. */
    public synchronized String smsCode(String phone, String type) {
        return smsInbox.get(phone + "/" + type);
    }

    public synchronized Model.User userById(String id) {
        return users.values().stream().filter(u -> String.valueOf(u.id).equals(id)).findFirst().orElse(null);
    }

    public synchronized Model.User userByToken(String token) {
        String phone = token == null ? null : tokens.get(token);
        return phone == null ? null : users.get(phone);
    }

    /** Back to the seeded state: the catalogue of the data file, no users, no sessions. */
    public synchronized void reset() {
        for (Map<?, ?> m : List.of(shops, floors, units, users, tokens, smsPending, smsInbox)) m.clear();
        for (List<?> l : List.of(cities, newsTypes, rates, articles)) l.clear();
        nextUserId = 10001;
        nextId = 1;
        serverTel = str(seed, "server_tel");
        versionCode = seed.getAsJsonObject("version").get("code").getAsInt();
        apkPath = str(seed.get("version"), "apk");
        rechargeMin = seed.getAsJsonObject("recharge").get("min").getAsBigDecimal();
        rechargeMax = seed.getAsJsonObject("recharge").get("max").getAsBigDecimal();
        seed.getAsJsonArray("cities").forEach(e -> cities.add(Api.obj("id", str(e, "id"), "title", str(e, "title"))));
        for (JsonElement e : seed.getAsJsonArray("shops")) {
            JsonObject o = seed.getAsJsonObject("shop_defaults").deepCopy();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), x.getValue()));
            Model.Shop s = Api.GSON.fromJson(o, Model.Shop.class);
            s.id = String.valueOf(shops.size() + 1);
            for (String f : FACTS) s.facts.put(f, str(o, f));
            for (Model.Floor f : s.floors) {
                f.id = floors.size() + 1;
                f.shop = s;
                floors.put(f.id, f);
                for (int k = 1; k <= f.count; k++) {
                    Model.Unit u = new Model.Unit();
                    u.id = units.size() + 1;
                    u.num = String.format("%s-%03d", f.code, k);
                    u.price = f.price;
                    u.sold = k <= f.sold;
                    u.floor = f;
                    f.units.add(u);
                    units.put(u.id, u);
                }
            }
            shops.put(s.id, s);
        }
        for (JsonElement g : seed.getAsJsonArray("rates"))
            for (Model.Rate r : Api.GSON.fromJson(g.getAsJsonObject().get("terms"), Model.Rate[].class)) {
                r.id = rates.size() + 1;
                r.group = str(g, "title");
                rates.add(r);
            }
        for (JsonElement t : seed.getAsJsonArray("news_types")) {
            int type = newsTypes.size() + 1, n = 0;
            newsTypes.add(Api.obj("id", "" + type, "title", str(t, "title")));
            for (Model.Article a : Api.GSON.fromJson(t.getAsJsonObject().get("articles"), Model.Article[].class)) {
                a.typeId = type;
                a.id = type * 100 + ++n; // 101, 102, ...: apart from the agreement pages 1-10
                articles.add(a);
            }
        }
    }

    static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    /** The data file: -Dstubserver.data, else stubs/server/data.json under the working directory or above the classes. */
    static JsonObject loadSeed() {
        List<Path> tries = new ArrayList<>();
        if (System.getProperty("stubserver.data") != null) tries.add(Path.of(System.getProperty("stubserver.data")));
        tries.add(Path.of("stubs/server/data.json"));
        try {
            for (Path p = Path.of(ApiServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                 p != null; p = p.getParent()) tries.add(p.resolve("stubs/server/data.json"));
        } catch (Exception ignored) {
            // no code source: only the working directory is tried
        }
        for (Path p : tries) {
            if (!Files.isRegularFile(p)) continue;
            try (Reader r = Files.newBufferedReader(p, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        throw new IllegalStateException("stubserver: no data file in " + tries);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), host = ex.getRequestHeaders().getFirst("Host");
        String base = host == null ? baseUrl() : "http://" + host + "/";
        String type = "text/html; charset=utf-8", note = "";
        int status = 200;
        byte[] body;
        try {
            if (api.handles(path)) {
                Map<String, String> params = new HashMap<>();
                for (String form : new String[]{ex.getRequestURI().getRawQuery(),
                        new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)})
                    for (String pair : form == null || form.isEmpty() ? new String[0] : form.split("&")) {
                        String[] kv = pair.split("=", 2);
                        params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                                kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                    }
                Map<String, Object> reply;
                synchronized (this) {
                    reply = api.call(path, params, ex.getRequestHeaders().getFirst("Token"), base);
                }
                note = " code=" + reply.get("code");
                type = "application/json; charset=utf-8";
                body = Api.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/pic/") && path.endsWith(".png")) {
                type = "image/png";
                body = png(path);
            } else if (path.equals("/" + apkPath)) {
                type = "application/vnd.android.package-archive";
                // A 4096-byte body of a short ASCII text head and zero bytes is served as the apk
                // in this stub; it is not a ZIP archive, which a real Android package is, so it
                // cannot be installed.
                body = new byte[4096];
                byte[] head = "stand-in apk\n".getBytes(StandardCharsets.US_ASCII);
                System.arraycopy(head, 0, body, 0, head.length);
            } else {
                String html;
                synchronized (this) {
                    html = api.page(path);
                }
                if (html == null) status = 404;
                body = (html == null ? "<html><body>404 Not Found</body></html>" : html).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
        System.out.println(ex.getRequestMethod() + " " + path + " " + status + note);
    }

    /** A solid 96x64 PNG whose colour follows from the name, so each picture looks different. */
    static byte[] png(String name) {
        int h = name.hashCode() * 0x9E3779B1, w = 96, ht = 64;
        byte[] rgb = {(byte) (40 + (h >>> 24) * 180 / 256), (byte) (40 + (h >>> 12 & 255) * 180 / 256),
                (byte) (40 + (h & 255) * 180 / 256)};
        ByteArrayOutputStream z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            for (int y = 0; y < ht; y++) {
                d.write(0); // row filter: none
                for (int x = 0; x < w; x++) d.write(rgb);
            }
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) ht, 8, 2, 0, 0, 0});
            d.finish();
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream o = new DataOutputStream(out);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        o.writeInt(data.length);
        o.writeBytes(type);
        o.write(data);
        o.writeInt((int) crc.getValue());
    }
}
