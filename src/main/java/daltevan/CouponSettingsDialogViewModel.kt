package daltevan

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.ui.base3.BaseViewModel
import com.welteza.app.model.Screen
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.model.User
import kotlinx.coroutines.flow.combine
import app.bet.settings2.SettingsContentBuilder
import adapter.ListItem
import app.domain.auth.UserSession
import app.contracts.BalanceStore
import app.contracts.CoefficientChangeSettings
import java.math.BigDecimal

internal class CouponSettingsDialogViewModel(
    screen: Screen,
    changeSettings: CoefficientChangeSettings,
    betSettings: BalanceStore,
    userProvider : UserSession,
    settingsContentBuilder: SettingsContentBuilder
) : BaseViewModel() {

    /**
     * combine hands the values over in the order the flows are listed, and the lambda reads them
     * by that index, so reordering the flows changes what each cast receives. Nothing is emitted
     * until every flow has produced a value. The zero timeout stops collection as soon as no
     * observer is active.
     */
    @Suppress("UNCHECKED_CAST")
    val contentLiveData: LiveData<List<ListItem>> = combine<Any?, List<ListItem>>(
        userProvider.observeUser(),
        betSettings.updatingFlow,
        betSettings.availableFlow,
        betSettings.totalBalanceFlow,
        betSettings.isWithdrawalEnabledFlow,
        changeSettings.autoAcceptFlow,
        changeSettings.coefficientFlow,
        betSettings.isBalanceUpdatingFlow
    ) { array ->
        settingsContentBuilder.buildContent(
            array[0] as? User,
            Screen.COUPON_SETTINGS,
            screen,
            (array[1] as BalanceStore.LoginBoundValue<BigDecimal>).value,
            (array[2] as BalanceStore.LoginBoundValue<BigDecimal>).value,
            (array[3] as BalanceStore.LoginBoundValue<BigDecimal>).value,
            (array[7] as BalanceStore.LoginBoundValue<Boolean>).value,
            array[4] as Boolean,
            array[5] as Boolean,
            array[6] as StrategyOfChangedCoefficient,
        ) as List<ListItem>
    }.asLiveData(coroutineContext, 0L)
}
