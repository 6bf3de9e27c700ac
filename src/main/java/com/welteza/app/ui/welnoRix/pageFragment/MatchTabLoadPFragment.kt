/*
 * Shows a placeholder list of loading rows in a RecyclerView and observes no view models. In
 * prepareView the adapter is attached, a linear layout manager is set, and the list is then filled
 * once with fixed items.
 */
package com.welteza.app.ui.welnoRix.pageFragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welteza.app.R
import com.welteza.app.ui.common.item.ListNormalOffsetItem
import com.welteza.app.ui.common.item.ListSimpleLoadItem
import com.welteza.app.uiCore.BaseFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleAdapter
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager

class MatchTabLoadPFragment : BaseFragmentOld(), FlexibleCallback {

    override val setContentLayoutResId get(): Int = R.layout.fragment_match_tab_load

    override val viewModels get(): List<BaseViewModel> = emptyList()

    /**
     * Created with the fragment as its FlexibleCallback and kept as a field, so the same adapter
     * is reattached if the view is rebuilt.
     */
    private val adapter: FlexibleAdapter = FlexibleAdapter(this)

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)
        
        requireView().findViewById<RecyclerView>(R.id.match_tab_load_root).apply {
            adapter = this@MatchTabLoadPFragment.adapter
        }

        requireView().findViewById<RecyclerView>(R.id.match_tab_load_root).apply {
            layoutManager = WrappedLinearLayoutManager(this@MatchTabLoadPFragment.context)
        }

        // Always one ListNormalOffsetItem followed by five ListSimpleLoadItem rows, six in all,
        // submitted again on each prepareView call.
        adapter.submitList(
            listOf<FlexibleItem>(
                ListNormalOffsetItem(),
                ListSimpleLoadItem(),
                ListSimpleLoadItem(),
                ListSimpleLoadItem(),
                ListSimpleLoadItem(),
                ListSimpleLoadItem()
            )
        )
    }

    companion object {
        /**
         * Takes no arguments and puts nothing in the fragment's arguments bundle.
         */
        fun newInstance(): Fragment = MatchTabLoadPFragment()
    }
}
