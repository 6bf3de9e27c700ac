/*
 * Shows the drive winners table as a list with pull-to-refresh, driven by WinnersTableViewModel.
 * The fragment watches two LiveData streams of the view model: it passes list items to a
 * BaseListAdapter and mirrors the loading flag onto the swipe refresh spinner. Both a refresh
 * gesture and action 4100 call reset on the view model's driveRepository. Results come back only
 * through the observed streams and are never read directly here.
 */
package app.drive.winnersTable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import actions.Action
import actions.ActionListener
import actions.dispatchAction
import app.app.binding.FragmentDriveTabWinnersTableBinding
import app.common.util.applyRefreshColors
import app.common.util.setNoOverScroll
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import adapter.BaseListAdapter
import com.welteza.app.model.Screen
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class WinnersTableFragment : BaseFragment<FragmentDriveTabWinnersTableBinding>(), ActionListener {

    /**
     * Koin resolves the view model lazily, and createRootController and every other use read the
     * same value.
     */
    private val viewModelLazy: Lazy<WinnersTableViewModel> = viewModel<WinnersTableViewModel>()
    private val adapter = BaseListAdapter(this)

    override fun getScreen(): Screen = Screen.DRIVE_WINNERS_TABLE

    override fun createRootController(): BaseViewModel = viewModelLazy.value

    override fun attachChildControllers() {
        super.attachChildControllers()
        // Null emissions are skipped, so the last submitted list stays on screen.
        viewModelLazy.value.winnersTableLiveData.observe(viewLifecycleOwner) {
            it?.let { items -> adapter.submitList(items) }
        }
        viewModelLazy.value.loadingState.observe(viewLifecycleOwner) {
            // binding may be null when this fires, in which case the loading state is dropped.
            it?.let { refreshing -> binding?.swipeRefreshLayout?.isRefreshing = refreshing }
        }
    }

    override fun onBindingCreated(binding: FragmentDriveTabWinnersTableBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        initSwipeRefreshLayout(binding)
        initRecyclerView(binding)
    }

    private fun initSwipeRefreshLayout(binding: FragmentDriveTabWinnersTableBinding) {
        with(binding.swipeRefreshLayout) {
            applyRefreshColors(activity)
            // The gesture itself only resets the repository; the spinner is switched off by the
            // view model when the repository's state emits next.
            setOnRefreshListener { viewModelLazy.value.driveRepository.reset() }
        }
    }

    private fun initRecyclerView(binding: FragmentDriveTabWinnersTableBinding) {
        with(binding.contentRecyclerView) {
            layoutManager = WrappedLinearLayoutManager(this@WinnersTableFragment.context)
            adapter = this@WinnersTableFragment.adapter
            setNoOverScroll()
        }
    }

    override fun handleAction(action: Action) {
        // For action 4100 the loading flag is cleared at once and the repository is reset, the
        // same reset that pull-to-refresh performs.
        action.dispatchAction(4100, this) {
            viewModelLazy.value.loadingLiveData.postValue(false)
            viewModelLazy.value.driveRepository.reset()
        }
    }

    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?): FragmentDriveTabWinnersTableBinding {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return FragmentDriveTabWinnersTableBinding.inflate(inflater, root, false)
    }

}
