package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import localserver.Catalogue.Match;
import localserver.Catalogue.Stake;
import localserver.Store.Bet;
import localserver.Store.Pick;
import localserver.Store.Refusal;
import localserver.Store.User;

/**
 * The sportsbook API (POST /api/..., JSON bodies with lang_id, platforma and session): each call
 * reads the body's keys as the program's request models name them and answers the "data" of the
 * envelope {data, error:{err_code, err_desc}} in the keys of its response models.
 */
final class SportsbookApi {
    private static final String[] BET_TEXT = {"Open", "Won", "Lost", "Cashed out"};
    private static final String[] TYPE_TEXT = {"", "Single", "Express", "System"};
    private final Store store;
    private long shift; // the caller's time_shift in seconds: times go out in its clock

    SportsbookApi(Store store) { this.store = store; }

    /** The whole envelope for one call; a Refusal becomes its error code. */
    JsonObject answer(String path, JsonObject b) {
        JsonObject env = new JsonObject();
        shift = num(b, "time_shift", 0) * 60;
        try {
            JsonElement data = handle(path, b, env);
            env.add("data", data);
            env.add("error", obj("err_code", 0, "err_desc", ""));
        } catch (Refusal r) {
            env.add("data", JsonNull.INSTANCE);
            env.add("error", obj("err_code", r.code, "err_desc", r.getMessage()));
        }
        return env;
    }

