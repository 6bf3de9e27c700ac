/*
 * Fetches category tags from the configured tags URL, then stores and publishes them, logging any
 * failure instead of throwing.
 */
package app.repository.impl

class RefreshCategoriesTagsCoroutine(private val repository: CategoriesRepositoryImpl) {
    suspend fun refresh() {
        runCatching {
            // The URL comes from the settings flow's current value, so later settings changes need
            // another refresh call.
            repository.apiScope
                .getNetworkClient()
                .load()
                .network
                .getCategoriesTags(repository.remoteSettingsGetter.infoFlow.value.matchAdditionalInfoSettings.tagsUrl)
        }
            .onSuccess {
                repository.categoriesStorage.setLoginState(it)
                repository.categoriesTagsFlow.value = it
            }
            .onFailure {
                // On failure, storage and categoriesTagsFlow keep their previous values.
                repository.logger.logError("CategoriesTags refresh failed", it)
            }
    }
}
