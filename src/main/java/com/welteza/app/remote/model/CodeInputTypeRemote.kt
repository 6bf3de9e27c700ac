/*
 * Resolves a remote input-type string into SIMPLE or SPECIAL, falling back to SIMPLE when no entry
 * matches through StringUtils.containsText.
 */
package com.welteza.app.remote.model

import app.common.util.StringUtils

enum class CodeInputTypeRemote(val remoteValue: String) {

    SIMPLE("simple"),
    SPECIAL("special");

    companion object {
        fun getBy(remoteValue: String, codeLength: CodeLength): CodeInputTypeRemote {
            return when (entries.find { StringUtils.containsText(it.remoteValue, remoteValue) } ?: SIMPLE) {
                SIMPLE -> SIMPLE
                // SPECIAL stays only for a Fixed length of 2 to 6, so Fixed(4) keeps it, while
                // Fixed(8) or Any gives SIMPLE.
                SPECIAL -> when (codeLength) {
                    CodeLength.Any -> SIMPLE
                    is CodeLength.Fixed -> if (codeLength.value in 2..6) SPECIAL else SIMPLE
                }
            }
        }
    }
}
