/*
 * Gives the last two digits of the current calendar year, as an Int.
 */
package app.cyvoza.handler

import java.util.Calendar

object CurrentYearSupplier : () -> Int {
    override fun invoke() = Calendar.getInstance().get(Calendar.YEAR)
            .toString()
            .substring(2, 4)
            .toInt()
}
