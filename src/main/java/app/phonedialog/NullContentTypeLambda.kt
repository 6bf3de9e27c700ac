/*
 * Content-type mapper that returns null for every country, so all list items share one content
 * type.
 */
package app.phonedialog

import com.welteza.app.model.CountryInfo

internal object NullContentTypeLambda : (CountryInfo) -> Any? {
    override fun invoke(country: CountryInfo): Any? {
        return null
    }
}
