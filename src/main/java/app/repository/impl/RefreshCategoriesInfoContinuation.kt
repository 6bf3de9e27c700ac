/*
 * Refreshes category info on CategoriesRepositoryImpl using the hints URL from the current remote
 * settings. On success the result is stored and published to categoriesInfoFlow; on failure it is
 * only logged.
 */
package app.repository.impl

private suspend fun CategoriesRepositoryImpl.refreshCategoriesInfo() {
    runCatching {
        apiScope.getNetworkClient().run {
            val categoryHintsUrl = remoteSettingsGetter.infoFlow.value.run {
                matchAdditionalInfoSettings.categoryHintsUrl
            }
            load().network.getCategoriesInfo(categoryHintsUrl)
        }
    }.onSuccess {
        categoriesStorage.setRegistrationState(it)
        categoriesInfoFlow.value = it
    }.onFailure { logger.logError("CategoriesInfo refresh failed", it) }
}
