package localserver;

import static localserver.SportsbookApi.num;
import static localserver.SportsbookApi.obj;
import static localserver.SportsbookApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;

/**
 * Stands for the program's servers, which can't be had here: the sportsbook REST API (SportsbookApi),
 * the admin API (banners, favourite-match subscriptions, the chat customer token of LiveChat's REST),
 * the video API, the push API (device store) and the config/settings endpoint. One HTTP server on one
 * port answers them all, so the program's API URL settings all point at it; the state is Store's.
 * Port: main argument, else -Dlocalserver.port, else env LOCALSERVER_PORT; 0 takes any free port.
 * With -Dlocalserver.secret (or env LOCALSERVER_SECRET) the sportsbook calls must carry the X-TOKEN
 * that the program's XTokenInterceptor computes: md5 of the body's values in key order, each followed
 * by ";", then the secret.
 */
public final class LocalServer {
    private static HttpServer server;
    private static Store store;
    private static String secret;

    public static void main(String[] args) throws IOException {
        String port = args.length > 0 ? args[0] : setting("localserver.port", "LOCALSERVER_PORT", "0");
        int bound = start(Integer.parseInt(port));
        System.out.println("[local server] listening on http://127.0.0.1:" + bound + "/ (sign in: 100001 / secret1)");
    }

    /** Starts the server on 127.0.0.1 with fresh state and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        store = new Store(System.currentTimeMillis());
        SportsbookApi api = new SportsbookApi(store);
        secret = setting("localserver.secret", "LOCALSERVER_SECRET", null);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> serve(exchange, api));
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The last text "sent by SMS" to the phone (registration password, recovery code). */
    public static synchronized String lastSms(String phone) {
        return store == null ? null : store.outbox.get(phone);
    }

    private static String setting(String property, String env, String def) {
        String v = System.getProperty(property);
        if (v == null) v = System.getenv(env);
        return v == null ? def : v;
    }

    private static void serve(HttpExchange ex, SportsbookApi api) throws IOException {
        try (ex) {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            int at = path.indexOf("/api/");
            String call = at < 0 ? path : path.substring(at);
            if (call.length() > 5 && call.endsWith("/")) call = call.substring(0, call.length() - 1); // one form for "/api/x" and "/api/x/"
            int status = 200;
            JsonElement answer;
            synchronized (LocalServer.class) {
                if (at < 0) answer = config(method, call, body, base);
                else if (method.equals("GET")) answer = get(call, query, base);
                else if (call.startsWith("/api/mobile/") || call.equals("/api/users/store") || call.equals("/api/handle"))
                    answer = admin(method, call, body, base);
                else if (secret != null && !xToken(body, secret).equals(ex.getRequestHeaders().getFirst("X-TOKEN"))) {
                    status = 403;
                    answer = obj("error", obj("err_code", 403, "err_desc", "Bad X-TOKEN"));
                } else answer = api.answer(call, body);
            }
            if (answer == null) {
                status = 404;
                answer = obj("code", 404, "error", obj("err_code", 404, "err_desc", "Not found: " + method + " " + call));
            }
            byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        } catch (RuntimeException e) {
            byte[] out = obj("error", obj("err_code", 400, "err_desc", String.valueOf(e.getMessage()))).toString().getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(400, out.length);
            ex.getResponseBody().write(out);
        }
    }

