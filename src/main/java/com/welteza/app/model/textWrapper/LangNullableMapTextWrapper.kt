/*
 * Wrapper over an optional map of per-language texts that picks the entry for the current language
 * on every unwrap.
 */
package com.welteza.app.model.textWrapper

import com.welteza.app.model.KoinHelper
import com.welteza.app.model.getLanguageText
import java.io.Serializable

data class LangNullableMapTextWrapper(private val langMap: Map<String, String>?) : TextWrapper, Serializable {

    override fun unwrap(): String {
        // Reading the language at unwrap time lets a later language change show through; a null
        // lookup result yields an empty string.
        return langMap.getLanguageText(KoinHelper.languageSettings.language) ?: ""
    }
}
