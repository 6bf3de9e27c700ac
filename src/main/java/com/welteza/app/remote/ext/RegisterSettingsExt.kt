/*
 * Builds RegisterSettings from the register section of the remote config; the wrapper overload
 * passes an empty map when that section is absent.
 */
package com.welteza.app.remote.ext

import com.welteza.app.remote.ConfigWrapper
import com.welteza.app.remote.defaults.RemoteSettingsDefaults
import com.welteza.app.remote.keys.RegisterSettingsKeys
import com.welteza.app.remote.model.RegisterSettings
import com.welteza.app.util.getOrDefault
import com.welteza.app.util.stringNullableMapOrNull

fun createRegisterSettings(wrapper: ConfigWrapper): RegisterSettings {
    return createRegisterSettings(wrapper.getData(RegisterSettingsKeys.KEY).orEmpty())
}

fun createRegisterSettings(data: Map<String, Any?>): RegisterSettings {
    val default = RemoteSettingsDefaults.defaultRegisterSettings

    // Each field falls back to the default settings on its own, so a missing confirm text does not
    // discard configured promo aliases.
    val confirmText = data[RegisterSettingsKeys.CONFIRM_TEXT_KEY]
        .stringNullableMapOrNull
        .getOrDefault(default.getConfirmText())

    val promoAliases = data[RegisterSettingsKeys.PROMO_ALIASES_KEY]
        .stringNullableMapOrNull
        .getOrDefault(default.getPromoAliases())

    return RegisterSettings(confirmText = confirmText, promoAliases = promoAliases)
}
