/*
 * Routes a support request to native livechat when a bearer token is available, and to web chat
 * otherwise. wannaOpenSupport checks the repository, loads a missing token behind a blocking
 * overlay, and posts one navigation command to supportNavCmd.
 */
package com.welteza.app.ui.common.livechat

import androidx.lifecycle.LiveData
import com.welteza.app.model.exception.LivechatNativeDisabledException
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.forScreens.othersFlow.LivechatNativeNavCmd
import com.welteza.app.model.forScreens.othersFlow.LivechatWebNavCmd
import com.welteza.app.repository.SupportRepository
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.LiveEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SupportViewModel(
    private val repository: SupportRepository
) : BaseViewModel() {

    private val _supportNavCmd = LiveEvent<NavCmd>()
    val supportNavCmd: LiveData<NavCmd> = _supportNavCmd

    fun wannaOpenSupport() {
        launch {
            runCatching {
                // Throwing here sends control to onFailure, which opens the web chat instead of
                // the native one.
                if (!repository.canLoadLivechatBearerToken()) {
                    throw LivechatNativeDisabledException
                }

                // A cached token skips the overlay. The token itself is unused; only whether this
                // block throws matters.
                repository.getLivechatBearerToken() ?: run {
                    sendBlockLoad(true)

                    delay(200)

                    repository.loadLivechatBearerToken()
                }
            }.onSuccess {

                // Clears the overlay even on the cached path, where it was never raised.
                sendBlockLoad(false)
                _supportNavCmd.postValue(LivechatNativeNavCmd())

            }.onFailure {
                // Fall back to the web chat unless the coroutine was cancelled
                if (it !is CancellationException) {
                    sendBlockLoad(false)
                    _supportNavCmd.postValue(LivechatWebNavCmd())
                }
            }
        }
    }

}
