/*
 * Makes MatchesRouter resolve to the SelectedOutcomeStore instance Koin supplies on first request.
 */
package app.di2

import app.actions.MatchesRouter
import app.impl.SelectedOutcomeStore
import org.koin.core.module.Module

fun Module.singleLookup() {
    single<MatchesRouter> {
        get<SelectedOutcomeStore>()
    }
}
