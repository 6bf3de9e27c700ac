/*
 * Creates a DefaultShareNavProvider, which takes no dependencies, each time the definition is
 * invoked.
 */
package app.di2

import app.actions.DefaultShareNavProvider
import org.koin.core.definition.Definition

internal val shareNavProviderDefinition: Definition<DefaultShareNavProvider> = {
    DefaultShareNavProvider()
}
