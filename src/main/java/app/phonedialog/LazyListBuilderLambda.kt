/*
 * Builds the lazy list body with one item per country, keyed by country hash code, all with a null
 * content type, and CountryItem rows from LazyItemContentLambda.
 */
package app.phonedialog

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.welteza.app.model.CountryInfo
import kotlinx.collections.immutable.ImmutableList

private class LazyListBuilderLambda(
    private val items: ImmutableList<CountryInfo>,
    private val onCountrySelect: (CountryInfo) -> Unit,
    private val modifier: Modifier,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // The item count and all three index-based lambdas share the same immutable list, so every
        // index from 0 until size resolves to a country.
        lazyListScope.items(
            items.size,
            CountryKeyLambda?.let { IndexedItemKeyLambda(items, CountryKeyLambda) },
            IndexedContentTypeLambda(items, NullContentTypeLambda),
            LazyItemContentLambda(
                items,
                onCountrySelect,
                modifier
            )
        )
    }

}
