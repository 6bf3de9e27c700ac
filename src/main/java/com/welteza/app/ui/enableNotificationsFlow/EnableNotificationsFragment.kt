/*
 * Asks the user to turn on push notifications and closes once they are on. The view model gets the
 * source from the screen arguments, the button click goes to EnableNotificationsClickListener, and
 * onResume checks the notifications storage on each return to the foreground, reporting an
 * analytics event and finishing when enabled.
 */
package com.welteza.app.ui.enableNotificationsFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import app.analytics.events.AppPermissionsEnableEvent
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.model.AppPermissionsType
import com.welteza.app.model.Screen
import com.welteza.app.model.forScreens.othersFlow.FinishNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import databinding.FragmentEnableNotificationsBinding
import enablenotifications.EnableNotificationsClickListener
import enablenotifications.EnableNotificationsNavCmdArgs
import enablenotifications.EnableNotificationsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.support.ToolbarActivityModel
import app.common.util.sendModelToActivity
import app.common.util.setOnClickAction

class EnableNotificationsFragment : BaseFragment<FragmentEnableNotificationsBinding>() {
    private val navArgs: EnableNotificationsNavCmdArgs by lazy {
        EnableNotificationsNavCmdArgs.fromBundle(screenArguments)
    }

    /**
     * The from value in the screen arguments is passed to the view model as its construction
     * parameter.
     */
    val viewModel: EnableNotificationsViewModel by viewModel(
        parameters = { parametersOf(navArgs.from) },
    )

    /**
     * Registered in a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires; the grant result is not read here, and the storage check in
     * onResume decides what follows the dialog.
     */
    internal val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(RequestPermission()) { wasJustEnabled ->
        }

    override fun onBindingCreated(binding: FragmentEnableNotificationsBinding, savedState: Bundle?) {
        super.onBindingCreated(binding, savedState)

        // Clears the activity toolbar: no title and no right action on this screen.
        sendModelToActivity(
            ToolbarActivityModel(
                titleTW = EmptyTextWrapper,
                rightAction = ToolbarActivityModel.RightAction.EmptyAction.EMPTY,
            ),
        )

        EnableNotificationsClickListener(this).let { clickListener ->
            binding.enableNotificationsButton.setOnClickAction(clickListener)
        }
    }

    override fun onResume() {
        super.onResume()
        val viewModel = viewModel

        // Runs on every resume, so if notifications are already on when the screen first appears,
        // it reports and finishes at once.
        if (viewModel.notificationsStorage.isEnabled()) {
            viewModel.appReport.report(
                event = AppPermissionsEnableEvent(
                    from = viewModel.from,
                    type = AppPermissionsType.PUSH,
                ),
            )
            viewModel.navigate(FinishNavCmd)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEnableNotificationsBinding {
        return FragmentEnableNotificationsBinding.inflate(inflater, container, false)
    }

    override fun createRootController(): BaseViewModel = viewModel
    override fun getScreen(): Screen = Screen.ENABLE_NOTIFICATIONS
}
