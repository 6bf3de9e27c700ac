/*
 * Click handler that sets the match card type to MODERN through the owning fragment's view model.
 */
package app.ui.guideMatchType

import android.view.View
import com.welteza.app.model.UIMatchCardType

class ModernTypeClickListener(private val owner: GuideMatchTypeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.viewModel.setMatchCardType(UIMatchCardType.MODERN)
    }
}
