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
 * reads the body's keys as the program's request models name them (both generations) and answers
 * the "data" of the envelope {data, error:{err_code, err_desc}} in the keys of its response models.
 * A refusal is thrown as a Store.Refusal, which LocalServer answers with its code as HTTP status.
 */
final class SportsbookApi {
    private static final String[] BET_TEXT = {"Open", "Won", "Lost", "Cashed out"};
    private static final String[] TYPE_TEXT = {"", "Single", "Express", "System"};
    /** The payment methods: id, name, minimum, maximum; the last payout method is a transfer to another account. */
    static final String[][] PAY_IN = {{"card", "Bank card", "100", "500000"}, {"wallet", "E-wallet", "500", "200000"}};
    static final String[][] PAY_OUT = {{"card", "Bank card", "1000", "300000"}, {"account", "To another account", "100", "100000"}};
    /** The bonus club's levels: number, name, the month's bet total it starts at, cash-back share (0.01 is 1%, as the app reads it). */
    static final String[][] CLUB = {{"1", "Bronze", "0", "0.01"}, {"2", "Silver", "10000", "0.03"}, {"3", "Gold", "100000", "0.05"}};
    private final Store store;
    private long shift; // the caller's time_shift in seconds: times go out in its clock
    private String base; // this server's address as the caller reached it

    SportsbookApi(Store store) { this.store = store; }

