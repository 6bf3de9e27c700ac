package com.welteza.app.model

/**
 * Each call goes through KoinHelper again, so it returns current values rather than a snapshot.
 */
object Global {
    fun getUiNavigationStyle() = KoinHelper.getUISettings().navigationStyle
    fun getUiTheme() = KoinHelper.getUISettings().theme

    fun getUser(): User? {
        return KoinHelper.userRepository.user
    }

    fun isFractionalCoefficients(): Boolean {
        return KoinHelper.gameSettings.fractionalCoefficients
    }

    fun isNewYearThemeEnabled(): Boolean {
        return KoinHelper.newYearRepository.isEnabled
    }
}
