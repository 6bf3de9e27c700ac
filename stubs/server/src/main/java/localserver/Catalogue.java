package localserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The local server's own made-up line: sports, championships, matches and their stakes (result
 * 1/X/2 and a total). Matches run on the wall clock from the moment the catalogue is made: a few
 * are over (results), a few under way (live), the rest start within three days; each match's goals
 * are drawn once, so its score follows from the minute played and settles the stakes when it ends.
 */
final class Catalogue {
    record Sport(int id, String name, int order, int length, int minGoals, int spread, String total) {}

    record Champ(long id, Sport sport, String name, int country, boolean top) {}

    /** code is the market's technical name the app tells the main outcomes by (П1, Х, П2, ТБ, ТМ); total its line or "". */
    record Stake(long id, Match match, int group, String groupName, String name, String shortName, String code, String total, BigDecimal value) {
        String apid() { return Long.toString(id); }

        /** 1 won, 2 lost, 0 while the match is not over. */
        int result(long now) {
            if (!match.finished(now)) return 0;
            int a = match.goals(match.goals1, now), b = match.goals(match.goals2, now);
            double line = Double.parseDouble(match.champ.sport.total);
            boolean won = switch ((int) (id % 10)) {
                case 1 -> a > b;
                case 2 -> a == b;
                case 3 -> a < b;
                case 4 -> a + b > line;
                default -> a + b < line;
            };
            return won ? 1 : 2;
        }
    }

    static final class Match {
        final long id;
        final Champ champ;
        final String team1, team2;
        final long start;
        final int[] goals1, goals2;
        final boolean video;
        final List<Stake> stakes = new ArrayList<>();

        Match(long id, Champ champ, String team1, String team2, long start, int[] goals1, int[] goals2, boolean video) {
            this.id = id; this.champ = champ; this.team1 = team1; this.team2 = team2;
            this.start = start; this.goals1 = goals1; this.goals2 = goals2; this.video = video;
        }

        String name() { return team1 + " - " + team2; }

        /** Minutes played, one real minute a match minute. */
        int minute(long now) { return (int) Math.max(0, Math.min(champ.sport.length, (now - start) / 60_000)); }

        boolean started(long now) { return now >= start; }

        boolean finished(long now) { return now >= start + (champ.sport.length + 5) * 60_000L; }

        boolean live(long now) { return started(now) && !finished(now); }

        int goals(int[] minutes, long now) {
            int n = 0, m = finished(now) ? Integer.MAX_VALUE : minute(now);
            for (int g : minutes) if (g <= m) n++;
            return n;
        }

        String score(long now) { return started(now) ? goals(goals1, now) + ":" + goals(goals2, now) : ""; }

        String status(long now) { return finished(now) ? "Finished" : started(now) ? minute(now) + "'" : ""; }

        /** The live status code the app reads: 2 open while under way, 5 finished, 0 before the start. */
        int code(long now) { return finished(now) ? 5 : started(now) ? 2 : 0; }
    }

    private static final String[] TEAMS = {
        "Red Foxes", "Blue Herons", "Stone Bridge", "North Mill", "Oak Valley", "Iron Gate", "Silver Lake",
        "Pine Hill", "River Town", "Green Field", "Old Harbor", "West Ridge", "Sand Bay", "High Moor",
        "Elm Park", "Cedar Point", "Grey Wolves", "Golden Bees", "East Port", "Clay Court", "Maple Row",
        "Hill Rangers", "Lake Rovers", "Brook Side"};

    final List<Sport> sports = List.of(
        new Sport(1, "Football", 1, 90, 0, 4, "2.5"),
        new Sport(2, "Ice hockey", 2, 60, 0, 6, "5.5"),
        new Sport(3, "Handball", 3, 60, 20, 15, "55.5"));
    final Map<Long, Champ> champs = new LinkedHashMap<>();
    final Map<Long, Match> matches = new LinkedHashMap<>();
    final Map<Long, Stake> stakes = new LinkedHashMap<>();

