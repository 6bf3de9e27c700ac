package app.actions

import app.api2.ApiV1Config
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * singleton
 * */
object EmptyStateHolder {

    /**
     * Shared across the process; it starts as null and holds the last main API config.
     */
    val stateHolder = MutableStateFlow<ApiV1Config?>(null)
}
