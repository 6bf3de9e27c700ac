package com.welteza.app.model.setting

import android.app.Activity

import com.welteza.app.model.KoinHelper
import com.welteza.app.model.toCustomApiUrl

data class SCustomApiUrlCmd(
    private val id: String,
    private val toValue: Boolean
) : SNavCmd() {

    override val uniqueLabel: String = "Setting. Toggle \"Custom api url\""

    override fun execute(activity: Activity?) {
        val customApiUrlsStorage = KoinHelper.customApiUrlsStorage

        // If nothing is stored yet, an entry is built from the id.
        val customApiUrl = customApiUrlsStorage.getCustomApiUrl(id) ?: id.toCustomApiUrl()
        customApiUrlsStorage.setCustomApiUrl(
            customApiUrl.copy(isEnabled = toValue)
        )

        // Resets only the source with this id. If none matches, nothing happens.
        KoinHelper.apiScope.getEntityTypes().find { it.id == id }?.reset()
    }

}