    static String xToken(JsonObject body, String secret) {
        StringBuilder s = new StringBuilder();
        for (String key : new TreeSet<>(body.keySet())) {
            JsonElement v = body.get(key);
            s.append(v.isJsonPrimitive() ? v.getAsString() : v.toString()).append(';');
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(s.append(secret).toString().getBytes(StandardCharsets.UTF_8));
            String hex = new BigInteger(1, md5).toString(16);
            return "0".repeat(32 - hex.length()) + hex;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The admin API's GET calls and the video API. */
    private static JsonElement get(String call, Map<String, String> q, String base) {
        long now = store.now();
        if (call.equals("/api/banners")) {
            JsonArray data = new JsonArray();
            int sort = 0;
            for (Catalogue.Match m : store.catalogue.matches.values())
                if (m.champ.top() && !m.finished(now) && sort < 5)
                    data.add(obj("id", "m" + m.id, "imagePath", base + "images/banner.png", "link", "match/" + m.id,
                        "sort", ++sort, "startsAt", now / 1000, "endsIn", m.start / 1000 + 6000, "type", "match",
                        "langs", new JsonArray(), "displays", new JsonArray()));
            return obj("data", data);
        }
        if (call.equals("/api/mobile/livechat/customer")) return chatToken(q.getOrDefault("login", "guest-" + q.get("bundle_id")));
        if (call.equals("/api/matches")) {
            JsonObject ids = new JsonObject();
            for (Catalogue.Match m : store.catalogue.select(null, null, "true".equals(q.get("live")), 0, now))
                if (m.video) ids.addProperty(Long.toString(m.id), 1);
            return obj("code", 0, "data", ids);
        }
        if (call.startsWith("/api/video/")) {
            Catalogue.Match m = store.catalogue.matches.get(Long.parseLong(call.substring(11)));
            if (!store.sessions.containsKey(q.get("session"))) return obj("code", 401, "desc", "Not signed in");
            if (m == null || !m.video || !m.live(now)) return obj("code", 404, "desc", "No video for this match now");
            return obj("code", 0, "desc", "", "data", obj("url", base + "video/" + m.id + ".m3u8", "provider", 1));
        }
        return null;
    }

    /** The admin API's POST/DELETE calls (favourites, chat token refresh), the push API and the second video provider. */
    private static JsonElement admin(String method, String call, JsonObject b, String base) {
        String login = str(b, "login", "");
        Store.User u = store.users.get(login);
        switch (call.replace("/v2/", "/")) {
            case "/api/mobile/livechat/customer/token/refresh": {
                store.chatTokens.remove(login);
                return chatToken(login);
            }
            case "/api/users/store", "/api/mobile/user/store": {
                Map<String, Object> device = new HashMap<>();
                for (String k : b.keySet()) device.put(k, str(b, k, null));
                store.devices.removeIf(d -> d.get("fcm_token") != null && d.get("fcm_token").equals(device.get("fcm_token")));
                store.devices.add(device);
                if (u != null) u.pushToken = str(b, "fcm_token", u.pushToken);
                return obj("data", obj("devices", store.devices.size()));
            }
            case "/api/handle": {
                Catalogue.Match m = store.catalogue.matches.get(num(b, "eventId", -1));
                if (m == null || !m.video) return obj("error", obj("code", 404, "description", "No video for this event"));
                return obj("data", obj("source", base + "video/" + m.id + ".m3u8", "provider", 2));
            }
            case "/api/mobile/settings": {
                config("GET", "/APISettings", b, base);
                JsonObject all = new JsonObject();
                store.settings.forEach(all::add);
                return all;
            }
            default:
        }
        if (!call.replace("/v2/", "/").startsWith("/api/mobile/subscriptions/matches")) return null;
        if (u == null) return obj("error", obj("err_code", 404, "err_desc", "No such account"));
        if (call.endsWith("/getall")) {
            JsonArray data = new JsonArray();
            for (Map<String, Object> f : u.favourites.values()) {
                JsonObject o = new JsonObject();
                f.forEach((k, v) -> o.add(k, SportsbookApi.json(v)));
                data.add(o);
            }
            return obj("data", data);
        }
        if (call.endsWith("/all")) u.favourites.clear();
        else if (method.equals("DELETE")) u.favourites.remove(num(b, "match_id", -1));
        else {
            long id = num(b, "match_id", -1);
            Catalogue.Match m = store.catalogue.matches.get(id);
            if (m == null) return obj("error", obj("err_code", 404, "err_desc", "No such match"));
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("id", store.id());
            f.put("created_at", store.now() / 1000);
            f.put("radar_id", m.id);
            f.put("champ_name", m.champ.name());
            f.put("starts_at", m.start / 1000);
            f.put("match_id", m.id);
            f.put("match_name", m.name());
            f.put("sport_id", m.champ.sport().id());
            f.put("c1", m.team1);
            f.put("c2", m.team2);
            f.put("type", str(b, "type", "match"));
            u.favourites.put(id, f);
        }
        return obj("data", obj("count", u.favourites.size()));
    }

    private static JsonElement chatToken(String login) {
        return obj("data", obj("access_token", store.chatTokens.computeIfAbsent(login, k -> store.token())));
    }

    /**
     * The config endpoint: GET {path} answers the settings document named by the path's last segment
     * (".json" dropped); POST merges the body into it. APISettings points every API URL at this server
 * (and carries the server's X-TOKEN secret when it has one); POST /api/mobile/settings answers all documents.
     */
    private static JsonElement config(String method, String path, JsonObject body, String base) {
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".json", "");
        if (name.isEmpty()) return null;
        if (!method.equals("POST") && !name.equals("APISettings") && !store.settings.containsKey(name)) return null;
        JsonObject doc = store.settings.computeIfAbsent(name, k -> new JsonObject());
        if (name.equals("APISettings"))
            for (String key : new String[]{"default_api_url", "admin_api_url", "push_api_url", "sport_club_api_url"})
                if (!doc.has(key)) doc.addProperty(key, base);
        if (name.equals("APISettings") && secret != null && !doc.has("secret")) doc.addProperty("secret", secret);
        if (method.equals("POST")) for (String k : body.keySet()) doc.add(k, body.get(k));
        return doc;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }
}
