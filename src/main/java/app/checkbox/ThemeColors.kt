/*
 * Holds five colors as raw Long values and defines value equality over only some of them, so
 * instances that differ only in onSurface or accent compare equal.
 */
package app.checkbox

class ThemeColors(
    val primary: Long,
    val onPrimary: Long,
    val surface: Long,
    val onSurface: Long,
    val accent: Long
) {
    // Equality and hash only consider primary, onPrimary and surface
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ThemeColors) {
            if (primary != other.primary) {
                return false
            }
            if (onPrimary != other.onPrimary) {
                return false
            }
            if (surface != other.surface) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * Combines the same three fields as equals, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = primary.hashCode()
        result = result * 31 + onPrimary.hashCode()
        result = result * 31 + surface.hashCode()
        return result
    }
}
