/*
 * Adapts the basket repository for screens. Two LiveData views derive the express coefficient text
 * and the stake count from the basket, and proceedStake decides what choosing a stake does. It
 * reads the current user and the remote bet settings from the app environment, then either changes
 * the basket directly or runs a navigation command with the given fragment.
 */
package com.welteza.app.repository.impl

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.OrdinarBundle
import com.welteza.app.model.containsStake
import com.welteza.app.model.forScreens.authFlow.LoginNavCmd
import com.welteza.app.model.forScreens.dialogsFlow.OrdinarBetDialogNavCmd
import com.welteza.app.model.isFractionalCoefficients
import com.welteza.app.model.normalStakesSize
import com.welteza.app.repository.BasketInformant
import com.welteza.app.repository.BasketRepository
import com.welteza.app.util.get

class BasketComponentHandler(
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val basketRepository: BasketRepository,
) : BasketInformant {

    private val expressCoef: LiveData<String> = basketRepository.basketLiveData.map {
        // The text is rebuilt on every basket change, in fractional form or not according to the
        // environment setting.
        it.expressCoefficientValue.getValue(olimpAppEnvironment.isFractionalCoefficients())
    }
    private val basketCount: LiveData<Int> = basketRepository.basketLiveData.map {
        it.normalStakesSize()
    }

    override fun basketCountLiveData(): LiveData<Int> = basketCount
    /**
     * Reads the last value held by the mapped LiveData rather than recomputing it from the basket.
     */
    override fun basketCount(): Int = basketCount.value.get()
    override fun expressCoefficientLiveData(): LiveData<String> = expressCoef

    /**
     * Checks run in order: with no user it goes to login, then a pending problem-stake command
     * runs instead, and then a stake already in the basket is removed, so choosing it again
     * toggles it off.
     */
    fun proceedStake(ordinarBundle: OrdinarBundle, fragment: Fragment?) {

        val user = olimpAppEnvironment.user()
        if (user != null) {
            val problemStakeNavCmd = user.userActionsBundle.problemStakeNavCmd
            if (problemStakeNavCmd == null) {
                if (basketRepository.basket.containsStake(ordinarBundle.stake)) {
                    basketRepository.removeFromBasket(ordinarBundle.stake.apid)
                } else {
                    // A non-empty basket takes the stake at once with the default amount for the
                    // user's currency, and only an empty basket opens the bet dialog.
                    if (basketRepository.basket.basketItems.isNotEmpty()) {
                        val defaultStake = olimpAppEnvironment.remoteSettings().betSettings.defaultStakeForCurrency(user.currency())
                        basketRepository.addToBasketSync(ordinarBundle, amount = defaultStake.toPlainString())
                    } else {
                        OrdinarBetDialogNavCmd(ordinarBundle = ordinarBundle).executeWithFragment(fragment)
                    }
                }
            } else {
                problemStakeNavCmd.executeWithFragment(fragment)
            }
        } else {
            LoginNavCmd().executeWithFragment(fragment)
        }
    }
}
