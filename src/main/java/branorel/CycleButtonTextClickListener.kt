/*
 * Plain function object for a view click that asks the fragment's test view model to cycle the
 * button text.
 */
package branorel

import android.view.View
import com.welteza.app.ui.branoRelFlow.BranoRelFragment

class CycleButtonTextClickListener(val fragment: BranoRelFragment): (View) -> Unit {

    override fun invoke(view: View) {
        fragment.testViewModel.cycleButtonText()
    }
}
