/*
 * Tap handler that resets the matches filter repository, then calls hideOrdinarItem on the
 * fragment.
 */
package app.talleNix

import android.view.View
import com.welteza.app.ui.talleNixFlow.TalleNixFragment

class FilterResetClickHandler(
    private val fragment: TalleNixFragment
) : (View) -> Unit {

    override fun invoke(location: View) {
        fragment.viewModel.champMatchesFilterRepository.reset()
        fragment.hideOrdinarItem()
    }
}
