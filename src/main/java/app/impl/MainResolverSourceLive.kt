/*
 * Builds the main screen state from the profile held in the profile store, and fills the section
 * from the preferences sports list of apiScope.getCacheStore(). runMainAction maps the stored
 * profile with stateFromCache and loads the section if one exists. runSectionAction keeps the
 * given main state and marks its source as LIVE. It reloads the section only when the section was
 * never loaded or its interval has passed.
 */
package app.impl

import app.actions.MainActionProvider
import app.leaderboard.contract.ServiceProvider
import com.welteza.app.model.Defaults
import com.welteza.app.model.ExternalSectionState
import com.welteza.app.model.MainActionResult
import com.welteza.app.model.MainSource
import com.welteza.app.model.MainState
import app.mapping2.MainStateMapper
import app.contracts.UserProfileStore
import java.io.FileNotFoundException

class MainResolverSourceLive(
    private val apiScope: ServiceProvider,
    private val mainMapper: MainStateMapper,
    private val mainStorage: UserProfileStore,
) : MainActionProvider {

    override suspend fun runMainAction(): MainActionResult {
        // Reads the profile the admin source wrote during its own load; this class never writes
        // it. Without one there is no cache to build from.
        val profile = mainStorage.userProfile ?: throw FileNotFoundException("no cached main profile")

        // The mapping uses stateFromCache, and the profile is never written back to the store
        // here.
        val mainState = mainMapper.stateFromCache(profile)

        val section = mainState.brireMexSection
        val sectionState = if (section == null) {
            Defaults.externalSectionStateLoaded
        } else {
            // The sports list is passed to loadedSection, which takes the list directly rather
            // than a remote response.
            val preferencesApi = apiScope.getCacheStore().load().preferences
            val loadedItemsFromLive = preferencesApi.getSportsList()

            mainMapper.loadedSection(
                src = loadedItemsFromLive,
                section = section
            )
        }

        return MainActionResult.SetVariant2(
            updatedState = mainState,
            updatedExternalSectionState = sectionState,
        )
    }

    /**
     * Unlike the admin resolver, there is no hash or timer check on the main state, and every call
     * returns SetVariant2.
     */
    override suspend fun runSectionAction(mainState: MainState.Success, externalSectionState: ExternalSectionState): MainActionResult {
        val section = mainState.brireMexSection
        // With no section the method returns early, pairing the LIVE state with the default loaded
        // section state.
        if (section == null) {
            val updatedMainState = mainState.copy(
                source = MainSource.LIVE
            )
            return MainActionResult.SetVariant2(
                updatedState = updatedMainState,
                updatedExternalSectionState = Defaults.externalSectionStateLoaded,
            )
        }

        val sectionState = when (externalSectionState) {
            is ExternalSectionState.Loaded -> {
                // Example: with loadedAt 2,000 and interval 3,000, the section is kept until now
                // reaches 5,000, then reloaded from the sports list.
                if (System.currentTimeMillis() - externalSectionState.loadedAt < section.interval) {
                    externalSectionState
                } else {
                    val preferencesApi = apiScope.getCacheStore().load().preferences
                    val loadedItemsFromLive = preferencesApi.getSportsList()

                    mainMapper.loadedSection(
                        src = loadedItemsFromLive,
                        section = section
                    )
                }
            }
            is ExternalSectionState.NotLoaded -> {
                val preferencesApi = apiScope.getCacheStore().load().preferences
                val loadedItemsFromLive = preferencesApi.getSportsList()

                mainMapper.loadedSection(
                    src = loadedItemsFromLive,
                    section = section
                )
            }
        }

        // The source is set to LIVE on every result, whichever branch produced the section state.
        val updatedMainState = mainState.copy(
            source = MainSource.LIVE
        )

        return MainActionResult.SetVariant2(
            updatedState = updatedMainState,
            updatedExternalSectionState = sectionState,
        )
    }
}
