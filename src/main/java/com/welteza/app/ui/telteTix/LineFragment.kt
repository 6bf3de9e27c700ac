/*
 * Runs a screen that lists sports line items with a row of time-filter chips under a main toolbar,
 * and passes its work to a LineViewModel built from the screen arguments' sportId. createPresenter
 * builds the toolbar and keeps it in toolbarView, and onBindingCreated then wires the list and the
 * click listeners. attachChildControllers observes three view-model streams: chip models, list
 * content, and balance state. The data, retry, chat-event and action callbacks all end in
 * view-model calls. onDestroyView drops the toolbar reference, and every toolbar use is null-safe,
 * so it is simply skipped when no toolbar exists.
 */
package com.welteza.app.ui.telteTix

import actions.Action
import com.welteza.app.model.ColorChanger
import actions.ActionListener
import actions.handleAction
import adapter.BaseListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import app.ui.callbacks2.DataListener
import app.ui.callbacks2.RetryListener
import app.ui.card.Refreshable
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.ConfigureSportsNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.sticky.StickyLinearLayoutManager
import databinding.LineBinding
import app.teltetix.BackClickListener
import line.LineFragmentArgs
import app.teltetix.Filter12hClickListener
import app.teltetix.Filter24hClickListener
import app.teltetix.Filter2hClickListener
import app.teltetix.Filter3dClickListener
import app.teltetix.Filter6hClickListener
import app.teltetix.FilterTodayClickListener
import app.teltetix.FilterWeekClickListener
import app.teltetix.HideOrdinarClickListener
import app.teltetix.LineViewModel
import app.teltetix.SearchMatchesClickListener
import app.livechat.listener.ChatEventListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.drive.Championship
import app.drive.Sport
import app.toolbar.BaseToolbar
import app.toolbar.MainToolbar
import app.common.util.ViewUtils
import app.common.util.scrollToTop
import app.common.util.setNoOverScroll
import app.common.util.setOnClickAction

