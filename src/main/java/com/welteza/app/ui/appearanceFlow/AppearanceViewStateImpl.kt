/*
 * Answers the AppearanceViewState checks and also reads and writes the three UI settings, so the
 * view model can show and change them through one object. It fetches the UISettings once when
 * built and keeps that reference; every check and getter then reads it directly, so results follow
 * writes made through the new methods. Those methods write without comparing with the current
 * value, leaving that check to the caller.
 */
package com.welteza.app.ui.appearanceFlow

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.forUISettings.UINavigationStyle
import com.welteza.app.model.forUISettings.UITheme
import com.welteza.app.model.forUISettings.UITypeSet
import com.welteza.app.storage.UISettings

class AppearanceViewStateImpl(olimpAppEnvironment: OlimpAppEnvironment) : AppearanceViewState {

    /**
     * Taken once at construction; later calls all go through this same UISettings object.
     */
    private val uiSettings: UISettings = olimpAppEnvironment.userSettings().getUISettings()

    override fun themeLightChecked(): Boolean {
        return uiSettings.getUITheme() == UITheme.LIGHT
    }

    override fun themeDarkChecked(): Boolean {
        return uiSettings.getUITheme() == UITheme.DARK
    }

    override fun typeClassicChecked(): Boolean {
        return uiSettings.getUITypeSet() == UITypeSet.CLASSIC
    }

    override fun typeCompactChecked(): Boolean {
        return uiSettings.getUITypeSet() == UITypeSet.COMPACT
    }

    override fun typeModernChecked(): Boolean {
        return uiSettings.getUITypeSet() == UITypeSet.MODERN
    }

    override fun menuBottomChecked(): Boolean {
        return uiSettings.getUINavigationStyle() == UINavigationStyle.BOTTOM_MENU
    }

    override fun menuBurgerChecked(): Boolean {
        return uiSettings.getUINavigationStyle() == UINavigationStyle.BURGER_MENU
    }

    /**
     * Used by the view model to skip writes when the requested value equals the stored one.
     */
    fun getUITheme(): UITheme {
        return uiSettings.getUITheme()
    }

    fun getUINavigationStyle(): UINavigationStyle {
        return uiSettings.getUINavigationStyle()
    }

    fun getUITypeSet(): UITypeSet {
        return uiSettings.getUITypeSet()
    }

    /**
     * Writes on every call, even when the theme is unchanged.
     */
    fun newUITheme(theme: UITheme) {
        uiSettings.setUITheme(theme)
    }

    fun newUINavigationStyle(style: UINavigationStyle) {
        uiSettings.setUINavigationStyle(style)
    }

    fun newUITypeSet(set: UITypeSet) {
        uiSettings.setUITypeSet(set)
    }
}
