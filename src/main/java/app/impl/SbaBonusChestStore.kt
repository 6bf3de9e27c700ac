package app.impl

import app.actions.BonusChestView
import com.welteza.app.model.SbaBonusChest
import kotlinx.coroutines.flow.MutableStateFlow

class SbaBonusChestStore : BonusChestView {

    /**
     * Null means no chest is shown; new collectors get the current chest at once.
     */
    private val shownChest = MutableStateFlow<SbaBonusChest?>(null)

    override val chestEvents = shownChest

    override fun showChest(sbaBonusChest: SbaBonusChest) {
        shownChest.value = sbaBonusChest
    }

    override fun dismissChest() {
        shownChest.value = null
    }
}
