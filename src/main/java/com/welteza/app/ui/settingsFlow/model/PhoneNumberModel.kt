/*
 * A phone number row that defines no action of its own. Its info text is the stored number passed
 * through hintPhone.
 */
package com.welteza.app.ui.settingsFlow.model

import android.content.Context
import com.welteza.app.R
import com.welteza.app.model.SettingModel
import com.welteza.app.util.hintPhone

/**
 * Модель раздела "Номер телефона" в настройках
 */
data class PhoneNumberModel(
    private val phone: String
) : SettingModel.Informative(
    R.string.phone_number,
    R.drawable.ic_phone_number
) {
    override fun getInfo(context: Context): String = hintPhone(phone)
}
