/*
 * Exposes a mutable shared flow for both emitting and collecting.
 */
package app.ui.base2

import kotlinx.coroutines.flow.MutableSharedFlow

interface SharedFlowHolder<T> {
    val sharedFlow: MutableSharedFlow<T>
}
