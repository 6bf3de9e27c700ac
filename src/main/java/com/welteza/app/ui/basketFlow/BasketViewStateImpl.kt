/*
 * Holds bet state for a basket shown as ordinar, express or system, keeping one part model per
 * type. Every bet controller query is delegated to the part model that basketType selects. The
 * delegate is chosen on each call, so reassigning basketType switches all those answers at once
 * while each model keeps its own state. getBasketInfoModel builds the header text, colours and
 * system variant list for the active type. recalculateBalances and checkSelectedBalance refresh
 * all three models, not only the active one, and report whether anything changed.
 */
package com.welteza.app.ui.basketFlow

import android.app.Application
import android.content.Context
import androidx.core.content.ContextCompat
import com.welteza.app.R
import com.welteza.app.model.Basket
import com.welteza.app.model.BasketType
import com.welteza.app.model.BetCurrency
import com.welteza.app.model.MatchStatus
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.OrdinarBundle
import com.welteza.app.model.getUserBetBalance
import com.welteza.app.model.getUserCurrency
import com.welteza.app.model.normalStakesSize
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.ui.basketFlow.common.ExpressBetPartModel
import com.welteza.app.ui.basketFlow.common.OrdinarBetPartModel
import com.welteza.app.ui.basketFlow.common.SystemBetPartModel
import com.welteza.app.ui.basketFlow.item.SystemVariantItem
import com.welteza.app.ui.common.component.betController.impl.AbstractBetControllerViewState
import com.welteza.app.ui.common.component.betController.viewState.BalanceButtonViewState
import com.welteza.app.ui.common.component.betController.viewState.BalanceContentViewState
import com.welteza.app.ui.common.component.betController.viewState.BaseBetActionsViewState
import com.welteza.app.ui.common.component.betController.viewState.PossibleWinningViewState
import com.welteza.app.ui.common.component.betController.viewState.SettingsButtonViewState
import com.welteza.app.ui.common.component.betController.viewState.SettingsContentViewState
import com.welteza.app.ui.common.component.betController.viewState.StrategyContentViewState
import com.welteza.app.uiCore.widget.amountViewController.AmountViewState
import com.welteza.app.util.getColorFromAttr
import com.welteza.app.util.getStringSafety