class LineFragment : BaseDrawerFragment<LineBinding>(), ActionListener, Refreshable, DataListener, RetryListener,
    ChatEventListener {

    override fun getScreen(): Screen =
        Screen.LINE_SPORTS

    private var toolbarView: MainToolbar? = null

    /**
     * Lazy, so screenArguments is read on first use, not at construction. The same parsed LineFragmentArgs
     * feeds both the view model parameters and getNavBundle.
     */
    private val argsLazy by lazy {
        LineFragmentArgs.fromBundle(screenArguments)
    }

    private val adapter: BaseListAdapter = BaseListAdapter(this)


    /**
     * Built through Koin with the sportId as its parameter; because it is a delegate, argsLazy is
     * first parsed when the view model is first used.
     */
    internal val viewModel: LineViewModel by viewModel {
        parametersOf(argsLazy.sportId)
    }

    /**
     * Gives an empty list while there is no binding.
     */
    override fun getRecyclerViews(): List<RecyclerView> = listOfNotNull(binding?.contentRecyclerView)

    /**
     * Returns both the content list and the horizontal filter strip to their start.
     */
    override fun refresh() {
        binding?.contentRecyclerView?.scrollToTop()
        binding?.filtersHorizontalScrollView?.scrollTo(0, 0)
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        // The stream itself is nullable; if it is null, no observer is attached. A null emission
        // leaves each chip on its previous model.
        viewModel.lineFilterParams?.observe(viewLifecycleOwner) { params ->
            if (params != null) {
                binding?.run {
                    time3dFilterChip.setModel(params.time3dModel)

                    time2hFilterChip.setModel(params.time2hModel)

                    time6hFilterChip.setModel(params.time6hModel)

                    time12hFilterChip.setModel(params.time12hModel)

                    time24hFilterChip.setModel(params.time24hModel)

                    timeWeekFilterChip.setModel(params.timeWeekModel)

                    timeTodayFilterChip.setModel(params.timeTodayModel)
                }
            }
        }
        // The reset flag comes from markAsResetPosition only while the state is loading; every
        // non-loading update passes false. So an emission with isLoading true may reset the list
        // position, while a later loaded emission keeps it.
        viewModel.lineViewItemsLiveData?.observe(viewLifecycleOwner) { state ->
            if (state != null) {
                state.contentViewItems.submit(
                    adapter,
                    if (state.isLoading) viewModel.markAsResetPosition() else false,
                    binding?.contentRecyclerView
                )
            }
        }
        // The balance text and visibility come from the router's view state and are applied only
        // if the toolbar exists.
        viewModel.lineRouter.viewState?.observe(viewLifecycleOwner) { state ->
            if (state != null) {
                toolbarView?.balanceButton?.setBalance(state.balanceButtonText)
                ViewUtils.setBalanceVisible(toolbarView?.balanceButton, state.isBalanceVisible)
            }
        }
    }

    override fun onBindingCreated(binding: LineBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // The adapter is created once per fragment instance and attached again to each new
        // RecyclerView.
        binding.contentRecyclerView.apply {
            setHasFixedSize(true)
            setNoOverScroll()
            layoutManager = StickyLinearLayoutManager(this@LineFragment.context)
            adapter = this@LineFragment.adapter
        }

        // These toolbar buttons get listeners only if createPresenter has already set toolbarView;
        // otherwise the safe calls skip them with no error.
        toolbarView?.searchButton?.setOnClickAction(
            SearchMatchesClickListener(
                this
            )
        )
        toolbarView?.balanceButton?.setOnClickAction(
            HideOrdinarClickListener(
                this
            )
        )

        // Each chip gets its own listener class, and each listener holds this fragment.
        binding.time3dFilterChip.setOnClickAction(
            Filter3dClickListener(
                this
            )
        )
        binding.time2hFilterChip.setOnClickAction(
            Filter2hClickListener(
                this
            )
        )
        binding.time6hFilterChip.setOnClickAction(
            Filter6hClickListener(
                this
            )
        )
        binding.time12hFilterChip.setOnClickAction(
            Filter12hClickListener(
                this
            )
        )
        binding.time24hFilterChip.setOnClickAction(
            Filter24hClickListener(
                this
            )
        )
        binding.timeWeekFilterChip.setOnClickAction(
            FilterWeekClickListener(
                this
            )
        )
        binding.timeTodayFilterChip.setOnClickAction(
            FilterTodayClickListener(
                this
            )
        )
    }

    /**
     * The toolbar title is the line string resource, and its nav bundle comes from the same parsed
     * arguments as the view model.
     */
    override fun createPresenter(activity: FragmentActivity, binding: LineBinding): BaseToolbar {
        val toolbar = MainToolbar(
            activity,
            binding.toolbarContainer,
            getNavBundle(),
            R.string.line.toTextWrapper()
        ).apply {
            // A click anywhere on the toolbar view is routed to BackClickListener.
            view.setOnClickAction(BackClickListener(this@LineFragment))
        }

        // Kept so that the button wiring and the balance observer can reach the toolbar later.
        this.toolbarView = toolbar

        return toolbar
    }

    override fun getViewBackgrounds(config: ColorConfig, binding: LineBinding): List<ColorChanger.Model.ViewBackground> {
        return createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), config)
    }

    override fun getNavBundle(): MainNavCmdBundle = argsLazy.mainNavCmdBundle

    override fun createRootController(): BaseViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LineBinding =
        LineBinding.inflate(inflater, container, false)

    override fun onDataLoaded(sport: Sport) {
        viewModel.onDataLoaded(sport)
    }

    /**
     * A retry does not reload this screen; it navigates to the sports-configuration command.
     */
    override fun onRetry() {
        viewModel.navigate(ConfigureSportsNavCmd())
    }

    override fun onEvent(sport: Sport, championship: Championship) {
        viewModel.onEvent(sport, championship)
    }

    /**
     * handleAction gets the action, a fixed code and this fragment, plus a block that reloads data
     * through onChampRefresh.
     */
    override fun onAction(action: Action) {
        handleAction(action, 4100, this) {
            onChampRefresh()
        }
    }

    /** The toolbar's back action, as the toolbar's own back button does it. */
    fun onBackClick() {
        activity?.onBackPressed()
    }

    /**
     * Reloads the view model's data.
     */
    private fun onChampRefresh() {
        viewModel.loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared with the view, so later toolbar calls become no-ops until createPresenter runs
        // again.
        toolbarView = null
    }

}
