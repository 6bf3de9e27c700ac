package com.welteza.app.model.livechat

/** How a chat file is shown: as a picture or as a document. */
enum class LCFileType {
    IMAGE, DOCUMENT;

    companion object {
        /** image/... types are pictures; every other or missing type is a document. */
        fun fromMimeType(mimeType: String?): LCFileType =
            if (mimeType?.startsWith("image/", ignoreCase = true) == true) IMAGE else DOCUMENT
    }
}
