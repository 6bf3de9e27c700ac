/*
 * Composable content block that renders one CountryItem for its captured country, passing the
 * stored selection callback and modifier through unchanged.
 */
package app.phonedialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welteza.app.model.CountryInfo

private class CountryItemLambda(
    private val country: CountryInfo,
    private val onCountrySelect: (CountryInfo) -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CountryItem(
            country,
            onCountrySelect,
            modifier
        )
    }
}