    private JsonElement handle(String path, JsonObject b, JsonObject env) {
        long now = store.now();
        switch (path) {
            case "/api/autorize": {
                String session = store.signIn(str(b, "login", ""), str(b, "passw", ""));
                return info(store.user(session), session);
            }
            case "/api/user/info": return info(user(b), str(b, "session", null));
            case "/api/user/balance": return json(store.user(str(b, "sess", str(b, "session", null))).balance.toPlainString());
            case "/api/user/settoken": {
                User u = store.users.get(str(b, "login", ""));
                if (u != null) u.pushToken = str(b, "fcm_token", str(b, "token", null));
                return json(u != null);
            }
            case "/api/user/devicetoken/assign": {
                required(b, "device_token");
                user(b);
                return obj("assigned", "1");
            }
            case "/api/user/history": return history(user(b), str(b, "filter", "11111"), num(b, "offset", 0));
            case "/api/user/inout": return inOut(user(b), num(b, "offset", 0));
            case "/api/user/messages": {
                String type = str(b, "type", null);
                JsonArray out = new JsonArray();
                for (Store.Msg m : user(b).msgs)
                    if (type == null || type.equals(m.status == 0 ? "notread" : "readed"))
                        out.add(obj("id", m.id, "type", 1, "text", m.text, "status", m.status, "add_date", sec(m.time)));
                return out;
            }
            case "/api/user/messages/count": {
                int read = 0, notRead = 0;
                for (Store.Msg m : user(b).msgs) if (m.status == 0) notRead++; else read++;
                return obj("readed", read, "waiting", 0, "notread", notRead);
            }
            case "/api/user/messages/read": {
                long id = num(b, "id", -1);
                for (Store.Msg m : user(b).msgs) if (m.id == id) { m.status = 1; return json(true); }
                throw new Refusal(404, "No such message");
            }
            case "/api/user/cashout": {
                String amount = str(b, "amount", null);
                store.cashOut(user(b), num(b, "bet_id", -1), amount == null ? null : new BigDecimal(amount), now);
                return obj("msg", "The bet is cashed out");
            }
            case "/api/user/passchange": {
                User u = user(b);
                if (!u.password.equals(str(b, "oldpass", ""))) throw new Refusal(400, "The old password is wrong");
                u.password = password(str(b, "newpass", ""));
                return json(true);
            }
            case "/api/smsregistration": {
                String pw = store.code() + store.code();
                User u = store.register(required(b, "telnum"), str(b, "email", null), pw, now);
                store.sms(u.phone, "Your account " + u.login + ", password " + pw);
                return obj("l", u.login);
            }
            case "/api/user/recover": {
                User u = store.byPhone(str(b, "data", str(b, "tel", "")));
                u.recoveryCode = store.code();
                store.sms(u.phone, "Recovery code " + u.recoveryCode);
                return json(true);
            }
            case "/api/user/recover/checkonlysms": {
                boolean right = codeIsRight(b);
                return obj("status", right ? 1 : 0, "sms_code", right ? "1" : "0", "message", right ? "The code is right" : "The code is wrong");
            }
            case "/api/user/recover/checksms": {
                if (!codeIsRight(b)) throw new Refusal(403, "The code is wrong");
                String pw = str(b, "password", "");
                if (!pw.equals(str(b, "password2", ""))) throw new Refusal(400, "The passwords differ");
                User u = store.byPhone(str(b, "tel", ""));
                u.password = password(pw);
                u.recoveryCode = null;
                return json(true);
            }
            case "/api/langs": {
                JsonArray list = new JsonArray();
                String[] names = {"English", "Русский", "Қазақша"};
                for (int i = 0; i < names.length; i++) list.add(obj("id", i + 1, "header", names[i]));
                return obj("data", list);
            }
            case "/api/sportslist": {
                JsonArray out = new JsonArray();
                for (Catalogue.Sport s : store.catalogue.sports) out.add(obj("i", s.id(), "o", s.order(), "n", s.name()));
                return out;
            }
            case "/api/sports": {
                JsonArray out = new JsonArray();
                for (Catalogue.Sport s : store.catalogue.sports) {
                    int c = store.catalogue.select(s.id(), null, num(b, "live", 0) == 1, num(b, "time", 0), now).size();
                    if (c > 0) out.add(obj("c", c, "o", s.order(), "id", s.id(), "n", s.name()));
                }
                return out;
            }
            case "/api/champs": {
                JsonArray out = new JsonArray();
                for (Catalogue.Champ c : store.catalogue.champs.values())
                    if (!store.catalogue.select((int) num(b, "sport_id", 0), c.id(), num(b, "live", 0) == 1, num(b, "time", 0), now).isEmpty())
                        out.add(obj("co", c.country(), "com", "", "id", c.id(), "io", 0, "max", "50000", "n", c.name(),
                            "sort", c.id(), "so", c.sport().id(), "top", c.top() ? 1 : 0));
                return out;
            }
            case "/api/matches": {
                Catalogue.Champ c = store.catalogue.champs.get(num(b, "id", 0));
                if (c == null) throw new Refusal(404, "No such championship");
                JsonArray it = new JsonArray();
                for (Match m : store.catalogue.select(null, c.id(), num(b, "live", 0) == 1, num(b, "time", 0), now))
                    it.add(match(m, now, "br", "matchcom"));
                return obj("sid", c.sport().id(), "id", c.id(), "sn", c.sport().name(), "n", c.name(), "it", it);
            }
            case "/api/slice": {
                JsonArray out = new JsonArray();
                for (Catalogue.Champ c : store.catalogue.champs.values()) {
                    JsonArray it = new JsonArray();
                    for (Match m : store.catalogue.select((int) num(b, "sport_id", 0), c.id(), num(b, "live", 0) == 1, 0, now))
                        it.add(match(m, now, "b", "mc")); // the slice names the radar id "b"; stat_base_match (a linked match's base match) stays unset
                    if (!it.isEmpty())
                        out.add(obj("sn", c.sport().name(), "sid", c.sport().id(), "id", c.id(), "cn", c.name(), "it", it));
                }
                return out;
            }
            case "/api/stakes": return stakes(num(b, "id", 0), now);
            case "/api/search": {
                String q = str(b, "text", "").toLowerCase();
                JsonArray out = new JsonArray();
                for (Match m : store.catalogue.matches.values())
                    if (!q.isEmpty() && !m.finished(now) && (m.name() + " " + m.champ.name()).toLowerCase().contains(q))
                        out.add(obj("t", m.live(now) ? "live" : "line", "mid", m.id, "sport_id", m.champ.sport().id(),
                            "m", m.name(), "s", m.champ.sport().name(), "c", m.champ.name(), "dl", "", "ut", sec(m.start)));
                return obj("search", out);
            }
            case "/api/basket": return coupon(user(b), now);
            case "/api/basket/clear": { User u = user(b); u.coupon.clear(); return coupon(u, now); }
            case "/api/basket/addnodel": {
                User u = user(b);
                for (JsonElement e : coefs(b)) {
                    Stake s = store.stake(e.getAsJsonArray().get(0).getAsString());
                    store.pick(s, null, 3, now);
                    u.coupon.put(s.apid(), s);
                }
                return coupon(u, now);
            }
            case "/api/basket/delete": {
                User u = user(b);
                for (JsonElement e : coefs(b)) u.coupon.remove(e.getAsJsonArray().get(0).getAsString());
                return coupon(u, now);
            }
            case "/api/basket/fast": {
                User u = user(b);
                noBonus(b);
                JsonArray c = coefs(b).get(0).getAsJsonArray();
                Pick p = store.pick(store.stake(c.get(0).getAsString()), c.get(1).getAsString(), (int) num(b, "save_any", 1), now);
                return placed(env, List.of(store.place(u, 1, money(b, "sum"), List.of(p), now)));
            }
            case "/api/basket/save": return save(user(b), b, env, now);
            case "/api/user/cashout/info": {
                Bet bet = bet(user(b), num(b, "bet_id", -1));
                if (bet.status != 0) throw new Refusal(400, "The bet is already settled");
                return obj("co_real", bet.cashOutAmount().toPlainString(), "divider", "100");
            }
            case "/api/user/cashout/sell": {
                long id = num(b, "bet_id", -1);
                String amount = str(b, "amount", null);
                store.cashOut(user(b), id, amount == null ? null : new BigDecimal(amount), now);
                return json(id);
            }
            case "/api/user/history/canclear": {
                for (Bet bet : user(b).bets) if (bet.status != 0) return obj("status", "ok", "msg", "");
                return obj("status", "no", "msg", "There are no settled bets");
            }
            case "/api/user/history/clear": {
                user(b).bets.removeIf(bet -> bet.status != 0);
                return obj("status", "ok", "msg", "The settled bets are removed from the history");
            }
            case "/api/user/favorites": {
                User u = user(b);
                switch (str(b, "action", "")) {
                    case "add" -> {
                        Match m = store.catalogue.matches.get(num(b, "match_id", -1));
                        if (m == null) throw new Refusal(404, "No such match");
                        u.favourites.put(m.id, Map.of("sport_id", m.champ.sport().id()));
                    }
                    case "remove" -> u.favourites.remove(num(b, "match_id", -1));
                    case "clear" -> {
                        String ids = str(b, "fav_ids", null);
                        if (ids == null) u.favourites.clear();
                        else for (JsonElement e : JsonParser.parseString(ids).getAsJsonArray())
                            u.favourites.remove(e.isJsonArray() ? e.getAsJsonArray().get(0).getAsLong() : e.getAsLong());
                    }
                    default -> throw new Refusal(400, "Unknown action");
                }
                return json(true);
            }
            case "/api/user/favorites/matches": {
                JsonArray out = new JsonArray();
                for (Long id : user(b).favourites.keySet()) {
                    Match m = store.catalogue.matches.get(id);
                    if (m != null && !m.finished(now))
                        out.add(obj("id", m.id, "t", m.name(), "scd", m.champ.sport().name(), "ccc", m.champ.name(), "order", out.size()));
                }
                return out;
            }
            case "/api/user/ident": {
                User u = user(b);
                u.firstName = required(b, "name");
                u.lastName = required(b, "surname");
                u.ident = "sent";
                return json(true);
            }
            case "/api/user/ident/selfie": {
                User u = user(b);
                if (u.ident.equals("none")) throw new Refusal(400, "Send the identification form first");
                u.ident = "checking";
                return json(true);
            }
            case "/api/user/email/verify": {
                User u = user(b);
                String email = str(b, "email", u.email);
                if (email == null || !email.contains("@")) throw new Refusal(400, "No e-mail address");
                String code = store.code();
                u.emailCodes.put(email, code);
                store.sms(email, "E-mail code " + code);
                return json(true);
            }
            case "/api/user/email/set": {
                User u = user(b);
                String email = required(b, "email_new");
                if (!str(b, "code", "").equals(u.emailCodes.get(email))) throw new Refusal(403, "The code is wrong");
                u.email = email;
                u.emailCodes.remove(email);
                return obj("status", "ok", "msg", "The e-mail is confirmed");
            }
            case "/api/user/email/change": {
                User u = user(b);
                String email = required(b, "email_new");
                if (!str(b, "code_old", "").equals(u.emailCodes.get(u.email))
                    || !str(b, "code_new", "").equals(u.emailCodes.get(email))) throw new Refusal(403, "The code is wrong");
                u.emailCodes.remove(u.email);
                u.emailCodes.remove(email);
                u.email = email;
                return obj("status", "ok", "msg", "The e-mail is changed");
            }
            case "/api/actions/regpromocodes": {
                User u = user(b);
                String code = str(b, "promo", "").trim().toUpperCase();
                BigDecimal bonus = store.promos.get(code);
                if (bonus == null) return obj("status", "error", "msg", "No such promo code");
                if (!u.promoCodes.add(code)) return obj("status", "error", "msg", "The promo code is already applied");
                store.deposit(u, bonus, now);
                return obj("status", "ok", "msg", "Bonus " + bonus + " credited");
            }
            default: throw new Refusal(404, "Unknown call " + path);
        }
    }

