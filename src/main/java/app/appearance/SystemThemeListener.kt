package app.appearance

import android.view.View
import com.welteza.app.model.UITheme
import com.welteza.app.ui.appearanceFlow.AppearanceFragment

/**
 * Applies the theme that follows the system setting.
 */
class SystemThemeListener(val fragment: AppearanceFragment) : ((View) -> Unit) {

    override fun invoke(view: View) {
        AppearanceFragment.applyTheme(fragment, UITheme.SYSTEM)
    }

}
