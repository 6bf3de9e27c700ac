package app.ui.callbacks2

import com.welteza.app.model.System2

interface SystemItemListener {
    /**
     * Called with the single System2.Item the user selected from the list.
     */
    fun onItemSelected(item: System2.Item)
}
