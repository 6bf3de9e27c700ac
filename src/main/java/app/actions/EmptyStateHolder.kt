package app.actions

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * singleton
 * */
object EmptyStateHolder {

    /**
     * Shared across the process; it starts as null and may hold any type.
     */
    val stateHolder = MutableStateFlow<Any?>(null)
}
