/*
 * Writes the checkbox state into the fragment view model's filter, replacing filterFlow's value
 * with changeHideCompleted applied to the current one.
 */
package talnevo

import android.widget.CompoundButton

class HideCompletedCheckListener(private val fragment: FavouriteMatchesFilterFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        FavouriteMatchesFilterFragment.EMPTY_ID
        with(fragment.viewModel) {
            filterFlow.value = filterFlow.value.changeHideCompleted(isChecked)
        }
    }
}
