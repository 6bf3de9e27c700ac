package peldaBex

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import adapter.BaseListAdapter
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import app.binding.RecyclerHeaderBinding
import app.drive.Sport
import listeners.SportClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.common.util.setOnClickAction

class SelectSportDialog :
    BaseBottomSheetDialogFragment<RecyclerHeaderBinding>(),
    SportClickListener {

    private val viewModel by viewModel<SelectSportViewModel>()

    private val sportsAdapter = BaseListAdapter(this)

    override fun getScreenConfig(): BaseViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerHeaderBinding =
        RecyclerHeaderBinding.inflate(inflater, container, false)

    override fun setupObservers() {
        super.setupObservers()
        // viewItems is nullable, and null emissions are skipped, so the adapter keeps showing its
        // last list instead of being cleared.
        viewModel.viewItems?.observe(viewLifecycleOwner) {
            if (it != null) {
                sportsAdapter.submitList(it)
            }
        }
    }

    override fun onBindingCreated(binding: RecyclerHeaderBinding, savedInstanceState: Bundle?) {
        binding.listView.adapter = sportsAdapter
        binding.listView.layoutManager = WrappedLinearLayoutManager(context, maxItemsToScroll = 6)

        binding.headerImage.setOnClickAction {
            // dismissAllowingStateLoss lets the close tap work even after the state has been
            // saved; the dismissal is then simply not restored.
            dismissAllowingStateLoss()
        }

        binding.titleText.setOnClickAction {
            viewModel.selectInitialSport()
        }
    }

    override fun onSportClick(sport: Sport) {
        viewModel.selectSport(sport)
    }

    override fun onBottomSheetCreated(
        bottomSheetView: View,
        bottomSheetBehavior: BottomSheetBehavior<*>
    ) {
        // A transparent sheet container means only the inflated layout's own background is drawn.
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        // Opens fully expanded rather than at the peek height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        val runnable = Runnable { bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED }
        // post queues the runnable on the view's message queue, so it runs after the current
        // layout pass rather than immediately.
        bottomSheetView.post(runnable)
    }
}
