/*
 * Adapts a per-country key mapper to the index-based key lambda a lazy list takes, resolving each
 * index against the captured list.
 */
package app.phonedialog

import com.welteza.app.model.CountryInfo

internal class IndexedItemKeyLambda(
    private val items: List<CountryInfo>,
    private val keyMapper: (CountryInfo) -> Any,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val country = items[index]
        return keyMapper(country)
    }
}
