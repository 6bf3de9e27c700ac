/*
 * Click handler that ignores the clicked view and asks AppearanceFragment to apply the dark theme
 * to the given fragment.
 */
package app.appearance

import android.view.View
import com.welteza.app.model.UITheme
import com.welteza.app.ui.appearanceFlow.AppearanceFragment

class DarkThemeListener(val fragment: AppearanceFragment) : ((View) -> Unit) {

    override fun invoke(view: View) {
        AppearanceFragment.applyTheme(fragment, UITheme.DARK)
    }

}
