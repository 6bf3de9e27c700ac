/*
 * Shows the user's notifications in a list with pull-to-refresh. The adapter receives this
 * fragment as its callback, so error-view taps and notification taps come back here. Both refresh
 * paths call the view model. The view model's refresh flag and item list drive the spinner and the
 * adapter. A tapped message is converted to another message type and passed to a read command.
 */
package com.welteza.app.ui.balanceFlow.notifications

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.drive.MessageType
import com.welteza.app.R
import com.welteza.app.model.Message
import com.welteza.app.model.navCmd.NotificationReadCmd
import com.welteza.app.ui.balanceFlow.notifications.event.NotificationClick
import com.welteza.app.ui.common.event.ErrorClick
import com.welteza.app.uiCore.BaseFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleAdapter
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.uiCore.widget.ErrorView
import com.welteza.app.util.applyProjectColor
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationsFragment : BaseFragmentOld(), ErrorClick, NotificationClick {

    override val setContentLayoutResId = R.layout.fragment_notifications

    /**
     * Overrides the base fragment's list with this screen's single view model.
     */
    override val viewModels: List<BaseViewModel> get() = listOf(viewModel)

    private val viewModel by viewModel<NotificationsViewModel>()
    private val adapter = FlexibleAdapter(this)

    /**
     * The list and spinner are wired here. The swipe spinner is tinted with the project colour,
     * and a pull calls refresh.
     */
    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        swipe_refresh_layout.applyProjectColor(activity)
        swipe_refresh_layout.setOnRefreshListener { viewModel.refresh() }

        notifications_list.adapter = adapter
        notifications_list.layoutManager =
            WrappedLinearLayoutManager(context)
    }

    /**
     * Observing with viewLifecycleOwner ties each observer to the fragment's view, so updates stop
     * when the view is destroyed. Null values are ignored rather than clearing the spinner or the
     * list.
     */
    override fun observeViewModels() {
        viewModel.swipeRefreshState?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                swipe_refresh_layout.isRefreshing = it
            }
        })

        viewModel.viewItems?.observe(viewLifecycleOwner, Observer { itemList ->
            if (itemList != null) {
                adapter.submitList(itemList)
            }
        })
    }

    /**
     * Tapping retry on an error row reloads the same way as a pull does.
     */
    override fun errorClicked(errorView: ErrorView) {
        viewModel.refresh()
    }

    override fun notificationClicked(message: Message) {
        // The read flag becomes READ or NOT_READ. The id, date and text are copied into the
        // message type the read command takes.
        val type = if (message.isRead) MessageType.READ else MessageType.NOT_READ
        NotificationReadCmd(app.drive.Message(message.id, message.date, message.text, type)).executeWithFragment(this)
    }
}

// Views of R.layout.fragment_notifications, looked up by id as the rest of the code gets them.
private val NotificationsFragment.notifications_list get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.notifications_list)!!
/**
 * Each access calls findViewById again. requireView throws if the fragment currently has no view,
 * so these must only be used between view creation and destruction.
 */
private val NotificationsFragment.swipe_refresh_layout get() = requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!
