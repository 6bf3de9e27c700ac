package talnevo

import app.analytics.events.ClickFilterVideoEvent
import android.widget.CompoundButton
import com.welteza.app.model.Screen
import com.welteza.app.ui.branoRelFlow.BranoRelFragment
import share.ShareFragment
import app.networktraffic.step1.ShareState

/**
 * The type picks the target. 0 expects FavouriteMatchesFilterFragment, 1 expects
 * BranoRelFragment, and any other value expects ShareFragment. A mismatched target throws
 * ClassCastException at the cast.
 */
class SwitchCheckListener(private val type: Int, private val target: Any) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when(this.type) {
            0 -> {
                val fragment = this.target as FavouriteMatchesFilterFragment
                FavouriteMatchesFilterFragment.EMPTY_ID
                with(fragment.viewModel) {
                    filterFlow.value = filterFlow.value.changeOnlyWithVideo(isChecked)

                    // An event is tracked on every toggle, carrying the new checked state.
                    appReport.track(ClickFilterVideoEvent(Screen.FAVOURITES, isChecked))
                }
            }
            1 -> {
                val fragment1 = this.target as BranoRelFragment
                val companion = BranoRelFragment.EMPTY_ID
                val viewModel = fragment1.testViewModel
                viewModel.stateHolder.buttonHolder.isLoading = isChecked
                viewModel.pushState()
            }
            else -> {
                val fragment2 = this.target as ShareFragment
                val companion2 = ShareFragment.EMPTY_ID
                // Nothing happens while shareItem or hostsController is null.
                fragment2.shareItem?.let {
                    fragment2.hostsController?.apply {
                        val state = it.state
                        if (state is ShareState.Enabled) {
                             // Adding or removing the host runs only when the switch disagrees with the
                             // current host set, so a repeated event with the same state changes
                             // nothing.
                             if (state.hosts.contains(it.host) != isChecked) {
                                 if (isChecked) {
                                     addHost(it.host)
                                 } else {
                                     appendHost(it.host)
                                 }
                             }
                        } else if (state is ShareState.Disabled) {
                            // No action for the disabled state
                        }
                    }
                }
            }
        }
    }
}
