/*
 * Converts a Number to Int; any non-Number value throws ClassCastException.
 */
package app.ui.input

class ToIntMapper : Function1<Any?, Int> {
    override fun invoke(value: Any?): Int = (value as Number).toInt()

    companion object {
        val instance: Function1<Any?, Int> = ToIntMapper()
    }
}
