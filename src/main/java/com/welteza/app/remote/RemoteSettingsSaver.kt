/*
 * Copies parsed remote configuration into a RemoteSettingsSetter in two groups.
 * onSaveResultInternalSettings builds ten settings objects from a ConfigWrapper, so the Firestore
 * and the JSON source go through the same path; onSaveResultCommonSettings builds three from a raw
 * Firestore document list. The create functions parse and the setter stores; this object holds no
 * state of its own.
 */
package com.welteza.app.remote

import com.google.firebase.firestore.DocumentSnapshot
import com.welteza.app.remote.ext.createAPISettings
import com.welteza.app.remote.ext.createBetSettings
import com.welteza.app.remote.ext.createGifSettings
import com.welteza.app.remote.ext.createInfoSettings
import com.welteza.app.remote.ext.createMenuSettings
import com.welteza.app.remote.ext.createPaymentsSettings
import com.welteza.app.remote.ext.createProxySettings
import com.welteza.app.remote.ext.createRegisterSettings
import com.welteza.app.remote.ext.createRivalsSettings
import com.welteza.app.remote.ext.createVersionSettingsAG
import com.welteza.app.remote.ext.createVersionSettingsDefault
import com.welteza.app.remote.ext.createVersionSettingsGS
import com.welteza.app.remote.ext.createVersionSettingsPM

object RemoteSettingsSaver {
    /**
     * Each value is built from the wrapper and passed to its setter immediately, one call per
     * settings type.
     */
    fun onSaveResultInternalSettings(settingsSetter: RemoteSettingsSetter, wrapper: ConfigWrapper) {
        settingsSetter.setAPISettings(createAPISettings(wrapper))
        settingsSetter.setInfoSettings(createInfoSettings(wrapper))
        settingsSetter.setMenuSettings(createMenuSettings(wrapper))
        settingsSetter.setRegisterSettings(createRegisterSettings(wrapper))
        settingsSetter.setProxySettings(createProxySettings(wrapper))
        // The default version must be present as a full object, while the AG, GS and PM variants
        // that follow may be null, as the setter's nullable parameters allow.
        settingsSetter.setVersionSettingsDefault(createVersionSettingsDefault(wrapper))
        settingsSetter.setVersionSettingsAG(createVersionSettingsAG(wrapper))
        settingsSetter.setVersionSettingsGS(createVersionSettingsGS(wrapper))
        settingsSetter.setVersionSettingsPM(createVersionSettingsPM(wrapper))
        settingsSetter.setPaymentsSettings(createPaymentsSettings(wrapper))
    }

    /**
     * Rivals, bet and gif settings from Firestore documents; of these a JSON config sets only the
     * gif settings (RemoteRepository).
     */
    fun onSaveResultCommonSettings(
        settingsSetter: RemoteSettingsSetter,
        documents: List<DocumentSnapshot>
    ) {
        // These three are built from the document list directly rather than through a
        // ConfigWrapper.
        settingsSetter.setRivalsSettings(createRivalsSettings(documents))
        settingsSetter.setBetSettings(createBetSettings(documents))
        settingsSetter.setGifSettings(createGifSettings(documents))
    }
}
