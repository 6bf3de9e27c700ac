/*
 * Wraps a raw Long unit tag and names it Sp, Em, Unspecified or Invalid.
 */
package units

@JvmInline
value class TextUnitType internal constructor(private val rawValue: Long) {
    override fun toString(): String = typeToString(rawValue)

    companion object {
        // The tags sit above bit 32, matching the type bits that TextUnit packs beside its float
        // value.
        fun typeToString(unitInLong: Long): String = when (unitInLong) {
            0x00000000L -> "Unspecified"
            0x100000000L -> "Sp"
            0x200000000L -> "Em"
            else -> "Invalid"
        }
    }
}
