package app.di2

import app.repository.impl.LanguagesRepositoryImpl
import org.koin.core.definition.Definition

/**
 * Both collaborators are looked up by explicit type; a missing registration fails resolution.
 */
internal val languagesRepositoryDefinition: Definition<LanguagesRepositoryImpl> = {
    LanguagesRepositoryImpl(
        apiScope = get(),
        languagesMapper = get(),
    )
}
