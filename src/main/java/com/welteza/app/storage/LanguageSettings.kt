package com.welteza.app.storage

import com.welteza.app.model.Language

interface LanguageSettings {
    /**
     * Nullable, so callers must handle the case where no language is stored.
     */
    var language: Language?
}
