/*
 * Makes ValueLookup resolve to the StringCache instance Koin supplies on first request.
 */
package app.di2

import app.actions.ValueLookup
import app.impl.StringCache
import org.koin.core.module.Module

fun Module.scopedLookup() {
    single<ValueLookup> {
        get<StringCache>()
    }
}
