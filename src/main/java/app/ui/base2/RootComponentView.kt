/*
 * Root contract: select a tab, optionally from a deeplink, reset, reach the top bar.
 */
package app.ui.base2

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import topbar.RealTopBarComponent

interface RootComponentView : BackHandlerOwner {
    fun selectTab(index: Int, initialDeeplink: Boolean = false)
    fun reset()
    fun topBarComponent(): RealTopBarComponent
}
