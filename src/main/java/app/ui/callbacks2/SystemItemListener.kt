package app.ui.callbacks2

import com.welteza.app.model.SystemBet

interface SystemItemListener {
    /**
     * Called with the single SystemBet.Item the user selected from the list.
     */
    fun onItemSelected(item: SystemBet.Item)
}
