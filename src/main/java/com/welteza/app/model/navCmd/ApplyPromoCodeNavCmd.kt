/*
 * Applies a promo code from the main screen; executeWithMainActivity never touches navController,
 * fragmentId is 0 and createBundle returns an empty Bundle. When the user is logged in, the code
 * is applied in a coroutine launched on the primary view model. Otherwise, a toast string resource
 * is posted as a UI message instead.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import com.welteza.app.kz.R
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.uiMessage.ToastUIMessage
import com.welteza.app.ui.mainFlow.MainActivity
import kotlinx.coroutines.launch
import app.mainflow.applyPromoCodeCoroutine
import androidx.navigation.NavController

class ApplyPromoCodeNavCmd(private val promoCode: String) : MainNavCmd(
    MainNavCmdBundle(
        noAnim = false,
        forceOther = false,
        menuItemKey = null,
        toolbarConfig = ToolbarConfig(),
        fromBackStack = false,
        scrollIfCurrent = false,
        bottomMenuEntry = null,
        isCouponAllowed = false,
        initialColorConfig = null,
        hideOrdinarStrategy = HideOrdinarStrategy.NOTHING,
        isNotAuthButtonsAllowed = false
    )
) {
    override val fragmentId: Int = 0
    override val zone = Zone.AUTH
    override val uniqueLabel = "Apply promoCode"

    override fun description(): String {
        // The raw promo code is included in the description text.
        return "With promoCode = $promoCode"
    }

    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        return Bundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        val mainVm = mainActivity.getPrimaryViewModel()

        // Checked at execution time; for a logged-out user, applyPromoCodeCoroutine is not called
        // at all.
        if (mainVm.userRepository.isLoggedIn()) {
            // launch is called on the view model, so it acts as the coroutine scope, and any
            // result handling lives in applyPromoCodeCoroutine.
            mainVm.launch { mainVm.applyPromoCodeCoroutine(promoCode) }
        } else {
            mainVm.postUiMessage(
                ToastUIMessage(R.string.dialog_promo_code_not_auth_message)
            )
        }
    }
}
