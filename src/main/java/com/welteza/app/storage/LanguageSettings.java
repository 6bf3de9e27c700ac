/*
 * Read and write access to the app's stored language setting.
 */
package com.welteza.app.storage;

import com.welteza.app.model.Language;

public interface LanguageSettings {
    Language getLanguage();

    void setLanguage(Language language);
}
