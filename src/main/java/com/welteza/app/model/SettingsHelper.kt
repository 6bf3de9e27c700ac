package com.welteza.app.model

import app.common.util.toPlainDecimal
import app.contracts.BalanceStore
import com.welteza.app.model.SettingProperty as SettingModel

import java.math.BigDecimal

object SettingsHelper {

    /**
     * Every boolean setting goes through here, so analytics sees "on"/"off" rather than
     * true/false.
     */
    private fun asAnalyticsParameter(isOn: Boolean): String {
        return if (isOn) "on" else "off"
    }

    @get:JvmName("settingModelOf")
    val StrategyOfChangedCoefficient.settingModel: SettingModel
        get() = SettingModel(
            key = "bet_coefficient_change",
            value = analyticsValue
        )

    @get:JvmName("settingModelOf")
    val Language.settingModel: SettingModel
        get() = SettingModel(
            key = "language_code",
            value = remoteKey
        )

    @get:JvmName("settingModelOf")
    val UITheme.settingModel: SettingModel
        get() = SettingModel(
            key = "theme",
            value = analyticsValue
        )

    @get:JvmName("settingModelOf")
    val UIMatchCardType.settingModel: SettingModel
        get() = SettingModel(
            key = "match_style",
            value = analyticsValue
        )

    @get:JvmName("settingModelOf")
    val UINavigationStyle.settingModel: SettingModel
        get() = SettingModel(
            key = "menu",
            value = getScreen().analyticsValue
        )

    // The call form most callers use for the models above.
    fun getSettingModel(strategy: StrategyOfChangedCoefficient): SettingModel = strategy.settingModel
    fun getSettingModel(language: Language): SettingModel = language.settingModel
    fun getSettingModel(theme: UITheme): SettingModel = theme.settingModel
    fun getSettingModel(cardType: UIMatchCardType): SettingModel = cardType.settingModel
    fun getSettingModel(style: UINavigationStyle): SettingModel = style.settingModel
    fun getSettingModel(proxy: Proxy): SettingModel = proxy.settingModel
    fun getSettingModel(quickLogin: QuickLogin?): SettingModel = quickLogin.settingModel

    fun appNotificationsEnabled(isEnabled: Boolean): SettingModel = SettingModel(
        key = "app_notifications_enable",
        value = asAnalyticsParameter(isEnabled)
    )

    fun clearEventsAfterBet(model: BalanceStore.LoginBoundValue<Boolean>): SettingModel? {
        // Without a bound login there is nothing to report, so callers get null instead of a
        // model.
        if (model.login == null) return null
        // The stored flag is inverted: clearing events after a bet reports save_bet_in_coupon as
        // "off".
        return SettingModel(
            key = "save_bet_in_coupon",
            value = asAnalyticsParameter(!model.value)
        )
    }

    fun betTotalHandicapChange(isChangeable: Boolean): SettingModel = SettingModel(
        key = "bet_total_handicap_chang",
        value = asAnalyticsParameter(isChangeable)
    )

    /**
     * The format is sent by name, "fractional" or "decimals", not as a flag.
     */
    fun coefficientUiFormat(isFractional: Boolean): SettingModel = SettingModel(
        key = "coefficient_ui_format",
        value = if (isFractional) "fractional" else "decimals"
    )

    /**
     * Reported as visibility, so a hidden balance yields "off".
     */
    fun displayBalance(isBalanceHidden: Boolean): SettingModel = SettingModel(
        key = "display_balance",
        value = asAnalyticsParameter(!isBalanceHidden)
    )

    /**
     * Reports "on" only when the proxy is enabled and has a URL; an enabled proxy without one
     * counts as "off".
     */
    @get:JvmName("settingModelOf")
    val Proxy.settingModel: SettingModel
        get() = SettingModel(
            key = "proxy_status",
            value = asAnalyticsParameter(isEnabled && url != null)
        )

    /**
     * Extension on a nullable receiver, so a missing QuickLogin reports "off" instead of failing.
     */
    @get:JvmName("settingModelOf")
    val QuickLogin?.settingModel: SettingModel
        get() = SettingModel(
            key = "quick_login_enabled",
            value = asAnalyticsParameter(this != null)
        )

    fun fastBetStatus(model: BalanceStore.LoginBoundValue<Boolean>): SettingModel? {
        // Login-bound overloads share this rule: null when no login is bound, otherwise the plain
        // overload's model.
        if (model.login == null) return null
        return fastBetStatus(model.value)
    }

    fun fastBetStatus(value: Boolean): SettingModel = SettingModel(
        key = "fast_bet_status",
        value = asAnalyticsParameter(value)
    )

    fun betAmount(model: BalanceStore.LoginBoundValue<BigDecimal>): SettingModel? {
        if (model.login == null) return null
        return betAmount(model.value)
    }

    fun betAmount(value: BigDecimal): SettingModel = SettingModel(
        key = "bet_amount",
        value = value.toPlainDecimal()
    )

    fun fastBetAmount(model: BalanceStore.LoginBoundValue<BigDecimal>): SettingModel? {
        if (model.login == null) return null
        return fastBetAmount(model.value)
    }

    fun fastBetAmount(value: BigDecimal): SettingModel = SettingModel(
        key = "fast_bet_amount",
        value = value.toPlainDecimal()
    )

    fun betStepMinus(model: BalanceStore.LoginBoundValue<BigDecimal>): SettingModel? {
        if (model.login == null) return null
        return betStepMinus(model.value)
    }

    fun betStepMinus(value: BigDecimal): SettingModel = SettingModel(
        key = "bet_step_minus_amount",
        value = value.toPlainDecimal()
    )

    fun betStepPlus(model: BalanceStore.LoginBoundValue<BigDecimal>): SettingModel? {
        if (model.login == null) return null
        return betStepPlus(model.value)
    }

    fun betStepPlus(value: BigDecimal): SettingModel = SettingModel(
        key = "bet_step_plus_amount",
        value = value.toPlainDecimal()
    )

    fun isNewYearEnabledSettingsModel(isNewYearEnabled: Boolean): SettingModel = SettingModel(
        key = "new_year_enabled",
        value = asAnalyticsParameter(isNewYearEnabled)
    )
}
