/*
 * Reads the UI settings, user and feature flags from KoinHelper components on each access; no
 * value is cached.
 */
package com.welteza.app.model

object Global {
    val uiNavigationStyle get() = KoinHelper.uiSettings.getNavigationStyle()
    val uiTheme get() = KoinHelper.uiSettings.getTheme()

    val user: User? get() = KoinHelper.userRepository.user

    fun isFractionalCoefficients(): Boolean {
        // BalanceStore keeps the fractional-coefficients flag under isWithdrawalEnabled.
        return KoinHelper.gameSettings.isWithdrawalEnabled()
    }

    fun isNewYearThemeEnabled(): Boolean {
        return KoinHelper.newYearRepository.isEnabled
    }
}
