/*
 * Lists sample navigation commands for registration: an entry command with null arguments, step
 * one with a filled bundle and step two with a result.
 */
package com.welteza.app.model

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.RegistrationNavCmd
import com.welteza.app.model.navCmd.RegistrationStep1NavCmd
import com.welteza.app.model.navCmd.RegistrationStep2NavCmd

/**
 * The sample phone has no plus sign, while uiPhone has one; the named arguments make the order
 * differ from the constructor harmlessly.
 */
val registrationModuleTestNavCmdList:List<NavCmd> = listOf(
    RegistrationNavCmd(null, null, false),
    RegistrationStep1NavCmd(
        registrationBundle = RegistrationBundle(
            phone = "79999999999",
            uiPhone = "+79999999999",
            code = "1234",
            initialPromoCode = "TEST",
            messageId = "message-id-test",
        )
    ),
    RegistrationStep2NavCmd(
        registrationResult = RegistrationResult(
            password = "qwerty",
            credential = "qwerty",
        )
    ),
)
