/*
 * Keeps three photo file paths (front side, back side, selfie) in SharedPreferences under keys
 * scoped to the signed-in login, and exposes them through the FileDirectories contract. Setters
 * store an absolute path, and getters return it as a File only while that file exists. The slots
 * pair crosswise: setBaseDir fills the key getCacheDir reads, setCacheDir fills the one getLogDir
 * reads, and setLogDir fills the one getBaseDir reads.
 */
package app.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import app.contracts.FileDirectories
import app.domain.auth.UserSession
import java.io.File

class IdentityPhotoStorage(
    private val preferences: SharedPreferences,
    private val userRepository: UserSession,
) : FileDirectories {

    override fun getBaseDir(): File? = getPhotoFile(buildPhotoKey("identity_photo_back_side"))

    override fun setBaseDir(dir: File) {
        savePhotoPath(dir, buildPhotoKey("identity_photo_front_side"))
    }

    override fun getCacheDir(): File? = getPhotoFile(buildPhotoKey("identity_photo_front_side"))

    override fun setCacheDir(dir: File) {
        savePhotoPath(dir, buildPhotoKey("identity_photo_selfie"))
    }

    override fun getLogDir(): File? = getPhotoFile(buildPhotoKey("identity_photo_selfie"))

    override fun setLogDir(dir: File) {
        savePhotoPath(dir, buildPhotoKey("identity_photo_back_side"))
    }

    private fun savePhotoPath(file: File, key: String) {
        preferences.edit { putString(key, file.absolutePath) }
    }

    private fun buildPhotoKey(key: String): String {
        // With no user, info or login, every key falls back to one shared prefix; login u1 gives
        // identification_u1_identity_photo_selfie.
        val keyPrefix = userRepository.user?.info?.login ?: "empty_login"
        return "identification_${keyPrefix}_$key"
    }

    private fun getPhotoFile(key: String): File? {
        val photoPath = preferences.getString(key, null)
            ?: run {
                preferences.edit { remove(key) }
                return null
            }

        val file = File(photoPath)
        return when {
            file.exists() -> {
                file
            }
            else -> {
                preferences.edit { remove(key) }
                null
            }
        }
    }
}
