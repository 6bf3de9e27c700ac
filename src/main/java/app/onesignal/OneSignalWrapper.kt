package app.onesignal

import com.onesignal.OneSignal

/**
 * The app's way to OneSignal: the user's login and tags. OneSignal refuses calls before it has
 * been initialised, so until then each call is skipped.
 */
object OneSignalWrapper {

    val user: UserTags = UserTags()

    fun login(externalId: String) {
        if (OneSignal.isInitialized) OneSignal.login(externalId)
    }

    class UserTags {
        fun addTag(key: String, value: String) {
            if (OneSignal.isInitialized) OneSignal.User.addTag(key, value)
        }
    }
}
