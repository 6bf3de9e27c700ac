/*
 * Adapts a per-country content-type mapper to the index-based form a lazy list uses, looking up
 * each index in the captured list.
 */
package app.phonedialog

import com.welteza.app.model.CountryInfo

internal class IndexedContentTypeLambda(
    private val items: List<CountryInfo>,
    private val contentTypeMapper: (CountryInfo) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws from List.get.
        val country = items[index]
        return contentTypeMapper(country)
    }
}
