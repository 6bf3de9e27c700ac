/*
 * Wraps a Transaction in a MainNavCmd whose own overrides lead nowhere: the fragment id is 0, the
 * argument Bundle is empty and executeWithMainActivity has an empty body. The transaction is read
 * only by description, which turns its id into text. The bundle built from the constructor
 * parameters is still handed to MainNavCmd.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.drive.Transaction

/**
 * transaction comes last and has no default, so it must always be supplied. To pass it after the
 * defaulted parameters, a caller names it or passes every earlier argument.
 */
class ConfirmTransactionNavCmd(
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = null,
    isCouponAllowed: Boolean = false,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = false,
    private val transaction: Transaction,
) : MainNavCmd(
    MainNavCmdBundle(
        noAnim = noAnim,
        forceOther = forceOther,
        menuItemKey = menuItemKey,
        toolbarConfig = toolbarConfig,
        fromBackStack = fromBackStack,
        scrollIfCurrent = scrollIfCurrent,
        bottomMenuEntry = bottomMenuEntry,
        isCouponAllowed = isCouponAllowed,
        initialColorConfig = initialColorConfig,
        hideOrdinarStrategy = hideOrdinarStrategy,
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed,
    )
) {
    override val fragmentId: Int = 0
    override val zone = Zone.NOT_AUTH
    override val uniqueLabel = "Confirm transaction"

    override fun description(): String {
        // Gives text such as "id = 42" when the transaction's id is 42.
        return "id = ${transaction.id}"
    }

    /**
     * Returns a fresh empty Bundle, so none of the MainNavCmdBundle fields are placed in it by
     * this method.
     */
    override fun createBundle(bundle: MainNavCmdBundle): Bundle = Bundle()

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // No navigation is performed for this command
    }
}
