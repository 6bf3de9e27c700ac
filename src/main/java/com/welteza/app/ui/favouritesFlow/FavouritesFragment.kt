/*
 * Shows the user's favourite matches in a swipe-to-refresh list and turns taps into view-model
 * calls or navigation commands. prepareView wires the refresh gesture, the list adapter and the
 * toolbar's trash button, while observeViewModels pushes list items, refresh state and
 * add-to-favourites requests from the view model back into the screen. The adapter is built with
 * this fragment, which implements the row and empty-state callbacks. Clearing favourites is a
 * two-step flow: the trash button only raises a confirmation dialog, and the positive answer comes
 * back through onDialogPositiveActionClicked, matched by the dialog id.
 */
package com.welteza.app.ui.favouritesFlow

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welteza.app.R
import com.welteza.app.model.FavouriteMatch
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.forScreens.dialogsFlow.AddToFavouritesNavCmd
import com.welteza.app.model.forScreens.mainFlow.LineSportsNavCmd
import com.welteza.app.model.forScreens.mainFlow.LiveMatchesNavCmd
import com.welteza.app.model.forScreens.mainFlow.MatchNavCmd
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.ui.common.event.ErrorClick
import com.welteza.app.ui.common.other.ListHolder
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.ui.common.toolbars.forRightImage.AbstractToolbarRightImage
import com.welteza.app.ui.favouritesFlow.event.FavouritesEvents
import com.welteza.app.uiCore.BaseToolbarFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleAdapter
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.uiCore.widget.ErrorView
import com.welteza.app.util.applyProjectColor
import com.welteza.app.util.bindRefreshing
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavouritesFragment : BaseToolbarFragmentOld(), FavouritesEvents, ErrorClick, ListHolder {

    override val setContentLayoutResId: Int
        get() = R.layout.fragment_favourites

    /**
     * Parsed from the arguments bundle on first use; flags() reads it.
     */
    private val args: FavouritesFragmentArgs by lazy { FavouritesFragmentArgs.fromBundle(getSafeArguments()) }
    private val viewModel: FavouritesViewModel by viewModel()

    override val viewModels: List<BaseViewModel>
        get() = listOf(viewModel)

    /**
     * Created once per fragment instance and attached to the RecyclerView again in each
     * prepareView.
     */
    private val adapter = FlexibleAdapter(this)

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        requireView().findViewById<SwipeRefreshLayout>(R.id.favourites_swipe_refresh_layout)
            .applyProjectColor(activity)
        requireView().findViewById<SwipeRefreshLayout>(R.id.favourites_swipe_refresh_layout)
            .setOnRefreshListener { viewModel.refresh() }

        // The RecyclerView lays out no items until it has a layout manager, so this is set along
        // with the adapter.
        requireView().findViewById<RecyclerView>(R.id.favourites_list).layoutManager = WrappedLinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.favourites_list).adapter = adapter

        (toolbar as? AbstractToolbarRightImage)?.rightImage.setDebounceOnClickListener {
            // Nothing is cleared here: the dialog carries WHAT_WANNA_CLEAR_FAVOURITES so that a
            // "yes" can be routed to wannaClearFavourites later.
            val message = DialogUIMessage.Builder()
                .withMessage(R.string.dialog_wanna_clear_favourites_message)
                .withPositiveActionText(R.string.yes)
                .withNegativeActionText(R.string.no)
                .withId(WHAT_WANNA_CLEAR_FAVOURITES)
                .create()
            viewModel.sendMessage(message)
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()

        // Null emissions are ignored, so the list keeps its previous items. The safe call skips
        // the observer entirely if the LiveData is null.
        viewModel.viewItems?.observe(viewLifecycleOwner, Observer { data ->
            if (data != null) {
                adapter.submitList(data)
            }
        })

        viewModel.swipeRefreshState?.observe(viewLifecycleOwner, Observer { swipeRefreshState ->
            if (swipeRefreshState != null) {
                // Keeps the spinner in step with the view model, whether the refresh came from a
                // swipe or from elsewhere.
                requireView().findViewById<SwipeRefreshLayout>(R.id.favourites_swipe_refresh_layout).bindRefreshing(swipeRefreshState)
            }
        })

        viewModel.wannaAddToFavouritesLiveData?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Each non-null value opens the add-to-favourites dialog for that value.
                AddToFavouritesNavCmd(it).executeWithFragment(this)
            }
        })
    }

    /**
     * The right image is the trash icon; its click handler in prepareView is attached only when
     * the toolbar is an AbstractToolbarRightImage.
     */
    override fun createToolbar(activity: Activity): BaseToolbar =
        AbstractToolbarRightImage.create(
            activity,
            childFragmentManager,
            toolbarConfig = toolbarConfig(),
            toolbarContainer = requireView().findViewById(R.id.favourites_toolbar_container),
            bottomMenuEntry = bottomMenuEntry(),
            titleResId = R.string.favourites,
            rightImageResId = R.drawable.ic_trash_can
        )

    override fun flags(): Int = args.flags

    override fun favouriteMatchClicked(favouriteMatch: FavouriteMatch) {
        // Opens the match screen by id, with no second argument.
        MatchNavCmd(favouriteMatch.data.matchId, null)
            .executeWithFragment(this)
    }

    override fun favouriteMatchTypeClicked(favouriteMatch: FavouriteMatch) {
        viewModel.wannaAddOrDeleteFavourites(favouriteMatch)
    }

    override fun favouritesEmptyGoToLine() {
        // Both empty-state shortcuts pass the same wrapped toolbar config to their target screens.
        LineSportsNavCmd()
            .executeWithFragment(this, NavCmd.wrapToolbarConfig(ToolbarConfig(1)))
    }

    override fun favouritesEmptyGoToLive() {
        LiveMatchesNavCmd()
            .executeWithFragment(this, NavCmd.wrapToolbarConfig(ToolbarConfig(1)))
    }

    override fun errorClicked(errorView: ErrorView) {
        // The error view's retry calls reload, not the refresh that the swipe gesture uses.
        viewModel.reload()
    }

    override fun scrollToTopOfList() {
        requireView().findViewById<RecyclerView>(R.id.favourites_list)?.also {
            // An empty list is not scrolled. If the adapter is null, itemCount is null rather than
            // 0, so the scroll is still attempted.
            if (it.adapter?.itemCount == 0) return
            it.smoothScrollToPosition(0)
        }
    }

    override fun onDialogPositiveActionClicked(whatId: Int, data: Map<String, Any>) {
        // super runs first so the base class's dialog handling is kept. Ids other than the
        // clear-favourites one fall through the when and do nothing here.
        super.onDialogPositiveActionClicked(whatId, data)
        when (whatId) {
            WHAT_WANNA_CLEAR_FAVOURITES -> viewModel.wannaClearFavourites()
        }
    }
}

/**
 * Shared by the dialog builder and the positive-action handler. Both sides must use this same
 * value for the clear action to fire.
 */
private const val WHAT_WANNA_CLEAR_FAVOURITES = 4202
