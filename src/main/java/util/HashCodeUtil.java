package util;

/**
 * Hash step shared by the generated navigation actions: combine(a, b, m, c) = (a + b) * m + c.
 * For one argument, combine(hash, 31, 31, actionId) gives (31 + hash) * 31 + actionId, the usual
 * hash of an action with one argument.
 */
public final class HashCodeUtil {
    private HashCodeUtil() {
    }

    public static int combine(int first, int second, int multiplier, int last) {
        return (first + second) * multiplier + last;
    }
}
