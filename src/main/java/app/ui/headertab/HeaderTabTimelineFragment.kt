/*
 * Shows a match timeline as one list tinted with the sport's timeline colour. The sport id and bet
 * radar id come from the fragment arguments and are passed on when the view model is resolved.
 * attachChildControllers feeds each non-null list from the view model into the adapter, and
 * onBindingCreated connects that adapter to the second recycler. Actions raised by list items come
 * back to onAction through the adapter, which holds this fragment as its listener.
 */
package app.ui.headertab

import actions.Action
import actions.ActionListener
import actions.dispatchAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.model.Screen
import com.welteza.app.model.findSportUIModel
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.binding.DoubleRecyclerBinding
import adapter.BaseListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.common.util.setNoOverScroll
import androidx.viewbinding.ViewBinding

class HeaderTabTimelineFragment : BaseFragment<ViewBinding>(), ActionListener {

    /**
     * Read lazily because arguments exist only after the fragment is created; requireArguments
     * throws when none were set, and getInt gives 0 for a missing key.
     */
    private val sportId: Int by lazy {
        requireArguments().getInt("sport_id")
    }
    private val betRadarId: Long by lazy {
        requireArguments().getLong("bet_radar_id")
    }

    /**
     * These values are first read here, so both arguments must be present when the view model is
     * first accessed.
     */
    private val viewModel by viewModel<HeaderTabTimelineViewModel> {
        parametersOf(sportId, betRadarId)
    }

    /**
     * The adapter takes this fragment as its ActionListener and lives as long as the fragment, not
     * only as long as its view.
     */
    private val adapter = BaseListAdapter(this)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DoubleRecyclerBinding.inflate(inflater, container, false)
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        // Observing with the view lifecycle stops updates once the view is destroyed, and a null
        // emission leaves the current list on screen.
        viewModel.state.observe(viewLifecycleOwner) { items ->
            if (items != null) {
                adapter.submitList(items)
            }
        }
    }

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        // The base class is typed on ViewBinding, so this cast smart-casts the binding to the type
        // that createBinding inflates.
        binding as DoubleRecyclerBinding
        super.onBindingCreated(binding, savedInstanceState)

        val timelineColor = findSportUIModel(sportId)
            .sportColor
            .getTheme()
            .timelineColor

        binding.secondList.also { list ->
            list.setNoOverScroll()
            list.setBackgroundColor(timelineColor)
            list.layoutManager = WrappedLinearLayoutManager(context)
            list.adapter = adapter
        }
    }

    override fun onAction(action: Action) {
        // Actions go through dispatchAction with code 4100; the block reloads the view model's
        // timeline (touch).
        dispatchAction(action, 4100, this) {
            viewModel.timelineRepository.touch()
            hideOrdinarItem()
        }
    }

    override fun getScreen(): Screen? {
        return null
    }

    override fun createRootController(): BaseViewModel {
        return viewModel
    }
}
