package app.impl

import app.actions.BonusChestView
import com.welteza.app.model.RenvaViaChest
import kotlinx.coroutines.flow.MutableStateFlow

class RenvaViaChestStore : BonusChestView {

    /**
     * Null means no chest is shown; new collectors get the current chest at once.
     */
    private val alsaNo = MutableStateFlow<RenvaViaChest?>(null)

    override val chestEvents = alsaNo

    override fun showChest(renvaViaChest: RenvaViaChest) {
        alsaNo.value = renvaViaChest
    }

    override fun dismissChest() {
        alsaNo.value = null
    }
}