    Catalogue(long now, long seed) {
        Random r = new Random(seed);
        String[] champNames = {"Premier Division", "National Cup"};
        long champId = 100, matchId = 1000;
        for (Sport s : sports) {
            List<String> teams = new ArrayList<>(List.of(TEAMS));
            for (int c = 0; c < champNames.length; c++) {
                Collections.shuffle(teams, r); // each championship draws its teams from the sport's
                int team = 0;
                Champ ch = new Champ(++champId, s, champNames[c], 1 + c, c == 0);
                champs.put(ch.id, ch);
                for (int i = 0; i < 8; i++) {
                    long start = i < 2 ? now - (s.length + 10 + r.nextInt(240)) * 60_000L
                        : i < 4 ? now - (5 + r.nextInt(s.length - 10)) * 60_000L
                        : now + (1 + r.nextInt(72)) * 3_600_000L;
                    Match m = new Match(++matchId, ch, teams.get(team++), teams.get(team++),
                        start / 60_000 * 60_000, goals(r, s), goals(r, s), r.nextBoolean());
                    double d = r.nextDouble() * 2 - 1;
                    addStakes(m, new double[]{0.40 + 0.2 * d, 0.20, 0.40 - 0.2 * d, 0.5 + r.nextDouble() * 0.1 - 0.05});
                    matches.put(m.id, m);
                }
            }
        }
    }

    private static int[] goals(Random r, Sport s) {
        int[] g = new int[s.minGoals + r.nextInt(s.spread)];
        for (int i = 0; i < g.length; i++) g[i] = 1 + r.nextInt(s.length);
        return g;
    }

    private void addStakes(Match m, double[] p) {
        String t = m.champ.sport.total;
        String[][] names = {{"Win 1", "1", "П1"}, {"Draw", "X", "Х"}, {"Win 2", "2", "П2"}, {"Over " + t, "Over", "ТБ"}, {"Under " + t, "Under", "ТМ"}};
        double[] chance = {p[0], p[1], p[2], p[3], 1 - p[3]};
        for (int k = 1; k <= 5; k++) {
            BigDecimal odd = BigDecimal.valueOf(0.93 / chance[k - 1]).setScale(2, RoundingMode.HALF_UP);
            Stake st = new Stake(m.id * 10 + k, m, k <= 3 ? 1 : 2, k <= 3 ? "Result" : "Total",
                names[k - 1][0], names[k - 1][1], names[k - 1][2], k <= 3 ? "" : t, odd);
            m.stakes.add(st);
            stakes.put(st.id, st);
        }
    }

    /**
     * The matches of a sport that ended on the given day (yyyy-MM-dd in the caller's clock), by start time. The
     * caller's time_shift (shift, in seconds) is its offset from the server's UTC+6 clock, as the app sends it.
     */
    List<Match> results(int sportId, String day, long shift, long now) {
        List<Match> out = new ArrayList<>();
        for (Match m : matches.values())
            if (m.champ.sport.id == sportId && m.finished(now)
                && java.time.Instant.ofEpochMilli(m.start + (6 * 3600 + shift) * 1000).toString().startsWith(day)) out.add(m);
        out.sort(Comparator.comparingLong(m -> m.start));
        return out;
    }

    /** Matches of a sport/champ by start time, live now or still to come; hours > 0 keeps those starting within that many hours. */
    List<Match> select(Integer sportId, Long champId, boolean live, long hours, long now) {
        List<Match> out = new ArrayList<>();
        for (Match m : matches.values()) {
            if (sportId != null && sportId != 0 && m.champ.sport.id != sportId) continue;
            if (champId != null && champId != 0 && m.champ.id != champId) continue;
            if (live ? !m.live(now) : m.started(now)) continue;
            if (!live && hours > 0 && m.start > now + hours * 3_600_000L) continue;
            out.add(m);
        }
        out.sort(Comparator.comparingLong(m -> m.start));
        return out;
    }
}
