/*
 * Informative row labelled as status that shows a localized word for the email status and styles
 * its info label differently once the email is confirmed.
 */
package com.welteza.app.ui.emailFlow.emailInfo.model

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welteza.app.R
import com.welteza.app.model.EmailStatus
import com.welteza.app.model.SettingModel
import com.welteza.app.util.getStringSafety

data class StatusModel(
    val status: EmailStatus
) : SettingModel.Informative(labelRes = R.string.status) {

    /**
     * Only APPROVED changes the label's look; the other two statuses keep the base styling.
     */
    override fun applyInfoLabel(infoLabel: TextView) {
        when (status) {
            EmailStatus.NOT_SPECIFIED -> super.applyInfoLabel(infoLabel)
            EmailStatus.NOT_APPROVED -> super.applyInfoLabel(infoLabel)
            EmailStatus.APPROVED -> {
                // The colour is read from the label's own context, so it follows the current theme
                // resources.
                infoLabel.setTextColor(ContextCompat.getColor(infoLabel.context, R.color.variant1))
                // Opacity is set explicitly to full.
                infoLabel.alpha = 1f
            }
        }
    }

    /**
     * Each status maps to its own string resource, so a new status must be added here too.
     */
    override fun getInfo(context: Context): String = when (status) {
        EmailStatus.NOT_SPECIFIED -> context.getStringSafety(R.string.unspecified)
        EmailStatus.NOT_APPROVED -> context.getStringSafety(R.string.not_confirmed)
        EmailStatus.APPROVED -> context.getStringSafety(R.string.confirmed)
    }

}