    /** The whole envelope for one call; a refusal leaves it as a Store.Refusal. */
    JsonObject answer(String path, JsonObject b, String base) {
        JsonObject env = new JsonObject();
        shift = num(b, "time_shift", 0) * 60;
        this.base = base;
        env.add("data", handle(path, b, env));
        env.add("error", obj("err_code", 0, "err_desc", ""));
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
                store.deviceTokens.put(required(b, "device_token"), user(b).login);
                return obj("assigned", "1");
            }
            case "/api/user/devicetoken/getsession": {
                String login = store.deviceTokens.get(required(b, "device_token"));
                if (login == null) throw new Refusal(401, "This device is not linked to an account");
                return obj("session", store.session(store.users.get(login)));
            }
            case "/api/user/devicetoken/delete": {
                User u = user(b);
                return json(store.deviceTokens.remove(required(b, "device_token"), u.login));
            }
            case "/api/user/inout/back", "/api/user/inout/ltolback": {
                store.takeBack(user(b), required(b, "id"), path.endsWith("ltolback"), now);
                // "success" where each generation reads it: status (newer), response (older payout), result (older transfer)
                return obj("status", "success", "result", "success", "response", "success", "text", "The sum is returned to the balance");
            }
            case "/api/user/history": return history(user(b), str(b, "filter", "11111"), num(b, "offset", 0));
            // offset is the page number from 1 (the newer layer pages on with it and compares it with pages); the older sends 0 for the first
            case "/api/user/inout": return inOut(user(b), Math.max(num(b, "offset", 0), 1) - 1);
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
            case "/api/user/messages/mark_all_as_read": {
                for (Store.Msg m : user(b).msgs) m.status = 1;
                return json("ok");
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
                if (!u.password.equals(str(b, "oldpass", str(b, "passwr", "")))) throw new Refusal(400, "The old password is wrong");
                u.password = password(str(b, "newpass", str(b, "new_passw", "")));
                return json(true);
            }
            case "/api/smsregistration": {
                String pw = store.code() + store.code();
                User u = store.register(required(b, "telnum"), str(b, "email", null), pw, now);
                store.sms(u.phone, "Your account " + u.login + ", password " + pw);
                return obj("l", u.login);
            }
            case "/api/user/sendcode/send2": return obj("message_id", store.sendCode(required(b, "phone")));
            case "/api/user/authorizebycode": {
                User u = store.byPhone(required(b, "phone"));
                store.checkCode(str(b, "message_id", ""), u.phone, str(b, "code", ""));
                store.signedIn.put(str(b, "message_id", ""), new Store.Code(u.phone, str(b, "code", "")));
                return obj("session", store.session(u));
            }
            case "/api/user/registrationbycode": {
                String phone = required(b, "telnum"), promo = str(b, "promo", "").trim().toUpperCase();
                Store.Bonus bonus = promo.isEmpty() ? null : store.promos.get(promo);
                if (!promo.isEmpty() && bonus == null) throw new Refusal(404, "No such promo code");
                store.checkCode(str(b, "message_id", ""), phone, str(b, "code", ""));
                User u = store.register(phone, str(b, "email", null), password(str(b, "pwd", "")), now);
                if (bonus != null) applyPromo(u, promo, bonus, now);
                return obj("user_ssid", store.session(u), "l", u.login);
            }
            case "/api/user/changepassbycode": {
                User u = store.byPhone(required(b, "telnum"));
                Store.Code signedIn = store.signedIn.remove(str(b, "message_id", ""));
                if (signedIn != null) store.codes.putIfAbsent(str(b, "message_id", ""), signedIn); // the recovery signs in with the code, then sets the password with it
                store.checkCode(str(b, "message_id", ""), u.phone, str(b, "code", ""));
                u.password = password(str(b, "new_password", ""));
                return json(true);
            }
            case "/api/user/recover": {
                String token = str(b, "capcha_token", null);
                if (token != null && !str(b, "capcha_code", "").equals(store.captchas.remove(token)))
                    throw new Refusal(403, "The code from the picture is wrong");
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
                String pw = str(b, "password", str(b, "pass", ""));
                if (!pw.equals(str(b, "password2", str(b, "passre", "")))) throw new Refusal(400, "The passwords differ");
                User u = store.byPhone(str(b, "tel", str(b, "phone", "")));
                u.password = password(pw);
                u.recoveryCode = null;
                return json(true);
            }
            case "/api/langs": {
                JsonArray list = new JsonArray();
                String[] names = {"Русский", "Қазақша", "English"}; // the app's Language.serverId: 0 ru, 1 kz, 2 en
                for (int i = 0; i < names.length; i++) list.add(obj("id", i, "header", names[i]));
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
                    it.add(match(m, now, "br", "matchcom", "0"));
                return obj("sid", c.sport().id(), "id", c.id(), "sn", c.sport().name(), "n", c.name(), "it", it);
            }
            case "/api/slice": {
                JsonArray out = new JsonArray();
                for (Catalogue.Champ c : store.catalogue.champs.values()) {
                    JsonArray it = new JsonArray();
                    for (Match m : store.catalogue.select((int) num(b, "sport_id", 0), c.id(), num(b, "live", 0) == 1, 0, now))
                        it.add(match(m, now, "b", "mc", "0")); // the slice names the radar id "b"; stat_base_match (a linked match's base match) stays unset
                    if (!it.isEmpty())
                        out.add(obj("sn", c.sport().name(), "sid", c.sport().id(), "id", c.id(), "cn", c.name(), "it", it));
                }
                return out;
            }
            case "/api/stakes": return stakes(num(b, "id", 0), num(b, "live", 0) == 1, now);
            case "/api/matchresult": return matchResult(num(b, "matchid", 0), now);
            case "/api/matches/ids": {
                JsonArray out = new JsonArray();
                for (JsonElement e : JsonParser.parseString(str(b, "match_ids", "[]")).getAsJsonArray()) {
                    Match m = e.isJsonNull() ? null : store.catalogue.matches.get(e.getAsLong());
                    if (m != null) out.add(marketInfo(m, now, out.size()));
                }
                return out;
            }
            case "/api/matches/types": {
                // Each [match_id,sport_id] pair's view: live, line or results.
                JsonArray out = new JsonArray();
                for (JsonElement e : JsonParser.parseString(str(b, "match_ids", "[]")).getAsJsonArray()) {
                    Match m = store.catalogue.matches.get(e.getAsJsonArray().get(0).getAsLong());
                    if (m != null) out.add(obj("match_id", "" + m.id, "sport_id", "" + m.champ.sport().id(),
                        "t", m.live(now) ? "live" : m.finished(now) ? "results" : "line"));
                }
                return out;
            }
            case "/api/match_status/all": {
                // Each [match_id,sport_id] pair's status as the favourites read it: live, line or results.
                JsonArray out = new JsonArray();
                for (JsonElement e : JsonParser.parseString(str(b, "match_ids", "[]")).getAsJsonArray()) {
                    Match m = store.catalogue.matches.get(e.getAsJsonArray().get(0).getAsLong());
                    if (m != null) out.add(obj("id", m.id, "sport_id", m.champ.sport().id(),
                        "status", m.live(now) ? "live" : m.finished(now) ? "results" : "line"));
                }
                return out;
            }
            case "/api/results": {
                Map<Long, JsonArray> byChamp = new java.util.LinkedHashMap<>();
                for (Match m : store.catalogue.results((int) num(b, "sport_id", num(b, "id", 0)), str(b, "date", ""), shift, now))
                    byChamp.computeIfAbsent(m.champ.id(), k -> new JsonArray()).add(obj("id", m.id, "timestamp", sec(m.start),
                        "h", m.name(), "c1", m.team1, "c2", m.team2, "it", obj("main", m.score(now))));
                JsonArray out = new JsonArray();
                byChamp.forEach((id, rs) -> out.add(obj("h", store.catalogue.champs.get(id).name(), "rs", rs)));
                return out;
            }
            case "/api/v1/widgets/stat/timeline/ids": {
                JsonArray ids = new JsonArray();
                for (Match m : store.catalogue.matches.values()) if (m.started(now)) ids.add(m.id);
                env.add("ids", ids); // read at the top level, not as data
                return JsonNull.INSTANCE;
            }
            case "/api/v1/widgets/stat/timeline/events": {
                Match m = store.catalogue.matches.get(num(b, "ellaBex", -1));
                if (m == null) throw new Refusal(404, "No such match");
                timeline(m, now).entrySet().forEach(e -> env.add(e.getKey(), e.getValue())); // read at the top level
                return JsonNull.INSTANCE;
            }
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
                // coefs_ids: [apid, odd, ...] arrays; events_ids (a repeated bet's): base64 of {"e": apid, "sid", "l"} objects.
                String events = str(b, "events_ids", null);
                for (JsonElement e : coefs(b, str(b, "coefs_ids", events == null ? null : new String(java.util.Base64.getDecoder().decode(events), java.nio.charset.StandardCharsets.UTF_8)))) {
                    Stake s = store.stake(e.isJsonArray() ? e.getAsJsonArray().get(0).getAsString() : e.getAsJsonObject().get("e").getAsString());
                    store.pick(s, null, 3, now);
                    u.coupon.put(s.apid(), s);
                }
                return coupon(u, now);
            }
            case "/api/basket/delete": {
                User u = user(b);
                for (JsonElement e : coefs(b, str(b, "coefs_ids", null))) u.coupon.remove(e.getAsJsonArray().get(0).getAsString());
                return coupon(u, now);
            }
            case "/api/basket/fast": {
                User u = user(b);
                JsonArray c = coefs(b, str(b, "coefs_ids", null)).get(0).getAsJsonArray();
                Pick p = store.pick(store.stake(c.get(0).getAsString()), c.get(1).getAsString(), (int) num(b, "save_any", 1), now);
                int bonus = bonus(b);
                return placed(env, List.of(store.place(u, 1, 0, bonus, bonus == 0 ? money(b, "sum") : BigDecimal.ZERO, List.of(p), now)));
            }
            case "/api/basket/save": {
                // no_clear = 1 (the app's "keep selections after a bet"): the coupon keeps the stakes bet on.
                User u = user(b);
                Map<String, Stake> coupon = new java.util.LinkedHashMap<>(u.coupon);
                JsonElement placed = save(u, b, env, now);
                if (num(b, "no_clear", 0) == 1) u.coupon.putAll(coupon);
                return placed;
            }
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
                        u.favourites.put(m.id, store.favourite(m, "match"));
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
                    if (m != null) out.add(marketInfo(m, now, out.size()));
                }
                return out;
            }
            case "/api/user/ident": {
                User u = user(b);
                u.firstName = required(b, "name");
                u.lastName = required(b, "surname");
                u.patronymic = str(b, "midname", u.patronymic);
                u.ident = "sent";
                return json(true);
            }
            case "/api/user/ident/selfie": {
                User u = user(b);
                if (u.ident.equals("none")) throw new Refusal(400, "Send the identification form first");
                required(b, "foto_self");
                u.ident = "checking";
                return json(true);
            }
            // Each e-mail call without a code sends one (to the address it concerns) and with one confirms:
            // verify the current address, set a new one, change (codes to the old and the new address).
            case "/api/user/email/verify": {
                User u = user(b);
                if (u.email == null) throw new Refusal(400, "No e-mail address");
                String email = str(b, "email", ""); // the newer layer sends the code under email
                if (sendEmailCode(u, str(b, "code", email.contains("@") ? null : email), u.email)) return json(true);
                u.emailApproved = true;
                return json(true);
            }
            case "/api/user/email/set": {
                User u = user(b);
                String code = str(b, "code", null);
                // the older layer confirms with the code alone: the address the code went to
                String email = str(b, "email_new", str(b, "email", code == null || code.isEmpty() ? null : u.emailPending));
                if (email == null || !email.contains("@")) throw new Refusal(400, "No e-mail address");
                if (sendEmailCode(u, code, email)) { u.emailPending = email; return obj("status", "ok", "msg", "A code is sent to " + email); }
                u.emailPending = null;
                u.email = email;
                u.emailApproved = true;
                return obj("status", "ok", "msg", "The e-mail is confirmed");
            }
            case "/api/user/email/change": {
                User u = user(b);
                String email = str(b, "email_new", null), codeOld = str(b, "code_old", null);
                if (codeOld == null || codeOld.isEmpty()) {
                    if (email == null || !email.contains("@")) throw new Refusal(400, "No e-mail address");
                    u.emailPending = email;
                    sendEmailCode(u, null, u.email);
                    sendEmailCode(u, null, email);
                    return obj("status", "ok", "msg", "Codes are sent to " + u.email + " and " + email);
                }
                String pending = email != null ? email : u.emailPending;
                if (pending == null || !codeOld.equals(u.emailCodes.get(u.email)) || !str(b, "code_new", "").equals(u.emailCodes.get(pending)))
                    throw new Refusal(403, "The code is wrong");
                u.emailCodes.remove(u.email);
                u.emailCodes.remove(pending);
                u.email = pending;
                u.emailPending = null;
                u.emailApproved = true;
                return obj("status", "ok", "msg", "The e-mail is changed");
            }
            case "/api/actions/regpromocodes": {
                User u = user(b);
                String code = str(b, "promo", "").trim().toUpperCase();
                Store.Bonus bonus = store.promos.get(code);
                if (bonus == null) throw new Refusal(404, "No such promo code");
                if (u.promoCodes.contains(code)) throw new Refusal(403, "The promo code is already applied");
                applyPromo(u, code, bonus, now);
                return obj("status", "ok", "msg", "Bonus " + bonus.sum() + " credited", "summ", bonus.sum().toPlainString());
            }
            case "/api/actions/bonusinfo": {
                int id = (int) num(b, "bonus_id", -1);
                for (Store.Bonus bonus : store.promos.values())
                    if (bonus.id() == id) return obj("rules_html", base + "api/rules?bonus_id=" + id, "rules_pdf", "");
                throw new Refusal(404, "No such bonus");
            }
            case "/api/user/bonus_club/levels": {
                JsonArray levels = new JsonArray();
                for (int i = 0; i < CLUB.length; i++)
                    levels.add(obj("level_number", CLUB[i][0], "level_name", CLUB[i][1], "start_bets_amount", CLUB[i][2],
                        "end_bets_amount", i + 1 < CLUB.length ? CLUB[i + 1][2] : "", "freebet_count", "" + i, "freebet_value", "" + 500 * i,
                        "cashback_in_percent", CLUB[i][3], "cashback_max_in_money", "" + 5000 * (i + 1)));
                return obj("levels", levels);
            }
            case "/api/user/bonus_club": {
                // The club counts the month's bets: the level is the highest whose start the total reaches.
                java.time.ZonedDateTime month = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).withDayOfMonth(1).toLocalDate().atStartOfDay(java.time.ZoneOffset.UTC);
                long from = month.toInstant().toEpochMilli(), to = month.plusMonths(1).toInstant().toEpochMilli();
                BigDecimal total = BigDecimal.ZERO;
                for (Bet bet : user(b).bets) if (bet.time >= from && bet.bonus == 0) total = total.add(bet.sum);
                String level = CLUB[0][0];
                for (String[] l : CLUB) if (total.compareTo(new BigDecimal(l[2])) >= 0) level = l[0];
                return obj("scores", total.toPlainString(), "start_date_ms", "" + from, "end_date_ms", "" + to, "user_level_number", level);
            }
            case "/api/pay/in/list", "/api/pay/out/list": {
                user(b);
                JsonObject out = new JsonObject();
                for (String[] m : path.contains("/in/") ? PAY_IN : PAY_OUT)
                    out.add(m[0], obj("name", m[1], "img", "images/" + m[0] + ".png", "min", m[2], "max", m[3],
                        "description", "From " + m[2] + " to " + m[3] + " KZT"));
                return out;
            }
            case "/api/user/useredit": return userEdit(user(b), b, now);
            case "/api/games/vflmobile/add": {
                User u = user(b);
                JsonArray bets = b.has("bets") && b.get("bets").isJsonArray() ? b.getAsJsonArray("bets") : JsonParser.parseString(required(b, "bets")).getAsJsonArray();
                for (JsonElement e : bets) u.cyberCoupon.add(store.stake(str(e.getAsJsonObject(), "apid", "")));
                return json(true);
            }
            case "/api/games/vflmobile/save": {
                User u = user(b);
                List<Pick> picks = new ArrayList<>();
                for (Stake s : u.cyberCoupon) picks.add(store.pick(s, null, 3, now));
                if (picks.isEmpty()) throw new Refusal(400, "No stakes given");
                BigDecimal sum = money(b, "sum");
                if (sum.compareTo(new BigDecimal("50")) < 0) throw new Refusal(400, "The smallest stake is 50");
                Bet bet = store.place(u, picks.size() == 1 ? 1 : 2, 0, 0, sum, picks, now);
                u.cyberCoupon.clear();
                return json(bet.id);
            }
            case "/api/games/vflmobile/clear": { user(b).cyberCoupon.clear(); return json(true); }
            case "/api/getbetgames/twainsport", "/api/games/sportgamestv/lobby": {
                user(b);
                String game = path.contains("twain") ? "twainsport" : "sportgamestv";
                return obj("authorized", "1", "url", base + "games/" + game + "?session=" + str(b, "session", ""));
            }
            case "/api/user/drive/activate": {
                user(b).drive = true;
                return obj("status", "ok");
            }
            default: throw new Refusal(404, "Unknown call " + path);
        }
    }

    private JsonElement save(User u, JsonObject b, JsonObject env, long now) {
        int saveAny = (int) num(b, "save_any", 1), type = (int) num(b, "bet_type", 1), bonus = bonus(b);
        List<Pick> picks = new ArrayList<>();
        List<Bet> bets = new ArrayList<>();
        if (type == 1) {
            for (Map.Entry<String, JsonElement> e : b.entrySet())
                if (e.getKey().startsWith("sum[")) {
                    Stake s = u.coupon.get(e.getKey().substring(4, e.getKey().length() - 1));
                    if (s == null) throw new Refusal(404, "The stake is not in the coupon");
                    bets.add(store.place(u, 1, 0, bonus, new BigDecimal(e.getValue().getAsString()), List.of(store.pick(s, s.value().toPlainString(), saveAny, now)), now));
                }
            return placed(env, bets);
        }
        for (Stake s : u.coupon.values()) picks.add(store.pick(s, s.value().toPlainString(), saveAny, now));
        if (picks.size() < 2) throw new Refusal(400, "An express or system takes two stakes or more");
        BigDecimal sum = bonus == 0 ? money(b, "sum") : BigDecimal.ZERO;
        if (type == 2) return placed(env, List.of(store.place(u, 2, 0, bonus, sum, picks, now)));
        // system_type is "k.n": combinations of k out of the coupon's n stakes ("2.3"); a bare k takes n from the coupon.
        String[] kn = str(b, "system_type", "0").split("\\.");
        int k = (int) num(obj("k", kn[0]), "k", 0), n = kn.length > 1 ? (int) num(obj("n", kn[1]), "n", 0) : picks.size();
        if (k < 2 || k >= picks.size() || n != picks.size()) throw new Refusal(400, "No such system");
        return placed(env, List.of(store.place(u, 3, k, bonus, sum, picks, now)));
    }

    private JsonElement placed(JsonObject env, List<Bet> bets) {
        JsonArray details = new JsonArray();
        StringBuilder ids = new StringBuilder();
        for (Bet bet : bets) {
            // One detail a selection, at the odd it was taken at (a single has one).
            for (Pick p : bet.picks) details.add(obj("odd", p.value().toPlainString()));
            ids.append(ids.length() == 0 ? "" : ",").append(bet.id);
        }
        env.add("details", details);
        return json(ids.toString());
    }

    private JsonObject info(User u, String session) {
        JsonArray bonuses = new JsonArray();
        for (Store.Bonus bonus : u.bonuses.values())
            bonuses.add(obj("bonus_id", bonus.id(), "title", bonus.title(), "summ", bonus.sum().toPlainString(), "allowed_type", "mix",
                "min_koef", "1.10", "min_koef_cnt", "1", "date_add", almaty(bonus.time()), "date_end", almaty(bonus.time() + 30 * 86_400_000L)));
        JsonObject o = obj("session", session, "l", u.login, "fn", u.firstName, "ln", u.lastName, "e", u.email, "t", u.phone,
            "can_watch_video", "1", "cur", "KZT", "cntr", "KZ", "curid", 1, "vip", "0", "stat_pr", "0", "decimals", 2,
            "a", u.editRequired ? "1" : "0", "pa", "1", "cps", "0", "ident_level", u.identLevel, "bonuses", bonuses,
            "fci_show", "0", "fci_deposit", "0", "email_approve", u.emailApproved ? "1" : "0");
        // An account that takes part in the car-prize draw: its tickets' count.
        if (u.drive) o.addProperty("maxdrive", store.driveCoupons.stream().filter(c -> c.login().equals(u.login)).count());
        if (!u.ident.equals("none")) o.addProperty("ident_status", identStatus(u));
        if (!u.ident.equals("none")) o.add("ident_form_data", obj("name", u.firstName, "surname", u.lastName, "midname", u.patronymic));
        return o;
    }

    /**
     * No status until the identification form is sent; then 4, the selfie asked for (the newer layer's
     * reading, IdentStatusType's order); with the selfie 1, in review (the same code in both readings).
     */
    private static String identStatus(User u) { return u.ident.equals("sent") ? "4" : "1"; }

    /** A bonus's dates as the app parses them: yyyy-MM-dd HH:mm:ss in Almaty's time. */
    private static String almaty(long millis) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(
            java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneId.of("Asia/Almaty")));
    }

    private void applyPromo(User u, String code, Store.Bonus bonus, long now) {
        u.promoCodes.add(code);
        u.bonuses.put(bonus.id(), new Store.Bonus(bonus.id(), bonus.title(), bonus.sum(), now));
        u.msgs.add(new Store.Msg(store.id(), now, bonus.title() + ": " + bonus.sum() + " on the bonus balance."));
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
            // true_bet_id is the bet's id in a partner's product (games, TV); a sport bet has none.
            JsonObject o = obj("true_bet_id", 0, "bet_id", bet.id, "bet_number", bet.id, "dttm", sec(bet.time), "bet_timestamp", "" + sec(bet.time),
                "total_bet", bet.sum.toPlainString(), "results", results, "events", events, "final_odd", bet.odd.toPlainString(),
                "pay_sum", (bet.status == 0 ? bet.toPay(false, 0) : bet.paid).toPlainString(), "cashout_result", bet.status == 3 ? 1 : 0,
                "bet_type", live ? "1" : "0", "is_odd", "0", "bonus", "0", "bonus_id", bet.bonus, "bonus_state", bet.bonus == 0 ? "0" : "1",
                "bingo", "0", "sportgamestv", "0", "superexpress", "0", "bet_status", bet.status == 0 ? "0" : "1",
                "type_name", TYPE_TEXT[bet.type], "result", bet.status == 3 ? 0 : bet.status, "result_text", BET_TEXT[bet.status], "btype", bet.type,
                "virtual", "0", "cashout_amount", bet.cashOutAmount().toPlainString(), "cashout_allowed", bet.status == 0 ? "1" : "0");
            if (bet.k != 0) { o.addProperty("sys_size", bet.k); o.addProperty("sys_count", bet.picks.size()); o.addProperty("sys_combi", bet.combos().size()); }
            // calc_cashout_sum marks a bet as sold: only a cashed-out bet carries it (with its time).
            if (bet.status == 3) { o.addProperty("calc_cashout_sum", bet.paid.toPlainString()); o.addProperty("co_time", "" + sec(bet.settled)); }
            list.add(o);
        }
        return obj("bet_list", list, "count", shown.size());
    }

    private JsonObject inOut(User u, long page) {
        JsonArray list = new JsonArray();
        int n = u.txns.size();
        for (int i = n - 1 - (int) page * 20; i >= 0 && i >= n - (page + 1) * 20; i--) {
            Store.Txn t = u.txns.get(i);
            // A deposit's status is the word the app tells deposits by; a pending payout can be taken back (is_back), a pending transfer (L2L).
            list.add(obj("data", sec(t.time), "id", Long.toString(t.id), "descr", t.description, "type", t.type,
                "info", t.description, "info2", "", "sum", t.amount.toPlainString(), "type2", "",
                "status", t.type.equals("1") ? "пополнение" : t.pending ? "pending" : "done",
                "L2L", t.pending && t.toLogin ? "1" : "0", "is_back", t.pending && !t.toLogin ? "1" : "0"));
        }
        JsonArray bonuses = new JsonArray();
        for (Store.Bonus bonus : u.bonuses.values())
            bonuses.add(obj("timestamp", sec(bonus.time()), "name", bonus.title(), "sum", bonus.sum().toPlainString()));
        return obj("cnt", n, "pages", (n + 19) / 20, "list", list, "bonuses", bonuses);
    }

    /** The three steps of the profile edit: 0 the data, 1 the changes (a code goes to the e-mail or phone), 2 that code. */
    private JsonElement userEdit(User u, JsonObject b, long now) {
        switch (str(b, "step", "0")) {
            case "0": return obj("f_name", u.firstName, "family", u.lastName, "l_name", u.patronymic, "tel_num", u.phone,
                "docnum", u.passport, "email", u.email);
            case "1": {
                u.edit.clear();
                for (String k : new String[]{"f_name", "family", "l_name", "email", "tel", "passp"})
                    if (!str(b, k, "").isBlank()) u.edit.put(k, str(b, k, ""));
                if (u.edit.isEmpty()) throw new Refusal(400, "Nothing to change");
                // the code goes to the e-mail given with the data (the app asks for the code from it)
                String to = u.edit.getOrDefault("email", u.email != null ? u.email : u.phone), code = store.code();
                u.edit.put("code", code);
                store.sms(to, "Profile code " + code);
                return obj("text", "A code is sent to " + to, "entercode", "1");
            }
            default: {
                if (u.edit.get("code") == null || !u.edit.get("code").equals(str(b, "email_code", ""))) throw new Refusal(403, "The code is wrong");
                u.firstName = u.edit.getOrDefault("f_name", u.firstName);
                u.lastName = u.edit.getOrDefault("family", u.lastName);
                u.patronymic = u.edit.getOrDefault("l_name", u.patronymic);
                u.email = u.edit.getOrDefault("email", u.email);
                u.phone = u.edit.getOrDefault("tel", u.phone);
                u.passport = u.edit.getOrDefault("passp", u.passport);
                u.editRequired = false;
                u.edit.clear();
                return json(true);
            }
        }
    }

    /** The coupon's lines; a line's market_data is its stake's apid, which the app's delete sends back. */
    private JsonObject coupon(User u, long now) {
        JsonObject lines = new JsonObject();
        for (Stake s : u.coupon.values()) {
            Match m = s.match();
            lines.add(s.apid(), obj("bb", s.apid(), "bonuses", new JsonArray(), "champname", m.champ.name(), "deleted", m.finished(now),
                "event_name", s.name(), "id", s.id(), "mtype", m.live(now) ? "live" : "line", "market_data", s.apid(),
                "matchid", m.id, "matchname", m.name(), "matchstartdate", sec(m.start), "new_max_bet", maxBet(u),
                "spid", m.champ.sport().id(), "sportname", m.champ.sport().name(), "v2", fraction(s.value()), "value", s.value()));
        }
        return obj("bonus_exp", new JsonObject(), "max_bet_for_express", maxBet(u).toPlainString(), "stakes_list", lines);
    }

    private static BigDecimal maxBet(User u) { return u.balance.min(new BigDecimal("50000.00")); }

    /**
     * A match of the lists (slice, championship): ms the live status code, bl the line status (0
     * open), scd the minute; a stake's n is its technical name, sh the short one shown, p a total's line.
     */
    private JsonObject match(Match m, long now, String radarKey, String commentKey, String lineOpen) {
        JsonArray it = new JsonArray();
        for (Stake s : m.stakes)
            it.add(obj("sh", s.shortName(), "p", s.total(), "n", s.code(), "v", s.value(), "v2", fraction(s.value()),
                "i", "", "ma", s.group(), "apid", s.apid()));
        return obj("id", m.id, "n", m.name(), "c1", m.team1, "c2", m.team2, "t", sec(m.start), "sc", m.score(now),
            "ms", "" + m.code(now), "bl", m.finished(now) ? "1" : lineOpen, "b", 0, radarKey, m.id, "scd", m.status(now), commentKey, "",
            "it", it, "hlv", m.video ? "1" : "0", "specVal", "", "max", 50000, "cc", "");
    }

    /** A match as MarketInfo reads it (matches by ids, favourites): status live/line/result, ms the live code or 1 for an open line. */
    private JsonObject marketInfo(Match m, long now, int order) {
        JsonArray it = new JsonArray();
        if (!m.finished(now))
            for (Stake s : m.stakes)
                it.add(obj("apid", s.apid(), "v", s.value().toPlainString(), "n", s.code(), "sh", s.shortName(), "p", s.total(),
                    "id", s.id(), "ma", "" + s.group(), "i", ""));
        return obj("id", m.id, "status", m.finished(now) ? "result" : m.live(now) ? "live" : "line", "t", "" + sec(m.start),
            "sid", "" + m.champ.sport().id(), "sm", m.champ.sport().name(), "ci", "" + m.champ.id(), "cm", m.champ.name(),
            "ms", m.live(now) ? "" + m.code(now) : "1", "n", m.name(), "c1", m.team1, "c2", m.team2, "b", m.id, "order", order,
            "sc", m.score(now), "scd", m.status(now), "specVal", "", "it", it,
            "lr", obj("t", "Finished " + m.score(now) + " ", "cN1", m.team1, "cN2", m.team2));
    }

    /** The match's timeline as the stat widget reads it: the start, each goal with the score after it, the end. */
    static JsonObject timeline(Match m, long now) {
        List<int[]> goals = new ArrayList<>(); // minute, team
        for (int g : m.goals1) goals.add(new int[]{g, 1});
        for (int g : m.goals2) goals.add(new int[]{g, 2});
        goals.sort(java.util.Comparator.comparingInt(g -> g[0]));
        JsonArray events = new JsonArray();
        events.add(obj("id", m.id + "-0", "type", "match_started", "sportEventTime", "0"));
        int home = 0, away = 0, minute = m.finished(now) ? Integer.MAX_VALUE : m.minute(now);
        for (int[] g : goals) {
            if (g[0] > minute) break;
            if (g[1] == 1) home++; else away++;
            events.add(obj("id", m.id + "-" + events.size(), "type", "score_change", "competitor", g[1] == 1 ? "home" : "away",
                "sportEventTime", "" + g[0], "score", obj("home", "" + home, "away", "" + away)));
        }
        if (m.finished(now)) events.add(obj("id", m.id + "-end", "type", "match_ended"));
        return obj("timeline", events, "competitorHome", obj("id", "h" + m.id, "name", m.team1), "competitorAway", obj("id", "a" + m.id, "name", m.team2));
    }

    private JsonObject stakes(long matchId, boolean live, long now) {
        Match m = store.catalogue.matches.get(matchId);
        if (m == null || m.finished(now) || (!live && m.started(now))) throw new Refusal(404, "No such match"); // a finished match is the results' (/api/matchresult), one in play the live request's
        JsonArray cats = new JsonArray();
        for (int g = 1; g <= 2; g++) {
            JsonArray list = new JsonArray();
            String name = "";
            for (Stake s : m.stakes)
                if (s.group() == g) {
                    name = s.groupName();
                    list.add(obj("n", s.name(), "v", s.value().toPlainString(), "v2", fraction(s.value()), "on", s.code(),
                        "i", s.shortName(), "p", s.total(), "apid", s.apid(), "ma", Integer.toString(g)));
                }
            cats.add(obj("id", Integer.toString(g), "n", name, "i", list));
        }
        // ms: the live status code; bl: 1 while the line takes bets; mc: the minute, read with the score.
        return obj("n", m.name(), "video_id", m.video ? Long.toString(m.id) : "", "sport_id", "" + m.champ.sport().id(),
            "id", "" + m.id, "sn", m.champ.sport().name(), "specVal", "", "champid", "" + m.champ.id(), "cn", m.champ.name(),
            "b", "" + m.id, "ms", "" + m.code(now), "bl", m.finished(now) ? "0" : "1", "mc", m.status(now), "c1", m.team1, "c2", m.team2,
            "t", "" + sec(m.start), "sc", m.score(now), "ball", "", "it", cats);
    }

    /**
     * A finished match's result as the match screen's results page reads it (the keys of
     * MatchResultResponse, which decide the content): one line each, dt the start's day
     * (dd.MM.yyyy) and tm its time (HH:mm:ss) in the caller's clock, c the championship, t the
     * line's text, m "1" for the main line (the final score), "0" for the others (the stakes won).
     */
    private JsonArray matchResult(long matchId, long now) {
        Match m = store.catalogue.matches.get(matchId);
        if (m == null || !m.finished(now)) throw new Refusal(404, "No such match");
        java.time.LocalDateTime start = java.time.LocalDateTime.ofEpochSecond(m.start / 1000 + 6 * 3600 + shift, 0, java.time.ZoneOffset.UTC);
        List<String[]> lines = new ArrayList<>();
        lines.add(new String[]{"Final score " + m.score(now), "1"});
        for (Stake s : m.stakes) if (s.result(now) == 1) lines.add(new String[]{s.groupName() + ": " + s.name(), "0"});
        JsonArray out = new JsonArray();
        for (String[] line : lines)
            out.add(obj("match_id", m.id, "sport_id", "" + m.champ.sport().id(), "sport_name", m.champ.sport().name(), "c", m.champ.name(),
                "dt", java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy").format(start),
                "tm", java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss").format(start),
                "cN1", m.team1, "cN2", m.team2, "matchname", m.name(), "t", line[0], "m", line[1]));
        return out;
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

    /** Without a code, sends one to the address and gives true; with one, checks it against the code sent there. */
    private boolean sendEmailCode(User u, String code, String address) {
        if (code == null || code.isEmpty()) {
            String sent = store.code();
            u.emailCodes.put(address, sent);
            store.sms(address, "E-mail code " + sent);
            return true;
        }
        if (!code.equals(u.emailCodes.get(address))) throw new Refusal(403, "The code is wrong");
        u.emailCodes.remove(address);
        return false;
    }

    private boolean codeIsRight(JsonObject b) {
        String code = store.byPhone(str(b, "tel", "")).recoveryCode;
        return code != null && code.equals(str(b, "smscode", ""));
    }

    private static String password(String pw) {
        if (pw.length() < 6) throw new Refusal(400, "The password needs six characters or more");
        return pw;
    }

    /** The bonus a bet stakes: setbonus (coupon) or fb (fast bet); 0 for money. */
    private static int bonus(JsonObject b) { return (int) Math.max(num(b, "setbonus", 0), num(b, "fb", 0)); }

    private static JsonArray coefs(JsonObject b, String text) {
        if (text == null || text.isEmpty()) throw new Refusal(400, "Missing coefs_ids");
        JsonArray a = JsonParser.parseString(text).getAsJsonArray();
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
