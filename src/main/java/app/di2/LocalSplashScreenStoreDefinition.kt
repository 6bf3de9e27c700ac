/*
 * Publishes the resolved SplashScreenStorage object under the LocalSplashScreenStore contract
 * without constructing a new one.
 */
package app.di2

import app.contracts.LocalSplashScreenStore
import app.storage.SplashScreenStorage
import org.koin.core.definition.Definition

internal val localSplashScreenStoreDefinition: Definition<LocalSplashScreenStore> = {
    get<SplashScreenStorage>() as LocalSplashScreenStore
}
