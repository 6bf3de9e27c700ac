package ui.listener

import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.welteza.app.model.FavouriteMatchesFilter
import com.welteza.app.ui.branoRelFlow.BranoRelFragment
import talnevo.FavouriteMatchesFilterFragment

// key selects which of the listener's behaviours applies to target
class CheckedChangeListener(
    private val key: Int,
    private val target: Any,
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Called when the checked state of a compound button has changed.
     *
     * @param buttonView The compound button view whose state has changed.
     * @param isChecked  The new checked state of buttonView.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Any key other than 0 or 1 takes the test-widgets branch; a target of the wrong type for
        // its key throws ClassCastException.
        when (key) {
            // The chip's own listener sits in a private field of Chip, so it is read reflectively.
            0 -> (Chip::class.java.getDeclaredField("onCheckedChangeListener")
                .apply { isAccessible = true }
                .get(target as Chip) as CompoundButton.OnCheckedChangeListener?)
                ?.onCheckedChanged(buttonView, isChecked)
            1 -> {
                val filterState = (target as FavouriteMatchesFilterFragment).viewModel.filterFlow
                val value = filterState.value
                // Only a Full filter takes the new checked flag; any other filter value is left
                // unchanged.
                if (value is FavouriteMatchesFilter.Full) {
                    filterState.value = value.copy(onlyWithStatistics = isChecked)
                }
            }
            else -> {
                val viewModel = (target as BranoRelFragment).testViewModel
                // The flag is set in place before pushState, so the rebuilt state carries the new value.
                viewModel.stateHolder.buttonHolder.viewClickable = isChecked
                viewModel.pushState()
            }
        }
    }
}
