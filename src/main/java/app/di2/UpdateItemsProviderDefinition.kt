/*
 * Returns the resolved UpdateItemsSource typed as UpdateItemsProvider, sharing that object instead
 * of building another.
 */
package app.di2

import org.koin.core.definition.Definition
import update.UpdateItemsProvider
import update.UpdateItemsSource

internal val updateItemsProviderDefinition: Definition<UpdateItemsProvider> = {
    get<UpdateItemsSource>() as UpdateItemsProvider
}
