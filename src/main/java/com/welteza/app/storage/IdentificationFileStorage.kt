package com.welteza.app.storage

import java.io.File

/**
 * Holds five separate photo slots: a selfie, plus front and back sides of the identity and allow
 * photos.
 */
interface IdentificationFileStorage {

    val identityPhotoSelfieFile: File?
    fun saveIdentityPhotoSelfieFile(selfie: File)

    val allowPhotoFrontSideFile: File?
    fun saveAllowPhotoFrontSideFile(file: File)

    val allowPhotoBackSideFile: File?
    fun saveAllowPhotoBackSideFile(file: File)

    val identityPhotoFrontSideFile: File?
    fun saveIdentityPhotoFrontSideFile(file: File)

    val identityPhotoBackSideFile: File?
    fun saveIdentityPhotoBackSideFile(file: File)

    fun clearAll()
}
