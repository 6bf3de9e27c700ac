/*
 * Builds the others screen from OthersViewModel's live data. prepareView creates the header
 * component and wires the list adapter and pull-to-refresh. observeViewModels then feeds menu
 * items to the adapter and user state, messages and refresh state to the header. A pull calls the
 * view model's refreshBalance, and the indicator is turned off only when balanceRefreshingEvent
 * reports false. The header exists only from prepareView to onDestroyView, so every observer
 * reaches it through a safe call.
 */
package com.welteza.app.ui.othersFlow

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welteza.app.model.navCmd.SecretNavCmd
import com.welteza.app.R
import com.welteza.app.model.UserState
import com.welteza.app.model.forScreens.othersFlow.UpdateFullNavCmd
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.ui.common.toolbars.forOthers.ToolbarOthers
import com.welteza.app.ui.common.toolbars.forOthers.ToolbarOthersWithBottomMenu
import com.welteza.app.ui.common.toolbars.forOthers.ToolbarOthersWithBurgerMenu
import com.welteza.app.ui.mainFlow.BottomMenuActivity
import com.welteza.app.ui.mainFlow.BurgerMenuActivity
import com.welteza.app.ui.othersFlow.component.OthersHeaderComponent
import com.welteza.app.ui.othersFlow.event.OthersEvent
import com.welteza.app.uiCore.BaseToolbarFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleAdapter
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The "others" destination (R.id.othersFragment): the user header with balances and the menu
 * entries that remote settings allow, each running its own navigation command.
 */
class OthersFragment : BaseToolbarFragmentOld(), OthersEvent {

    /**
     * Layout that holds the others_list and others_swipe_refresh_layout views looked up at the
     * bottom of this file.
     */
    override val setContentLayoutResId = R.layout.fragment_others

    /**
     * Built anew on each read; it holds only this screen's view model.
     */
    override val viewModels: List<BaseViewModel> get() = listOf(viewModel)

    private val viewModel by viewModel<OthersViewModel>()
    /**
     * Lazy, so the bundle is parsed on first use, which is the first flags() call.
     */
    private val args by lazy { OthersFragmentArgs.fromBundle(getSafeArguments()) }
    private val adapter = FlexibleAdapter(this)

    /**
     * Nullable because it wraps views of the current view hierarchy; it is set in prepareView and
     * cleared in onDestroyView.
     */
    private var headerComponent: OthersHeaderComponent? = null

    override val anyActivity: Activity get() = requireActivity()

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        // This fragment is passed as the third argument; it implements OthersEvent, whose
        // wannaUpdate and wannaSecretScreen are overridden below.
        headerComponent = OthersHeaderComponent(rootView.findViewById(R.id.others_header), requireActivity(), this)

        others_list.layoutManager = WrappedLinearLayoutManager(context)
        others_list.adapter = adapter
        // The listener only starts the refresh; the spinner is stopped later by the
        // balanceRefreshingEvent observer.
        others_swipe_refresh_layout.setOnRefreshListener { refreshBalance() }
    }

    override fun observeViewModels() {
        // A null list is skipped, so the adapter keeps showing the last submitted list.
        viewModel.items.observe(viewLifecycleOwner, Observer { items ->
            if (items != null) adapter.submitList(items)
        })
        viewModel.userStateLiveData.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is UserState.Logged -> headerComponent?.userLogged(state.user)
                is UserState.NotLogged -> headerComponent?.userNotLogged()
                // A null state leaves the header as it was.
                null -> Unit
            }
        })
        viewModel.messagesLiveData.observe(viewLifecycleOwner, Observer { messages ->
            headerComponent?.newMessagesWithCount(messages)
        })
        viewModel.balanceRefreshingEvent.observe(viewLifecycleOwner, Observer { isRefreshing ->
            if (isRefreshing != null) {
                // The header gets both true and false, while the swipe indicator below reacts only
                // to false.
                headerComponent?.updateIsRefreshing(isRefreshing)
                // The pull indicator only stands for the balance refresh it started.
                if (!isRefreshing) others_swipe_refresh_layout.isRefreshing = false
            }
        })
    }

    fun refreshBalance() {
        viewModel.refreshBalance()
    }

    override fun wannaUpdate() {
        // Runs the full update command with no parameters.
        UpdateFullNavCmd().executeWithActivity(requireActivity(), emptyMap())
    }

    override fun wannaSecretScreen() {
        // the secret screen with its back button, as the drawer's version row opens it
        SecretNavCmd().execute(this)
    }

    override fun createToolbar(activity: Activity): BaseToolbar {
        val container: ViewGroup = requireView().findViewById(R.id.others_toolbar_container)
        // Burger and bottom menu hosts get their own toolbar types; any other activity gets a
        // plain ToolbarOthers. The title is set to R.string.others in all three cases.
        return when (activity) {
            is BurgerMenuActivity -> ToolbarOthersWithBurgerMenu(activity, childFragmentManager, toolbarConfig(), container)
            is BottomMenuActivity -> ToolbarOthersWithBottomMenu(activity, childFragmentManager, bottomMenuEntry(), toolbarConfig(), container)
            else -> ToolbarOthers(toolbarConfig(), activity, container)
        }.also { it.titleText.setText(R.string.others) }
    }

    /**
     * Reading args here is what first parses the bundle.
     */
    override fun flags(): Int = args.flags

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the header so it does not keep the destroyed views alive until the next
        // prepareView.
        headerComponent = null
    }
}

// Views of R.layout.fragment_others, looked up by id as the rest of the code gets them.
private val OthersFragment.others_list get() = requireView().findViewById<RecyclerView>(R.id.others_list)!!
/**
 * Each read does a fresh findViewById, and requireView throws when there is no view, so use these
 * getters only between prepareView and onDestroyView.
 */
private val OthersFragment.others_swipe_refresh_layout get() = requireView().findViewById<SwipeRefreshLayout>(R.id.others_swipe_refresh_layout)!!
