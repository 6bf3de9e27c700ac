package collections

/**
 * The items in order, comma separated inside brackets, as the command descriptions log them.
 */
fun <T> Collection<T>.toLogValue(): String = joinToString(prefix = "[", postfix = "]")
