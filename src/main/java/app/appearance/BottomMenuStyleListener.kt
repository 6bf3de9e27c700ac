/*
 * Click handler that ignores the clicked view and asks AppearanceFragment to apply the bottom-menu
 * navigation style to the given fragment.
 */
package app.appearance

import android.view.View
import com.welteza.app.model.UINavigationStyle
import com.welteza.app.ui.appearanceFlow.AppearanceFragment

class BottomMenuStyleListener(val fragment: AppearanceFragment) : ((View) -> Unit) {

    override fun invoke(view: View) {
        AppearanceFragment.applyNavigationStyle(fragment, UINavigationStyle.BOTTOM_MENU)
    }

}
