/*
 * Provides one LiveMatchesFilterStoreImpl, so every injection point receives the same instance.
 */
package app.di2

import app.repository.impl.LiveMatchesFilterStoreImpl
import org.koin.dsl.module

val liveMatchesFilterModule = module {
    single { LiveMatchesFilterStoreImpl() }
}
