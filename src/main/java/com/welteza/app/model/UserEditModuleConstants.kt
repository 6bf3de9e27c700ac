/*
 * Builds a fixed list of navigation commands for the security-question screen and the three
 * user-edit steps, filled with empty or sample values so that each screen can be opened directly.
 */
package com.welteza.app.model

import com.welteza.app.model.navCmd.AbstractNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.SelectSecurityQuestionNavCmd
import com.welteza.app.model.navCmd.UserEditStep0NavCmd
import com.welteza.app.model.navCmd.UserEditStep1NavCmd
import com.welteza.app.model.navCmd.UserEditStep2NavCmd

/**
 * The list is built as List<AbstractNavCmd> but typed as List<NavCmd>; in the step-1 bundle every
 * field except phone is editable.
 */
val userEditModuleTestNavCmdList: List<NavCmd> = listOf<AbstractNavCmd>(
    SelectSecurityQuestionNavCmd(""),

    UserEditStep0NavCmd(),

    UserEditStep1NavCmd(
        UserEditBundle(
            email = "",
            emailEditable = true,
            phone = "",
            phoneEditable = false,
            lastName = "",
            lastNameEditable = true,
            firstName = "",
            firstNameEditable = true,
            patronymic = "",
            patronymicEditable = true,
            passportSeriesAndNumber = "",
            passportSeriesAndNumberEditable = true
        )
    ),

    UserEditStep2NavCmd(
        "example@example.example"
    )

)
