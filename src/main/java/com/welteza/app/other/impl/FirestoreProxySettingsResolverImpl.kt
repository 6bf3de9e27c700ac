/*
 * Keeps the stored proxy settings current while the API proxy mode is FIRESTORE, using two
 * sources: a rate-limited read of one Firestore document, and push messages that carry a new URL
 * and its timestamp. Either source saves new ProxySettings through remoteSettingsSetter and then
 * calls networkScopeV1Cleaner.tryCleanInstance(). trySubscribeToProxyMessages keeps a single
 * messaging-topic subscription that matches the group of this app instance's entry, tracked in
 * currentSubscription, and handleRemoteMessage calls it again after each URL change it saves. Each
 * public method returns early, with false for handleRemoteMessage, when the proxy mode is anything
 * else.
 */
package com.welteza.app.other.impl

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.welteza.app.model.ProxyMode
import com.welteza.app.network.NetworkScopeV1Cleaner
import com.welteza.app.other.FirestoreProxySettingsResolver
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.remote.RemoteSettingsSetter
import com.welteza.app.remote.ext.createProxySettings
import com.welteza.app.remote.model.ProxySettings
import com.welteza.app.storage.AppInstanceUniqueIdStorage
import com.welteza.app.util.createDateTimeFormatter
import com.welteza.app.util.formatDate
import com.welteza.app.util.get
import com.welteza.app.util.getUrl
import com.welteza.app.util.ptl

