package com.welteza.app.ui.mainFlow.launch

import android.app.Activity
import android.content.Intent

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.Global
import com.welteza.app.model.UINavigationStyle
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.mainFlow.MainWithBurgerMenuActivity
import com.welteza.app.uiCore.DeepLink

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class MainActivityStarter(
    protected val activity: Activity?,
    protected val deepLink: DeepLink?
) : KoinComponent {

    // Resolved from the root Koin scope
    protected val olimpAppEnvironment: OlimpAppEnvironment by inject()

    abstract fun start()

    protected fun startByDefault() {
        // Without an activity there is nothing to launch from, so this quietly does nothing.
        val activity = activity ?: return

        // Start in a new task and clear everything above the target activity
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

        // The when covers every UINavigationStyle, so adding a style forces a new branch here. The
        // style is the one the appearance screen stores (UiSettingsStore).
        val intent = when (Global.uiNavigationStyle) {
            UINavigationStyle.BURGER_MENU -> {
                Intent(activity, MainWithBurgerMenuActivity::class.java)
            }

            UINavigationStyle.BOTTOM_MENU -> {
                Intent(activity, MainWithBottomMenuActivity::class.java)
            }
        }

        // Assigning replaces any flags the intent had, so exactly these two are set.
        intent.flags = flags

        // The deep link rides along as the intent's data URI for the main screen to read.
        if (deepLink != null) {
            intent.data = deepLink.link
        }

        activity.startActivity(intent)
    }
}
