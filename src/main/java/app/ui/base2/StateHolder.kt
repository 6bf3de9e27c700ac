/*
 * Exposes read-only state as a StateFlow for observers to collect.
 */
package app.ui.base2

import kotlinx.coroutines.flow.StateFlow

interface StateHolder<T> {
    val state: StateFlow<T>
}
