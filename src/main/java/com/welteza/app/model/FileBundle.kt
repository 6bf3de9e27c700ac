package com.welteza.app.model

import java.io.File
import java.io.Serializable

/**
 * A file the app writes and later shares or uploads, with the name and content type it goes out
 * under.
 */
data class FileBundle(
    val file: File,
    val name: String,
    val contentType: String,
) : Serializable {
    val mimeType: String get() = contentType
}
