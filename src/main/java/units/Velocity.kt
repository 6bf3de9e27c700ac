package units

import packing.FloatPacking

/**
 * x is stored in the high 32 bits of packedValue and y in the low 32 bits.
 */
@JvmInline
value class Velocity(val packedValue: Long) {
    /**
     * The amount of pixels per second on the horizontal axis.
     */
    val x: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    /**
     * The amount of pixels per second on the vertical axis.
     */
    val y: Float
        get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    /**
     * Returns a copy of this [Velocity] instance optionally overriding the
     * x or y parameter
     */
    fun copy(x: Float = this.x, y: Float = this.y) =
        Velocity(FloatPacking.packFloats(x, y))

    /**
     * Works one axis at a time, so (5, 3) minus (2, 1) gives (3, 2) px/sec.
     */
    operator fun minus(other: Velocity): Velocity =
        Velocity(FloatPacking.packFloats(x - other.x, y - other.y))

    operator fun plus(other: Velocity): Velocity =
        Velocity(FloatPacking.packFloats(x + other.x, y + other.y))

    override fun toString() = "($x, $y) px/sec"

    companion object {
        /**
         * A velocity with zero in both directions.
         */
        val Zero = Velocity(FloatPacking.packFloats(0f, 0f))
    }
}
