package util

/**
 * One step of a generated hashCode(): (hash + value) * factor + next, as the navigation actions
 * chain their fields (31 * result + field).
 */
object HashCodeUtil {
    @JvmStatic
    fun combine(hash: Int, value: Int, factor: Int, next: Int): Int = (hash + value) * factor + next
}
