/*
 * Describes the appearance screen as seven yes/no checks: two for navigation style, two for theme
 * and three for type set. Each check compares one stored UI setting with one constant, so for a
 * given stored value at most one check in a group is true. The companion factory returns an
 * anonymous implementation with no fields of its own that looks up the user settings through the
 * environment on every call, so each answer reflects the value stored at that moment.
 */
package com.welteza.app.ui.appearanceFlow

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.forUISettings.UINavigationStyle
import com.welteza.app.model.forUISettings.UITheme
import com.welteza.app.model.forUISettings.UITypeSet

interface AppearanceViewState {

    /**
     * Navigation style pair; each compares the stored style with one value.
     */
    fun menuBottomChecked(): Boolean
    fun menuBurgerChecked(): Boolean

    /**
     * Theme pair, read from the same stored theme.
     */
    fun themeDarkChecked(): Boolean
    fun themeLightChecked(): Boolean

    /**
     * Type set group of three, read from the same stored type set.
     */
    fun typeClassicChecked(): Boolean
    fun typeCompactChecked(): Boolean
    fun typeModernChecked(): Boolean

    companion object {
        /**
         * Builds a new object on each call; nothing is cached, and the environment is the only
         * state it captures.
         */
        fun create(olimpAppEnvironment: OlimpAppEnvironment): AppearanceViewState {
            return object : AppearanceViewState {

                override fun themeLightChecked(): Boolean {
                    // The whole chain userSettings, getUISettings, getUITheme runs again on every
                    // call rather than holding a reference.
                    return olimpAppEnvironment.userSettings().getUISettings().getUITheme() == UITheme.LIGHT
                }

                override fun themeDarkChecked(): Boolean {
                    return olimpAppEnvironment.userSettings().getUISettings().getUITheme() == UITheme.DARK
                }

                override fun typeClassicChecked(): Boolean {
                    return olimpAppEnvironment.userSettings().getUISettings().getUITypeSet() == UITypeSet.CLASSIC
                }

                override fun typeCompactChecked(): Boolean {
                    return olimpAppEnvironment.userSettings().getUISettings().getUITypeSet() == UITypeSet.COMPACT
                }

                override fun typeModernChecked(): Boolean {
                    return olimpAppEnvironment.userSettings().getUISettings().getUITypeSet() == UITypeSet.MODERN
                }

                override fun menuBottomChecked(): Boolean {
                    // Like the other checks, this reads the stored navigation style fresh each
                    // time it is asked.
                    return olimpAppEnvironment.userSettings().getUISettings().getUINavigationStyle() == UINavigationStyle.BOTTOM_MENU
                }

                override fun menuBurgerChecked(): Boolean {
                    return olimpAppEnvironment.userSettings().getUISettings().getUINavigationStyle() == UINavigationStyle.BURGER_MENU
                }
            }
        }
    }
}