    private JsonElement save(User u, JsonObject b, JsonObject env, long now) {
        noBonus(b);
        int saveAny = (int) num(b, "save_any", 1), type = (int) num(b, "bet_type", 1);
        List<Pick> picks = new ArrayList<>();
        List<Bet> bets = new ArrayList<>();
        if (type == 1) {
            for (Map.Entry<String, JsonElement> e : b.entrySet())
                if (e.getKey().startsWith("sum[")) {
                    Stake s = u.coupon.get(e.getKey().substring(4, e.getKey().length() - 1));
                    if (s == null) throw new Refusal(404, "The stake is not in the coupon");
                    bets.add(store.place(u, 1, new BigDecimal(e.getValue().getAsString()), List.of(store.pick(s, s.value().toPlainString(), saveAny, now)), now));
                }
            return placed(env, bets);
        }
        for (Stake s : u.coupon.values()) picks.add(store.pick(s, s.value().toPlainString(), saveAny, now));
        if (picks.size() < 2) throw new Refusal(400, "An express or system takes two stakes or more");
        if (type == 2) return placed(env, List.of(store.place(u, 2, money(b, "sum"), picks, now)));
        int k = Integer.parseInt(str(b, "system_type", "0"));
        if (k < 2 || k >= picks.size()) throw new Refusal(400, "No such system");
        List<List<Pick>> combos = new ArrayList<>();
        combine(picks, k, 0, new ArrayList<>(), combos);
        BigDecimal each = money(b, "sum").divide(BigDecimal.valueOf(combos.size()), 2, java.math.RoundingMode.DOWN);
        if (each.multiply(BigDecimal.valueOf(combos.size())).compareTo(u.balance) > 0)
            throw new Refusal(403, "Not enough money on the balance");
        for (List<Pick> c : combos) bets.add(store.place(u, 3, each, c, now));
        return placed(env, bets);
    }

