package localserver;

import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The local server's state: accounts and their sessions, balances, bonuses, coupons, placed bets,
 * transactions, messages, favourites, the codes it "sends by SMS" or push (kept in an outbox and
 * printed), device tokens, captchas and the car-prize coupons. Bets settle from the catalogue's
 * scores once their matches are over.
 */
final class Store {
    /** A refusal that the server answers with an error code and text. */
    static final class Refusal extends RuntimeException {
        final int code;
        Refusal(int code, String text) { super(text); this.code = code; }
    }

    static final class User {
        final String login;
        String password, phone, email, firstName = "", lastName = "", patronymic = "", passport = "", pushToken, recoveryCode;
        BigDecimal balance = BigDecimal.ZERO.setScale(2);
        final Map<String, Catalogue.Stake> coupon = new LinkedHashMap<>();
        final List<Catalogue.Stake> cyberCoupon = new ArrayList<>();
        final List<Bet> bets = new ArrayList<>();
        final List<Txn> txns = new ArrayList<>();
        final List<Msg> msgs = new ArrayList<>();
        final Map<Long, Map<String, Object>> favourites = new LinkedHashMap<>();
        final Map<String, String> emailCodes = new HashMap<>(); // address -> the code sent there
        String emailPending; // the new address of a change waiting for its codes
        boolean emailApproved; // the address is confirmed with its code
        final Set<String> promoCodes = new HashSet<>(); // the promo codes this user has applied
        final Map<Integer, Bonus> bonuses = new LinkedHashMap<>(); // the bonuses not yet staked
        final Map<String, String> edit = new HashMap<>(); // profile changes waiting for the e-mail code
        String identLevel = "basic"; // basic (registered), tg (identified short of full) or full (identified)
        boolean editRequired; // the profile is to be edited before the account is approved (sent as "a")
        String ident = "none"; // none, sent (form), checking (form and selfie)
        boolean drive, beta;
        User(String login) { this.login = login; }
    }

    /** A bonus that a promo code gives: staked once, as a whole. */
    record Bonus(int id, String title, BigDecimal sum, long time) {}

    record Pick(Catalogue.Stake stake, BigDecimal value) {}

    static final class Bet {
        final long id, time;
        final int type, k, bonus; // k: a system's combination size, 0 otherwise; bonus: the staked bonus, 0 for money
        final BigDecimal sum, odd;
        final List<Pick> picks;
        int status; // 0 open, 1 won, 2 lost, 3 cashed out
        long settled;
        BigDecimal paid = BigDecimal.ZERO.setScale(2);
        Bet(long id, long time, int type, int k, int bonus, BigDecimal sum, BigDecimal odd, List<Pick> picks) {
            this.id = id; this.time = time; this.type = type; this.k = k; this.bonus = bonus; this.sum = sum; this.odd = odd; this.picks = picks;
        }

        /** The combinations the sum is split over: the bet itself, or every k of a system's picks. */
        List<List<Pick>> combos() {
            List<List<Pick>> out = new ArrayList<>();
            if (k == 0) out.add(picks);
            else combine(picks, k, 0, new ArrayList<>(), out);
            return out;
        }

        /** The winnings of the combinations whose picks all won (all of them while the bet is open). */
        BigDecimal toPay(boolean onlyWon, long now) {
            List<List<Pick>> combos = combos();
            BigDecimal each = sum.divide(BigDecimal.valueOf(combos.size()), 2, RoundingMode.DOWN), total = BigDecimal.ZERO;
            for (List<Pick> c : combos) {
                BigDecimal odd = BigDecimal.ONE;
                for (Pick p : c) {
                    if (onlyWon && p.stake().result(now) != 1) odd = BigDecimal.ZERO;
                    odd = odd.multiply(p.value());
                }
                total = total.add(each.multiply(odd));
            }
            return total.setScale(2, RoundingMode.DOWN);
        }

        BigDecimal cashOutAmount() { return sum.multiply(new BigDecimal("0.90")).setScale(2, RoundingMode.DOWN); }

