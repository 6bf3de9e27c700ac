/*
 * Navigates away from the selfie-sent screen by running FinishNavCmd on the given fragment
 * whenever the view is clicked.
 */
package app.identification

import android.view.View
import com.welteza.app.model.forScreens.othersFlow.FinishNavCmd
import com.welteza.app.ui.identificationFlow.selfieSent.IdentificationSelfieSentFragment

class FinishSelfieSentOnClick(
    private val fragment: IdentificationSelfieSentFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        FinishNavCmd.execute(fragment)
    }
}
