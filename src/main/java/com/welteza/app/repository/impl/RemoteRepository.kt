/*
 * Fetches remote settings off the main thread, pushes them into the settings setter, and reports
 * progress through a LiveData status. Construction starts the first fetch. Each refresh posts
 * LOADING, then on a new thread tries the JSON config, falls back to the Firestore internal
 * documents, saves the common documents, and lastly applies any gif block from the JSON. The fetch
 * helpers block with timeouts and turn every exception into null, so the thread reaches the final
 * SUCCESS post. proceedUser is separate: it writes the user's login and token to Firestore when
 * the storage allows it.
 */
package com.welteza.app.repository.impl

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.welteza.app.COMMON_PATH
import com.welteza.app.INTERNAL_SETTINGS_PATH
import com.welteza.app.model.ConfigSettings
import com.welteza.app.model.Event
import com.welteza.app.model.Resource
import com.welteza.app.model.User
import com.welteza.app.remote.ConfigWrapper
import com.welteza.app.remote.FirebaseConfigWrapper
import com.welteza.app.remote.JsonConfigWrapper
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.remote.RemoteSettingsSaver
import com.welteza.app.remote.RemoteSettingsSetter
import com.welteza.app.remote.ext.createGifSettings
import com.welteza.app.remote.keys.BetSettingsKeys
import com.welteza.app.remote.keys.GifSettingsKeys
import com.welteza.app.remote.keys.RivalsSettingsKeys
import com.welteza.app.storage.ConfigSettingsStorage
import com.welteza.app.storage.FcmTokenStorage
import com.welteza.app.storage.SendUserInfoStorage
import com.welteza.app.util.ptl
import com.welteza.app.repository.RemoteSettingsRepository
import com.welteza.app.repository.RemoteUserRepository
import org.json.JSONObject
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * Loads the remote settings: the internal groups from the JSON config (config url), else from the
 * Firestore documents under INTERNAL_SETTINGS_PATH, the common groups from COMMON_PATH (the gif
 * settings from the JSON config when it carries them). Whatever
 * can't be had keeps its current value (the bundled defaults at first), and the status always ends
 * in SUCCESS, so the splash goes on with the fallback settings.
 */
class RemoteRepository(
    private val remoteSettingsSetter: RemoteSettingsSetter,
    private val remoteSettingsGetter: RemoteSettingsGetter,
    private val firestore: FirebaseFirestore,
    private val sendUserInfoStorage: SendUserInfoStorage,
    private val fcmTokenStorage: FcmTokenStorage,
    private val configSettingsStorage: ConfigSettingsStorage,
    @Suppress("unused") private val context: Context
) : RemoteSettingsRepository, RemoteUserRepository {

    /**
     * Written only through postValue, because updates arrive from the background thread; callers
     * get the read-only view below.
     */
    private val _remoteConfigStatus = MutableLiveData<Resource<Event>>()
    override val remoteConfigStatus: LiveData<Resource<Event>> = _remoteConfigStatus

    init {
        // Loading begins as soon as the repository is constructed, with no outside call needed.
        refreshRemoteSettings()
    }

    override fun refreshRemoteSettings() {
        _remoteConfigStatus.postValue(Resource.loading())
        // Each call starts its own thread, and the blocking URL and Firestore reads below must
        // stay off the main thread.
        thread(name = "remote-settings") {
            val json = loadJsonConfig()
            // A valid JSON config replaces the Firestore internal documents entirely; those
            // documents are read only when the JSON result is null.
            val internal = json ?: loadDocuments(INTERNAL_SETTINGS_PATH, INTERNAL_KEYS)
                ?.let(::FirebaseConfigWrapper)
            if (internal != null) RemoteSettingsSaver.onSaveResultInternalSettings(remoteSettingsSetter, internal)
            loadDocuments(COMMON_PATH, COMMON_KEYS)
                ?.let { RemoteSettingsSaver.onSaveResultCommonSettings(remoteSettingsSetter, it) }
            // Runs after the common save, so a gif block in the JSON is the last gif value set;
            // the block is cast to a map before parsing.
            @Suppress("UNCHECKED_CAST")
            json?.getData(GifSettingsKeys.KEY)?.let { remoteSettingsSetter.setGifSettings(createGifSettings(it as Map<String, Any>)) }
            _remoteConfigStatus.postValue(Resource.success(Event))
        }
    }

    private fun loadJsonConfig(): ConfigWrapper? = try {
        val apiSettings = remoteSettingsGetter.APISettings
        // Built from the current APISettings url and timeout and handed to the storage; a null
        // result skips the request and gives null.
        val settings = configSettingsStorage.getConfigSettings(ConfigSettings(apiSettings.configUrl, apiSettings.configTimeout))
        settings?.let {
            val connection = URL(it.url).openConnection()
            // The timeout is in seconds, e.g. 5 becomes 5000 ms, and the read timeout reuses the
            // same value.
            connection.connectTimeout = TimeUnit.SECONDS.toMillis(it.timeout).toInt()
            connection.readTimeout = connection.connectTimeout
            // The whole body is read and parsed as one JSON object; a parse error falls into the
            // catch just like a network error, and an invalid config is dropped by isValid.
            JsonConfigWrapper(JSONObject(connection.getInputStream().bufferedReader().use { r -> r.readText() }))
        }?.takeIf { it.isValid() }
    } catch (e: Exception) {
        ptl("RemoteRepository: no config from url", e)
        null
    }

    /**
     * Null when no document of [ids] exists under [path] or Firestore fails.
     */
    private fun loadDocuments(path: String, ids: List<String>): List<DocumentSnapshot>? = try {
        // Documents are fetched one after another, each waiting up to TIMEOUT_SECONDS, so the ten
        // internal ids can hold this thread for about 100 seconds; a timeout or failure on any one
        // throws and discards the whole list.
        ids.map { Tasks.await(firestore.document("$path/$it").get(), TIMEOUT_SECONDS, TimeUnit.SECONDS) }
            .filter { it.exists() }
            .takeIf { it.isNotEmpty() }
    } catch (e: Exception) {
        ptl("RemoteRepository: no documents at $path", e)
        null
    }

    /**
     * Sends the user's login and push token once a day.
     */
    override fun proceedUser(user: User) {
        if (!sendUserInfoStorage.canSendUserInfo()) return
        // The login is the document id, so set replaces that user's earlier entry; a failed write
        // is only logged.
        fcmTokenStorage.getFcmTokenLazy { token ->
            firestore.document("$COMMON_PATH/Users/${user.login}")
                .set(mapOf("login" to user.login, "fcm_token" to token, "time" to System.currentTimeMillis()))
                .addOnFailureListener { ptl("RemoteRepository: user info not sent", it) }
        }
    }

    private companion object {
        /**
         * Applies per document, so the total wait grows with the number of ids.
         */
        const val TIMEOUT_SECONDS = 10L
        /**
         * Document ids read under INTERNAL_SETTINGS_PATH only when the JSON config is missing or
         * invalid.
         */
        val INTERNAL_KEYS = listOf(
            "APISettings", "InfoSettings", "MenuSettings", "RegisterSettings", "ProxySettings",
            "VersionSettings", "VersionSettingsAG", "VersionSettingsGS", "VersionSettingsPM", "PaymentsSettings"
        )
        val COMMON_KEYS = listOf(RivalsSettingsKeys.KEY, BetSettingsKeys.KEY, GifSettingsKeys.KEY)
    }
}
