/*
 * Tap handler that opens the time filter dialog through view model navigation, then calls
 * hideOrdinarItem on the fragment.
 */
package app.talleNix

import android.view.View
import com.welteza.app.model.navCmd.TimeFilterDialogNavCmd
import com.welteza.app.ui.talleNixFlow.TalleNixFragment

class TimeFilterDialogClickHandler(
    private val fragment: TalleNixFragment
) : (View) -> Unit {

    override fun invoke(location: View) {
        fragment.viewModel.navigate(TimeFilterDialogNavCmd)
        fragment.hideOrdinarItem()
    }
}
