/*
 * Declares the conversion of an untyped list into bonuses, using a prefix string.
 */
package app.mapping2

import com.welteza.app.model.Bonus

interface KeyedListMapper {
    fun convertWithKey(prefix: String, source: List<*>): List<Bonus>
}
