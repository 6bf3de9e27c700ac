package app.renvavia

import app.ui.player.LoadingButtonModel
import com.welteza.app.model.SbaFreebet

class SbaBonusViewState(
    val levelIndex: Int,
    val isAvailable: Boolean,
    val levelNumber: String,
    val atLevelText: String,
    val moneyValueText: String,
    val moneyLabel: String,
    val cashbackValueText: String,
    val isButtonEnabled: Boolean,
    val loadingButtonModel: LoadingButtonModel,
    val isProgress: Boolean,
    val isReady: Boolean,
    val freebet: SbaFreebet?,
) {
    companion object {
        /**
         * Placeholder state before real data exists: unavailable, disabled button, empty texts,
         * index 0 and no freebet.
         */
        val EMPTY = SbaBonusViewState(0, false,"", "", "","","",false, LoadingButtonModel.DEFAULT, false, false, null)
    }
}
