/*
 * Informative row labelled as email that shows the user's address, passed through hintEmail, once
 * one is specified.
 */
package com.welteza.app.ui.emailFlow.emailInfo.model

import android.content.Context
import com.welteza.app.R
import com.welteza.app.model.EmailStatus
import com.welteza.app.model.SettingModel
import com.welteza.app.util.hintEmail

data class EmailModel(
    val email: String,
    val status: EmailStatus
) : SettingModel.Informative(labelRes = R.string.email) {

    /**
     * Returning null for NOT_SPECIFIED leaves the info text empty; both other statuses show the
     * hinted address.
     */
    override fun getInfo(context: Context): String? = when (status) {
        EmailStatus.NOT_SPECIFIED -> null
        EmailStatus.NOT_APPROVED -> hintEmail(email)
        EmailStatus.APPROVED -> hintEmail(email)
    }

}
