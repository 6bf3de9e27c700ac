package com.welteza.app.ui.fenriNorFlow

import java.io.File

/**
 * Pairs the file with its MIME type; the two factories are the only way to build it.
 */
class FenriNorIntentBundle private constructor(
    val file: File,
    val type: String
) {

    companion object {

        fun createTypeImage(file: File) =
            FenriNorIntentBundle(file, "image/*")

        fun createTypeGif(file: File) =
            FenriNorIntentBundle(file, "image/gif")
    }
}
