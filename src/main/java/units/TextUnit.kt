package units


/**
 * A float value together with its [TextUnitType], packed into one [Long].
 */
@JvmInline
value class TextUnit internal constructor(val packedValue: Long) {

    /**
     * Determines the value of the [TextUnit] into [Float]
     */
    fun getValue(): Float = getValue(packedValue)

    /**
     * Identify whether the current type of the [TextUnit]
     */
    val type: TextUnitType
        get() = getType(packedValue)

    override fun toString() = unitToString(packedValue)

    companion object {

        val Unspecified = TextUnit(Float.NaN.toRawBits().toLong() and 0xffffffffL)

        val unitTypes = arrayOf(
            TextUnitType(0x00000000L),
            TextUnitType(0x100000000L),
            TextUnitType(0x200000000L)
        )

        // Bits 32 to 39 pick the index into unitTypes, so 0x100000000 gives index 1 (Sp). Any
        // index above 2 throws an array index exception.
        fun getType(unitInLong: Long) = unitTypes[((unitInLong and 0xff00000000L) ushr 32).toInt()]

        // The low 32 bits hold the raw float bits of the value.
        fun getValue(unitInLong: Long) = Float.fromBits((unitInLong and 0xffffffffL).toInt())

        // Value class equality compares the wrapped Long, so these branches match by value.
        fun unitToString(unitInLong: Long): String = when (getType(unitInLong)) {
            TextUnitType(0x00000000L) -> "Unspecified"
            TextUnitType(0x100000000L) -> getValue(unitInLong).toString() + ".sp"
            TextUnitType(0x200000000L) -> getValue(unitInLong).toString() + ".em"
            else -> "Invalid"
        }
    }
}
