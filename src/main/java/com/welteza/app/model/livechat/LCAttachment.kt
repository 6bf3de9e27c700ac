package com.welteza.app.model.livechat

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
