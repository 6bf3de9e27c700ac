/*
 * No-argument click callback that hands its captured country to the selection handler each time it
 * is invoked.
 */
package app.phonedialog

import com.welteza.app.model.CountryInfo

private class CountrySelectLambda(
    private val onCountrySelect: (CountryInfo) -> Unit,
    private val country: CountryInfo,
) : () -> Unit {
    override fun invoke() {
        onCountrySelect(country)
    }
}
