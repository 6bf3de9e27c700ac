package com.welteza.app.ui.fenriNorFlow

import java.io.File

/**
 * Pairs the file with its MIME type; the two factories are the only way to build it.
 */
class ShareBetIntentBundle private constructor(
    val file: File,
    val type: String
) {

    companion object {

        fun createTypeImage(file: File) =
            ShareBetIntentBundle(file, "image/*")

        fun createTypeGif(file: File) =
            ShareBetIntentBundle(file, "image/gif")
    }
}
