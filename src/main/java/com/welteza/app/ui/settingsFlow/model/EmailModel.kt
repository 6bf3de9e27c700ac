/*
 * Turns an email address and its EmailStatus into one settings row. The status picks the info text
 * and, for approved addresses only, the label styling. Tapping the row always opens the email info
 * screen through the environment's nav controller.
 */
package com.welteza.app.ui.settingsFlow.model

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.EmailStatus
import com.welteza.app.model.SettingModel
import com.welteza.app.util.getStringSafety
import com.welteza.app.util.hintEmail

/**
 * Модель раздела "Email" в настройках
 */
data class EmailModel(
    private val email: String,
    private val status: EmailStatus,
) : SettingModel.Navigational(
    R.string.email,
    R.drawable.ic_email
) {
    /**
     * Only APPROVED changes the label, setting the variant1 colour and full opacity. Every other
     * status keeps the parent's styling.
     */
    override fun applyInfoLabel(infoLabel: TextView) =
        when (status) {
            EmailStatus.APPROVED -> {
                infoLabel.setTextColor(ContextCompat.getColor(infoLabel.context, R.color.variant1))
                infoLabel.alpha = 1f
            }
            else -> super.applyInfoLabel(infoLabel)
        }

    override fun getInfo(context: Context): String =
        when (status) {
            EmailStatus.NOT_SPECIFIED -> context.getStringSafety(R.string.settings_base_email_not_specified)
            EmailStatus.NOT_APPROVED -> context.getStringSafety(R.string.settings_base_email_not_approved)
            // The address itself, passed through hintEmail, appears only once it is approved, and
            // the other statuses show fixed strings. The when has no else, so any new EmailStatus
            // value needs a branch here.
            EmailStatus.APPROVED -> hintEmail(email)
        }

    override fun execute(environment: Environment) {
        // флаг 1 — показать кнопку «Назад»
        val direction = MobileNavigationDirections.actionGlobalEmailInfoFragment()
            .setFlags(1)

        environment.navController.navigate(direction)
    }
}
