package app.ui.callbacks2

import com.welteza.app.model.UpdateStrategy

/**
 * Reports a new update strategy, or that the update was dismissed.
 */
interface UpdateListener {

    fun onUpdateStrategyChanged(updateStrategy: UpdateStrategy)

    fun onUpdateDismissed()

    /** Long press on the version; hosts that offer no discover mode ignore it. */
    fun onDiscoverModeEnabled() {}
}
