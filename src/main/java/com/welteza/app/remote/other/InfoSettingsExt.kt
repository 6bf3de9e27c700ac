package com.welteza.app.remote.other

import com.welteza.app.model.BonusCalcLogic
import com.welteza.app.remote.model.InfoSettings

fun InfoSettings.findBonusCalcLogic(bonusId: Int): BonusCalcLogic {
    // Falls back to bonusCalcLogicDefault when the lookup for bonusId yields null.
    return bonusCalcLogicList[bonusId] ?: bonusCalcLogicDefault
}
