package app.ixdaria

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.common.util.getStringOrEmpty
import app.domain.auth.UserSession
import app.ui.base3.BaseViewModel
import com.welteza.app.kz.R

class IdentificationFailedViewModel(application: Application, userRepository: UserSession) : BaseViewModel() {

    val message: MutableLiveData<String> = MutableLiveData()

    init {
        // A null anywhere in this chain yields an empty reason and so the generic message.
        val reason = userRepository.user?.info?.pelbeNex?.rejectedReason?.trim()?.toString().orEmpty()
        val messageText = when {
            reason.isBlank() -> {
                application.getStringOrEmpty(R.string.identification_failed_message_empty_reason)
            }
            else -> {
                // Appends a period only if absent: "Photo blurred" becomes "Photo blurred.", while
                // "Photo blurred." stays as is.
                val messageReason = if (reason.endsWith(".")) reason else "$reason."
                application.getStringOrEmpty(R.string.identification_failed_message_with_reason)
                    .replace(oldValue = "[REASON]", newValue = messageReason)
            }
        }
        // postValue delivers the text asynchronously on the main thread.
        message.postValue(messageText)
    }
}