    private static void combine(List<Pick> all, int k, int from, List<Pick> cur, List<List<Pick>> out) {
        if (cur.size() == k) { out.add(new ArrayList<>(cur)); return; }
        for (int i = from; i < all.size(); i++) {
            cur.add(all.get(i));
            combine(all, k, i + 1, cur, out);
            cur.remove(cur.size() - 1);
        }
    }

    private JsonElement placed(JsonObject env, List<Bet> bets) {
        JsonArray details = new JsonArray();
        StringBuilder ids = new StringBuilder();
        for (Bet bet : bets) {
            details.add(obj("odd", bet.odd.toPlainString()));
            ids.append(ids.length() == 0 ? "" : ",").append(bet.id);
        }
        env.add("details", details);
        return json(ids.toString());
    }

    private JsonObject info(User u, String session) {
        return obj("session", session, "l", u.login, "fn", u.firstName, "ln", u.lastName, "e", u.email, "t", u.phone,
            "can_watch_video", "1", "cur", "KZT", "cntr", "KZ", "curid", 1, "vip", "0", "stat_pr", "0", "decimals", 2,
            "a", "0", "pa", "1", "cps", "0", "ident_level", "0", "ident_status", "0", "bonuses", new JsonArray(),
            "fci_show", "0", "fci_deposit", "0", "email_approve", u.email == null ? "0" : "1");
    }

