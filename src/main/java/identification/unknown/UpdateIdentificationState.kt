/*
 * Builds the dialog state once, at construction, from the current value of the update settings
 * flow. Later settings changes do not alter an existing instance. The LATEST type gets the plain
 * message, and any other type gets the variant that mentions updating.
 */
package identification.unknown

import android.app.Application
import app.common.util.getStringOrEmpty
import app.repository.impl.UpdateRepositoryImpl
import com.welteza.app.kz.R
import com.welteza.app.model.UpdateType

class UpdateIdentificationState(
    application: Application,
    updateRepository: UpdateRepositoryImpl,
) : IdentificationState {

    override val message: String
    override val isUpdateAvailable: Boolean

    init {
        // An update is offered only when the installed version is not the latest one
        if (updateRepository.settingsFlow.value.updateType == UpdateType.LATEST) {
            message = application.getStringOrEmpty(R.string.identification_unknown_message)
            isUpdateAvailable = false
        } else {
            message = application.getStringOrEmpty(R.string.identification_unknown_message_may_update)
            isUpdateAvailable = true
        }
    }
}
