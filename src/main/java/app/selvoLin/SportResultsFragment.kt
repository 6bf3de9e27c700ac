package app.selvoLin

import adapter.BaseListAdapter
import adapter.ListItem
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import app.common.util.applyRefreshColors
import app.drive.Match
import app.drive.Sport
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import app.ui.callbacks2.ScreenEventListener
import app.ui.card.Refreshable
import com.welteza.app.kz.databinding.FragmentSelvoLinBinding
import com.welteza.app.model.Screen
import com.welteza.app.ui.resultsFlow.ResultsFragment
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import actions.Action
import actions.ActionListener
import actions.handle
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SportResultsFragment : BaseFragment<FragmentSelvoLinBinding>(), ActionListener, ScreenEventListener, Refreshable {

    internal val viewModel by viewModel<SportResultsViewModel> {
        // Both branches throw if arguments are missing. The newer branch also throws when
        // readSport returns null, and the older one throws on a failed cast.
        val sport: Serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BundleCompat.getSerializable(requireArguments(), "SelvoLinFragment_sport", Sport::class.java)!!
        } else {
            requireArguments().getSerializable("SelvoLinFragment_sport") as Sport
        }
        // This throws ClassCastException unless the fragment sits inside ResultsFragment. It runs
        // lazily on first viewModel access.
        parametersOf(sport, (parentFragment as ResultsFragment).viewModel.sportResultsFilterRepository)
    }

    val matchesAdapter = BaseListAdapter(this)

    companion object {
        /** The sport travels in the arguments under the key the view model definition reads. */
        fun create(sport: Sport): SportResultsFragment = SportResultsFragment().apply {
            arguments = Bundle().apply { putSerializable("SelvoLinFragment_sport", sport) }
        }
    }

    override fun refresh() {
        binding?.matchesRecyclerView?.let {
            // This is true only for an empty adapter. A null adapter gives null, so the scroll
            // still happens.
            val hasFewItems = it.adapter?.itemCount == 0

            if (!hasFewItems) {
                it.scrollToPosition(0)
            }
        }
    }

    override fun attachChildControllers() {
        super.attachChildControllers()
        viewModel.viewItems.observe(viewLifecycleOwner) {
            // Null emissions are skipped. The cast to List<ListItem> is unchecked.
            @Suppress("UNCHECKED_CAST") val list = (it ?: return@observe) as List<ListItem>
            matchesAdapter.setItems(list)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            val isLoading = (it ?: return@observe) as Boolean
            binding?.root?.isRefreshing = isLoading
        }
    }

    override fun onBindingCreated(binding: FragmentSelvoLinBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.root.applyRefreshColors(activity)
        // Pull-to-refresh uses the same load(true) call as the 4100 action.
        binding.root.setOnRefreshListener { viewModel.load(true) }

        binding.matchesRecyclerView.apply {
            adapter = matchesAdapter
            layoutManager = WrappedLinearLayoutManager(this@SportResultsFragment.context)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSelvoLinBinding =
        FragmentSelvoLinBinding.inflate(inflater, container, false)

    override fun createRootController(): BaseViewModel = viewModel

    override fun getScreen(): Screen? = null

    override fun onEvent(item: Match) {
        viewModel.navigateTo(item)
    }

    override fun handleAction(action: Action) {
        // Only actions for 4100 trigger a reload here.
        action.handle(4100, this) {
            viewModel.load(true)
        }
    }
}