class BasketViewStateImpl(
    var basketType: BasketType,
    var basket: Basket,
    private val olimpAppEnvironment: OlimpAppEnvironment,
    ordinarBundle: OrdinarBundle,
    remoteSettingsGetter: RemoteSettingsGetter,
    application: Application
) : BasketViewState {

    /**
     * Read once at construction, so getBetCurrency keeps returning this value even if the
     * environment's currency changes later.
     */
    private val betCurrency: BetCurrency = olimpAppEnvironment.getUserCurrency()

    override fun getBetCurrency(): BetCurrency = betCurrency

    val ordinarBetPartModel: OrdinarBetPartModel = OrdinarBetPartModel(
        visibleAddToBetButton = false,
        ordinarBundle = ordinarBundle,
        olimpAppEnvironment = olimpAppEnvironment,
        remoteSettingsGetter = remoteSettingsGetter,
        application = application
    )

    /**
     * The express and system models receive the basket instance given at construction; assigning a
     * new value to the basket property later does not change what they hold.
     */
    val expressBetPartModel: ExpressBetPartModel = ExpressBetPartModel(
        olimpAppEnvironment = olimpAppEnvironment,
        basket = basket,
        remoteSettingsGetter = remoteSettingsGetter,
        application = application
    )

    val systemBetPartModel: SystemBetPartModel = SystemBetPartModel(
        olimpAppEnvironment = olimpAppEnvironment,
        basket = basket,
        remoteSettingsGetter = remoteSettingsGetter,
        application = application
    )

    /**
     * True only when normalStakesSize is at least 1; this reads this class's basket property, not
     * the part models' basket.
     */
    override fun visibleBottomContent(): Boolean {
        return basket.normalStakesSize() > 0
    }

    /**
     * This getter and the ones below forward to betControllerViewState, which is resolved from
     * basketType on every call, so no delegate is cached.
     */
    override fun getAmountViewState(context: Context): AmountViewState {
        return betControllerViewState.getAmountViewState(context)
    }

    override fun getPossibleWinningsViewState(context: Context): PossibleWinningViewState {
        return betControllerViewState.getPossibleWinningsViewState(context)
    }

    override fun getBaseBetActionsViewState(): BaseBetActionsViewState {
        return betControllerViewState.getBaseBetActionsViewState()
    }

    override fun getBalanceButtonViewState(): BalanceButtonViewState {
        return betControllerViewState.getBalanceButtonViewState()
    }

    override fun getBalanceContentViewState(): BalanceContentViewState {
        return betControllerViewState.getBalanceContentViewState()
    }

    override fun getSettingsButtonViewState(): SettingsButtonViewState {
        return betControllerViewState.getSettingsButtonViewState()
    }

    override fun getSettingsContentViewState(): SettingsContentViewState {
        return betControllerViewState.getSettingsContentViewState()
    }

    override fun getStrategyContentViewState(): StrategyContentViewState {
        return betControllerViewState.getStrategyContentViewState()
    }

    override fun getBasketInfoModel(context: Context): BasketInfoModel {
        return when (basketType) {
            BasketType.ORDINAR -> getOrdinarBasketInfoModel(context)
            BasketType.EXPRESS -> getExpressBasketInfoModel(context)
            BasketType.SYSTEM -> getSystemBasketInfoModel(context)
        }
    }

    private fun getOrdinarBasketInfoModel(context: Context): BasketInfoModel {
        // The coefficient is the ordinar bundle's stake value, and it is enabled only while the
        // bundle's match status is NORMAL. The subtitle fields stay blank with zero colour and
        // alpha, and the popup is off.
        val value = ordinarBetPartModel.ordinarBundle().stake.getValue(olimpAppEnvironment)
        val isVisibleHint = ordinarBetPartModel.ordinarBundle().match.status == MatchStatus.NORMAL

        return BasketInfoModel(
            coefficientText = value,
            coefficientEnabled = isVisibleHint,
            titleText = context.getStringSafety(R.string.ordinar),
            titleCommentText = "",
            subtitleText = "",
            subtitleTextColor = 0,
            subtitleTextAlpha = 0F,
            enabledPopupWindow = false,
            popupWindowItems = emptyList()
        )
    }

    private fun getExpressBasketInfoModel(context: Context): BasketInfoModel {
        val basket = expressBetPartModel.basket()
        val normalStakesSize = basket.normalStakesSize()

        val value: String
        val title1: String
        val title2: String
        val title3: String
        val color: Int
        val progress: Float

        // An express needs at least two normal stakes. With 3, the comment is the events label and
        // 3 in parentheses, and the subtitle is empty. With 0 or 1, the coefficient is blank and
        // the subtitle warns of too few events in the variant3 colour.
        if (normalStakesSize > 1) {
            value = basket.expressCoefficientValue.getValue(olimpAppEnvironment)

            title1 = context.getStringSafety(R.string.express)
            title2 = "(" + context.getStringSafety(R.string.basket_events) + " " + normalStakesSize + ")"
            title3 = ""
            color = context.getColorFromAttr(R.attr.colorOnBackground)
            progress = 0.42f
        } else {
            value = ""

            title1 = context.getStringSafety(R.string.express) + ":"
            title2 = context.getStringSafety(R.string.basket_express_min_events)
            title3 = context.getStringSafety(R.string.not_enough_events)
            color = ContextCompat.getColor(context, R.color.variant3)
            progress = 0.8f
        }

        // progress is passed as subtitleTextAlpha: 0.42 in the valid branch and 0.8 in the warning
        // branch; coefficientEnabled is true in both.
        return BasketInfoModel(
            coefficientText = value,
            coefficientEnabled = true,
            titleText = title1,
            titleCommentText = title2,
            subtitleText = title3,
            subtitleTextColor = color,
            subtitleTextAlpha = progress,
            enabledPopupWindow = false,
            popupWindowItems = emptyList()
        )
    }

    private fun getSystemBasketInfoModel(context: Context): BasketInfoModel {
        val basket = systemBetPartModel.basket()
        val selectedVariant = systemBetPartModel.selectedVariant()

        val normalStakesSize = basket.normalStakesSize()

        val value: String
        val title1: String
        val title2: String
        val title3: String
        val color: Int
        val progress: Float
        val items: List<SystemVariantItem>
        // A system needs at least three normal stakes. With a selected variant of k = 2 and n = 3,
        // the title reads the system label, then 2, the 'of' label and 3. The comment adds the
        // variant's combinations count.
        if (normalStakesSize > 2) {
            value = ""
            title1 =
                context.getStringSafety(R.string.system) + ": " + selectedVariant.k + " " + context.getStringSafety(
                    R.string.basket_system_of
                ) + " " + selectedVariant.n
            title2 =
                context.getStringSafety(R.string.basket_system_variants_all) + " " + selectedVariant.combinations
            title3 = ""
            color = context.getColorFromAttr(R.attr.colorOnBackground)
            progress = 0.42f

            // The selected flag uses == (equals), so any entry equal to the selected variant is
            // marked, not only the same instance.
            items = basket.systemList.map { SystemVariantItem(it, it == selectedVariant) }
        } else {
            title1 = context.getStringSafety(R.string.system) + ":"
            title2 = context.getStringSafety(R.string.basket_system_min_events)
            title3 = context.getStringSafety(R.string.not_enough_events)
            color = ContextCompat.getColor(context, R.color.variant3)
            progress = 0.8f

            value = ""
            items = emptyList()
        }
        // These arguments are positional, so they must follow BasketInfoModel's parameter order.
        // The popup is enabled only when there are variant items, so a basket of three or more
        // stakes with an empty systemList gets no popup.
        return BasketInfoModel(
            value,
            true,
            title1,
            title2,
            title3,
            color,
            progress,
            items.isNotEmpty(),
            items
        )
    }

    /**
     * Read again on every access, so it follows the current basketType. The when is an exhaustive
     * expression, so a new BasketType value will not compile until it is handled here.
     */
    val betControllerViewState: AbstractBetControllerViewState
        get() = when (basketType) {
            BasketType.ORDINAR -> ordinarBetPartModel
            BasketType.EXPRESS -> expressBetPartModel
            BasketType.SYSTEM -> systemBetPartModel
        }

    fun recalculateBalances(): Boolean {
        var balancesUpdated = false

        // All three recalculations run before any model is updated, and every model is refreshed
        // whatever basketType is, so switching type later shows current balances.
        val actualOrdinarBalances = ordinarBetPartModel.recalculateBalances()
        val actualExpressBalances = expressBetPartModel.recalculateBalances()
        val actualSystemBalances = systemBetPartModel.recalculateBalances()

        // Lists are compared with != (equals), so a model gets new balances only when the contents
        // differ. The result is true if any of the three models was updated.
        if (ordinarBetPartModel.balances() != actualOrdinarBalances) {
            ordinarBetPartModel.newBalances(actualOrdinarBalances)
            balancesUpdated = true
        }

        if (expressBetPartModel.balances() != actualExpressBalances) {
            expressBetPartModel.newBalances(actualExpressBalances)
            balancesUpdated = true
        }

        if (systemBetPartModel.balances() != actualSystemBalances) {
            systemBetPartModel.newBalances(actualSystemBalances)
            balancesUpdated = true
        }

        return balancesUpdated
    }

    fun checkSelectedBalance(): Boolean {
        var selectedBalanceChanged = false

        // Fallback used for any selection whose id no longer appears in its model's balances.
        val balance = olimpAppEnvironment.getUserBetBalance()
        val ordinarBalances = ordinarBetPartModel.balances()
        val ordinarSelectedBalance = ordinarBetPartModel.selectedBalance()
        val expressBalances = expressBetPartModel.balances()
        val expressSelectedBalance = expressBetPartModel.selectedBalance()
        val systemBalances = systemBetPartModel.balances()
        val systemSelectedBalance = systemBetPartModel.selectedBalance()

        // The selection takes the recalculated balance of its id, so it shows that balance's new
        // value.
        val ordinarBalance = ordinarBalances.find { it.id == ordinarSelectedBalance.id } ?: balance
        // This is an identity check (!==). A found entry that equals the selection but is a
        // different object still counts as a change and is installed. For example, a selection
        // with id 5 and a recalculated list holding a new object with id 5 gives true.
        if (ordinarBalance !== ordinarSelectedBalance) {
            ordinarBetPartModel.newSelectedBalance(ordinarBalance)
            selectedBalanceChanged = true
        }

        val expressBalance = expressBalances.find { it.id == expressSelectedBalance.id } ?: balance
        if (expressBalance !== expressSelectedBalance) {
            expressBetPartModel.newSelectedBalance(expressBalance)
            selectedBalanceChanged = true
        }

        val systemBalance = systemBalances.find { it.id == systemSelectedBalance.id } ?: balance
        if (systemBalance !== systemSelectedBalance) {
            systemBetPartModel.newSelectedBalance(systemBalance)
            selectedBalanceChanged = true
        }

        return selectedBalanceChanged
    }
}