    private JsonObject history(User u, String filter, long page) {
        List<Bet> shown = new ArrayList<>();
        for (Bet bet : u.bets)
            if (filter.length() > bet.status + 1 && filter.charAt(bet.status + 1) == '1') shown.add(bet);
        JsonArray list = new JsonArray();
        for (Bet bet : shown.subList((int) Math.min(shown.size(), page * 10), (int) Math.min(shown.size(), page * 10 + 10))) {
            JsonArray events = new JsonArray(), results = new JsonArray();
            boolean live = false;
            for (Pick p : bet.picks) {
                Match m = p.stake().match();
                int r = p.stake().result(store.now());
                live |= m.started(bet.time);
                results.add(r);
                events.add(obj("mdttm", sec(m.start), "sport_id", m.champ.sport().id(), "champname", m.champ.name(),
                    "eventid", p.stake().id(), "matchid", m.id, "eventname", p.stake().name(), "matchname", m.name(),
                    "value", p.value().toPlainString(), "is_odd", "0", "result", r, "result_text", BET_TEXT[r],
                    "begun", m.started(store.now()) ? "1" : "0"));
            }
            list.add(obj("true_bet_id", bet.id, "bet_id", bet.id, "dttm", sec(bet.time), "total_bet", bet.sum.toPlainString(),
                "results", results, "events", events, "final_odd", bet.odd.toPlainString(),
                "pay_sum", (bet.status == 0 ? bet.toPay() : bet.paid).toPlainString(), "cashout_result", bet.status == 3 ? 1 : 0,
                "calc_cashout_sum", bet.cashOutAmount().toPlainString(), "bet_type", live ? "1" : "0", "is_odd", "0",
                "bonus", "0", "bingo", "0", "sportgamestv", "0", "superexpress", "0", "bet_status", bet.status == 0 ? "0" : "1",
                "type_name", TYPE_TEXT[bet.type], "result", bet.status, "result_text", BET_TEXT[bet.status], "btype", bet.type,
                "virtual", "0", "cashout_amount", bet.cashOutAmount().toPlainString(), "cashout_allowed", bet.status == 0 ? "1" : "0"));
        }
        return obj("bet_list", list, "count", shown.size());
    }

    private JsonObject inOut(User u, long page) {
        JsonArray list = new JsonArray();
        int n = u.txns.size();
        for (int i = n - 1 - (int) page * 20; i >= 0 && i >= n - (page + 1) * 20; i--) {
            Store.Txn t = u.txns.get(i);
            list.add(obj("data", sec(t.time()), "id", Long.toString(t.id()), "descr", t.description(), "type", t.type(),
                "info", "", "info2", "", "sum", t.amount().toPlainString(), "type2", t.type(), "status", "1", "L2L", "0", "is_back", "0"));
        }
        return obj("cnt", n, "pages", (n + 19) / 20, "list", list, "bonuses", new JsonArray());
    }

    private JsonObject coupon(User u, long now) {
        JsonObject lines = new JsonObject();
        for (Stake s : u.coupon.values()) {
            Match m = s.match();
            lines.add(s.apid(), obj("bb", s.apid(), "bonuses", new JsonArray(), "champname", m.champ.name(), "deleted", m.finished(now),
                "event_name", s.name(), "id", s.id(), "mtype", m.live(now) ? "live" : "line", "market_data", s.groupName(),
                "matchid", m.id, "matchname", m.name(), "matchstartdate", sec(m.start), "new_max_bet", maxBet(u),
                "spid", m.champ.sport().id(), "sportname", m.champ.sport().name(), "v2", fraction(s.value()), "value", s.value()));
        }
        return obj("bonus_exp", new JsonObject(), "max_bet_for_express", maxBet(u).toPlainString(), "stakes_list", lines);
    }

    private static BigDecimal maxBet(User u) { return u.balance.min(new BigDecimal("50000.00")); }

