/*
 * Click handler that ignores the clicked view and asks AppearanceFragment to apply the light theme
 * to the given fragment.
 */
package app.appearance

import android.view.View
import com.welteza.app.model.UITheme
import com.welteza.app.ui.appearanceFlow.AppearanceFragment

class LightThemeListener(val fragment: AppearanceFragment) : ((View) -> Unit) {

    override fun invoke(view: View) {
        AppearanceFragment.applyTheme(fragment, UITheme.LIGHT)
    }

}
