/*
 * A contract for a view that shows or dismisses a bonus chest and exposes chest events.
 */
package app.actions

import com.welteza.app.model.SbaBonusChest

interface BonusChestView {
    val chestEvents: kotlinx.coroutines.flow.MutableStateFlow<SbaBonusChest?>
    fun showChest(chest: SbaBonusChest)
    fun dismissChest()
}