    private JsonObject match(Match m, long now, String radarKey, String commentKey) {
        JsonArray it = new JsonArray();
        for (Stake s : m.stakes)
            it.add(obj("sh", s.shortName(), "p", s.shortName(), "n", s.name(), "v", s.value(), "v2", fraction(s.value()),
                "i", "", "ma", s.group(), "apid", s.apid()));
        return obj("id", m.id, "n", m.name(), "c1", m.team1, "c2", m.team2, "t", sec(m.start), "sc", m.score(now),
            "ms", m.status(now), "b", 0, radarKey, m.id, "scd", "", commentKey, "", "it", it, "hlv", m.video ? "1" : "0",
            "specVal", "", "max", 50000, "cc", "");
    }

    private JsonObject stakes(long matchId, long now) {
        Match m = store.catalogue.matches.get(matchId);
        if (m == null) throw new Refusal(404, "No such match");
        JsonArray cats = new JsonArray();
        for (int g = 1; g <= 2; g++) {
            JsonArray list = new JsonArray();
            String name = "";
            for (Stake s : m.stakes)
                if (s.group() == g) {
                    name = s.groupName();
                    list.add(obj("n", s.name(), "v", s.value().toPlainString(), "v2", fraction(s.value()), "on", s.shortName(),
                        "apid", s.apid(), "ma", Integer.toString(g)));
                }
            cats.add(obj("id", Integer.toString(g), "n", name, "i", list));
        }
        return obj("n", m.name(), "video_id", m.video ? Long.toString(m.id) : "", "sport_id", "" + m.champ.sport().id(),
            "id", "" + m.id, "sn", m.champ.sport().name(), "specVal", "", "champid", "" + m.champ.id(), "cn", m.champ.name(),
            "b", "" + m.id, "ms", m.status(now), "bl", "0", "mc", "", "c1", m.team1, "c2", m.team2, "t", "" + sec(m.start),
            "sc", m.score(now), "ball", "", "it", cats);
    }

    /** The odd less one as a fraction in lowest terms: 1.85 gives 17/20. */
    static String fraction(BigDecimal odd) {
        BigInteger num = odd.subtract(BigDecimal.ONE).movePointRight(2).toBigInteger(), den = BigInteger.valueOf(100);
        BigInteger g = num.gcd(den).max(BigInteger.ONE);
        return num.divide(g) + "/" + den.divide(g);
    }

    /** Epoch seconds as the caller's time_shift (minutes) wants them; the app subtracts it again. */
    private long sec(long millis) { return millis / 1000 + shift; }

    private User user(JsonObject b) { return store.user(str(b, "session", null)); }

    private static Bet bet(User u, long id) {
        for (Bet b : u.bets) if (b.id == id) return b;
        throw new Refusal(404, "No such bet");
    }

    private boolean codeIsRight(JsonObject b) {
        String code = store.byPhone(str(b, "tel", "")).recoveryCode;
        return code != null && code.equals(str(b, "smscode", ""));
    }

    private static String password(String pw) {
        if (pw.length() < 6) throw new Refusal(400, "The password needs six characters or more");
        return pw;
    }

    private static void noBonus(JsonObject b) {
        if (num(b, "setbonus", 0) != 0 || num(b, "fb", 0) != 0) throw new Refusal(403, "There is no such bonus on the account");
    }

    private static JsonArray coefs(JsonObject b) {
        JsonArray a = JsonParser.parseString(required(b, "coefs_ids")).getAsJsonArray();
        if (a.isEmpty()) throw new Refusal(400, "No stakes given");
        return a;
    }

    private static BigDecimal money(JsonObject b, String key) {
        try { return new BigDecimal(required(b, key)); } catch (NumberFormatException e) { throw new Refusal(400, "Not a sum: " + key); }
    }

    static String str(JsonObject b, String key, String def) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? def : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String required(JsonObject b, String key) {
        String v = str(b, key, null);
        if (v == null || v.isEmpty()) throw new Refusal(400, "Missing " + key);
        return v;
    }

    static long num(JsonObject b, String key, long def) {
        try { return Long.parseLong(str(b, key, Long.toString(def))); } catch (NumberFormatException e) { return def; }
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        JsonArray holder = new JsonArray();
        if (v instanceof Number n) holder.add(n);
        else if (v instanceof Boolean z) holder.add(z);
        else holder.add(v.toString());
        return holder.get(0);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }
}
