/*
 * Shows notifications in a list with pull-to-refresh and a toolbar read-all button. User input
 * goes to NotificationsViewModel, and its observed view state sets the list items, the refresh
 * spinner and the toolbar's button and progress bar. The toolbar presenter is created in
 * createPresenter and cleared in onDestroyView, so every use of it checks for null. Opening a
 * message navigates to it and marks it read if needed.
 */
package com.welteza.app.ui.notificationsFlow

import actions.Action
import com.welteza.app.model.ColorChanger
import actions.ActionListener
import actions.dispatch
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import callbacks.ResultCallback
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.isRead
import com.welteza.app.model.navCmd.NotificationReadCmd
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import databinding.FragmentNotificationsBinding
import adapter.BaseListAdapter
import app.drive.Message
import app.notifications.NotificationsArgs
import app.notifications.NotificationsViewModel
import app.notifications.wannaReadNotification
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.toolbar.BaseToolbar
import app.toolbar.NotificationsToolbar
import app.common.util.applyRefreshColors
import app.common.util.setEnabledState
import app.common.util.setOnClickAction
import app.common.util.showOrInvisible

class NotificationsFragment : BaseDrawerFragment<FragmentNotificationsBinding>(), ActionListener, ResultCallback {

    /**
     * Belongs to the fragment, not the view, so each recreated view attaches this same adapter in
     * onBindingCreated.
     */
    private val adapter = BaseListAdapter(this)
    /**
     * Set only by createPresenter and nulled in onDestroyView, so the toolbar's views are not held
     * after the view is gone.
     */
    private var toolbarPresenter: NotificationsToolbar? = null

    val viewModel: NotificationsViewModel by viewModel()
    private val args by lazy { NotificationsArgs.fromBundle(screenArguments) }

    override fun createRootController(): BaseViewModel {
        return viewModel
    }

    override fun getNavBundle(): MainNavCmdBundle {
        return args.mainNavCmdBundle
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentNotificationsBinding {
        return FragmentNotificationsBinding.inflate(inflater, container, false)
    }

    override fun getViewBackgrounds(config: ColorConfig, binding: FragmentNotificationsBinding): List<ColorChanger.Model.ViewBackground> {
        return createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), config)
    }

    override fun createPresenter(
        activity: FragmentActivity,
        binding: FragmentNotificationsBinding,
    ): BaseToolbar {
        // also stores the new toolbar so the click setup and the view-state observer can reach its
        // button and progress bar.
        return NotificationsToolbar(
            activity,
            binding.toolbarContainer,
            getNavBundle()
        ).also { toolbarPresenter = it }
    }

    override fun onBindingCreated(binding: FragmentNotificationsBinding, bundle: Bundle?) {
        super.onBindingCreated(binding, bundle)
        with(binding.swipeRefreshLayout) {
            applyRefreshColors(activity = activity)
            setOnRefreshListener {
                with(viewModel) {
                    // The pull gesture reloads with isPullRefreshAction set to true, unlike other
                    // reloads.
                    wannaReload(isPullRefreshAction = true)
                }
            }
        }
        with(binding.notificationsList) {
            adapter = this@NotificationsFragment.adapter
            layoutManager = WrappedLinearLayoutManager(this@NotificationsFragment.context)
        }
        // The toolbar may not exist yet; a null button is passed on as is
        toolbarPresenter?.readAllButton.setOnClickAction {
            with(viewModel) {
                // The visible unread entries are hidden first, and then the read-all request is
                // made.
                wantHideVisibleUnreadNotifications()
                wannaReadAllNotifications()
            }
        }
    }

    override fun attachChildControllers() {
        super.attachChildControllers()
        // Observing with viewLifecycleOwner stops updates when the view is destroyed. If
        // viewStateLiveData is null, nothing is observed, and null states are skipped.
        viewModel.viewStateLiveData?.observe(viewLifecycleOwner) { viewState ->
            viewState ?: return@observe
            adapter.submitList(viewState.items)
            binding?.swipeRefreshLayout?.isRefreshing = viewState.isRefreshing
            toolbarPresenter?.run {
                // When isReadAllButtonVisible is false, the button is made invisible and also
                // disabled, so it cannot be tapped.
                readAllButton.showOrInvisible(viewState.isReadAllButtonVisible)
                readAllButton.setEnabledState(viewState.isReadAllButtonVisible)
                progressBar.showOrInvisible(viewState.isReadAllProgressVisible)
            }
        }
    }

    override fun onAction(action: Action) {
        // Dispatches with request code 4100 and this fragment as listener, and passes a block that
        // asks the view model to load notifications.
        action.dispatch(requestCode = 4100, actionListener = this) {
            viewModel.loadNotifications()
        }
    }

    override fun onResult(message: Message) {
        viewModel.run {
            navigate(NotificationReadCmd(message))
            // Navigation always happens. The read request is launched in the view model's scope
            // only for unread messages, so opening an already read message sends nothing.
            if (!message.isRead) {
                launch { wannaReadNotification(message) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the presenter once the view is destroyed. The next view's createPresenter sets it
        // again.
        toolbarPresenter = null
    }

    override fun getScreen() = Screen.NOTIFICATIONS
}
