/*
 * Describes the account row as a navigational setting whose behaviour depends on approval. Both
 * isClickable and chevronVisible need clickable true and approved false. execute opens the first
 * user-edit step whenever the account is unapproved, even if clickable is false. getInfo shows the
 * confirmed or not-confirmed text.
 */
package com.welteza.app.ui.settingsFlow.model

import android.content.Context
import com.welteza.app.R
import com.welteza.app.model.SettingModel
import com.welteza.app.model.navCmd.UserEditStep0NavCmd
import com.welteza.app.util.getStringSafety

data class AccountModel(
    private val approved: Boolean,
    private val clickable: Boolean
) : SettingModel.Navigational(
    titleResId = R.string.account,
    drawableResId = R.drawable.ic_user
) {
    override val isClickable: Boolean get() {
        return clickable && !approved
    }

    override fun chevronVisible(): Boolean {
        return clickable && !approved
    }

    override fun execute(environment: Environment) {
        if (!approved) {
            UserEditStep0NavCmd().executeWithActivity(environment.activity)
        }
    }

    override fun getInfo(context: Context): String {
        return if (approved) {
            context.getStringSafety(R.string.confirmed)
        } else {
            context.getStringSafety(R.string.not_confirmed)
        }
    }
}
