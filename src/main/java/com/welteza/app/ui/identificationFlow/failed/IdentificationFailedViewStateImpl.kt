package com.welteza.app.ui.identificationFlow.failed

import android.app.Application
import com.welteza.app.R
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.util.getStringSafety

class IdentificationFailedViewStateImpl(
    application: Application,
    olimpAppEnvironment: OlimpAppEnvironment,
) : IdentificationFailedViewState {

    /**
     * Computed once at construction and never refreshed.
     */
    override val message: String = run {
        val user = olimpAppEnvironment.user()
        if (user == null) {
            application.getStringSafety(R.string.identification_failed_message_empty_reason)
        } else {
            val reason = user.info.pelbeNex.rejectedReason?.trim().orEmpty()
            // For example, "Bad photo" becomes "Bad photo.", while "Bad photo." is left unchanged.
            val reasonWithDot = if (reason.endsWith(".")) {
                reason
            } else {
                "$reason."
            }

            // Checks the trimmed reason, not reasonWithDot, which is just "." when the reason is
            // empty.
            if (reason.isBlank()) {
                application.getStringSafety(R.string.identification_failed_message_empty_reason)
            } else {
                // The [REASON] placeholder in the template is swapped for the dotted reason.
                application.getStringSafety(R.string.identification_failed_message_with_reason)
                    .replace("[REASON]", reasonWithDot)
            }
        }
    }

}
