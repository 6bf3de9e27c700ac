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
 * The local server's state: accounts and their sessions, balances, coupons, placed bets,
 * transactions, messages, favourites and the codes it "sends by SMS" (kept in an outbox and
 * printed). Bets settle from the catalogue's scores once their matches are over.
 */
final class Store {
    /** A refusal that the server answers with an error code and text. */
    static final class Refusal extends RuntimeException {
        final int code;
        Refusal(int code, String text) { super(text); this.code = code; }
    }

    static final class User {
        final String login;
        String password, phone, email, firstName = "", lastName = "", pushToken, recoveryCode;
        BigDecimal balance = BigDecimal.ZERO.setScale(2);
        final Map<String, Catalogue.Stake> coupon = new LinkedHashMap<>();
        final List<Bet> bets = new ArrayList<>();
        final List<Txn> txns = new ArrayList<>();
        final List<Msg> msgs = new ArrayList<>();
        final Map<Long, Map<String, Object>> favourites = new LinkedHashMap<>();
        final Map<String, String> emailCodes = new HashMap<>(); // address -> the code sent there
        final Set<String> promoCodes = new HashSet<>(); // the promo codes this user has applied
        String ident = "none"; // none, sent (form), checking (form and selfie)
        User(String login) { this.login = login; }
    }

    record Pick(Catalogue.Stake stake, BigDecimal value) {}

    static final class Bet {
        final long id, time;
        final int type;
        final BigDecimal sum, odd;
        final List<Pick> picks;
        int status; // 0 open, 1 won, 2 lost, 3 cashed out
        BigDecimal paid = BigDecimal.ZERO.setScale(2);
        Bet(long id, long time, int type, BigDecimal sum, BigDecimal odd, List<Pick> picks) {
            this.id = id; this.time = time; this.type = type; this.sum = sum; this.odd = odd; this.picks = picks;
        }
        BigDecimal toPay() { return sum.multiply(odd).setScale(2, RoundingMode.DOWN); }
        BigDecimal cashOutAmount() { return sum.multiply(new BigDecimal("0.90")).setScale(2, RoundingMode.DOWN); }
    }

    record Txn(long id, long time, String type, String description, BigDecimal amount) {}

    static final class Msg {
        final long id, time;
        final String text;
        int status; // 0 not read, 1 read
        Msg(long id, long time, String text) { this.id = id; this.time = time; this.text = text; }
    }

    final Catalogue catalogue;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> outbox = new LinkedHashMap<>();
    final Map<String, String> chatTokens = new HashMap<>();
    final List<Map<String, Object>> devices = new ArrayList<>();
    final Map<String, JsonObject> settings = new HashMap<>();
    /** The promo codes the server knows and the bonus each one credits once per account. */
    final Map<String, BigDecimal> promos = Map.of("WELCOME10", new BigDecimal("10.00"), "BONUS25", new BigDecimal("25.00"));
    private final SecureRandom random = new SecureRandom();
    private long nextLogin = 100001, nextId = 1;

    Store(long now) {
        catalogue = new Catalogue(now, 7);
        User demo = register("+10000000001", "demo@mail.test", "secret1", now);
        demo.firstName = "Demo";
        deposit(demo, new BigDecimal("1000.00"), now);
    }

    long now() { return System.currentTimeMillis(); }

    long id() { return nextId++; }

    String token() { return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()); }

    User register(String phone, String email, String password, long now) {
        for (User u : users.values())
            if (phone.equals(u.phone)) throw new Refusal(403, "This phone number is already registered");
        User u = new User(Long.toString(nextLogin++));
        u.phone = phone; u.email = email; u.password = password;
        u.msgs.add(new Msg(id(), now, "Welcome! Your account number is " + u.login + "."));
        users.put(u.login, u);
        return u;
    }

    void sms(String phone, String text) {
        outbox.put(phone, text);
        System.out.println("[local server] SMS to " + phone + ": " + text);
    }

    String code() { return Integer.toString(1000 + random.nextInt(9000)); }

    User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        throw new Refusal(404, "No account with this phone number");
    }

    /** Account number, phone or e-mail, and the password. */
    String signIn(String credential, String password) {
        for (User u : users.values())
            if ((u.login.equals(credential) || u.phone.equals(credential) || credential.equalsIgnoreCase(u.email))
                && u.password.equals(password)) {
                String s = token();
                sessions.put(s, u.login);
                return s;
            }
        throw new Refusal(401, "Wrong login or password");
    }

    User user(String session) {
        String login = session == null ? null : sessions.get(session);
        if (login == null) throw new Refusal(401, "Not signed in");
        settle(users.get(login), now());
        return users.get(login);
    }

    void deposit(User u, BigDecimal amount, long now) {
        u.balance = u.balance.add(amount);
        u.txns.add(new Txn(id(), now, "1", "Deposit", amount));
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

    /** Places one bet on the picks (each pick's odds multiply) and takes the sum from the balance. */
    Bet place(User u, int type, BigDecimal sum, List<Pick> picks, long now) {
        if (sum.signum() <= 0) throw new Refusal(400, "The sum must be above zero");
        if (sum.compareTo(u.balance) > 0) throw new Refusal(403, "Not enough money on the balance");
        BigDecimal odd = BigDecimal.ONE;
        for (Pick p : picks) {
            for (Pick q : picks)
                if (p != q && p.stake().match() == q.stake().match())
                    throw new Refusal(400, "Two stakes of one match can't go into one bet");
            odd = odd.multiply(p.value());
        }
        Bet b = new Bet(id(), now, type, sum.setScale(2, RoundingMode.DOWN), odd.setScale(2, RoundingMode.HALF_UP), picks);
        u.balance = u.balance.subtract(b.sum);
        u.bets.add(0, b);
        u.txns.add(new Txn(id(), now, "2", "Bet No. " + b.id, b.sum.negate()));
        for (Pick p : picks) u.coupon.remove(p.stake().apid());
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
        u.balance = u.balance.add(amount);
        u.txns.add(new Txn(id(), now, "3", what + b.id, amount));
        u.msgs.add(new Msg(id(), now, what + b.id + ": " + amount + " credited."));
    }

    /** Settles the user's open bets whose matches are over: lost as soon as a pick lost, won when all won. */
    void settle(User u, long now) {
        for (Bet b : u.bets) {
            if (b.status != 0) continue;
            boolean allWon = true;
            for (Pick p : b.picks) {
                int r = p.stake().result(now);
                if (r == 2) { b.status = 2; break; }
                if (r != 1) allWon = false;
            }
            if (b.status == 2) u.msgs.add(new Msg(id(), now, "Bet No. " + b.id + " lost."));
            else if (allWon) { b.status = 1; pay(u, b, b.toPay(), "Win of bet No. ", now); }
        }
    }
}
