package talnevo

import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import com.welteza.app.model.FavouriteMatchesFilter
import com.welteza.app.ui.branoRelFlow.BranoRelFragment

/**
 * The type picks the target. 0 expects FavouriteMatchesFilterFragment and any other value expects
 * BranoRelFragment. A different fragment throws ClassCastException at the cast.
 */
class FullFilterCheckListener(private val type: Int, private val target: Fragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when(this.type) {
            0 -> {
                val fragment = this.target as FavouriteMatchesFilterFragment
                FavouriteMatchesFilterFragment.EMPTY_ID
                with(fragment.viewModel) {
                    val filter = filterFlow.value
                    // Only a Full filter takes this toggle; other filter kinds ignore it.
                    if (filter is FavouriteMatchesFilter.Full) {
                        filterFlow.value = filter.copy(onlyWithTimeline = isChecked)
                    }
                }
            }
            else -> {
                val fragment = this.target as BranoRelFragment
                val companion = BranoRelFragment.EMPTY_ID
                val viewModel = fragment.testViewModel
                viewModel.stateHolder.buttonHolder.enabled = isChecked
                viewModel.pushState()
            }
        }
    }
}
