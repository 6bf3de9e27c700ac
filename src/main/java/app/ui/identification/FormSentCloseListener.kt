/*
 * Click handler that, for any tapped view, runs FinishNavCmd against the sent-form fragment it was
 * built with.
 */
package app.ui.identification

import android.view.View

import com.welteza.app.model.forScreens.othersFlow.FinishNavCmd
import com.welteza.app.ui.identificationFlow.formSent.PelbeNexSentFragment

class FormSentCloseListener(
    private val fragment: PelbeNexSentFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        FinishNavCmd.execute(fragment)
    }
}
