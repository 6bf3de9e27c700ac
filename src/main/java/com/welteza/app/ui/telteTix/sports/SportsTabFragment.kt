/*
 * Shows a pull-to-refresh list of sports for one LineType, which it reads back lazily from the
 * fragment arguments written by createInstance. That value is passed as a Koin parameter when the
 * view model is created. The arguments must therefore already hold the type before the view model
 * is first touched. prepareView wires the refresh layout and list. observeViewModels pushes item
 * lists into the adapter, mirrors the refresh spinner and turns championship events into
 * navigation to the matches screen. Click callbacks are forwarded either to the view model or to
 * navigation commands.
 */
package com.welteza.app.ui.telteTix.sports

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.welteza.app.R
import com.welteza.app.model.Championship
import com.welteza.app.model.LineType
import com.welteza.app.model.Sport
import com.welteza.app.model.navCmd.ConfigureSportsNavCmd
import com.welteza.app.model.forScreens.mainFlow.LineMatchesNavCmd
import com.welteza.app.ui.common.event.ErrorClick
import com.welteza.app.ui.common.event.SportClick
import com.welteza.app.ui.common.other.ListHolder
import com.welteza.app.ui.telteTix.sports.event.ChampClick
import com.welteza.app.ui.telteTix.sports.event.ConfigureSportsClick
import com.welteza.app.uiCore.BaseFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleAdapter
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.uiCore.widget.ErrorView
import com.welteza.app.util.applyProjectColor
import com.welteza.app.util.getArgSerializable


import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SportsTabFragment : BaseFragmentOld(),
    SportClick, ConfigureSportsClick, ChampClick, ErrorClick, ListHolder {

    companion object {
        /**
         * The same key is used both to write the argument in createInstance and to read it back.
         */
        private const val LINE_TYPE_KEY = "LineType_key"

        fun createInstance(lineType: LineType): Fragment {
            return SportsTabFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(LINE_TYPE_KEY, lineType)
                }
            }
        }
    }

    /**
     * Read on first access only. The cast throws if the argument was never set, so instances
     * should come from createInstance.
     */
    private val lineType: LineType by lazy { getArgSerializable(LINE_TYPE_KEY) as LineType }

    private val adapter = FlexibleAdapter(this)

    /**
     * Resolved lazily through Koin with lineType as its constructor parameter, which forces
     * lineType to be read from the arguments at that point.
     */
    private val viewModel: SportsTabViewModel by viewModel { parametersOf(lineType) }

    override val viewModels get(): List<BaseViewModel> = listOf(viewModel)

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        // The refresh layout is tinted, and a pull gesture calls refresh on the view model.
        view!!.line_sports_swipe_refresh_layout.applyProjectColor(activity)
        view!!.line_sports_swipe_refresh_layout.setOnRefreshListener { viewModel.refresh() }
        // The layout manager is set before the adapter is attached.
        view!!.line_sports_list.layoutManager = WrappedLinearLayoutManager(context)
        view!!.line_sports_list.adapter = adapter
    }

    override fun observeViewModels() {
        super.observeViewModels()

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed. A
        // null LiveData or a null emitted value is skipped.
        viewModel.viewItems?.observe(viewLifecycleOwner) {
            val itemList = it ?: return@observe
            adapter.submitList(itemList)
        }
        viewModel.swipeRefreshState?.observe(viewLifecycleOwner) {
            val isSwipeRefreshing = it ?: return@observe
            // Keeps the spinner in step with the view model's state, so it stops only when the
            // view model emits false.
            view!!.line_sports_swipe_refresh_layout.isRefreshing = isSwipeRefreshing
        }
        viewModel.champEvent?.observe(viewLifecycleOwner) {
            val champEvent = it ?: return@observe

            with(champEvent) {
                // Sport id, sport name and championship id come from the emitted event, and the
                // current line type is passed along as the initial one.
                LineMatchesNavCmd(
                    sportId = sportId,
                    sportName = sportName,
                    champId = champId,
                    initialLineType = lineType
                ).executeWithFragment(this@SportsTabFragment)
            }
        }
    }

    override val setContentLayoutResId get(): Int = R.layout.fragment_line_sports

    /**
     * An error-item click calls reload, which is a different view model call from the
     * pull-to-refresh path.
     */
    override fun errorClicked(errorView: ErrorView) {
        viewModel.reload()
    }

    /**
     * Sport and championship clicks only hand their data to the view model; no navigation starts
     * here.
     */
    override fun sportClicked(sport: Sport) {
        viewModel.proceedChampsForSport(sport)
    }

    override fun configureSports() {
        ConfigureSportsNavCmd().executeWithFragment(this)
    }

    override fun champClicked(sport: Sport, championship: Championship) {
        viewModel.resolveChampClick(sport, championship)
    }

    /**
     * Skips scrolling when the adapter exists but has zero items. If the adapter is null, the list
     * still scrolls to position 0.
     */
    override fun scrollToTopOfList() {
        view!!.line_sports_list?.let {
            if (it.adapter != null && it.adapter!!.itemCount == 0) return
            it.smoothScrollToPosition(0)
        }
    }
}

// Views of R.layout.fragment_line_sports, looked up by id as the rest of the code gets them.
private val View.line_sports_list get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.line_sports_list)!!
/**
 * The non-null assertion throws if the inflated layout has no view with this id.
 */
private val View.line_sports_swipe_refresh_layout get() = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.line_sports_swipe_refresh_layout)!!
