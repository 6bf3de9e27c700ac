/*
 * Click handlers for the favourite matches filter sheet, each a function object that receives the
 * tapped View. The text handlers reach the matching switch through the binding. The switch's own
 * checked-change listener, which the fragment sets, then changes the pending filter. Close and
 * configure-sports send a nav command through the fragment's view model. The time handlers replace
 * the time option in viewModel.filterFlow, and settingsLiveData maps that back into the marked
 * option. No handler here writes filterStore.
 */
package talnevo

import android.view.View
import com.welteza.app.model.TimeFilter
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import com.welteza.app.model.navCmd.ConfigureSportsNavCmd
import databinding.FavouriteMatchesFilterBinding

/** A tap on a row's text toggles the row's switch, whose listener then updates the filter. */
class OnlyLiveTextClickHandler(private val binding: FavouriteMatchesFilterBinding) : (View) -> Unit {
    /**
     * toggle flips whatever the switch currently shows, so tapping the text twice returns the
     * switch, and the filter, to where it started.
     */
    override fun invoke(view: View) = binding.onlyLiveSwitchCompat.toggle()
}

/**
 * Same pattern as the live row: the handler holds only the binding, not the fragment, so it works
 * from the switch alone.
 */
class HideCompletedTextClickHandler(private val binding: FavouriteMatchesFilterBinding) : (View) -> Unit {
    override fun invoke(view: View) = binding.hideCompletedSwitchCompat.toggle()
}

class OnlyWithVideoTextClickHandler(private val binding: FavouriteMatchesFilterBinding) : (View) -> Unit {
    override fun invoke(view: View) = binding.onlyWithVideoSwitchCompat.toggle()
}

class OnlyWithTimelineTextClickHandler(private val binding: FavouriteMatchesFilterBinding) : (View) -> Unit {
    override fun invoke(view: View) = binding.onlyWithTimelineSwitchCompat.toggle()
}

class OnlyWithStatisticsTextClickHandler(private val binding: FavouriteMatchesFilterBinding) : (View) -> Unit {
    override fun invoke(view: View) = binding.onlyWithStatisticsSwitchCompat.toggle()
}

/** Closes the sheet without saving the pending filter. */
class CloseClickHandler(private val fragment: FavouriteMatchesFilterFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.viewModel.navigate(DismissDialogNavCmd())
}

/** Opens the sport list filtering screen. */
class ConfigureSportsClickHandler(private val fragment: FavouriteMatchesFilterFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.viewModel.navigate(ConfigureSportsNavCmd())
}

/** Puts the time option into the pending filter; it is stored only by Show. */
open class TimeFilterClickHandler(
    private val fragment: FavouriteMatchesFilterFragment,
    private val timeFilter: TimeFilter
) : (View) -> Unit {
    /**
     * Handlers read the view model through the fragment at click time, so the Koin delegate
     * resolves it then rather than when the handler is built.
     */
    override fun invoke(view: View) {
        // The current pending filter is read and replaced in one step; the stored filter in
        // filterStore is not consulted.
        val filterFlow = fragment.viewModel.filterFlow
        // Assigning value emits the new filter to collectors, so settingsLiveData marks only the
        // chosen option, for example FOR_6H makes just the 6h text visible.
        filterFlow.value = filterFlow.value.changeTimeFilter(timeFilter)
    }
}

/**
 * Each subclass only fixes one TimeFilter constant, so the fragment builds a handler per option
 * from the fragment alone.
 */
class TimeFilterTodayClickHandler(fragment: FavouriteMatchesFilterFragment) : TimeFilterClickHandler(fragment, TimeFilter.TODAY)
class TimeFilter2hClickHandler(fragment: FavouriteMatchesFilterFragment) : TimeFilterClickHandler(fragment, TimeFilter.FOR_2H)
class TimeFilter6hClickHandler(fragment: FavouriteMatchesFilterFragment) : TimeFilterClickHandler(fragment, TimeFilter.FOR_6H)
class TimeFilter12hClickHandler(fragment: FavouriteMatchesFilterFragment) : TimeFilterClickHandler(fragment, TimeFilter.FOR_12H)
class TimeFilter24hClickHandler(fragment: FavouriteMatchesFilterFragment) : TimeFilterClickHandler(fragment, TimeFilter.FOR_24H)
class TimeFilter3dClickHandler(fragment: FavouriteMatchesFilterFragment) : TimeFilterClickHandler(fragment, TimeFilter.FOR_3D)
class TimeFilterWeekClickHandler(fragment: FavouriteMatchesFilterFragment) : TimeFilterClickHandler(fragment, TimeFilter.FOR_WEEK)
