package branorel

import android.app.Application
import androidx.lifecycle.asLiveData
import app.ui.base3.BaseViewModel
import app.error.ErrorMessageMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TestWidgetsViewModel(
        application: Application,
        errorMessageHandler: ErrorMessageMapper,
): BaseViewModel() {

    val stateHolder = TestWidgetsStateFactory(application, errorMessageHandler)

    val stateFlow = MutableStateFlow(stateHolder.buildState())
    /**
     * A timeout of 0 stops collecting as soon as the last observer goes away.
     */
    val stateLiveData = stateFlow.asLiveData(coroutineContext, 0L)
    
    /**
     * The state is built again from the holders on each call, so every mutation must be followed
     * by this call.
     */
    fun pushState() {
        stateFlow.value = stateHolder.buildState()
    }

    fun cycleButtonText() {
        with(stateHolder.buttonHolder) {
            // A null index leaves the selection unchanged, but the state is still pushed below.
            val index = selectedIndex ?: return@with
            val newIndex = index + 1
            // Wraps to 0 after the last entry; with three entries the index goes 0, 1, 2, 0.
            selectedIndex = if (newIndex >= staticData.size) {
                0
            } else {
                newIndex
            }
        }
        pushState()
    }

    /** Shows a test toast after the delay, in this view model's scope. */
    fun showTestToast(delay: Long) {
        launch { branorel.showTestToast(delay, this@TestWidgetsViewModel) }
    }
}
