/*
 * Holds a loading flag in a StateFlow that starts at false. The flag has no counter, so one
 * hideLoading clears it after any number of showLoading calls.
 */
package app.actions

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LoadingStateHolder {
    private val loadingState = MutableStateFlow(false)

    val isLoading: StateFlow<Boolean> = loadingState.asStateFlow()

    fun showLoading() {
        loadingState.value = true
    }

    fun hideLoading() {
        loadingState.value = false
    }
}
