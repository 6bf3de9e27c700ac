/*
 * Turns the current settings into key/value SettingProperty pairs, with boolean settings written
 * as "on" or "off" and amounts as strings from toPlainDecimal. Enum-like settings get extension
 * properties, and getSettingModel overloads call them in plain function form. Each login-bound
 * overload returns null when no login is attached, and otherwise hands the raw value to its
 * plain-value twin. The object keeps no state, so its methods can be called in any order.
 */
package com.welteza.app.model

import app.common.util.toPlainDecimal
import app.contracts.BalanceStore
import com.welteza.app.model.SettingProperty

import java.math.BigDecimal

object SettingsHelper {

    /**
     * Shared boolean encoding: true gives "on" and false gives "off". Every boolean property
     * except coefficientUiFormat goes through it.
     */
    private fun asAnalyticsParameter(isOn: Boolean): String {
        return if (isOn) "on" else "off"
    }

    /**
     * All of these getters share the JVM name settingModelOf. Their receiver types differ, so the
     * compiled methods overload by parameter type instead of clashing.
     */
    @get:JvmName("settingModelOf")
    val StrategyOfChangedCoefficient.settingModel: SettingProperty
        get() = SettingProperty(
            key = "bet_coefficient_change",
            value = analyticsValue
        )

    @get:JvmName("settingModelOf")
    val Language.settingModel: SettingProperty
        get() = SettingProperty(
            key = "language_code",
            value = remoteKey
        )

    @get:JvmName("settingModelOf")
    val UITheme.settingModel: SettingProperty
        get() = SettingProperty(
            key = "theme",
            value = analyticsValue
        )

    @get:JvmName("settingModelOf")
    val UIMatchCardType.settingModel: SettingProperty
        get() = SettingProperty(
            key = "match_style",
            value = analyticsValue
        )

    /**
     * The value is read from the style's screen, not from the style itself, so two styles that map
     * to the same screen report the same value.
     */
    @get:JvmName("settingModelOf")
    val UINavigationStyle.settingModel: SettingProperty
        get() = SettingProperty(
            key = "menu",
            value = getScreen().analyticsValue
        )

    // The call form most callers use for the models above.
    fun getSettingModel(strategy: StrategyOfChangedCoefficient): SettingProperty = strategy.settingModel
    fun getSettingModel(language: Language): SettingProperty = language.settingModel
    fun getSettingModel(theme: UITheme): SettingProperty = theme.settingModel
    fun getSettingModel(cardType: UIMatchCardType): SettingProperty = cardType.settingModel
    fun getSettingModel(style: UINavigationStyle): SettingProperty = style.settingModel
    fun getSettingModel(proxy: Proxy): SettingProperty = proxy.settingModel
    /**
     * Accepts null, which reports "off".
     */
    fun getSettingModel(quickLogin: QuickLogin?): SettingProperty = quickLogin.settingModel

    fun appNotificationsEnabled(isEnabled: Boolean): SettingProperty = SettingProperty(
        key = "app_notifications_enable",
        value = asAnalyticsParameter(isEnabled)
    )

    /**
     * Returns null without a login. The stored flag is inverted, so a true value reports "off".
     */
    fun clearEventsAfterBet(model: BalanceStore.LoginBoundValue<Boolean>): SettingProperty? {
        if (model.login == null) return null
        return SettingProperty(
            key = "save_bet_in_coupon",
            value = asAnalyticsParameter(!model.value)
        )
    }

    fun betTotalHandicapChange(isChangeable: Boolean): SettingProperty = SettingProperty(
        key = "bet_total_handicap_chang",
        value = asAnalyticsParameter(isChangeable)
    )

    fun coefficientUiFormat(isFractional: Boolean): SettingProperty = SettingProperty(
        key = "coefficient_ui_format",
        value = if (isFractional) "fractional" else "decimals"
    )

    /**
     * Inverted: a hidden balance reports "off".
     */
    fun displayBalance(isBalanceHidden: Boolean): SettingProperty = SettingProperty(
        key = "display_balance",
        value = asAnalyticsParameter(!isBalanceHidden)
    )

    /**
     * Reports "on" only when the proxy is enabled and has a url. Enabled with a null url still
     * reports "off".
     */
    @get:JvmName("settingModelOf")
    val Proxy.settingModel: SettingProperty
        get() = SettingProperty(
            key = "proxy_status",
            value = asAnalyticsParameter(isEnabled && url != null)
        )

    /**
     * Only presence counts: any non-null QuickLogin reports "on", whatever it holds.
     */
    @get:JvmName("settingModelOf")
    val QuickLogin?.settingModel: SettingProperty
        get() = SettingProperty(
            key = "quick_login_enabled",
            value = asAnalyticsParameter(this != null)
        )

    /**
     * Login-bound form: null when no login is attached, otherwise the same result as the Boolean
     * overload below.
     */
    fun fastBetStatus(model: BalanceStore.LoginBoundValue<Boolean>): SettingProperty? {
        if (model.login == null) return null
        return fastBetStatus(model.value)
    }

    fun fastBetStatus(value: Boolean): SettingProperty = SettingProperty(
        key = "fast_bet_status",
        value = asAnalyticsParameter(value)
    )

    /**
     * Returns null without a login, otherwise the plain-value overload's result. The three
     * overloads below follow the same pattern.
     */
    fun betAmount(model: BalanceStore.LoginBoundValue<BigDecimal>): SettingProperty? {
        if (model.login == null) return null
        return betAmount(model.value)
    }

    /**
     * The BigDecimal becomes a string through toPlainDecimal, so the property carries text rather
     * than a number.
     */
    fun betAmount(value: BigDecimal): SettingProperty = SettingProperty(
        key = "bet_amount",
        value = value.toPlainDecimal()
    )

    fun fastBetAmount(model: BalanceStore.LoginBoundValue<BigDecimal>): SettingProperty? {
        if (model.login == null) return null
        return fastBetAmount(model.value)
    }

    fun fastBetAmount(value: BigDecimal): SettingProperty = SettingProperty(
        key = "fast_bet_amount",
        value = value.toPlainDecimal()
    )

    fun betStepMinus(model: BalanceStore.LoginBoundValue<BigDecimal>): SettingProperty? {
        if (model.login == null) return null
        return betStepMinus(model.value)
    }

    fun betStepMinus(value: BigDecimal): SettingProperty = SettingProperty(
        key = "bet_step_minus_amount",
        value = value.toPlainDecimal()
    )

    fun betStepPlus(model: BalanceStore.LoginBoundValue<BigDecimal>): SettingProperty? {
        if (model.login == null) return null
        return betStepPlus(model.value)
    }

    fun betStepPlus(value: BigDecimal): SettingProperty = SettingProperty(
        key = "bet_step_plus_amount",
        value = value.toPlainDecimal()
    )

    /**
     * Boolean flag encoded as "on" or "off", like the others.
     */
    fun isNewYearEnabledSettingsModel(isNewYearEnabled: Boolean): SettingProperty = SettingProperty(
        key = "new_year_enabled",
        value = asAnalyticsParameter(isNewYearEnabled)
    )
}
