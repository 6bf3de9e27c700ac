package app.repository.impl

class RefreshCategoriesTagsCoroutine(private val repository: CategoriesRepositoryImpl) {
    suspend fun refresh() {
        // A failed fetch is only logged, so the stored categories and tagsState keep their
        // previous values.
        runCatching {
            repository.apiProvider
                .apiScope
                .load()
                .network
                .getCategoriesTags(repository.remoteSettingsGetter.settings.value.matchAdditionalInfoSettings.tagsUrl)
        }
            .onSuccess {
                // Saved before tagsState is updated, so storage never holds older data than what
                // observers have already received.
                repository.categoriesStorage.save(it)
                repository.tagsState.value = it
            }
            .onFailure {
                repository.logger.logError(it)
            }
    }
}
