/*
 * Renders a Long as its decimal string, as a plain function object.
 */
package api.impl

object LongToStringMapper : (Long) -> String {
    override fun invoke(input: Long): String = input.toString()
}