class FirestoreProxySettingsResolverImpl(
    private val firebaseFirestore: FirebaseFirestore,
    private val remoteSettingsGetter: RemoteSettingsGetter,
    private val remoteSettingsSetter: RemoteSettingsSetter,
    private val networkScopeV1Cleaner: NetworkScopeV1Cleaner,
    private val appInstanceUniqueIdStorage: AppInstanceUniqueIdStorage,
) : FirestoreProxySettingsResolver {
    /**
     * Used only to format the two times written to the log below.
     */
    private val sdf = createDateTimeFormatter("dd.MM.yyyy HH:mm:ss")

    override fun tryUpdateProxySettings() {
        if (remoteSettingsGetter.APISettings.proxyMode != ProxyMode.FIRESTORE) return

        // Read from remoteSettingsGetter; this class never writes the timestamp itself.
        val oldProxySettingsTS = remoteSettingsGetter.proxySettingsTimestamp

        val now = System.currentTimeMillis()

        // Example: a stored timestamp of 1,000,000 ms gives 1,600,000, so a call at 1,500,000
        // skips the fetch and a call at 1,600,001 starts it.
        val nextUpdateTime = oldProxySettingsTS + UPDATE_INTERVAL

        val nowDateStr = formatDate(now, sdf)
        val nextTimeStr = formatDate(nextUpdateTime, sdf)
        ptl("FirestoreProxySettingsResolverImpl.tryUpdateProxySettings(), now = $nowDateStr, next update not earlier = $nextTimeStr")

        // Strictly greater, so a call at exactly nextUpdateTime does not fetch; the fetch is
        // asynchronous and its result is handled later in the listener.
        if (now > nextUpdateTime) {
            firebaseFirestore
                .document("/AppSettings/InternalSettings/OlimpBetKZ/ProxySettings")
                .get()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        ptl("FirestoreProxySettingsResolverImpl.tryUpdateProxySettings() successful")
                        // The document's field map, null when the task has no result, is turned
                        // into ProxySettings and replaces the stored settings as a whole.
                        val newProxySettings = createProxySettings(task.result?.data.get())
                        remoteSettingsSetter.setProxySettings(newProxySettings)
                        // Reached only on success; a failed read leaves the settings and the
                        // network instance untouched.
                        networkScopeV1Cleaner.tryCleanInstance()
                    } else {
                        // A failed task may carry no exception, so a placeholder is logged
                        // instead.
                        ptl("FirestoreProxySettingsResolverImpl.tryUpdateProxySettings() NOT successful", task.exception ?: Exception("no result"))
                    }
                }
        }
    }

    /**
     * True means the message was recognised as a proxy message, even if it is then ignored as a
     * duplicate or as stale; false means the mode, sender, fields or missing entry ruled it out.
     */
    override fun handleRemoteMessage(remoteMessage: RemoteMessage): Boolean {
        if (remoteSettingsGetter.APISettings.proxyMode != ProxyMode.FIRESTORE) return false

        // A null sender also returns false.
        if (remoteMessage.from?.contains("FS_KZ_PROXY") != true) return false

        val newUrl = remoteMessage.data["API_URL"]?.getUrl()
        val newUrlDate = remoteMessage.data["API_URL_DATE"]?.toLongOrNull()
        // An API_URL_DATE that is not a number, such as "abc", becomes null and the message is
        // rejected.
        if (newUrl == null || newUrlDate == null) return false

        val updateEntry = remoteSettingsGetter.proxySettings.getEntry(appInstanceUniqueIdStorage.getAppInstanceUniqueId())
            ?: return false

        // The same URL needs no write and no cleanup.
        if (updateEntry.url == newUrl) return true

        // Strictly greater, so an older message is ignored: with updateTime 200, a date of 150 is
        // dropped, while 200 with a different URL is saved.
        if (updateEntry.updateTime > newUrlDate) return true

        // copy keeps the entry's group and other fields, changing only the time and URL.
        val updateEntryToSave = updateEntry.copy(updateTime = newUrlDate, url = newUrl)
        val newProxySettings = remoteSettingsGetter.proxySettings.copyWithNewEntry(updateEntryToSave)
        remoteSettingsSetter.setProxySettings(newProxySettings)
        networkScopeV1Cleaner.tryCleanInstance()

        // Rechecks the topic subscription against the entry now stored.
        trySubscribeToProxyMessages()

        return true
    }

    /**
     * Entry whose group topic was last subscribed. It is kept only in memory, so it starts null
     * and the first call always takes the subscribe branch.
     */
    private var currentSubscription: ProxySettings.Entry? = null

    override fun trySubscribeToProxyMessages() {
        if (remoteSettingsGetter.APISettings.proxyMode != ProxyMode.FIRESTORE) return

        val oldSubscription = currentSubscription

        val newSubscription = remoteSettingsGetter.proxySettings.getEntry(appInstanceUniqueIdStorage.getAppInstanceUniqueId())

        when {
            // The instance has no entry anymore: drop the old topic, if any.
            newSubscription == null -> {
                ptl("FirestoreProxySettingsResolverImpl.trySubscribeToProxyMessages(): No more subscription")
                // Must run before the field is cleared, because tryUnsubscribe reads
                // currentSubscription.
                tryUnsubscribe()
                currentSubscription = null
            }
            oldSubscription == null -> {
                ptl("FirestoreProxySettingsResolverImpl.trySubscribeToProxyMessages(): First subscription")
                // Set before trySubscribe, which builds the topic from this field.
                currentSubscription = newSubscription
                trySubscribe()
            }
            // Only groups are compared, so an entry with the same group but a new URL keeps the
            // current subscription.
            oldSubscription.group == newSubscription.group -> {
                ptl("FirestoreProxySettingsResolverImpl.trySubscribeToProxyMessages(): Already subscribed")
            }
            else -> {
                ptl("FirestoreProxySettingsResolverImpl.trySubscribeToProxyMessages(): Subscribed to incorrect entry, need resubscribe")
                // Unsubscribes from the old group while the field still holds it, then switches
                // and subscribes to the new one.
                tryUnsubscribe()
                currentSubscription = newSubscription
                trySubscribe()
            }
        }
    }

    /**
     * Does nothing when currentSubscription is null. The outcome arrives asynchronously and is
     * only logged, and currentSubscription stays set even if subscribing fails.
     */
    private fun trySubscribe() {
        currentSubscription?.let { subscription ->
            FirebaseMessaging.getInstance().subscribeToTopic("FS_KZ_PROXY_" + subscription.group)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        ptl("FirestoreProxySettingsResolverImpl.trySubscribe(): successful, group = " + subscription.group)
                    } else {
                        ptl("FirestoreProxySettingsResolverImpl.trySubscribe(): NOT successful, group = " + subscription.group)
                    }
                }
        }
    }

    /**
     * Works like trySubscribe for the topic of the current group; a failure is only logged.
     */
    private fun tryUnsubscribe() {
        currentSubscription?.let { subscription ->
            FirebaseMessaging.getInstance().unsubscribeFromTopic("FS_KZ_PROXY_" + subscription.group)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        ptl("FirestoreProxySettingsResolverImpl.tryUnsubscribe(): successful, group = " + subscription.group)
                    } else {
                        ptl("FirestoreProxySettingsResolverImpl.tryUnsubscribe(): NOT successful, group = " + subscription.group)
                    }
                }
        }
    }

    companion object {
        /**
         * 10 * 60 * 1000 = 600,000 ms.
         */
        private const val UPDATE_INTERVAL = 10 * 60 * 1000L // 10 min
    }
}
