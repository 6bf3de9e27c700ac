/*
 * Restyles the main activity's window on each navigation change. The splash destination gets a
 * no-limits layout, the splash background and system bar icons chosen by IS_DARK_SPLASH, and every
 * other destination goes through applyWindowStyle.
 */
package app.mainflow

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.welteza.app.kz.R
import com.welteza.app.model.IS_DARK_SPLASH
import com.welteza.app.ui.mainFlow.MainActivity

class DestinationChangeListener(
    private val activity: MainActivity,
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {

        activity.logger.logWithTag("destination = $destination", "MENU_BUTTONS_DEBUG_TAG")

        when (destination.id) {
            R.id.splashFragment -> {
                activity.run {
                    // With no window, nothing is restyled.
                    window?.let { window ->
                        window.setFlags(
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        )
                        window.setBackgroundDrawableResource(R.drawable.splash_background)
                        if (IS_DARK_SPLASH) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                                // Zero clears every system UI flag, leaving light icons over the
                                // dark splash; below API 27 nothing changes.
                                window.decorView.systemUiVisibility = 0
                            }
                        } else {
                            //говорим системе разукрасить статус бар в цвет splash
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                                // Assigning replaces any other flags; the two light flags make
                                // status and navigation bar icons dark.
                                window.decorView.systemUiVisibility =
                                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                            }
                        }
                    }
                }
            }
            else -> {
                // The first destination after splash is styled here too; nothing in this method
                // reverts the splash settings.
                activity.applyWindowStyle()
            }
        }
    }
}
