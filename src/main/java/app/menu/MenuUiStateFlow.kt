@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.menu

import com.welteza.app.model.User
import java.io.Serializable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Expects at least six flows; data[0] may be null, and indices 1 to 5 must be non-null Booleans.
 */
class MenuUiStateFlow(
    private val flows: Array<@JvmSuppressWildcards Flow<Serializable?>>,
) : Flow<MenuViewState> {

    override suspend fun collect(collector: FlowCollector<MenuViewState>) {
        collector.combineInternal(
            flows,
            { arrayOfNulls<Serializable>(flows.size) },
        ) { data ->
            emit(
                MenuViewState(
                    data[0] as User?,
                    data[1] as Boolean,
                    data[2] as Boolean,
                    data[3] as Boolean,
                    data[5] as Boolean,
                    data[4] as Boolean
                )
            )
        }
    }
}
