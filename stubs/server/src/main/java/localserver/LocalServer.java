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
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import localserver.Store.Refusal;

/**
 * Stands for the program's servers, which can't be had here: the sportsbook REST API (SportsbookApi),
 * the admin API (banners, the home feed, favourite-match subscriptions, beta test, reviews, GIFs,
 * push sign-in codes, the chat customer token of LiveChat's REST), the video API, the TV link, the
 * car-prize promo API, the push API (device store), the config/settings endpoint and the web pages
 * the app opens (payment forms, rules, cyber games, web games, pictures). One HTTP server on one
 * port answers them all, so the program's API URL settings all point at it; the state is Store's.
 * A refusal is answered with its code as HTTP status and the body {error:{err_code, err_desc},
 * message}: the older network layer reads the error, the newer ones the status and message.
 * Port: main argument, else -Dlocalserver.port, else env LOCALSERVER_PORT; 0 takes any free port.
 * With -Dlocalserver.secret (or env LOCALSERVER_SECRET) the sportsbook calls must carry the X-TOKEN
 * that the program's XTokenInterceptor computes: md5 of the body's values in key order, each followed
 * by ";", then the secret.
 */
public final class LocalServer {
    /** An answer that is no JSON: a page or a picture. */
    record Page(int status, String type, byte[] body) {
        static Page html(int status, String title, String body) {
            return new Page(status, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final String[] EMOTIONS = {"win", "fail", "wait"};
    private static final String[] DRIVE_PRIZES = {"Car", "Phone", "Headphones"};
    private static HttpServer server;
    private static Store store;
    private static String secret;

    public static void main(String[] args) throws IOException {
        String port = args.length > 0 ? args[0] : setting("localserver.port", "LOCALSERVER_PORT", "0");
        int bound = start(Integer.parseInt(port));
        System.out.println("[local server] listening on http://127.0.0.1:" + bound + "/ (sign in: 100001 / secret1)");
    }

    /** Starts the server on 127.0.0.1 with fresh state and returns the bound port. */
    public static int start(int port) throws IOException {
        stop();
        synchronized (LocalServer.class) {
            store = new Store(System.currentTimeMillis());
            SportsbookApi api = new SportsbookApi(store);
            secret = setting("localserver.secret", "LOCALSERVER_SECRET", null);
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", exchange -> serve(exchange, api));
            server.start();
            return server.getAddress().getPort();
        }
    }

    /** Stops outside the lock that serving takes, so that a call still being answered can end. */
    public static void stop() {
        HttpServer running;
        synchronized (LocalServer.class) {
            running = server;
            server = null;
        }
        if (running != null) running.stop(0);
    }

    /** The last text "sent by SMS" or push to the phone (or e-mail): a password, a sign-in, registration or recovery code. */
    public static synchronized String lastSms(String phone) {
        return store == null ? null : store.outbox.get(Store.key(phone));
    }

    /** The code drawn in the last captcha picture, as a person would read it off the screen. */
    public static synchronized String lastCaptcha() {
        return store == null ? null : store.lastCaptcha;
    }

    /** The reviews received, each as its fields. */
    public static synchronized List<Map<String, String>> reviews() {
        return store == null ? List.of() : List.copyOf(store.reviews);
    }

    /** Whether the account {@code login} takes part in the beta test (applied and not withdrawn). */
    public static synchronized boolean inBetaTest(String login) {
        return store != null && store.users.containsKey(login) && store.users.get(login).beta;
    }

    /** The TVs linked by a scanned code: each code and the login it was linked to. */
    public static synchronized Map<String, String> tvLinks() {
        return store == null ? Map.of() : Map.copyOf(store.tvLinks);
    }

    private static String setting(String property, String env, String def) {
        String v = System.getProperty(property);
        if (v == null) v = System.getenv(env);
        return v == null ? def : v;
    }

    private static void serve(HttpExchange ex, SportsbookApi api) throws IOException {
        try (ex) {
            int status = 200;
            Object answer;
            try {
                String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject body = text.isBlank() || !text.trim().startsWith("{") ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                Map<String, String> query = query(ex.getRequestURI().getRawQuery());
                String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
                int at = path.indexOf("/api/");
                String call = at < 0 ? path : path.substring(at);
                if (call.length() > 5 && call.endsWith("/")) call = call.substring(0, call.length() - 1); // one form for "/api/x" and "/api/x/"
                synchronized (LocalServer.class) {
                    answer = at < 0 ? web(call, query, base) : null;
                    if (answer != null) { /* a page */ }
                    else if (at < 0 || call.startsWith("/api/fb/")) answer = config(method, call, body, base);
                    else if (method.equals("GET")) answer = get(call, query, base);
                    else if (call.startsWith("/api/mobile/") || call.startsWith("/api/users/") || call.equals("/api/handle") || call.startsWith("/api/videohub/"))
                        answer = admin(method, call, body, base, ex.getRequestHeaders().getFirst("X-Login"), ex.getRequestHeaders().getFirst("X-Auth"));
                    else if (secret != null && !xToken(body, secret).equals(ex.getRequestHeaders().getFirst("X-TOKEN")))
                        throw new Refusal(403, "Bad X-TOKEN");
                    else if (call.equals("/api/user/capcha")) answer = captcha(str(body, "capcha_token", ""));
                    else if (call.equals("/api/getbetgames/oddin")) answer = web("/games/oddin", Map.of("session", str(body, "session", "")), base);
                    else answer = api.answer(call, body, base);
                }
                if (answer == null) {
                    System.out.println("[local server] no such call: " + method + " " + call);
                    throw new Refusal(404, "Not found: " + method + " " + call);
                }
            } catch (RuntimeException e) {
                status = e instanceof Refusal r ? r.code : 400;
                String desc = String.valueOf(e.getMessage());
                answer = obj("data", null, "error", obj("err_code", status, "err_desc", desc), "message", desc);
            }
            Page page = answer instanceof Page p ? p : new Page(status, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            ex.getResponseHeaders().add("Content-Type", page.type());
            ex.sendResponseHeaders(page.status(), page.body().length);
            try (OutputStream os = ex.getResponseBody()) { os.write(page.body()); }
        }
    }

    static String xToken(JsonObject body, String secret) {
        StringBuilder s = new StringBuilder();
        for (String key : new TreeSet<>(body.keySet())) {
            JsonElement v = body.get(key);
            s.append(v.isJsonPrimitive() ? v.getAsString() : v.toString()).append(';');
        }
        return md5(s.append(secret).toString());
    }

    private static String md5(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            String hex = new BigInteger(1, md5).toString(16);
            return "0".repeat(32 - hex.length()) + hex;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The admin API's GET calls, the home feed, the video API, the sport club's timelines, the car-prize promo and the pages under /api/. */
    private static Object get(String call, Map<String, String> q, String base) {
        long now = store.now();
        if (call.equals("/api/banners")) return obj("data", banners(base, now));
        if (call.equals("/api/mobile/main")) return feed(base, now);
        if (call.equals("/api/mobile/main/hash")) return obj("sections", feed(base, now).get("hash"));
        if (call.equals("/api/mobile/main/top")) return obj("data", topLines(now));
        if (call.equals("/api/mobile/gifs/paginate")) return gifs(q.getOrDefault("emotion", ""), (int) num(obj("p", q.get("page")), "p", 1), base);
        if (call.equals("/api/mobile/livechat/customer")) return chatToken(q.getOrDefault("login", "guest-" + q.get("bundle_id")));
        if (call.equals("/api/matches")) {
            JsonObject ids = new JsonObject();
            for (Catalogue.Match m : store.catalogue.select(null, null, "true".equals(q.get("live")), 0, now))
                if (m.video) ids.addProperty(Long.toString(m.id), 1);
            return obj("code", 0, "data", ids);
        }
        if (call.startsWith("/api/video/")) {
            Catalogue.Match m = store.catalogue.matches.get(Long.parseLong(call.substring(11)));
            if (!store.sessions.containsKey(q.get("session"))) throw new Refusal(401, "Not signed in");
            if (m == null || !m.video || !m.live(now)) throw new Refusal(404, "No video for this match now");
            return obj("code", 0, "desc", "", "data", obj("url", base + "video/" + m.id + ".m3u8", "provider", 1));
        }
        if (call.equals("/api/sportEvent/playByPlay")) { // the sport club API: the matches with a timeline, live or over
            JsonArray ids = new JsonArray();
            for (Catalogue.Match m : store.catalogue.matches.values())
                if ("true".equals(q.get("live")) ? m.live(now) : m.finished(now)) ids.add(m.id);
            return obj("data", ids);
        }
        if (call.startsWith("/api/sportEvent/") && call.endsWith("/timelineExtended")) {
            Catalogue.Match m = store.catalogue.matches.get(num(obj("id", call.split("/")[3]), "id", -1));
            if (m == null) throw new Refusal(404, "No such match");
            return SportsbookApi.timeline(m, now);
        }
        if (call.equals("/api/rules")) return "euro_drive".equals(q.get("promo")) ? driveRules() : rules(q.get("bonus_id"));
        if (call.equals("/api/pay/in/form") || call.equals("/api/pay/out/form")) return payForm(call.contains("/in/"), q, now);
        if (call.equals("/api/user/leaderBoard")) return leaderBoard(q);
        if (call.startsWith("/api/user/")) return drive(call.substring(10), q, now);
        return null;
    }

    /** The banners: the top championships' coming and live matches, each a deep link to its match, shown on promotions, line (and live). */
    private static JsonArray banners(String base, long now) {
        JsonArray data = new JsonArray();
        int sort = 0;
        for (Catalogue.Match m : store.catalogue.matches.values())
            if (m.champ.top() && !m.finished(now) && sort < 5) {
                JsonArray displays = new JsonArray();
                displays.add(obj("id", 1, "name", "promo"));
                displays.add(obj("id", 2, "name", m.live(now) ? "live" : "line"));
                data.add(obj("id", "m" + m.id, "imagePath", base + "images/banner-" + m.id + ".png", "link", "sportsbook://match?id=" + m.id,
                    "sort", ++sort, "startsAt", now / 1000, "endsIn", m.start / 1000 + 6000, "type", "deeplink",
                    "langs", new JsonArray(), "displays", displays));
            }
        return data;
    }

    /** The home feed: the top matches (an external section the app loads from its endpoint) and the banners; the hash tells a changed feed. */
    private static JsonObject feed(String base, long now) {
        JsonArray sections = new JsonArray(), items = new JsonArray();
        sections.add(obj("id", "top", "type", "matches", "title", "Top matches", "weight", 1, "external", "1", "refresh", "10000",
            "endpoint", "/api/mobile/main/top"));
        for (JsonElement e : banners(base, now)) {
            JsonObject b = e.getAsJsonObject();
            items.add(obj("id", b.get("id"), "link", b.get("link"), "weight", b.get("sort"), "title", "", "img_path", b.get("imagePath")));
        }
        if (!items.isEmpty()) sections.add(obj("id", "banners", "type", "links_large", "title", "", "weight", 2, "link", "", "data", items));
        return obj("hash", md5(sections.toString()), "data", sections);
    }

    /** The top championships' live and coming matches as the feed's lines: ms the live code (0 for an open line), n each odd's technical name. */
    private static JsonArray topLines(long now) {
        JsonArray out = new JsonArray();
        for (Catalogue.Match m : store.catalogue.matches.values()) {
            if (!m.champ.top() || m.finished(now)) continue;
            JsonArray odds = new JsonArray();
            for (Catalogue.Stake s : m.stakes)
                odds.add(obj("apid", s.apid(), "v", s.value().toPlainString(), "n", s.code(), "sh", s.shortName(), "id", s.id(),
                    "i", s.total(), "mg_id", "" + s.group(), "p", "", "ma", "50000"));
            out.add(obj("id", "" + m.id, "name", m.name(), "sport_id", m.champ.sport().id(), "sport_name", m.champ.sport().name(),
                "champ_id", "" + m.champ.id(), "champ_name", m.champ.name(), "c1", m.team1, "c2", m.team2,
                "is_live", m.live(now) ? "1" : "0", "starts_t", "" + m.start / 1000, "ms", m.live(now) ? "" + m.code(now) : "0",
                "sc", m.score(now), "scd", m.status(now), "weight", m.start / 1000, "max", 50000, "b", m.id, "odds", odds));
        }
        return out;
    }

    /** The share GIFs of one emotion (win, fail, wait), two to an emotion, on one page. */
    private static JsonObject gifs(String emotion, int page, String base) {
        JsonArray data = new JsonArray();
        for (String e : EMOTIONS)
            if (e.equalsIgnoreCase(emotion) && page <= 1)
                for (int i = 1; i <= 2; i++)
                    data.add(obj("id", e + "-" + i, "emotion", e, "url", base + "gifs/" + e + "-" + i + ".gif", "small_url", base + "gifs/" + e + "-" + i + ".gif",
                        "width", 120, "height", 90, "size", 0, "type", "gif", "sort", i));
        return obj("data", data, "pagination", obj("current_page", 1, "total_pages", 1));
    }

    /** The car-prize promo's rules page (the served euro_drive rules_url): its tickets and each week's prizes. */
    private static Page driveRules() {
        return Page.html(200, "Car prize rules", "<p>Every bet placed after taking part gives one ticket.</p><p>Each past week three of its tickets are drawn: "
            + String.join(", ", DRIVE_PRIZES) + ".</p>");
    }

    /** The rules page: the line's sports and limits, or one bonus's terms. */
    private static Page rules(String bonusId) {
        if (bonusId != null) {
            for (Store.Bonus b : store.promos.values())
                if (Integer.toString(b.id()).equals(bonusId))
                    return Page.html(200, b.title(), "<p>" + b.sum() + " KZT on the bonus balance, once per account.</p>"
                        + "<p>The bonus is staked whole on a single or an express with every odd of 1.10 or more; the winnings go to the balance.</p>");
            return Page.html(404, "No such bonus", "");
        }
        StringBuilder s = new StringBuilder("<p>Bets are taken on these sports:</p><ul>");
        for (Catalogue.Sport sport : store.catalogue.sports) s.append("<li>").append(sport.name()).append(" (total line ").append(sport.total()).append(")</li>");
        return Page.html(200, "Rules", s.append("</ul><p>The largest stake is 50000 KZT. A system of k out of n stakes splits the sum evenly over every k of them.</p>"
            + "<p>An open bet can be cashed out for 90% of its sum.</p>").toString());
    }

    /** A payment method's form: without an amount it asks for one; with one it deposits, or pays out (pending until it is taken back). */
    private static Page payForm(boolean in, Map<String, String> q, long now) {
        String[] method = null;
        for (String[] m : in ? SportsbookApi.PAY_IN : SportsbookApi.PAY_OUT) if (m[0].equals(q.get("pay-sys"))) method = m;
        if (method == null) return Page.html(404, "No such payment method", "");
        String title = (in ? "Deposit: " : "Withdrawal: ") + method[1];
        Store.User u;
        try { u = store.user(q.get("session")); } catch (Refusal r) { return Page.html(r.code, r.getMessage(), ""); }
        String amount = q.get("amount");
        if (amount == null)
            return Page.html(200, title, "<form method=\"get\">" + hidden(q, "pay-sys") + hidden(q, "session") + hidden(q, "lang_id") + hidden(q, "platforma")
                + "<p>From " + method[2] + " to " + method[3] + " KZT</p><input name=\"amount\" type=\"number\"><button type=\"submit\">Pay</button></form>");
        BigDecimal sum;
        try { sum = new BigDecimal(amount); } catch (NumberFormatException e) { return Page.html(400, "Not a sum: " + amount, ""); }
        if (sum.compareTo(new BigDecimal(method[2])) < 0 || sum.compareTo(new BigDecimal(method[3])) > 0)
            return Page.html(400, "The sum must be from " + method[2] + " to " + method[3] + " KZT", "");
        try {
            if (in) store.deposit(u, sum.setScale(2), now);
            else store.withdraw(u, sum.setScale(2), method[1], method[0].equals("account"), now);
        } catch (Refusal r) { return Page.html(r.code, r.getMessage(), ""); }
        return Page.html(200, title, "<p>Done: " + sum + " KZT. Balance: " + u.balance + " KZT</p>");
    }

    private static String hidden(Map<String, String> q, String key) {
        return "<input type=\"hidden\" name=\"" + key + "\" value=\"" + q.getOrDefault(key, "").replace("\"", "") + "\">";
    }

    /**
     * The car-prize promo (its path ends in /api/user/): the promo's weeks, each past week's winners
     * drawn from that week's coupons, and the coupons of the signed-in account (one for each bet
     * after it joined).
     */
    private static Object drive(String name, Map<String, String> q, long now) {
        LocalDate first = LocalDate.ofEpochDay(store.since / 86_400_000L).minusWeeks(2); // the promo began two weeks before the server
        long start = first.atStartOfDay(ZoneOffset.UTC).toEpochSecond();
        if (name.equals("promoTimeRange")) return obj("start", "" + start, "end", "" + (start + 8 * 7 * 86_400L));
        int current = LocalDate.ofEpochDay(now / 86_400_000L).get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
        if (name.equals("results")) {
            String login = q.get("session") == null ? null : store.sessions.get(q.get("session"));
            JsonArray weeks = new JsonArray();
            for (LocalDate week = first; !week.isAfter(LocalDate.ofEpochDay(now / 86_400_000L)); week = week.plusWeeks(1)) {
                int iso = week.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
                List<Store.DriveCoupon> drawn = new ArrayList<>();
                for (Store.DriveCoupon c : store.driveCoupons) if (week(c.time()) == iso) drawn.add(c);
                java.util.Collections.shuffle(drawn, new Random(iso));
                JsonArray results = new JsonArray();
                for (int i = 0; i < Math.min(3, drawn.size()) && iso != current; i++)
                    results.add(obj("position", i + 1, "prizeName", DRIVE_PRIZES[i], "number", drawn.get(i).number(), "car", i == 0 ? "1" : "0",
                        "isMine", drawn.get(i).login().equals(login) ? "1" : "0"));
                weeks.add(obj("isoWeekNumber", iso, "hasResults", iso != current ? "1" : "0", "results", results, "translationUrl", "",
                    "translationStartUnix", week.plusWeeks(1).atStartOfDay(ZoneOffset.UTC).toEpochSecond()));
            }
            return obj("currentIsoWeekNumber", current, "weeks", weeks);
        }
        if (!List.of("myCoupons", "myCouponsCount", "myCouponsByWeek").contains(name)) return null;
        Store.User u = store.user(q.get("session"));
        String query = q.getOrDefault("query", "");
        int toWeek = (int) num(obj("w", q.get("toWeek")), "w", 99), page = (int) num(obj("p", q.get("page")), "p", 1), size = (int) num(obj("s", q.get("pageSize")), "s", 20);
        List<Store.DriveCoupon> mine = new ArrayList<>();
        for (Store.DriveCoupon c : store.driveCoupons)
            if (c.login().equals(u.login) && c.number().contains(query) && week(c.time()) <= toWeek) mine.add(c);
        if (name.equals("myCouponsCount")) return SportsbookApi.json(mine.size());
        JsonArray coupons = new JsonArray();
        for (Store.DriveCoupon c : mine.subList(Math.min(mine.size(), (page - 1) * size), Math.min(mine.size(), page * size)))
            coupons.add(obj("number", c.number(), "betNum", "" + c.betId(), "issuedAt", "" + c.time() / 1000, "isWin", "0"));
        int pages = size > 0 ? Math.max(1, (mine.size() + size - 1) / size) : 1; // a page size of 0 gives an empty page
        return obj("totalCoupons", "" + mine.size(), "currentPage", page, "pageSize", "" + size, "totalPages", pages, "coupons", coupons);
    }

    /**
     * The best-express promo's board for one day (year, month name, day of month, UTC): every
     * account's express bets placed that day, highest odds first, with their picks; self marks the
     * caller's.
     */
    private static JsonArray leaderBoard(Map<String, String> q) {
        LocalDate day;
        try {
            day = LocalDate.of(Integer.parseInt(q.getOrDefault("year", "")), java.time.Month.valueOf(q.getOrDefault("month", "")), Integer.parseInt(q.getOrDefault("day", "")));
        } catch (RuntimeException e) { throw new Refusal(400, "No such day"); }
        String me = store.sessions.get(q.getOrDefault("session", ""));
        List<Object[]> board = new ArrayList<>();
        for (Store.User u : store.users.values())
            for (Store.Bet bet : u.bets)
                if (bet.type == 2 && LocalDate.ofEpochDay(bet.time / 86_400_000L).equals(day)) board.add(new Object[]{u.login, bet});
        board.sort((a, b) -> ((Store.Bet) b[1]).odd.compareTo(((Store.Bet) a[1]).odd));
        JsonArray out = new JsonArray();
        for (Object[] row : board) {
            Store.Bet bet = (Store.Bet) row[1];
            JsonArray coupon = new JsonArray();
            for (Store.Pick p : bet.picks) {
                Catalogue.Match m = p.stake().match();
                coupon.add(obj("result", "" + p.stake().result(store.now()), "sport", m.champ.sport().name(), "champ", m.champ.name(), "event", p.stake().name(),
                    "match", m.name(), "coef", p.value().toPlainString(), "sport_id", m.champ.sport().id(), "champ_id", m.champ.id(), "event_id", p.stake().id(), "match_id", m.id));
            }
            out.add(obj("position", out.size() + 1, "login", row[0], "betNum", "" + bet.id, "coefficient", bet.odd.toPlainString(),
                "self", row[0].equals(me) ? "1" : "0", "couponData", coupon));
        }
        return out;
    }

    private static int week(long millis) { return LocalDate.ofEpochDay(millis / 86_400_000L).get(IsoFields.WEEK_OF_WEEK_BASED_YEAR); }

    /**
     * The admin API's POST/DELETE calls (favourites, chat token refresh, its v2 sign-in and the
     * calls that carry it, push sign-in codes, reviews, beta test, GIF shares), the push API (device
     * store, log-out), the TV link and the second video provider.
     */
    private static JsonElement admin(String method, String call, JsonObject b, String base, String xLogin, String xAuth) {
        String login = str(b, "login", "");
        Store.User u = store.users.get(login);
        // The v2 calls carry the token of /api/mobile/v2/auth; a stale one is refused, so the app signs in there again.
        if (call.contains("/v2/") && !call.endsWith("/v2/auth") && !call.endsWith("/authorization") && !call.contains("/user/store")
            && (xAuth == null || xLogin == null || !xLogin.equals(store.adminTokens.get(xAuth)))) throw new Refusal(401, "Not signed in");
        switch (call.replace("/v2/", "/")) {
            case "/api/mobile/auth": {
                if (!login.equals(store.sessions.get(str(b, "session", "")))) throw new Refusal(401, "Not signed in");
                String token = store.token();
                store.adminTokens.put(token, login);
                return obj("data", obj("auth_token", token, "session_hash", md5(str(b, "session", ""))));
            }
            case "/api/mobile/push/authorization": {
                Store.User to = u != null ? u : store.byPhone(str(b, "phone", ""));
                return obj("data", obj("message_id", store.sendCode(to.phone)));
            }
            case "/api/mobile/reviews": {
                String name = str(b, "name", ""); // the sender's name; "body" holds the review's text, none for a bare like or dislike
                if (name.isBlank()) throw new Refusal(400, "The review has no sender");
                Map<String, String> review = new LinkedHashMap<>();
                for (String k : b.keySet()) review.put(k, str(b, k, ""));
                store.reviews.add(review);
                return obj("data", obj("id", store.reviews.size()));
            }
            case "/api/mobile/beta", "/api/mobile/beta/subscribe", "/api/mobile/beta/unsubscribe": {
                Store.User me = store.users.get(xLogin);
                if (call.endsWith("/subscribe")) me.beta = true;
                if (call.endsWith("/unsubscribe")) me.beta = false;
                if (call.endsWith("/beta")) return obj("data", obj("subscribed", me.beta, "requested", me.beta));
                return obj("success", true, "data", me.beta ? "You take part in the beta test" : "You left the beta test");
            }
            case "/api/mobile/gifs/sharing": {
                String id = str(b, "gif_id", "");
                if (!id.matches("(win|fail|wait)-[12]")) throw new Refusal(404, "No such GIF");
                return obj("data", obj("shares", store.gifShares.merge(id, 1, Integer::sum)));
            }
            case "/api/videohub/auth/set": {
                String code = str(b, "token", "");
                if (code.isBlank()) throw new Refusal(400, "No TV code");
                store.tvLinks.put(code, store.user(str(b, "session", null)).login);
                return obj("data", obj("linked", true));
            }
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
            case "/api/users/logout": {
                store.devices.removeIf(d -> login.equals(d.get("login")));
                return obj("data", obj("devices", store.devices.size()));
            }
            case "/api/handle": {
                Catalogue.Match m = store.catalogue.matches.get(num(b, "eventId", -1));
                if (m == null || !m.video) throw new Refusal(404, "No video for this event");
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
        if (u == null) throw new Refusal(404, "No such account");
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
            if (m == null) throw new Refusal(404, "No such match");
            u.favourites.put(id, store.favourite(m, str(b, "type", "match")));
        }
        return obj("data", obj("count", u.favourites.size()));
    }

    private static JsonElement chatToken(String login) {
        return obj("data", obj("access_token", store.chatTokens.computeIfAbsent(login, k -> store.token())));
    }

    /** A new captcha for the token: its code, drawn as a picture. */
    private static Page captcha(String token) {
        if (token.isBlank()) throw new Refusal(400, "Missing capcha_token");
        String code = store.code();
        store.captchas.put(token, code);
        store.lastCaptcha = code;
        return picture(code, 0xFFFFFF, "png");
    }

    /**
     * The pages outside /api/: the cyber games (its odds post a bet to the app's bridge), the web
     * games, the pictures (banners, payment methods, GIFs, by colour) and the app's package files
     * (/apk/). Null for anything else.
     */
    private static Object web(String path, Map<String, String> q, String base) {
        long now = store.now();
        if (path.equals("/cyber") || path.equals("/cyber/")) {
            StringBuilder s = new StringBuilder("<script>function bet(a,o,n){window.postMessage({bets:[{apid:a,odds:o,name:n}]},'*')}</script>");
            List<Catalogue.Match> line = store.catalogue.select(null, null, false, 0, now);
            for (Catalogue.Match m : line.subList(0, Math.min(4, line.size()))) {
                s.append("<p>").append(m.name()).append("</p>");
                for (Catalogue.Stake st : m.stakes)
                    s.append("<button onclick=\"bet('").append(st.apid()).append("','").append(st.value()).append("','")
                        .append(st.name()).append("')\">").append(st.shortName()).append(' ').append(st.value()).append("</button>");
            }
            return Page.html(200, "Cyber games", s.toString());
        }
        if (path.startsWith("/games/")) {
            String login = store.sessions.get(q.getOrDefault("session", ""));
            if (login == null) return Page.html(401, "Not signed in", "");
            return Page.html(200, path.substring(7), "<p>Account " + login + ", balance " + store.users.get(login).balance + " KZT</p>");
        }
        if (path.equals("/ident")) return identPage(q);
        if (path.matches("/video/\\d+\\.m3u8")) return playlist(Long.parseLong(path.substring(7, path.length() - 5)), now);
        if (path.equals("/chat")) return Page.html(200, "Online chat", "<p>Visitor: " + q.getOrDefault("KEY_VISITOR_NAME", "guest").replace("<", "&lt;")
            + "</p><p>Group: " + q.getOrDefault("KEY_GROUP_ID", "").replace("<", "&lt;") + "</p>");
        int colour = path.startsWith("/gifs/win") ? 0x2E7D32 : path.startsWith("/gifs/fail") ? 0xC62828 : path.startsWith("/gifs/") ? 0x9E9E9E : 0x1565C0;
        if (path.startsWith("/gifs/") && path.endsWith(".gif")) return picture("", colour, "gif");
        if (path.startsWith("/images/") && path.endsWith(".png")) return picture("", colour, "png");
        if (path.startsWith("/apk/") && path.endsWith(".apk")) return apk(path.substring(5));
        return null;
    }

    /** A live match's stream (the video API's url): a live HLS playlist of its last three 4-second segments, numbered by the server's clock. */
    private static Page playlist(long id, long now) {
        Catalogue.Match m = store.catalogue.matches.get(id);
        if (m == null || !m.video || !m.live(now)) return Page.html(404, "No video for this match now", "");
        long seq = now / 4000;
        StringBuilder s = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:" + seq + "\n");
        for (long n = seq; n < seq + 3; n++) s.append("#EXTINF:4.0,\n").append(id).append('/').append(n).append(".ts\n");
        return new Page(200, "application/vnd.apple.mpegurl", s.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A release's package file (the served VersionSettings' latest_apk_url): an archive that names the file it was asked as. */
    private static Page apk(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nCreated-By: local server\nName: " + name + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) { throw new IllegalStateException(e); }
        return new Page(200, "application/vnd.android.package-archive", out.toByteArray());
    }

    /** The web identification page: the form for the session's account; sent with a name and surname, it is taken as the app's form is. */
    private static Page identPage(Map<String, String> q) {
        Store.User u;
        try { u = store.user(q.get("session")); } catch (Refusal r) { return Page.html(r.code, r.getMessage(), ""); }
        if (q.getOrDefault("name", "").isBlank() || q.getOrDefault("surname", "").isBlank())
            return Page.html(200, "Identification", "<form method=\"get\">" + hidden(q, "session") + hidden(q, "lang_id") + hidden(q, "platforma")
                + "<p>Account " + u.login + "</p><input name=\"name\"><input name=\"surname\"><button type=\"submit\">Send</button></form>");
        u.firstName = q.get("name");
        u.lastName = q.get("surname");
        u.ident = "sent";
        return Page.html(200, "The form is sent", "<p>Take a selfie in the app to finish the identification.</p>");
    }

    /** A plain picture of one colour with the digits drawn on it in a 3x5 block font. */
    private static Page picture(String digits, int colour, String format) {
        String[] font = {"75557", "22222", "71747", "71717", "55711", "74717", "74757", "71111", "75757", "75717"};
        BufferedImage img = new BufferedImage(120, 45, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 120; x++) for (int y = 0; y < 45; y++) img.setRGB(x, y, colour);
        for (int i = 0; i < digits.length(); i++) {
            String glyph = font[digits.charAt(i) - '0'];
            for (int row = 0; row < 5; row++)
                for (int col = 0; col < 3; col++)
                    if ((glyph.charAt(row) - '0' & 4 >> col) != 0)
                        for (int dx = 0; dx < 6; dx++) for (int dy = 0; dy < 6; dy++) img.setRGB(10 + i * 26 + col * 6 + dx, 7 + row * 6 + dy, 0);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, format, out); } catch (IOException e) { throw new IllegalStateException(e); }
        return new Page(200, "image/" + format, out.toByteArray());
    }

    /**
     * The config endpoint: GET on a path that names a settings group (".json" dropped) answers that
     * group; a path under /api/fb/ (the app's default .../api/fb/app-settings/app-android) the one
     * object of all groups, APISettings first. POST merges the body into the named group. APISettings points every
     * API URL, the config URL and the cyber games page at this server (and carries the server's
     * X-TOKEN secret when it has one) and lists this server's own address as the trusted proxy; POST
     * /api/mobile/settings answers all groups.
     */
    private static JsonElement config(String method, String path, JsonObject body, String base) {
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".json", "");
        if (name.isEmpty()) return null;
        JsonObject api = store.settings.computeIfAbsent("APISettings", k -> new JsonObject());
        for (String key : new String[]{"default_api_url", "admin_api_url", "push_api_url", "sport_club_api_url", "video_api_url"})
            if (!api.has(key)) api.addProperty(key, base);
        if (!api.has("config_url")) api.addProperty("config_url", base + "api/fb/app-settings/app-android");
        if (!api.has("cyber_games_url")) api.addProperty("cyber_games_url", base + "cyber");
        if (secret != null && !api.has("secret")) api.addProperty("secret", secret);
        // The proxy addresses the app accepts (ApiSettings.ProxyUrls): this server's own, as that list holds them.
        if (!api.has("trusted_proxy_urls")) { JsonArray trusted = new JsonArray(); trusted.add(trustedProxy(base)); api.add("trusted_proxy_urls", trusted); }
        // The promos' own servers (the best express, the car prize and its rules page) are this one too, the best express running this month.
        JsonObject info = store.settings.computeIfAbsent("InfoSettings", k -> new JsonObject());
        if (!info.has("best_express")) {
            LocalDate month = LocalDate.ofEpochDay(store.since / 86_400_000L).withDayOfMonth(1);
            info.add("best_express", obj("api_url", base, "start_date", obj("_seconds", month.atStartOfDay(ZoneOffset.UTC).toEpochSecond(), "_nanoseconds", 0),
                "end_date", obj("_seconds", month.plusMonths(1).atStartOfDay(ZoneOffset.UTC).toEpochSecond() - 1, "_nanoseconds", 0)));
        }
        if (!info.has("euro_drive")) {
            String rules = base + "api/rules?promo=euro_drive";
            info.add("euro_drive", obj("api_url", base, "rules_url", obj("ru", rules, "kz", rules, "en", rules)));
        }
        if (!info.has("identification_url")) info.addProperty("identification_url", base + "ident");
        // The sign-in, registration and recovery codes it sends have 4 digits (Store.code()); the code screens read their length here.
        if (!info.has("check_code_settings")) info.add("check_code_settings", obj("common", obj("code_length", 4)));
        // The profile edit is on: an account whose profile is to be edited (200001) is not approved until it is.
        if (!info.has("user_edit_settings")) info.add("user_edit_settings", obj("enabled", true));
        // The GIFs a bet can be shared with, by the emotion of its result (the app names a win's "super"): those of
        // /api/mobile/gifs/paginate, for this app ("betkz").
        store.settings.computeIfAbsent("GifSettings", k -> {
            JsonArray list = new JsonArray();
            for (String e : EMOTIONS) for (JsonElement gif : gifs(e, 1, base).getAsJsonArray("data")) {
                gif.getAsJsonObject().add("emotions", JsonParser.parseString("[\"" + (e.equals("win") ? "super" : e) + "\"]"));
                gif.getAsJsonObject().add("filter", JsonParser.parseString("[\"betkz\"]"));
                list.add(gif);
            }
            return obj("list", list);
        });
        if (!method.equals("POST") && !store.settings.containsKey(name)) {
            if (!path.startsWith("/api/fb/")) return null;
            JsonObject all = new JsonObject();
            store.settings.forEach(all::add);
            return all;
        }
        JsonObject doc = store.settings.computeIfAbsent(name, k -> new JsonObject());
        if (method.equals("POST")) for (String k : body.keySet()) doc.add(k, body.get(k));
        return doc;
    }

    /** {@code url} as the app's trusted proxy list holds it: RC4 with the key the app decrypts it with, then Base64. */
    private static String trustedProxy(String url) {
        try {
            Cipher rc4 = Cipher.getInstance("ARCFOUR");
            rc4.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("RC4_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8), "ARCFOUR"));
            return Base64.getEncoder().encodeToString(rc4.doFinal(url.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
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