        private static void combine(List<Pick> all, int k, int from, List<Pick> cur, List<List<Pick>> out) {
            if (cur.size() == k) { out.add(new ArrayList<>(cur)); return; }
            for (int i = from; i < all.size(); i++) {
                cur.add(all.get(i));
                combine(all, k, i + 1, cur, out);
                cur.remove(cur.size() - 1);
            }
        }
    }

    /** type 1 deposit, 2 bet, 3 payout, 4 withdrawal; a withdrawal is pending until paid out or taken back. */
    static final class Txn {
        final long id, time;
        final String type, description;
        final BigDecimal amount;
        final boolean toLogin; // a transfer to another account (L2L) rather than a payout
        boolean pending;
        Txn(long id, long time, String type, String description, BigDecimal amount, boolean toLogin) {
            this.id = id; this.time = time; this.type = type; this.description = description; this.amount = amount; this.toLogin = toLogin;
        }
    }

    static final class Msg {
        final long id, time;
        final String text;
        int status; // 0 not read, 1 read
        Msg(long id, long time, String text) { this.id = id; this.time = time; this.text = text; }
    }

    /** A code sent to a phone for a sign-in, registration or new password, checked by its message id. */
    record Code(String phone, String code) {}

    /** A car-prize coupon: one for each bet of an account that takes part, drawn in its ISO week. */
    record DriveCoupon(String number, String login, long betId, long time) {}

    final Catalogue catalogue;
    final long since;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> outbox = new LinkedHashMap<>();
    final Map<String, String> chatTokens = new HashMap<>();
    final Map<String, String> deviceTokens = new HashMap<>(); // device token -> login (quick sign-in)
    final Map<String, String> adminTokens = new HashMap<>(); // admin API token -> login
    final Map<String, Code> codes = new HashMap<>(); // message id -> the code sent
    final Map<String, Code> signedIn = new HashMap<>(); // message id -> a code that signed in; it may still set that account's password
    final Map<String, String> captchas = new HashMap<>(); // captcha token -> the code in its picture
    String lastCaptcha;
    final Map<String, String> tvLinks = new HashMap<>(); // TV code -> login
    final Map<String, Integer> gifShares = new HashMap<>();
    final List<Map<String, Object>> devices = new ArrayList<>();
    final List<Map<String, String>> reviews = new ArrayList<>();
    final List<DriveCoupon> driveCoupons = new ArrayList<>();
    final Map<String, JsonObject> settings = new HashMap<>();
    /** The promo codes the server knows and the bonus each one gives once per account. */
    final Map<String, Bonus> promos = Map.of("WELCOME10", new Bonus(1, "Welcome bonus", new BigDecimal("10.00"), 0),
        "BONUS25", new Bonus(2, "Bonus 25", new BigDecimal("25.00"), 0));
    private final SecureRandom random = new SecureRandom();
    private long nextLogin = 100001, nextId = 1;

    Store(long now) {
        since = now;
        catalogue = new Catalogue(now, 7);
        User demo = register("+77000000001", "demo@mail.test", "secret1", now);
        demo.firstName = "Demo";
        demo.identLevel = "full";
        demo.emailApproved = true;
        deposit(demo, new BigDecimal("1000.00"), now);
        // A second demo account (sign in: 200001 / secret2, its login outside the registrations' numbers):
        // identified to the tg level, its profile to be edited before the account is approved.
        User tg = new User("200001");
        tg.phone = "+77000000002"; tg.email = "tg@mail.test"; tg.password = "secret2"; tg.firstName = "Tg";
        tg.identLevel = "tg";
        tg.editRequired = true;
        users.put(tg.login, tg);
    }

    long now() { return System.currentTimeMillis(); }

    long id() { return nextId++; }

