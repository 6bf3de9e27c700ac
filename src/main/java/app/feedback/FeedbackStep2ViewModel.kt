/*
 * Sends the step-two feedback review and drives the send button state around it. wannaSend sets
 * the sending flag, waits, sends "positive" or "negative" with the optional text through
 * feedbackRepository, then clears the flag and either navigates to the result screen or posts a
 * mapped error. notifyStateChanged follows every change of the flag. The base class reads the
 * inputs through getValidatedInputs, which returns the same holder as inputState.
 */
package app.feedback

import android.app.Application
import app.contracts.AppCounterStore
import app.callbacks3.UserEventListener
import app.domain.auth.ValueSaver
import app.error.ErrorMessageMapper
import app.ui.base3.FocusViewModel
import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.FeedbackResultNavCmd
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

class FeedbackStep2ViewModel(
    application: Application,
    inputModels: List<ValidatedInput>,
    val isPositive: Boolean,
    val appReport: UserEventListener,
    val statisticStorage: AppCounterStore,
    private val feedbackRepository: ValueSaver,
    private val errorMessageHandler: ErrorMessageMapper
) : FocusViewModel<BaseFeedbackViewModel>(application) {
    val inputState = SendButtonStateHolder(inputModels)
    private val currentState = inputState

    init {
        notifyStateChanged()
    }

    override fun getValidatedInputs(): BaseFeedbackViewModel = currentState

    suspend fun wannaSend() {
        try {
            inputState.sending = true
            notifyStateChanged()
            // The sending state is shown for at least 300 ms before the request starts.
            delay(300)

            val arg = if (isPositive) "positive" else "negative"
            // Blank or whitespace-only text is sent as null rather than as an empty review.
            val text = inputState.getTextById(R.id.feedback_edit_text).let {
                if (it.isBlank()) null else it
            }

            feedbackRepository.sendReview(arg, text)
        } catch (e: Throwable) {
            val unwrappedT = if (e is CancellationException) {
                // A cancellation without a cause returns at once, with no state change and no
                // error; one with a cause is handled as the failure of that cause.
                e.cause ?: return
            } else {
                e
            }
            inputState.sending = false
            notifyStateChanged()
            postError(errorMessageHandler.map(unwrappedT))
            return
        }
        inputState.sending = false
        notifyStateChanged()
        navigate(FeedbackResultNavCmd())
    }
}
