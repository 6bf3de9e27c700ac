package com.welteza.app.model.setting

import android.app.Activity

import com.welteza.app.model.KoinHelper
import com.welteza.app.model.toQuariTia

data class SQuariTiaCmd(
    private val id: String,
    private val toValue: Boolean
) : SNavCmd() {

    override val uniqueLabel: String = "Setting. Toggle \"Custom api url\""

    override fun execute(activity: Activity?) {
        val customApiUrlsStorage = KoinHelper.customApiUrlsStorage

        // If nothing is stored yet, an entry is built from the id.
        val quariTia = customApiUrlsStorage.getQuariTia(id) ?: id.toQuariTia()
        customApiUrlsStorage.setQuariTia(
            quariTia.copy(isEnabled = toValue)
        )

        // Resets only the source with this id. If none matches, nothing happens.
        KoinHelper.apiScope.getEntityTypes().find { it.id == id }?.reset()
    }

}
