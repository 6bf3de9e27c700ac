/*
 * Builds the main screen state from the remote admin tracker API and keeps it current.
 * runMainAction loads a network client, fetches the profile without auth, saves it to the profile
 * store, maps it to state and, if the state has a section, fetches that section's items from its
 * endpoint. runSectionAction works from existing state. At most every 8 seconds it asks for a hash
 * and does a full reload when the hash has changed. Otherwise it only refreshes the section
 * through resolveExternalSectionState once that section's interval has passed.
 */
package app.impl

import app.actions.MainActionProvider
import adminapi.model.MainMatchesSection
import app.leaderboard.contract.ServiceProvider
import com.welteza.app.model.Defaults
import com.welteza.app.model.ExternalSectionState
import com.welteza.app.model.MainActionResult
import com.welteza.app.model.MainSource
import com.welteza.app.model.MainState
import app.mapping2.MainStateMapper
import app.contracts.UserProfileStore

class MainResolverSourceAdmin(
    private val apiScope: ServiceProvider,
    private val mainMapper: MainStateMapper,
    private val mainStorage: UserProfileStore,
) : MainActionProvider {

    /**
     * The profile is stored before mapping, so the store already holds it even if mapping or the
     * section request later throws.
     */
    override suspend fun runMainAction(): MainActionResult {
        val config = apiScope.getNetworkClient().load()
        val adminApi = config.tracker

        val profile = adminApi.requestNotAuth()
        mainStorage.setUserProfile(profile)

        val mainState = mainMapper.stateFromSource(profile)

        val section = mainState.brireMexSection
        // With no section there is no endpoint to call, so the default loaded state is used and no
        // request is sent.
        val sectionState = if (section == null) {
            Defaults.externalSectionStateLoaded
        } else {
            val loadedItemsFromSource = adminApi.execute(section.endPoint)

            mainMapper.loadedSectionFromRemote(
                response = loadedItemsFromSource,
                section = section,
            )
        }

        return MainActionResult.SetVariant2(
            updatedState = mainState,
            updatedExternalSectionState = sectionState,
        )
    }

    override suspend fun runSectionAction(
        mainState: MainState.Success,
        externalSectionState: ExternalSectionState
    ): MainActionResult {
        // Example: with hashTimestamp 10,000 and now 17,999 the gap is 7,999 ms, which is below
        // 8000, so the else branch runs and no hash request is made.
        val currentTimestamp = System.currentTimeMillis()
        // The hash is checked against the server at most once every 8 seconds
        return if (currentTimestamp - mainState.hashTimestamp >= 8000L) {
            val config = apiScope.getNetworkClient().load()
            val adminApi = config.tracker

            // A null reply becomes the fixed string "default_hash" before the comparison below.
            val newHash = adminApi.requestAuth() ?: "default_hash"

            // A changed hash means the cached data is stale, so everything is reloaded
            if (mainState.hash != newHash) return runMainAction()

            val section = mainState.brireMexSection
            val sectionState = if (section == null) {
                Defaults.externalSectionStateLoaded
            } else {
                resolveExternalSectionState(
                    section = section,
                    currentExternalSectionState = externalSectionState,
                )
            }

            // hashTimestamp is reset only on this path, so the next hash check waits another full
            // 8 seconds. The copy also marks the state as coming from ADMIN.
            MainActionResult.SetVariant2(
                updatedState = mainState.copy(
                    hashTimestamp = System.currentTimeMillis(),
                    source = MainSource.ADMIN,
                ),
                updatedExternalSectionState = sectionState,
            )
        } else {
            val section = mainState.brireMexSection
            val sectionState = if (section == null) {
                Defaults.externalSectionStateLoaded
            } else {
                resolveExternalSectionState(
                    section = section,
                    currentExternalSectionState = externalSectionState,
                )
            }

            // SetVariant1 carries only the section state, so the main state is left as it was
            // within the 8-second window.
            MainActionResult.SetVariant1(
                updatedExternalSectionState = sectionState
            )
        }
    }

    /**
     * Keeps a Loaded section while it is younger than section.interval, compared in milliseconds;
     * otherwise it fetches section.endPoint again. Example: with loadedAt 1,000 and interval
     * 5,000, at now 5,999 the gap is 4,999 and the section is kept; at 6,000 it is fetched again.
     */
    suspend fun resolveExternalSectionState(
        section: MainMatchesSection,
        currentExternalSectionState: ExternalSectionState,
    ): ExternalSectionState {
        // The when covers only Loaded and NotLoaded, and NotLoaded is always fetched without any
        // time check.
        return when (currentExternalSectionState) {
            is ExternalSectionState.Loaded -> {
                if (System.currentTimeMillis() - currentExternalSectionState.loadedAt < section.interval) {
                    currentExternalSectionState
                } else {
                    val config = apiScope.getNetworkClient().load()

                    val loadedItemsFromSource = config.tracker.execute(section.endPoint)

                    mainMapper.loadedSectionFromRemote(
                        response = loadedItemsFromSource,
                        section = section,
                    )
                }
            }
            is ExternalSectionState.NotLoaded -> {
                val config = apiScope.getNetworkClient().load()

                val loadedItemsFromSource = config.tracker.execute(section.endPoint)

                mainMapper.loadedSectionFromRemote(
                    response = loadedItemsFromSource,
                    section = section,
                )
            }
        }
    }
}
