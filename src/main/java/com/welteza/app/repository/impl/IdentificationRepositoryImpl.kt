/*
 * Sends an identity-verification order to the server in one call. Each text field of the bundle
 * passes through getNullIfBlank. Each of the five optional photo files is decoded, resized to
 * dimensions chosen by IdentificationConstants, re-encoded as JPEG and turned into a Base64
 * data-URI string. A photo whose conversion fails is sent as null instead of aborting the request.
 */
package com.welteza.app.repository.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import com.welteza.app.model.IdentificationConstants
import com.welteza.app.model.IdentificationOrderBundle
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.repository.IdentificationRepository
import com.welteza.app.util.getNullIfBlank
import com.welteza.app.util.scaleTo

import java.io.ByteArrayOutputStream
import java.io.File

class IdentificationRepositoryImpl(
    private val networkScopeV1Provider: NetworkScopeV1Provider
) : IdentificationRepository {

    override suspend fun identification(orderBundle: IdentificationOrderBundle) {
        val identApi = networkScopeV1Provider.provideNetworkScopeV1().identApi
        // run makes the bundle the receiver, so the bare property names below are read from
        // orderBundle.
        orderBundle.run {
            identApi.identification(
                surname = surname.getNullIfBlank(),
                name = name.getNullIfBlank(),
                patronymic = patronymic.getNullIfBlank(),
                birthday = birthday.getNullIfBlank(),
                placeOfBirth = placeOfBirth.getNullIfBlank(),
                residenceAddress = residenceAddress.getNullIfBlank(),
                email = email.getNullIfBlank(),
                phone = phone.getNullIfBlank(),
                workPlace = workPlace.getNullIfBlank(),
                workPosition = workPosition.getNullIfBlank(),
                contactType = contactType.getNullIfBlank(),
                contactValue = contactValue.getNullIfBlank(),
                docType = docType.getNullIfBlank(),
                iin = iin.getNullIfBlank(),
                docGovType = docGovType.getNullIfBlank(),
                docNum = docNum.getNullIfBlank(),
                docDate = docDate.getNullIfBlank(),
                identityPhotoFrontSide = fileToBase64JPEGFormat(identityPhotoFrontSideFile),
                identityPhotoBackSide = fileToBase64JPEGFormat(identityPhotoBackSideFile),
                identityPhotoSelfie = fileToBase64JPEGFormat(identityPhotoSelfieFile),
                allowPhotoFrontSide = fileToBase64JPEGFormat(allowPhotoFrontSideFile),
                allowPhotoBackSide = fileToBase64JPEGFormat(allowPhotoBackSideFile)
            )
        }
    }

    /**
     * Returns null for a null file and also for any failure inside, because runCatching wraps the
     * whole conversion and getOrNull discards the exception.
     */
    private fun fileToBase64JPEGFormat(file: File?): String? {
        return runCatching {
            if (file == null) {
                null
            } else {
                val stream = ByteArrayOutputStream()
                try {
                    // If the file cannot be decoded, decodeFile returns null and reading width
                    // throws, which runCatching turns into a null result.
                    val originalBitmap = BitmapFactory.decodeFile(file.absolutePath)
                    val newWidthAndHeight = IdentificationConstants.newWidthAndHeight(originalBitmap.width, originalBitmap.height)
                    val newWidth = newWidthAndHeight.first
                    val newHeight = newWidthAndHeight.second
                    // Scaling happens only when the target size differs, so an image already at
                    // the right size is compressed unchanged.
                    val bitmap = if (originalBitmap.width != newWidth || originalBitmap.height != newHeight) {
                        originalBitmap.scaleTo(newWidth, newHeight)
                    } else {
                        originalBitmap
                    }

                    // Quality 80 out of 100; the JPEG bytes are written into the in-memory stream
                    // that is encoded below.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)

                    val encodeToString = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
                    // The data-URI prefix is added only when it is missing, so it appears exactly
                    // once at the start of the string.
                    if (encodeToString.startsWith(BASE64_PREFIX)) {
                        encodeToString
                    } else {
                        "$BASE64_PREFIX$encodeToString"
                    }
                } finally {
                    // Runs whether or not decoding, scaling or compression threw above.
                    stream.flush()
                    stream.close()
                }
            }
        }.getOrNull()
    }

    companion object {

        private const val BASE64_PREFIX = "data:image/jpeg;base64,"
    }
}
