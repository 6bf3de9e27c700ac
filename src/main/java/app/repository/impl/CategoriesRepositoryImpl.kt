/*
 * Keeps category info and category tags as two state flows, each seeded from local storage and,
 * when its stored copy is more than an hour old, refreshed in the background from the network.
 * Both refreshes run in the repository's own coroutine scope and follow the same path: load the
 * client, fetch using a URL from the current app settings, write the result to storage, then
 * publish it to the flow. The fields must be assigned in the init order shown, because each
 * refresh writes to its private state field right after launching.
 */
package app.repository.impl

import adminapi.model.CategoriesInfo
import adminapi.model.CategoriesTags
import app.actions.Logger
import app.config.AppSettings
import app.contracts.AuthStateStore
import app.leaderboard.contract.ServiceProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CategoriesRepositoryImpl(
    internal val logger: Logger,
    internal val apiScope: ServiceProvider,
    internal val categoriesStorage: AuthStateStore,
    internal val remoteSettingsGetter: AppSettings,
) : CoroutineScope {

    /**
     * SupervisorJob keeps a failed refresh from cancelling the other one, and the handler only
     * logs the error, so the flow keeps its cached value.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO +
        CoroutineExceptionHandler { _, e -> logger.logValue("Categories refresh failed: ${e.message}") }

    private val categoriesInfoState: MutableStateFlow<CategoriesInfo>
    val categoriesInfoFlow: MutableStateFlow<CategoriesInfo>

    private val categoriesTagsState: MutableStateFlow<CategoriesTags>
    val categoriesTagsFlow: MutableStateFlow<CategoriesTags>

    init {
        // Maximum age of a stored copy in milliseconds, 3600000 ms being 60 minutes.
        val timeout = 3600000L
        val now = System.currentTimeMillis()

        val cachedCategoriesInfo = categoriesStorage.getRegistrationState()
        categoriesInfoState = MutableStateFlow(cachedCategoriesInfo)
        // Age of the stored copy; for example, a copy saved 600000 ms ago is not refreshed, and
        // the log shows (3600000 - 600000) / 1000 = 3000 seconds.
        val cachedInfoRefreshDelay = now - cachedCategoriesInfo.timestamp
        if (cachedInfoRefreshDelay > timeout) {
            logger.logValue("CategoriesInfo. Refresh. Cached size = ${cachedCategoriesInfo.data.size}")

            // The state is assigned before this launch, so the coroutine, which may run on an IO
            // thread while init continues, always finds it set.
            launch {
                val categoriesInfo = apiScope.getNetworkClient().load().network
                    .getCategoriesInfo(remoteSettingsGetter.infoFlow.value.matchAdditionalInfoSettings.categoryHintsUrl)
                // Storage is written before the state is updated, so if the write throws,
                // observers keep the old value.
                categoriesStorage.setRegistrationState(categoriesInfo)

                categoriesInfoState.value = categoriesInfo

                logger.logValue("CategoriesInfo refreshed. New cached size = ${categoriesInfo.data.size}")
            }
        } else {
            logger.logValue("CategoriesInfo. Need to refresh no earlier than ${(timeout - cachedInfoRefreshDelay) / 1000} seconds")
        }

        val cachedCategoriesTags = categoriesStorage.getLoginState()
        categoriesTagsState = MutableStateFlow(cachedCategoriesTags)
        val cachedTagsRefreshDelay = now - cachedCategoriesTags.timestamp
        if (cachedTagsRefreshDelay > timeout) {
            logger.logValue("CategoriesTags. Refresh. Cached size = ${cachedCategoriesTags.data.size}")

            launch {
                val categoriesTags = apiScope.getNetworkClient().load().network
                    .getCategoriesTags(remoteSettingsGetter.infoFlow.value.matchAdditionalInfoSettings.tagsUrl)
                categoriesStorage.setLoginState(categoriesTags)

                categoriesTagsState.value = categoriesTags

                logger.logValue("CategoriesTags refreshed. New cached size = ${categoriesTags.data.size}")
            }
        } else {
            logger.logValue("CategoriesTags. Need to refresh no earlier than ${(timeout - cachedTagsRefreshDelay) / 1000} seconds")
        }

        // The public flows are the same mutable objects as the private state, so writes from
        // outside are visible to, and overwritten by, the refresh.
        categoriesInfoFlow = categoriesInfoState

        categoriesTagsFlow = categoriesTagsState
    }
}
