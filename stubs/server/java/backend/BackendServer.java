package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend (the real one can't be had): an in-process HTTP server on a free
 * loopback port, answering the app's endpoints under /nft/api/ from in-memory state seeded from
 * /backend/seed.json. Envelope {code, msg, data}: "200" ok, "-2" session lost, else msg is shown.
 * It does NOT check the "sign" header nor RSA-encrypted pay passwords: both need the maker's key.
 * Each endpoint is one on(path, handler) in a *Routes class; a path ending in "/" is a prefix (rest in Req.tail).
 */
public class BackendServer {
    static final String ROOT = "/nft/api/";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    interface Handler {
        Object handle(Req r);
    }

    static class Fail extends RuntimeException {
        final String code;
        /** Sent as data with the failure, for the calls that read data whatever the code (exchangeByCode). */
        Object data;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this("400", msg);
        }
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final State state = State.load();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext(ROOT, this::serve);
        // the update package that the version answer offers: some bytes for the app's downloader
        http.createContext("/download/", ex -> {
            byte[] apk = new byte[64 * 1024];
            ex.sendResponseHeaders(200, apk.length);
            ex.getResponseBody().write(apk);
            ex.close();
        });
        state.version.put("vsUrl", "http://127.0.0.1:" + http.getAddress().getPort() + "/download/nft.apk");
        state.config.putIfAbsent("srcHost", "http://127.0.0.1:" + http.getAddress().getPort() + "/oss/");
        AccountRoutes.add(this);
        CatalogRoutes.add(this);
        MineRoutes.add(this);
        BoxRoutes.add(this);
        CompoundRoutes.add(this);
        WalletRoutes.add(this);
        HomeRoutes.add(this);
        PayRoutes.add(this);
        DetailRoutes.add(this);
        CouponRoutes.add(this);
        NftRoutes.add(this);
        HotRoutes.add(this);
        MarketRoutes.add(this);
        OrderRoutes.add(this);
        SetupRoutes.add(this, http);
    }

    public static BackendServer start() throws IOException {
        BackendServer s = new BackendServer();
        s.http.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + ROOT;
    }

    public void stop() {
        http.stop(0);
    }

    public State state() {
        return state;
    }

    /** Puts the state back to the seed (tests share one server), keeping the addresses that the start set. */
    public synchronized void reset() {
        State seed = State.load();
        seed.version.put("vsUrl", state.version.get("vsUrl"));
        seed.config.put("srcHost", state.config.get("srcHost"));
        try {
            for (java.lang.reflect.Field f : State.class.getFields()) f.set(state, f.get(seed));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Last SMS code sent to the phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        String code = null;
        for (State.Sms s : state.sms.values()) if (s.phone.equals(phone)) code = s.code;
        return code;
    }

    /** Offers a new app version to the start path. */
    public synchronized void setVersion(String vsVersion, String vsForceUpdate) {
        state.version.put("vsVersion", vsVersion);
        state.version.put("vsForceUpdate", vsForceUpdate);
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(ROOT.length());
        String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonObject body = new JsonObject();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parse(raw).forEach(body::addProperty);
        } else if (type.startsWith("multipart/form-data")) {
            multipart(raw, type).forEach(body::addProperty);
        } else if (raw.trim().startsWith("{")) {
            body = JsonParser.parseString(raw).getAsJsonObject();
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " " + body);
        Handler h = routes.get(path);
        String tail = "";
        for (String k : routes.keySet()) {
            if (h == null && k.endsWith("/") && path.startsWith(k)) {
                h = routes.get(k);
                tail = path.substring(k.length());
            }
        }
        JsonObject env = new JsonObject();
        int status = 200;
        if (h == null) {
            status = 404;
            env.addProperty("code", "404");
            env.addProperty("msg", "unknown path " + path);
        } else {
            try {
                JsonElement data;
                synchronized (this) {
                    data = gson.toJsonTree(h.handle(new Req(state, parse(ex.getRequestURI().getRawQuery()), body, tail)));
                }
                env.addProperty("code", "200");
                env.addProperty("msg", "操作成功");
                env.add("data", data);
            } catch (Fail f) {
                env.addProperty("code", f.code);
                env.addProperty("msg", f.getMessage());
                if (f.data != null) env.add("data", gson.toJsonTree(f.data));
            } catch (RuntimeException e) {
                e.printStackTrace();
                env.addProperty("code", "500");
                env.addProperty("msg", String.valueOf(e));
            }
        }
        byte[] out = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static Map<String, String> parse(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String p : s.split("&")) {
                int i = p.indexOf('=');
                m.put(URLDecoder.decode(i < 0 ? p : p.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    /** The parts of a multipart body by name, text parts as their text (a file part gives its file name). */
    private static Map<String, String> multipart(String raw, String type) {
        Map<String, String> m = new LinkedHashMap<>();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
            if (head < 0 || !name.find()) continue;
            String value = part.substring(head + 4);
            m.put(name.group(1), name.group(3) != null ? name.group(3) : value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        return m;
    }

    /** One request: query, body (JSON or form fields) and the path rest of a prefix route. */
    static class Req {
        final State st;
        final Map<String, String> query;
        final JsonObject body;
        final String tail;

        Req(State st, Map<String, String> query, JsonObject body, String tail) {
            this.st = st;
            this.query = query;
            this.body = body;
            this.tail = tail;
        }

        String s(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int i(String key, int def) {
            String v = s(key);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }

        List<String> list(String key) {
            List<String> l = new ArrayList<>();
            JsonElement e = body.get(key);
            if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> l.add(x.getAsString()));
            return l;
        }

        /** The session's user, or null when usrId/usrHash name none. */
        State.User userOrNull() {
            String hash = query.get("usrHash");
            State.User u = st.user(query.get("usrId"));
            return u != null && hash != null && !hash.isEmpty() && hash.equals(u.usrHash) ? u : null;
        }

        State.User user() {
            State.User u = userOrNull();
            if (u == null) throw new Fail("-2", "登录已失效，请重新登录");
            return u;
        }

        <T> List<T> page(List<T> all) {
            int size = i("pageSize", 20), from = (i("pageNo", 1) - 1) * size;
            return from < 0 || from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start().baseUrl());
    }
}
