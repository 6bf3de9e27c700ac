/*
 * Starts uploading the chosen selfie on click and raises isSending so the view model shows the
 * loading button. It then navigates on success or posts a mapped error on failure.
 */
package app.ui.selfieFlow

import android.view.View
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.IdentificationSelfieSentNavCmd
import com.welteza.app.ui.identificationFlow.selfie.IdentificationSelfieFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class SelfieSendClick(private val fragment: IdentificationSelfieFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        with(fragment.getSelfieViewModel()) {
            // Ignores repeat clicks while an upload is running.
            if (isSending.value) return

            val selfieFile = selectedFile.value ?: run {
                postErrorText(R.string.error_need_identity_selfie_photo)

                return
            }

            launch {
                runCatching {
                    isSending.value = true

                    // The upload call starts 300 ms after the flag is raised.
                    delay(300)

                    repository.attachSelfiePhoto(selfieFile)
                }.onSuccess {
                    isSending.value = false

                    navigate(IdentificationSelfieSentNavCmd())
                }.onFailure { t ->
                    // A cancellation is only reported when it carries a cause
                    val error = if (t is CancellationException) t.cause else t
                    // Coroutine cancellation uses this same exception type. A plain cancellation
                    // has no cause, so isSending stays true and no error is shown.
                    if (error != null) {
                        isSending.value = false

                        postError(errorMessageHandler.map(error))
                    }
                }
            }
        }
    }
}
