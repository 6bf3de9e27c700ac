/*
 * Shows the content list for one MatchTab, which is passed in the fragment's arguments and used to
 * build its view model. The view model's viewItems feed the adapter, and its
 * matchTabContentLiveData is forwarded to whatever bridge provideMatchTabContentBridge returns.
 * Row clicks arrive through the ErrorClick, StakeClick and CategoryClick callbacks. Stake clicks
 * go to the injected basket handler together with the parent fragment, while error and category
 * clicks go to the view model. Refreshing runs only while the fragment is resumed: it starts in
 * onResume and stops in onPause.
 */
package com.welteza.app.ui.welnoRix.pageFragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welteza.app.R
import com.welteza.app.model.Category
import com.welteza.app.model.MatchTab
import com.welteza.app.model.OrdinarBundle
import com.welteza.app.repository.impl.BasketComponentHandler
import com.welteza.app.ui.common.event.ErrorClick
import com.welteza.app.ui.common.event.StakeClick
import com.welteza.app.ui.welnoRix.other.CategoryClick
import com.welteza.app.ui.welnoRix.other.MatchTabContentBridgeProvider
import com.welteza.app.uiCore.BaseFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleAdapter
import com.welteza.app.uiCore.listCore.FlexiblePageFragment
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.uiCore.widget.ErrorView
import com.welteza.app.util.ptl
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.HashMap

class MatchTabPFragment : BaseFragmentOld(),
    ErrorClick, StakeClick, CategoryClick,
    MatchTabContentBridgeProvider,
    FlexiblePageFragment {

    override val setContentLayoutResId get(): Int = R.layout.fragment_match_tab

    /**
     * Read on first use. The cast throws if the arguments hold no MatchTab under MATCH_TAB_KEY, so
     * create this fragment through newInstance.
     */
    private val matchTab: MatchTab by lazy {
        getSafeArguments().getSerializable(MATCH_TAB_KEY) as MatchTab
    }
    /**
     * The view model receives matchTab as its construction parameter, so its first access also
     * reads the arguments.
     */
    private val viewModel: MatchTabPViewModel by viewModel { parametersOf(matchTab) }

    override val viewModels get(): List<BaseViewModel> = listOf(viewModel)

    private val adapter: FlexibleAdapter = FlexibleAdapter(this)

    private val basketComponentHandler: BasketComponentHandler by inject()

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.match_tab_root).apply {
            adapter = this@MatchTabPFragment.adapter
        }

        requireView().findViewById<RecyclerView>(R.id.match_tab_root).apply {
            layoutManager = WrappedLinearLayoutManager(this@MatchTabPFragment.context)
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()

        // Both observers use viewLifecycleOwner, so they detach when the view is destroyed. If
        // viewItems is null, no observer is registered, and null lists are skipped.
        viewModel.viewItems?.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.submitList(it)
            }
        }

        viewModel.matchTabContentLiveData?.observe(viewLifecycleOwner) {
            if (it != null) {
                // If no bridge is returned, the content is dropped.
                provideMatchTabContentBridge()?.setMatchTabContent(it)
            }
        }
    }

    override fun stakeClicked(ordinarBundle: OrdinarBundle) {
        // parentFragment is null when this fragment is attached directly to an activity.
        basketComponentHandler.proceedStake(ordinarBundle, parentFragment)
    }

    override fun errorClicked(errorView: ErrorView) {
        viewModel.errorClicked()
    }

    override fun categoryClicked(category: Category) {
        viewModel.categoryClicked(category)
    }

    override fun onResume() {
        super.onResume()
        ptl("MatchTabUI: fragment.onResume() ${matchTab.eventTypeDefaultName}")
        // Paired with stopRefreshing in onPause, so refreshing runs only while the tab is visible
        // and resumed.
        viewModel.startRefreshing()
    }

    override fun onPause() {
        super.onPause()
        ptl("MatchTabUI: fragment.onPause() ${matchTab.eventTypeDefaultName}")
        viewModel.stopRefreshing()
    }

    override fun newPayloads(payloads: HashMap<Any, Any>) {
        ptl("MatchTabUI: fragment.newPayloads() ${matchTab.eventTypeDefaultName}")
    }

    companion object {

        private const val MATCH_TAB_KEY = "matchTab"

        /**
         * The tab is stored as a Serializable under MATCH_TAB_KEY, which is where the lazy
         * matchTab property reads it back.
         */
        fun newInstance(tab: MatchTab): Fragment {
            return MatchTabPFragment().apply {
                arguments = bundleOf(MATCH_TAB_KEY to tab)
            }
        }
    }
}
