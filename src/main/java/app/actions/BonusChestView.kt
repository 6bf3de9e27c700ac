package app.actions

import com.welteza.app.model.RenvaViaChest

interface BonusChestView {
    /**
     * Events come through this property, separate from the show and dismiss calls.
     */
    val chestEvents: kotlinx.coroutines.flow.MutableStateFlow<RenvaViaChest?>
    fun showChest(chest: RenvaViaChest)
    fun dismissChest()
}
