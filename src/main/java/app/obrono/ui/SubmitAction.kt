/*
 * A callback with no arguments that casts the fragment's view model to CustomApiSignViewModel and
 * submits it.
 */
package app.obrono.ui

import com.welteza.app.ui.obroNoFlow.ObroNoFragment

class SubmitAction(
    private val fragment: ObroNoFragment
) : Function0<Unit> {

    override fun invoke() {
        (fragment.viewModel as CustomApiSignViewModel).submit()
    }
}
