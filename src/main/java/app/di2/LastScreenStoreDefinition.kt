/*
 * Returns the object resolved for JsonConfigStorageImpl, typed as LastScreenStore, so no new
 * storage is created.
 */
package app.di2

import app.contracts.LastScreenStore
import app.storage.JsonConfigStorageImpl
import org.koin.core.definition.Definition

internal val lastScreenStoreDefinition: Definition<LastScreenStore> = {
    get<JsonConfigStorageImpl>() as LastScreenStore
}
