package com.welteza.app.model

import java.util.Locale

/**
 * Class, that provides default language for app.
 */
class DefaultLanguageProvider private constructor() {
    
    companion object {
        fun create(olimpAppEnvironment: OlimpAppEnvironment): DefaultLanguageProvider {
            return DefaultLanguageProvider()
        }
        
        fun create(): DefaultLanguageProvider {
            return DefaultLanguageProvider()
        }
    }
    
    /**
     * The first Language, in declaration order, whose phoneCodes contain the device locale's
     * language code wins; with no match, DEFAULT_LANGUAGE is returned.
     */
    fun provideDefaultLanguage(): Language {
        val deviceLang = Locale.getDefault().language
        
        for (language in Language.values()) {
            if (deviceLang in language.phoneCodes) {
                return language
            }
        }
        
        return DEFAULT_LANGUAGE
    }
    
}
