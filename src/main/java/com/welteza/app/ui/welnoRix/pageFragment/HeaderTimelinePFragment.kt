/*
 * Shows a timeline list in a RecyclerView for a sport id and a second id taken from the arguments.
 * Both values are read lazily and passed through Koin to HeaderTimelinePViewModel. The fragment
 * observes the view model's viewItems and hands each non-null list to a FlexibleAdapter that is
 * created with the fragment and reused for every view it inflates.
 */
package com.welteza.app.ui.welnoRix.pageFragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.welteza.app.R
import com.welteza.app.uiCore.BaseFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.CustomRecyclerView
import com.welteza.app.uiCore.listCore.FlexibleAdapter
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HeaderTimelinePFragment : BaseFragmentOld(), FlexibleCallback {
    private val adapter = FlexibleAdapter(this)

    /**
     * A missing argument reads as 0 here, and as 0L for betRadarId below, and these defaults reach
     * the view model unchanged.
     */
    private val sportId by lazy {
        getSafeArguments().getInt(SPORT_ID_KEY, 0)
    }

    private val betRadarId by lazy {
        getSafeArguments().getLong(BET_RADAR_ID_KEY, 0L)
    }

    /**
     * The lambda runs only when the view model is created, which is when the lazy arguments are
     * read; parametersOf passes sportId first, then betRadarId.
     */
    private val viewModel by viewModel<HeaderTimelinePViewModel> {
        parametersOf(sportId, betRadarId)
    }

    override val setContentLayoutResId = R.layout.fragment_match_header_timeline

    override val viewModels: List<BaseViewModel>
        get() = listOf(viewModel)

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        // set up root recycler view
        requireView().findViewById<CustomRecyclerView>(R.id.match_header_timeline_root).apply {
            layoutManager = WrappedLinearLayoutManager(this@HeaderTimelinePFragment.context)
            adapter = this@HeaderTimelinePFragment.adapter
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()

        // Observing with viewLifecycleOwner ties the observer to the current view. A null list is
        // skipped so the adapter keeps its previous items, and if viewItems is null nothing is
        // observed.
        viewModel.viewItems?.observe(viewLifecycleOwner) { viewItems ->
            viewItems?.let {
                adapter.submitList(viewItems)
            }
        }
    }

    companion object {
        private const val SPORT_ID_KEY = "sportId"
        private const val BET_RADAR_ID_KEY = "ellaBex"

        fun newInstance(sportId: Int, betRadarId: Long): Fragment {
            return HeaderTimelinePFragment().apply {
                arguments = Bundle().apply {
                    putInt(SPORT_ID_KEY, sportId)
                    putLong(BET_RADAR_ID_KEY, betRadarId)
                }
            }
        }
    }

}
