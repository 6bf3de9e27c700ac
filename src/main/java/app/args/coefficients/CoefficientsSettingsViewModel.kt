/*
 * Maps the balance store's withdrawal-enabled flow into LiveData of coefficient settings items,
 * rebuilding the item list on each emission.
 */
package app.args.coefficients

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.contracts.BalanceStore
import app.ui.base3.BaseViewModel
import app.ui.coefficients.CoefficientsItemsProvider
import com.welteza.app.model.Screen
import kotlinx.coroutines.flow.map

class CoefficientsSettingsViewModel(
    gameSettings: BalanceStore,
    coefficientsSettingsContentMapper: CoefficientsItemsProvider,
) : BaseViewModel() {

    /**
     * The zero timeout in asLiveData stops upstream collection as soon as the last observer goes
     * inactive, and it restarts when one becomes active again.
     */
    val content = gameSettings.isWithdrawalEnabledFlow
        .map { isBalanceAvailable ->
            coefficientsSettingsContentMapper.buildItems(
                Screen.COEFFICIENTS_SETTINGS,
                isBalanceAvailable,
                null,
            )
        }
        .asLiveData(viewModelScope.coroutineContext, 0L)
}
