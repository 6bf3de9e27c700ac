/*
 * A click callback that ignores the clicked view and submits the fragment's view model, cast to
 * CustomApiSignViewModel.
 */
package app.obrono.ui

import android.view.View
import com.welteza.app.ui.obroNoFlow.ObroNoFragment

class SubmitClickListener(
    private val fragment: ObroNoFragment
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        (fragment.viewModel as CustomApiSignViewModel).submit()
    }
}
