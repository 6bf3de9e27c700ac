/*
 * Loads the rules URL from the repository once, when the view model is created, and publishes it
 * as a WebViewState through urlLiveData.
 */
package app.rules

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.domain.auth.RulesRepository
import app.ui.base3.BaseViewModel
import com.welteza.app.model.WebViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RulesViewModel(private val repository: RulesRepository) : BaseViewModel() {

    var savedState: Bundle? = null

    val urlState = MutableLiveData<WebViewState>()

    val urlLiveData: LiveData<WebViewState> = urlState

    internal var loadJob: Job? = null

    init {
        loadJob?.cancel()
        loadJob = null
        loadJob = launch {
            rulesUrlLoadCoroutine()
        }
    }

    internal suspend fun rulesUrlLoadCoroutine() {
        try {
            val url = repository.loadUrl()
            // postValue allows the update from any thread; when several values are posted quickly,
            // observers see only the last one.
            urlState.postValue(WebViewState.StateUrl(url))
        } catch (th: Throwable) {
            // a failed load leaves the state unchanged
        }
    }
}
