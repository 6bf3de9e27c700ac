/*
 * Remembers the absolute paths of identity and allow photos in SharedPreferences, with one key per
 * photo kind and per logged-in user. Every getter and saver passes a kind constant through
 * createKey, which adds the current login, so the same call reaches another user's photos after
 * the login changes. getFile hands back only files that still exist on disk and drops keys that
 * point to missing files. clearAll removes only the current login's five keys.
 */
package com.welteza.app.storage.impl

import android.content.SharedPreferences
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.storage.IdentificationFileStorage
import java.io.File

class IdentificationFileStorageImpl(private val preferences: SharedPreferences, private val olimpAppEnvironment: OlimpAppEnvironment) :
    IdentificationFileStorage {

    override fun getIdentityPhotoFrontSideFile(): File? {
        return getFile(createKey(IDENTITY_PHOTO_FRONT_SIDE))
    }

    override fun getIdentityPhotoBackSideFile(): File? {
        return getFile(createKey(IDENTITY_PHOTO_BACK_SIDE))
    }

    override fun getIdentityPhotoSelfieFile(): File? {
        return getFile(createKey(IDENTITY_PHOTO_SELFIE))
    }

    override fun getAllowPhotoFrontSideFile(): File? {
        return getFile(createKey(ALLOW_PHOTO_FRONT_SIDE))
    }

    override fun getAllowPhotoBackSideFile(): File? {
        return getFile(createKey(ALLOW_PHOTO_BACK_SIDE))
    }

    override fun saveIdentityPhotoFrontSideFile(file: File?) {
        saveFile(createKey(IDENTITY_PHOTO_FRONT_SIDE), file)
    }

    override fun saveIdentityPhotoBackSideFile(file: File?) {
        saveFile(createKey(IDENTITY_PHOTO_BACK_SIDE), file)
    }

    override fun saveIdentityPhotoSelfieFile(file: File?) {
        saveFile(createKey(IDENTITY_PHOTO_SELFIE), file)
    }

    override fun saveAllowPhotoFrontSideFile(file: File?) {
        saveFile(createKey(ALLOW_PHOTO_FRONT_SIDE), file)
    }

    override fun saveAllowPhotoBackSideFile(file: File?) {
        saveFile(createKey(ALLOW_PHOTO_BACK_SIDE), file)
    }

    /**
     * The keys are built from the login at call time, so entries stored under another login, or
     * under empty_login before sign-in, are left in place.
     */
    override fun clearAll() {
        val allowPhotoBackSide = createKey(ALLOW_PHOTO_BACK_SIDE)
        val allowPhotoFrontSide = createKey(ALLOW_PHOTO_FRONT_SIDE)
        val identityPhotoFront = createKey(IDENTITY_PHOTO_FRONT_SIDE)
        val identityPhotoBack = createKey(IDENTITY_PHOTO_BACK_SIDE)
        val identityPhotoSelfie = createKey(IDENTITY_PHOTO_SELFIE)

        preferences.edit()
            .remove(identityPhotoFront)
            .remove(identityPhotoBack)
            .remove(identityPhotoSelfie)
            .remove(allowPhotoFrontSide)
            .remove(allowPhotoBackSide)
            .apply()
    }

    /**
     * Null clears the entry instead of storing anything, so a later getFile returns null. Only the
     * path is stored; the file itself is not touched.
     */
    private fun saveFile(key: String, file: File?) {
        if (file == null) {
            preferences.edit().remove(key).apply()
        } else {
            preferences.edit().putString(key, file.absolutePath).apply()
        }
    }

    /**
     * When the stored path names a file that no longer exists, the key is removed and null is
     * returned, so later calls skip that path entirely.
     */
    private fun getFile(key: String): File? {
        val fileAbsolutePath = preferences.getString(key, null)
        if (fileAbsolutePath == null) {
            preferences.edit().remove(key).apply()
            return null
        }
        val file = File(fileAbsolutePath)
        return if (file.exists()) {
            file
        } else {
            preferences.edit().remove(key).apply()
            null
        }
    }

    /**
     * For login bob and IDENTITY_PHOTO_SELFIE the key is identification_bob_identity_photo_selfie;
     * with no user it is identification_empty_login_identity_photo_selfie.
     */
    private fun createKey(value: Any): String {
        val login = olimpAppEnvironment.user()?.login ?: "empty_login"
        return "${PREFIX}${login}_$value"
    }

    companion object {

        private const val PREFIX = "identification_"
        private const val IDENTITY_PHOTO_FRONT_SIDE = "identity_photo_front_side"
        private const val IDENTITY_PHOTO_BACK_SIDE = "identity_photo_back_side"
        private const val IDENTITY_PHOTO_SELFIE = "identity_photo_selfie"

        private const val ALLOW_PHOTO_FRONT_SIDE = "allow_photo_front_side"
        private const val ALLOW_PHOTO_BACK_SIDE = "allow_photo_back_side"
    }
}
