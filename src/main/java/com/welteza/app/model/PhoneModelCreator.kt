/*
 * Builds a PhoneModel from any input by removing every non-digit, so "(12) 3-4" becomes "1234".
 */
package com.welteza.app.model

import app.common.util.StringUtils

object PhoneModelCreator {
    fun createByAnyPhone(value: String): PhoneModel {
        val patternCharIsNumber = Regex("\\D")
        val cleanNumber = value.replace(patternCharIsNumber, "")
        val cleanNumberWithPlus = StringUtils.addPlusPrefix(cleanNumber)
        // The addPlusPrefix result fills both uiPhone and cleanPhoneWithPlus.
        return PhoneModel(cleanNumberWithPlus, cleanNumber, cleanNumberWithPlus)
    }
}