    /**
     * A starred match as the account's favourites keep it, whichever call starred it (the
     * subscriptions' add, with its type, or /api/user/favorites): the row that the subscriptions'
     * getall answers, with the match's names.
     */
    Map<String, Object> favourite(Catalogue.Match m, String type) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", id());
        f.put("created_at", now() / 1000);
        f.put("radar_id", m.id);
        f.put("champ_name", m.champ.name());
        f.put("starts_at", m.start / 1000);
        f.put("match_id", m.id);
        f.put("match_name", m.name());
        f.put("sport_id", m.champ.sport().id());
        f.put("c1", m.team1);
        f.put("c2", m.team2);
        f.put("type", type);
        return f;
    }

    String token() { return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()); }

    User register(String phone, String email, String password, long now) {
        for (User u : users.values())
            if (key(phone).equals(key(u.phone))) throw new Refusal(403, "This phone number is already registered");
        User u = new User(Long.toString(nextLogin++));
        u.phone = phone; u.email = email; u.password = password;
        u.msgs.add(new Msg(id(), now, "Welcome! Your account number is " + u.login + "."));
        users.put(u.login, u);
        return u;
    }

    /** A phone as its digits ("+7 700…" and "7700…" are one number); an e-mail address as it is. */
    static String key(String address) { return address.contains("@") ? address : address.replaceAll("\\D", ""); }

    void sms(String phone, String text) {
        outbox.put(key(phone), text);
        System.out.println("[local server] SMS to " + phone + ": " + text);
    }

    String code() { return Integer.toString(1000 + random.nextInt(9000)); }

    /** Sends a fresh code to the phone and gives its message id. */
    String sendCode(String phone) {
        String id = token(), code = code();
        codes.put(id, new Code(phone, code));
        sms(phone, "Your code " + code);
        return id;
    }

    /** Checks the code sent under the message id to the phone; a code serves once. */
    void checkCode(String messageId, String phone, String code) {
        Code sent = codes.get(messageId);
        if (sent == null || !key(sent.phone()).equals(key(phone)) || !sent.code().equals(code)) throw new Refusal(403, "The code is wrong");
        codes.remove(messageId);
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (key(u.phone).equals(key(phone))) return u;
        throw new Refusal(404, "No account with this phone number");
    }

    /** Account number, phone or e-mail, and the password. */
    String signIn(String credential, String password) {
        for (User u : users.values())
            if ((u.login.equals(credential) || key(u.phone).equals(key(credential)) && !key(credential).isEmpty() || credential.equalsIgnoreCase(u.email))
                && u.password.equals(password)) return session(u);
        throw new Refusal(401, "Wrong login or password");
    }

    String session(User u) {
        String s = token();
        sessions.put(s, u.login);
        return s;
    }

    User user(String session) {
        String login = session == null ? null : sessions.get(session);
        if (login == null) throw new Refusal(401, "Not signed in");
        settle(users.get(login), now());
        return users.get(login);
    }

    void deposit(User u, BigDecimal amount, long now) {
        u.balance = u.balance.add(amount);
        u.txns.add(new Txn(id(), now, "1", "Deposit", amount, false));
    }

    /** Takes a withdrawal (or a transfer to another account) from the balance; it stays pending until taken back. */
    Txn withdraw(User u, BigDecimal amount, String what, boolean toLogin, long now) {
        if (amount.compareTo(u.balance) > 0) throw new Refusal(403, "Not enough money on the balance");
        u.balance = u.balance.subtract(amount);
        Txn t = new Txn(id(), now, "4", what, amount.negate(), toLogin);
        t.pending = true;
        u.txns.add(t);
        return t;
    }

    /** Takes back a pending withdrawal (toLogin false) or transfer (true) and returns its sum to the balance. */
    void takeBack(User u, String id, boolean toLogin, long now) {
        for (Txn t : u.txns)
            if (Long.toString(t.id).equals(id) && t.toLogin == toLogin) {
                if (!t.pending) throw new Refusal(400, "The operation can no longer be taken back");
                t.pending = false;
                u.balance = u.balance.subtract(t.amount);
                u.txns.add(new Txn(id(), now, "1", "Returned: " + t.description, t.amount.negate(), false));
                return;
            }
        throw new Refusal(404, "No such operation");
    }

    Catalogue.Stake stake(String apid) {
        Catalogue.Stake s;
        try { s = catalogue.stakes.get(Long.parseLong(apid)); } catch (NumberFormatException e) { s = null; }
        if (s == null) throw new Refusal(404, "No such stake");
        return s;
    }

    /** Checks that the stake is still open and its odd as seen; saveAny 2 takes a higher odd, 3 any odd. */
    Pick pick(Catalogue.Stake s, String seen, int saveAny, long now) {
        if (s.match().finished(now)) throw new Refusal(417, "The match is over: " + s.match().name());
        if (seen != null && !seen.isEmpty()) {
            int cmp = s.value().compareTo(new BigDecimal(seen));
            if (cmp != 0 && !(saveAny == 3 || (saveAny == 2 && cmp > 0)))
                throw new Refusal(417, "The odd has changed to " + s.value());
        }
        return new Pick(s, s.value());
    }

    /**
     * Places one bet on the picks (each pick's odds multiply; a system of size k splits the sum over
     * every k of them) and takes the sum from the balance, or stakes the bonus whole.
     */
    Bet place(User u, int type, int k, int bonus, BigDecimal sum, List<Pick> picks, long now) {
        if (bonus != 0) {
            Bonus b = u.bonuses.get(bonus);
            if (b == null) throw new Refusal(403, "There is no such bonus on the account");
            sum = b.sum();
        }
        if (sum.signum() <= 0) throw new Refusal(400, "The sum must be above zero");
        if (bonus == 0 && sum.compareTo(u.balance) > 0) throw new Refusal(403, "Not enough money on the balance");
        BigDecimal odd = BigDecimal.ONE;
        for (Pick p : picks) {
            for (Pick q : picks)
                if (p != q && p.stake().match() == q.stake().match())
                    throw new Refusal(400, "Two stakes of one match can't go into one bet");
            odd = odd.multiply(p.value());
        }
        Bet b = new Bet(id(), now, type, k, bonus, sum.setScale(2, RoundingMode.DOWN), odd.setScale(2, RoundingMode.HALF_UP), picks);
        if (bonus != 0) u.bonuses.remove(bonus);
        else {
            u.balance = u.balance.subtract(b.sum);
            u.txns.add(new Txn(id(), now, "2", "Bet No. " + b.id, b.sum.negate(), false));
        }
        u.bets.add(0, b);
        for (Pick p : picks) u.coupon.remove(p.stake().apid());
        if (u.drive) driveCoupons.add(new DriveCoupon("D" + (100000 + b.id), u.login, b.id, now));
        return b;
    }

    void cashOut(User u, long betId, BigDecimal amount, long now) {
        for (Bet b : u.bets)
            if (b.id == betId) {
                if (b.status != 0) throw new Refusal(400, "The bet is already settled");
                if (amount != null && amount.compareTo(b.cashOutAmount()) != 0)
                    throw new Refusal(417, "The cash-out sum has changed to " + b.cashOutAmount());
                b.status = 3;
                pay(u, b, b.cashOutAmount(), "Cash-out of bet No. ", now);
                return;
            }
        throw new Refusal(404, "No such bet");
    }

    private void pay(User u, Bet b, BigDecimal amount, String what, long now) {
        b.paid = amount;
        b.settled = now;
        u.balance = u.balance.add(amount);
        u.txns.add(new Txn(id(), now, "3", what + b.id, amount, false));
        u.msgs.add(new Msg(id(), now, what + b.id + ": " + amount + " credited."));
    }

    /**
     * Settles the user's open bets whose matches are over: a single or express is lost as soon as a
     * pick lost and won when all won; a system, once all its matches are over, pays its won combinations.
     */
    void settle(User u, long now) {
        for (Bet b : u.bets) {
            if (b.status != 0) continue;
            boolean allWon = true, over = true, lost = false;
            for (Pick p : b.picks) {
                int r = p.stake().result(now);
                lost |= r == 2;
                allWon &= r == 1;
                over &= r != 0;
            }
            BigDecimal won = b.k != 0 && over ? b.toPay(true, now) : BigDecimal.ZERO;
            if (b.k == 0 ? allWon : won.signum() > 0) { b.status = 1; pay(u, b, b.k == 0 ? b.toPay(false, now) : won, "Win of bet No. ", now); }
            else if (b.k == 0 ? lost : over) {
                b.status = 2;
                b.settled = now;
                u.msgs.add(new Msg(id(), now, "Bet No. " + b.id + " lost."));
            }
        }
    }
}
