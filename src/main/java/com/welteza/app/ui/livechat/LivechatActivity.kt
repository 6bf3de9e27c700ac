/*
 * Activity hosting the live chat screen, with its own layout and a theme chosen per UI theme.
 */
package com.welteza.app.ui.livechat

import androidx.navigation.NavController
import com.welteza.app.R
import com.welteza.app.model.forUISettings.UITheme
import com.welteza.app.uiCore.BaseActivityOld

class LivechatActivity : BaseActivityOld() {

    override fun getSetContentLayoutResId(): Int = R.layout.activity_livechat

    /**
     * Returns null, so no navigation controller is offered to the base activity.
     */
    override fun getNavController(): NavController? = null

    /**
     * No else branch, so every UITheme value must be listed here for this to compile.
     */
    override fun styleResIdForUITheme(uiTheme: UITheme): Int =
        when (uiTheme) {
            UITheme.LIGHT -> R.style.Livechat_Light
            UITheme.DARK -> R.style.Livechat_Dark
        }
}
