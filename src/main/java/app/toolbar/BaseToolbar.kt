/*
 * Inflates a toolbar layout into a container and wires the back and support buttons that every
 * subclass shares. Each button's visibility comes from the bundle's toolbar config. Each click
 * runs its action and then, unless the hide strategy is UI, asks a MainActivity's back-press
 * handler to hideOrdinar with UI_AND_DATA.
 */
package app.toolbar

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.common.util.ViewUtils
import app.common.util.hideKeyboard
import app.common.util.setOnClickAction
import com.welteza.app.kz.R
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.navCmd.SupportNavCmd
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.uiCore.BaseActivity

abstract class BaseToolbar(
    @LayoutRes toolbarLayoutId: Int,
    val activity: Activity,
    toolbarContainer: ViewGroup,
    val mainNavCmdBundle: MainNavCmdBundle
) {

    /**
     * Inflated without attaching so the container still supplies layout params, then added by
     * hand; this must come before the button lookups below, which search the container.
     */
    val view: View = LayoutInflater
        .from(activity)
        .inflate(toolbarLayoutId, toolbarContainer, false)
        .also { toolbarContainer.addView(it) }

    /**
     * The inflated layout must provide both the back_button and support_button ids.
     */
    val backButton = toolbarContainer.findViewById<View>(R.id.back_button)
    val supportButton = toolbarContainer.findViewById<View>(R.id.support_button)

    init {
        val toolbarConfig = mainNavCmdBundle.toolbarConfig
        ViewUtils.setVisible(backButton, toolbarConfig.backButtonVisible)
        ViewUtils.setVisible(supportButton, toolbarConfig.supportButtonVisible)

        backButton.setOnClickAction {
            navigateBack()
            if (mainNavCmdBundle.hideOrdinarStrategy != HideOrdinarStrategy.UI) {
                (activity as? MainActivity)?.backPressHandler?.hideOrdinar(HideOrdinarStrategy.UI_AND_DATA)
            }
        }
        supportButton.setOnClickAction {
            SupportNavCmd().execute(activity)
            if (mainNavCmdBundle.hideOrdinarStrategy != HideOrdinarStrategy.UI) {
                (activity as? MainActivity)?.backPressHandler?.hideOrdinar(HideOrdinarStrategy.UI_AND_DATA)
            }
        }
    }

    /**
     * Hides the keyboard, then tries navigateUp; a non-BaseActivity or a null controller also
     * falls back to onBackPressed.
     */
    open fun navigateBack() {
        activity.hideKeyboard()
        val navController = (activity as? BaseActivity)?.navController

        // Если навигация не прошла, закрываем экран
        if (navController?.navigateUp() != true) {
            activity.onBackPressed()
        }
    }
}
