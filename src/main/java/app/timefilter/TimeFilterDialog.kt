/*
 * Bottom-sheet dialog that lets the user pick a time window for the champ-matches list. Each timed
 * option writes a copy of the repository's current filter with the new TimeFilter, reports an
 * analytics event and closes the sheet. The ALL option resets the filter without an event and
 * closes through a DismissDialogNavCmd. Observed filterState decides which option icons are
 * visible, and the sheet is sized once after its first layout.
 */
package app.timefilter

import android.graphics.Color
import androidx.fragment.app.FragmentManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.kz.R
import com.welteza.app.model.Screen
import com.welteza.app.model.TimeFilter
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import app.analytics.events.FilterTimeClickEvent
import app.binding.CardGridBinding
import app.common.util.setOnClickAction
import app.common.util.setVisible
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TimeFilterDialog : BaseBottomSheetDialogFragment<CardGridBinding>() {

    private val viewModel by viewModel<TimeFilterViewModel>()

    /**
     * When the chosen filter equals the current one, nothing happens: no write, no event and no
     * dismiss, so the sheet stays open when the active option is tapped again.
     */
    private fun applyTimeFilter(timeFilter: TimeFilter) {
        val vm = viewModel
        val filterRepository = vm.champMatchesFilterRepository

        val currFilter = filterRepository.getFilter()

        if (currFilter.timeFilter != timeFilter) {
            // copy keeps every other filter field and changes only the time window.
            filterRepository.setFilter(currFilter.copy(timeFilter = timeFilter))

            vm.appReport.onEvent(
                FilterTimeClickEvent(
                    screen = Screen.CHAMP_MATCHES,
                    timeFilter = timeFilter
                )
            )

            // Allowing state loss avoids an exception when the click arrives after the host has
            // saved its instance state.
            dismissAllowingStateLoss()
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): CardGridBinding {
        return CardGridBinding.bind(inflater.inflate(R.layout.dialog_time_filter, parent, false))
    }

    override fun getScreenConfig(): BaseViewModel = viewModel

    override fun setupObservers() {
        super.setupObservers()

        viewModel.filterState.observe(viewLifecycleOwner) {
            // A null binding skips the update instead of failing.
            with(binding ?: return@observe) {
                iconImage5.setVisible(it.icon3dVisible)
                iconImage4.setVisible(it.icon2hVisible)
                iconImage6.setVisible(it.icon6hVisible)
                iconImage2.setVisible(it.icon12hVisible)
                iconImage3.setVisible(it.icon24hVisible)
                iconImage8.setVisible(it.iconWeekVisible)
                iconImage7.setVisible(it.iconTodayVisible)
            }
        }
    }

    override fun onBindingCreated(binding: CardGridBinding, savedInstanceState: Bundle?) {
        with(binding) {
            textValue3.setOnClickAction { applyTimeFilter(TimeFilter.FOR_3D) }
            textLabel2.setOnClickAction { applyTimeFilter(TimeFilter.FOR_2H) }
            textLabel3.setOnClickAction { applyTimeFilter(TimeFilter.FOR_6H) }
            textLabel1.setOnClickAction { applyTimeFilter(TimeFilter.FOR_12H) }
            textValue2.setOnClickAction { applyTimeFilter(TimeFilter.FOR_24H) }
            textLabel4.setOnClickAction { applyTimeFilter(TimeFilter.FOR_WEEK) }
            textValue4.setOnClickAction { applyTimeFilter(TimeFilter.TODAY) }

            // ALL is written even when it is already set, and no FilterTimeClickEvent is sent for
            // it.
            textValue1.setOnClickAction {
                viewModel.run {
                    val vm = viewModel
                    val filterRepository = vm.champMatchesFilterRepository

                    filterRepository.setFilter(filterRepository.getFilter().copy(timeFilter = TimeFilter.ALL))
                    navigate(DismissDialogNavCmd())
                }
            }

            // Closes the sheet and leaves the filter unchanged.
            iconImage1.setOnClickAction {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onBottomSheetCreated(bottomSheet: View, behavior: BottomSheetBehavior<*>) {
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)

        behavior.apply {
            // Opens fully expanded. BottomSheetBehavior rejects a half-expanded ratio of 1 or
            // more, so a value just below 1 makes the half-expanded state almost full height.
            state = BottomSheetBehavior.STATE_EXPANDED
            halfExpandedRatio = 0.9999999f
        }

        // Posted so that it runs after layout, when the height is measured. Capping maxHeight at
        // that height stops the sheet from growing past its first laid-out size.
        bottomSheet.post {
            behavior.maxHeight = bottomSheet.height
        }
    }

    companion object {
        /**
         * The class name is used as the fragment tag, so findFragmentByTag can find a dialog that
         * is already showing.
         */
        fun show(fragmentManager: FragmentManager) {
            TimeFilterDialog().show(fragmentManager, TimeFilterDialog::class.java.name)
        }
    }
}
