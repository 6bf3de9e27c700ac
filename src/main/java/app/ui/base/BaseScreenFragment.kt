/*
 * Fixes getViewModel to whatever createViewModel returns, so each screen's view model is a
 * BaseMessageViewModel, and routes its success dialog id to live matches.
 */
package app.ui.base

import androidx.viewbinding.ViewBinding
import app.ui.base3.DrawerInputFragment
import app.ui.base3.FocusViewModel
import app.ui.input2.ValidatedInputs
import com.welteza.app.model.navCmd.LiveMatchesNavCmd

abstract class BaseScreenFragment<VB : ViewBinding, VM : ValidatedInputs> : DrawerInputFragment<VB, VM>() {

    final override fun getViewModel(): FocusViewModel<VM> = createViewModel()

    abstract fun createViewModel(): BaseMessageViewModel<VM>

    override fun navigate(id: Int, data: Map<String, Any?>) {
        // super.navigate runs first for every id; only 4556 adds the jump to live matches with
        // forceOther set.
        super.navigate(id, data)
        when (id) {
            // Id of the success dialog shown by BaseMessageViewModel
            4556 -> {
                LiveMatchesNavCmd(forceOther = true).execute(this)
            }
        }
    }

}
