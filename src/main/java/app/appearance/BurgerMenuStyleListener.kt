/*
 * Click handler that ignores the clicked view and asks AppearanceFragment to apply the burger-menu
 * navigation style to the given fragment.
 */
package app.appearance

import android.view.View
import com.welteza.app.model.UINavigationStyle
import com.welteza.app.ui.appearanceFlow.AppearanceFragment

class BurgerMenuStyleListener(val fragment: AppearanceFragment) : ((View) -> Unit) {

    override fun invoke(view: View) {
        AppearanceFragment.applyNavigationStyle(fragment, UINavigationStyle.BURGER_MENU)
    }

}
