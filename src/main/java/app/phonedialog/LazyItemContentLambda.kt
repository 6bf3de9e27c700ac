/*
 * Index-based item content for a lazy list: it looks up the country at the given index and renders
 * it as a CountryItem.
 */
package app.phonedialog

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welteza.app.model.CountryInfo

internal class LazyItemContentLambda(
    private val items: List<CountryInfo>,
    private val onCountrySelect: (CountryInfo) -> Unit,
    private val modifier: Modifier
) : @Composable (LazyItemScope, Int) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val country = items[index]

        // The caller's modifier gets animateItem from the item scope with both fade specs null, so
        // items animate position changes but do not fade in or out.
        CountryItem(
            country = country,
            onCountrySelect = onCountrySelect,
            modifier = with(scope) { modifier.animateItem(fadeInSpec = null, fadeOutSpec = null) }
        )
    }
}
