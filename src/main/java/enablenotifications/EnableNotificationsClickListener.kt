/*
 * Handles taps on the enable-notifications button and always reads the fragment's activity, view
 * model and permission launcher at tap time. Each tap that finds an activity logs a click event.
 * On Android 13 and later, it then finishes the flow if POST_NOTIFICATIONS is already granted, or
 * asks for it. Older versions open notification settings instead.
 */
package enablenotifications

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import app.analytics.events.AppPermissionsClickEvent
import app.analytics.events.AppPermissionsEnableEvent
import com.welteza.app.model.AppPermissionsType
import com.welteza.app.model.forScreens.othersFlow.FinishNavCmd
import com.welteza.app.model.navCmd.NotificationsSettingsNavCmd
import com.welteza.app.ui.enableNotificationsFlow.EnableNotificationsFragment

class EnableNotificationsClickListener(
    private val fragment: EnableNotificationsFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        // If the fragment has no activity, the tap does nothing, not even the click event.
        val ctx = fragment.activity ?: return
        val viewModel = fragment.viewModel
        viewModel.appReport.onEvent(AppPermissionsClickEvent(viewModel.from, AppPermissionsType.PUSH))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when (ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS)) {
                PackageManager.PERMISSION_GRANTED -> {
                    // The enable event is logged only when the stored toggle reports enabled. The
                    // flow finishes either way.
                    if (viewModel.notificationsStorage.isEnabled()) {
                        viewModel.appReport.onEvent(
                            event = AppPermissionsEnableEvent(
                                from = viewModel.from,
                                type = AppPermissionsType.PUSH,
                            )
                        )
                    }
                    viewModel.navigate(FinishNavCmd)
                }
                else -> {
                    // The permission result goes to whatever callback was registered with the
                    // fragment's launcher.
                    fragment.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            // Below API 33 there is no runtime notification permission to request.
            viewModel.navigate(NotificationsSettingsNavCmd)
        }
    }
}
