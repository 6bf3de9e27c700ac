/*
 * Constructs a SportItemsMapper with no arguments whenever the container invokes this definition.
 */
package app.di2

import app.banners.SportItemsMapper
import org.koin.core.definition.Definition

internal val sportItemsMapperDefinition: Definition<SportItemsMapper> = {
    SportItemsMapper()
}
