/*
 * Gives screen view models a coroutine scope on the IO dispatcher, tied to one job that is
 * cancelled when the view model is cleared. It also provides helpers that post one-off UI messages
 * and navigation commands for the screen to observe.
 */
package app.ui.base3

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import app.actions.Logger
import app.cyvoza.handler.NavCommandHandler
import com.welteza.app.model.ErrorMessage
import com.welteza.app.model.FirstCall
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.uiMessage.UIMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModel : ViewModel(), CoroutineScope {

    val navCommands = NavCommandHandler()
    private val scopeJob = Job()
    /**
     * Work launched from this scope runs on the IO dispatcher, so any view updates inside it must
     * switch to the main thread.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + scopeJob

    private val messages = ViewModelEvents<UIMessage>()
    val messageEvents: ViewModelEvents<UIMessage> = messages

    val logger: Logger by lazy { KoinHelper.logger }

    open fun onEnter() {

    }

    open fun onExit() {

    }

    protected val firstCall = FirstCall()

    init {
        logger.logValue("class: ${this::class.java.simpleName}")
    }

    fun postErrorText(@StringRes textId: Int) {
        // Wraps a string resource id as the error text and shows it in the default bottom dialog.
        postUiMessage(UIMessage.defaultBottomDialogMessage(ErrorMessage(message = textId.toTextWrapper())))
    }

    fun postError(errorMessage: ErrorMessage) {
        postUiMessage(UIMessage.defaultBottomDialogMessage(errorMessage))
    }

    fun postUiMessage(message: UIMessage) {
        messages.postValue(message)
    }

    fun navigate(navCmd: NavCmd) {
        navCommands.navCommands.postValue(navCmd)
    }

    override fun onCleared() {
        super.onCleared()
        // The children are cancelled first and then the job itself, so coroutines launched from
        // this scope afterwards do not run.
        scopeJob.cancelChildren()
        scopeJob.cancel()
        logger.logValue("class: ${this::class.java.simpleName}")
    }
}
