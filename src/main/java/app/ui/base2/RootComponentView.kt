package app.ui.base2

import com.arkivanov.essenty.backhandler.BackHandlerOwner as i_2
import topbar.RealTopBarComponent

interface RootComponentView : i_2 {
    /**
     * initialDeeplink defaults to false, so a plain tab switch need not pass it.
     */
    fun selectTab(index: Int, initialDeeplink: Boolean = false)
    fun reset()
    fun topBarComponent(): RealTopBarComponent
}
