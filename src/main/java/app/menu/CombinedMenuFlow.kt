@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.menu

import adapter.ListItem
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.Language
import com.welteza.app.model.Resource
import com.welteza.app.model.User
import com.welteza.app.remote.model.UpdateSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * The file-level suppression allows calling the library-internal combineInternal.
 */
class CombinedMenuFlow(
    private val flows: Array<@JvmSuppressWildcards Flow<*>>,
    private val viewModel: MenuViewModel,
) : Flow<List<ListItem>> {

    override suspend fun collect(collector: FlowCollector<List<ListItem>>) {
        // Nothing is emitted until every flow has emitted at least once; then each new value
        // re-emits.
        collector.combineInternal(
            flows,
            { arrayOfNulls<Any?>(flows.size) },
        ) { data ->
            val user = data[0] as? User
            val resource = data[4] as Resource<Int>
            val favouriteMatches = data[2] as FavouriteMatches
            val sixthFlag = data[6] as Boolean
            // refreshEnabled is updated on every combination, before the items are built.
            viewModel.refreshEnabled.value = user != null
            val items = viewModel.menuContentMapper.buildMenuItems(
                user,
                data[5] as Language,
                data[3].let { it as Boolean },
                data[7] as UpdateSettings,
                sixthFlag,
                resource.data ?: 0,
                when (favouriteMatches) {
                    is FavouriteMatches.Error -> 0
                    is FavouriteMatches.Loading -> 0
                    is FavouriteMatches.Success -> favouriteMatches.entries.size
                },
                data[1] as Boolean,
            )
            emit(items)
        }
    }
}
