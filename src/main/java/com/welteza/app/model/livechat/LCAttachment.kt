package com.welteza.app.model.livechat

import android.graphics.BitmapFactory
import android.webkit.MimeTypeMap
import java.io.File
import java.io.Serializable

/**
 * A file the customer attaches to the chat, with its upload state; it is sent once Uploaded.
 */
data class LCAttachment(
    val name: String,
    val file: File,
    val mimeType: String,
    val type: LCFileType,
    val state: State,
) : Serializable {

    /** The image's size in pixels, read from the file's header; 0 when the file is no image. */
    val width: Int get() = imageBounds().outWidth.coerceAtLeast(0)
    val height: Int get() = imageBounds().outHeight.coerceAtLeast(0)

    private fun imageBounds() = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.path, this)
    }

    sealed class State : Serializable {
        object Uploading : State()
        object Error : State()
        data class Uploaded(val url: String) : State()
    }

    companion object {
        /** A new attachment for file, about to be uploaded; the mime type comes from its extension. */
        fun createUploading(file: File, type: LCFileType): LCAttachment {
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
                ?: "application/octet-stream"
            return LCAttachment(file.name, file, mimeType, type, State.Uploading)
        }
    }
}
