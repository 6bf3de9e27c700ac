/*
 * Declares the six builders the settings screen is assembled from: one header item, plus lists for
 * the base, game, bet, other and footer blocks. Login state arrives either as a nullable User or
 * as a logged flag.
 */
package com.welteza.app.ui.settingsFlow.mapper

import com.welteza.app.model.User
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.storage.UserSettings
import com.welteza.app.uiCore.listCore.FlexibleItem

interface SettingsContentMapper {
    fun mapHeader(user: User?): FlexibleItem
    fun mapBaseSettingsBlock(user: User?): List<FlexibleItem>
    fun mapGameSettingsBlock(logged: Boolean, userSettings: UserSettings, remoteSettingsGetter: RemoteSettingsGetter): List<FlexibleItem>
    fun mapBetSettingsBlock(logged: Boolean, userSettings: UserSettings): List<FlexibleItem>
    fun mapOtherSettingsBlock(): List<FlexibleItem>
    fun mapFooter(logged: Boolean): List<FlexibleItem>
}
