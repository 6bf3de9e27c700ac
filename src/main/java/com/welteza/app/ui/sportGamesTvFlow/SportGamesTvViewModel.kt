/*
 * Fetches the sport games TV URL for a logged-in user and publishes it through the web games
 * wrapper LiveData. Loading starts on construction via load(). Each logged load cancels the
 * previous request before launching a new coroutine. Failures other than cancellation become a UI
 * message.
 */
package com.welteza.app.ui.sportGamesTvFlow

import app.util2.getErrorMessage
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.WebGamesWrapper
import com.welteza.app.repository.SportGamesTvRepository
import com.welteza.app.ui.common.viewModel.WebGamesViewModel

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class SportGamesTvViewModel(
    private val repository: SportGamesTvRepository,
    olimpAppEnvironment: OlimpAppEnvironment
) :
    WebGamesViewModel(olimpAppEnvironment) {

    init {
        load()
    }

    override fun loadLogged() {
        // Cancelling first keeps an older request from running alongside the new one.
        currentRequest?.cancel()
        currentRequest = null
        currentRequest = launch {
            try {
                val url = repository.getUrl()
                webGamesWrapperImpl.postValue(WebGamesWrapper.Logged(url))
            } catch (error: Throwable){
                // a cancelled load is replaced by a newer one or ends with the screen, so it is not told
                if (error !is CancellationException) sendDefaultUIMessage(error.getErrorMessage())
            }
        }
    }
}
