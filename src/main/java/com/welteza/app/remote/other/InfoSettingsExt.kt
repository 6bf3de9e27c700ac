package com.welteza.app.remote.other

import com.welteza.app.model.BonusCalcLogic
import com.welteza.app.remote.model.InfoSettings

fun InfoSettings.findBonusCalcLogic(bonusId: Int): BonusCalcLogic {
    // Falls back to bonusCalcLogicDefault when the lookup for bonusId yields null.
    return bonusCalcLogicList[bonusId] ?: bonusCalcLogicDefault
}

/** The PIN code screen's button that leads to the login screen, where the user logs in with a password. */
fun InfoSettings.getLoginViaPinCodeOthersButtonText(context: android.content.Context): String =
    context.getString(com.welteza.app.R.string.login_with_password)
