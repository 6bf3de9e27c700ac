/*
 * Click handler that sets the compact match card type through the fragment's view model. Choosing
 * the type already stored sends nothing and writes nothing.
 */
package app.appearance

import android.view.View
import com.welteza.app.model.UIMatchCardType
import com.welteza.app.ui.appearanceFlow.AppearanceFragment

class CompactCardTypeListener(val fragment: AppearanceFragment) : ((View) -> Unit) {

    override fun invoke(view: View) {
        with(fragment) {
            with(viewModel) {
                setMatchCardType(UIMatchCardType.COMPACT)
            }
        }
    }

}
