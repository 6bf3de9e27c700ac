package talnevo

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import databinding.FavouriteMatchesFilterBinding
import ui.listener.CheckedChangeListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.tasks2.DispatchRunnable
import app.common.util.setEnabledState
import app.common.util.setOnClickAction
import app.common.util.setVisible

/**
 * This bottom sheet edits a pending filter in filterFlow. Show saves that filter to filterStore,
 * and Reset clears the store; both then dismiss the sheet.
 */
class FavouriteMatchesFilterFragment : BaseBottomSheetDialogFragment<FavouriteMatchesFilterBinding>() {

    companion object {
        const val EMPTY_ID = 0
    }

    /**
     * The Koin delegate resolves the view model on first access. The check listeners reach it
     * through this property.
     */
    val viewModel: FavouriteMatchesFilterViewModel by viewModel()

    override fun getScreenConfig(): BaseViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FavouriteMatchesFilterBinding {
        return FavouriteMatchesFilterBinding.inflate(inflater, parent, false)
    }

    override fun setupObservers() {
        super.setupObservers()
        // The observer is skipped if settingsLiveData is null. Updates are also ignored for a null
        // value or a released binding.
        viewModel.settingsLiveData?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                EMPTY_ID
                binding?.let { binding ->
                    binding.apply {
                        // Setting isChecked here fires the check listeners when the state actually
                        // changes, which writes back into filterFlow. An unchanged value makes
                        // setChecked a no-op, which prevents a feedback loop.
                        onlyLiveSwitchCompat.isChecked = it.isMatchTypeOnlyLive
                        hideCompletedSwitchCompat.isChecked = it.isHideCompletedChecked
                        onlyWithVideoSwitchCompat.isChecked = it.isOnlyWithVideoChecked
                        onlyWithTimelineSwitchCompat.isChecked = it.isOnlyWithTimelineChecked
                        onlyWithStatisticsSwitchCompat.isChecked = it.isOnlyWithStatisticsChecked

                        timeFilterTodayTextView.setVisible(it.isTimeFilterTodayVisible)
                        timeFilter2hTextView.setVisible(it.isTimeFilter2hVisible)
                        timeFilter6hTextView.setVisible(it.isTimeFilter6hVisible)
                        timeFilter12hTextView.setVisible(it.isTimeFilter12hVisible)
                        timeFilter24hTextView.setVisible(it.isTimeFilter24hVisible)
                        timeFilter3dTextView.setVisible(it.isTimeFilter3dVisible)
                        timeFilterWeekTextView.setVisible(it.isTimeFilterWeekVisible)

                        // The text, icon and switch of each row are enabled and disabled together,
                        // so a row never looks half-active.
                        onlyWithStatisticsTextView.setEnabledState(it.isOnlyWithStatisticsEnabled)
                        onlyWithStatisticsImageView.setEnabledState(it.isOnlyWithStatisticsEnabled)
                        onlyWithStatisticsSwitchCompat.setEnabledState(it.isOnlyWithStatisticsEnabled)

                        onlyWithTimelineTextView.setEnabledState(it.isOnlyWithTimelineEnabled)
                        onlyWithTimelineImageView.setEnabledState(it.isOnlyWithTimelineEnabled)
                        onlyWithTimelineSwitchCompat.setEnabledState(it.isOnlyWithTimelineEnabled)

                        velriTixTextView.setEnabledState(it.isConfigureSportsEnabled)
                        velriTixImageView.setEnabledState(it.isConfigureSportsEnabled)
                        velriTixChevronView.setEnabledState(it.isConfigureSportsEnabled)
                    }
                }
            }
        })
    }

    override fun onBindingCreated(binding: FavouriteMatchesFilterBinding, savedInstanceState: Bundle?) {
        binding.apply {
            onlyLiveTextView.setOnClickAction(OnlyLiveTextClickHandler(binding))
            onlyLiveSwitchCompat.setOnCheckedChangeListener(MatchTypeCheckListener(this@FavouriteMatchesFilterFragment))
            hideCompletedTextView.setOnClickAction(HideCompletedTextClickHandler(binding))
            hideCompletedSwitchCompat.setOnCheckedChangeListener(HideCompletedCheckListener(this@FavouriteMatchesFilterFragment))
            onlyWithVideoTextView.setOnClickAction(OnlyWithVideoTextClickHandler(binding))
            onlyWithVideoSwitchCompat.setOnCheckedChangeListener(SwitchCheckListener(0, this@FavouriteMatchesFilterFragment))
            onlyWithTimelineTextView.setOnClickAction(OnlyWithTimelineTextClickHandler(binding))
            onlyWithTimelineSwitchCompat.setOnCheckedChangeListener(FullFilterCheckListener(0, this@FavouriteMatchesFilterFragment))
            onlyWithStatisticsTextView.setOnClickAction(OnlyWithStatisticsTextClickHandler(binding))
            onlyWithStatisticsSwitchCompat.setOnCheckedChangeListener(CheckedChangeListener(1, this@FavouriteMatchesFilterFragment))

            // The pending filter is persisted only here. Closing the sheet any other way leaves
            // filterStore unchanged.
            showButton.setOnClickAction {
                EMPTY_ID
                with(viewModel) {
                    val filter = this.filterFlow.value
                    this.filterStore.setFilter(filter)
                    this.navigate(DismissDialogNavCmd())
                }
            }
            // Reset clears the stored filter but leaves filterFlow untouched, then dismisses the
            // sheet.
            resetButton.setOnClickAction {
                EMPTY_ID
                with(viewModel) {
                    this.filterStore.reset()
                    this.navigate(DismissDialogNavCmd())
                }
            }

            closeButton.setOnClickAction(CloseClickHandler(this@FavouriteMatchesFilterFragment))
            timeFilterTodayTextView.setOnClickAction(TimeFilterTodayClickHandler(this@FavouriteMatchesFilterFragment))
            timeFilter2hTextView.setOnClickAction(TimeFilter2hClickHandler(this@FavouriteMatchesFilterFragment))
            timeFilter6hTextView.setOnClickAction(TimeFilter6hClickHandler(this@FavouriteMatchesFilterFragment))
            timeFilter12hTextView.setOnClickAction(TimeFilter12hClickHandler(this@FavouriteMatchesFilterFragment))
            timeFilter24hTextView.setOnClickAction(TimeFilter24hClickHandler(this@FavouriteMatchesFilterFragment))
            timeFilter3dTextView.setOnClickAction(TimeFilter3dClickHandler(this@FavouriteMatchesFilterFragment))
            timeFilterWeekTextView.setOnClickAction(TimeFilterWeekClickHandler(this@FavouriteMatchesFilterFragment))
            velriTixTextView.setOnClickAction(ConfigureSportsClickHandler(this@FavouriteMatchesFilterFragment))
        }
    }

    override fun onBottomSheetCreated(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>) {
        // The sheet container is made transparent so only the inflated layout's own background is
        // drawn.
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)

        bottomSheetBehavior.apply {
            setState(3)
            setHalfExpandedRatio(0.9999999f)
            // Posting defers the runnable until the view is attached and the current layout pass
            // has finished.
            bottomSheetView.post(DispatchRunnable(bottomSheetBehavior, BottomSheetBehavior.STATE_HIDDEN, bottomSheetView))
        }
    }
}
