/*
 * Binds a sports selector to a host screen: a horizontal list in the toolbar and a drop-down popup
 * list, both fed from a SportsViewModel. attach must come before observeViewModels, which silently
 * does nothing without the stored view model and lifecycle owner. detach clears every reference
 * and dismisses the popup. The component is the click handler for both adapters, so picking a
 * sport in either list dismisses the popup if it is shown and passes the sport to the view model.
 * The view model's title state is shown in the chevron title, and clicking that title opens the
 * popup.
 */
package com.welteza.app.ui.common.component.sports

import android.app.Activity
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.welteza.app.R
import com.welteza.app.model.Sport
import com.welteza.app.ui.common.event.SportClick
import com.welteza.app.ui.common.viewState.SportTitleViewState
import com.welteza.app.uiCore.listCore.FlexibleAdapter
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.uiCore.widget.TitleWithChevronSwitcher
import com.welteza.app.util.PopupWindowUtil
import com.welteza.app.util.bindTitle
import com.welteza.app.util.getStringSafety
import com.welteza.app.util.getWidthAndHeight
import com.welteza.app.util.setDebounceOnClickListener

class SportsViewComponent(
    val defaultTitle: Int,
) : SportClick {

    /**
     * Both adapters report clicks back to this component through sportClicked.
     */
    private val sportListToolbarAdapter = FlexibleAdapter(this)
    private val sportListPopupWindowAdapter = FlexibleAdapter(this)

    private var activity: Activity? = null
    private var sportsList: RecyclerView? = null
    private var appBarLayout: AppBarLayout? = null
    /**
     * These references are set by attach and cleared by detach, so the methods treat them as
     * nullable.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    private var sportsViewModel: SportsViewModel? = null
    private var sportListPopupWindow: PopupWindow? = null
    private var titleWithChevronSwitcher: TitleWithChevronSwitcher? = null

    fun attach(
        activity: Activity?,
        sportsList: RecyclerView,
        appBarLayout: AppBarLayout,
        lifecycleOwner: LifecycleOwner,
        sportsViewModel: SportsViewModel,
        titleWithChevronSwitcher: TitleWithChevronSwitcher?,
    ) {
        this.activity = activity
        this.sportsList = sportsList
        this.appBarLayout = appBarLayout
        this.lifecycleOwner = lifecycleOwner
        this.sportsViewModel = sportsViewModel
        this.titleWithChevronSwitcher = titleWithChevronSwitcher

        sportsList.adapter = sportListToolbarAdapter
        sportsList.layoutManager = WrappedLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL)
        // The popup is built only when an activity is given. Otherwise the title click finds no
        // popup and sportClicked ignores every click.
        activity?.let {
            sportListPopupWindow = PopupWindowUtil.createPopupWindowList(
                context = activity,
                adapter = sportListPopupWindowAdapter,
                width = activity.resources.getDimensionPixelSize(R.dimen.popup_window_width),
                height = activity.resources.getDimensionPixelSize(R.dimen.popup_window_height),
            )
        }

        titleWithChevronSwitcher?.setDebounceOnClickListener {
            showSportListPopupWindow()
        }
    }

    fun detach() {
        activity = null
        sportsList = null
        appBarLayout = null
        lifecycleOwner = null
        sportsViewModel = null
        // Dismissing the popup before dropping the reference keeps a shown popup from staying on
        // screen after detach.
        sportListPopupWindow?.dismiss()
        sportListPopupWindow = null
        titleWithChevronSwitcher = null
    }

    fun observeViewModels() {
        val sportsViewModel = sportsViewModel ?: return
        val lifecycleOwner = lifecycleOwner ?: return

        sportsViewModel.sportTitleViewState.observe(
            lifecycleOwner,
            Observer { sportTitleViewState ->
                sportTitleViewState ?: return@Observer

                bindSportTitleViewState(sportTitleViewState)
            }
        )

        sportsViewModel.sportListViewState.observe(
            lifecycleOwner,
            Observer { sportListViewState ->
                sportListViewState ?: return@Observer

                // One list state feeds both adapters with separate lists, so the toolbar row and
                // the popup can show different items.
                sportListToolbarAdapter.submitList(sportListViewState.sportListToolbar)
                sportListPopupWindowAdapter.submitList(sportListViewState.sportListPopupWindow)
            }
        )
    }

    private fun showSportListPopupWindow() {
        val activity = activity ?: return
        val anchor = activity.findViewById<View>(R.id.toolbar)
        val windowWidth = getWidthAndHeight(activity).x
        val popupWindowWidth = activity.resources.getDimensionPixelSize(R.dimen.popup_window_width)
        // Centres the popup under the toolbar. For example, a 1080 px wide window and a 600 px
        // popup give an offset of 240.
        val offsetX = (windowWidth - popupWindowWidth) / 2

        sportListPopupWindow?.showAsDropDown(anchor, offsetX, 0)
    }

    private fun bindSportTitleViewState(viewState: SportTitleViewState) {
        // An empty title from the view state falls back to the defaultTitle string resource. That
        // fallback is null when no activity is attached.
        val title = if (viewState.title().isEmpty()) {
            activity?.getStringSafety(defaultTitle)
        } else {
            viewState.title()
        }

        titleWithChevronSwitcher.bindTitle(title)
    }

    override fun sportClicked(sport: Sport) {
        // Both the popup and the view model must exist, so a click from the toolbar row is also
        // dropped when attach got no activity.
        val popupWindow = sportListPopupWindow ?: return
        val sportsViewModel = sportsViewModel ?: return

        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }

        sportsViewModel.selectSport(sport)
    }
}
