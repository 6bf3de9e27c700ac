/*
 * Loads category descriptions and category tags via makeRequestNotAuth. Each lookup pairs a Unit
 * body object with a processor that calls UrlApi with an id and the string makeRequestNotAuth
 * supplies. Both lookups skip the request for a blank id, drop incomplete entries, and stamp the
 * result with the current time in milliseconds.
 */
package adminapi.impl

import adminapi.model.CategoriesInfo
import adminapi.model.CategoriesTags
import adminapi.model.CategoryInfo
import adminapi.model.CategoryTag
import adminapi.model.DefaultCategories
import app.api.DescriptionsResponse
import app.api.DescriptionsResponse.Description
import app.api.SportsResponse
import app.network.api.UrlApi
import appconfig.AppConfig.Config
import appconfig.AppConfig.ConfigListener
import appconfig.AppConfig.ConfigProvider
import network.storage.HttpDataStorage

class InfoApiImpl(
    config: Config,
    callback: ConfigListener,
    provider: ConfigProvider,
    authHandler: AuthHandlerImpl,
    httpDataStorage: HttpDataStorage,
    private val infoRetrofitApi: UrlApi,
) : BaseApiImpl(config, callback, provider, authHandler, httpDataStorage) {

    /**
     * No body is sent; the category travels in CategoriesResponseProcessor instead.
     */
    private object CategoriesRequestBodyConstructor :
        () -> Unit {
        override fun invoke() = Unit

    }

    private class CategoriesResponseProcessor(
        private val category: String,
        private val infoApi: UrlApi,
    ) :
        suspend (Unit, String) -> DescriptionsResponse {
        override suspend fun invoke(unit: Unit, bearer: String): DescriptionsResponse {
            return infoApi.fetchUrlDetails(category, bearer)
        }

    }

    /**
     * Loads the categories info for [category].
     *
     * @return The empty default for a null or blank [category] or a response without data.
     */
    suspend fun getCategoriesInfo(category: String?): CategoriesInfo {
        // This local helper lets the blank-input branch and the null-data branch return the same
        // shared default.
        fun emptyCategoriesInfo() = DefaultCategories.emptyCategoriesInfo

        if (category.isNullOrBlank()) {
            return emptyCategoriesInfo()
        }

        return makeRequestNotAuth(
            CategoriesRequestBodyConstructor,
            CategoriesResponseProcessor(category, infoRetrofitApi)
        ).let { categoriesModel: DescriptionsResponse ->
            val apiCategoriesList: List<Description>? = categoriesModel.data

            if (apiCategoriesList == null) {
                emptyCategoriesInfo()
            } else {
                // Entries with a null id, or with a null or empty description map, are dropped.
                // For example, three entries where one lacks an id and one has a null description
                // yield one CategoryInfo. toHashSet then removes equal duplicates.
                val categoriesSet: Set<CategoryInfo> = apiCategoriesList.mapNotNull { apiCategory ->
                    val sportId = apiCategory.id
                    val description = apiCategory.description ?: emptyMap()

                    if (sportId == null || description.isEmpty()) {
                        null
                    } else {
                        CategoryInfo(sportId, description)
                    }
                }.toHashSet()

                // The timestamp is taken after the response has been processed, not when the
                // request started.
                CategoriesInfo(
                    categoriesSet,
                    System.currentTimeMillis()
                )
            }
        }
    }

    /**
     * As with categories info, only Unit is sent; sportId goes to CategoryTagsResponseProcessor.
     */
    private object CategoriesTagsRequestBodyConstructor : () -> Unit {
        override fun invoke() = Unit

    }

    private class CategoryTagsResponseProcessor(
        private val sportId: String,
        private val infoApi: UrlApi,
    ) :
        suspend (Unit, String) -> SportsResponse {
        /**
         * fetchUrlResponse gets the String sport id and the string makeRequestNotAuth supplies.
         */
        override suspend fun invoke(unit: Unit, bearerToken: String): SportsResponse {
            return infoApi.fetchUrlResponse(sportId, bearerToken)
        }
    }

    /**
     * Loads the categories tags for [sportId].
     *
     * @return The empty default for a null or blank [sportId] or a response without data.
     */
    suspend fun getCategoriesTags(sportId: String?): CategoriesTags {
        if (sportId.isNullOrBlank()) return DefaultCategories.emptyCategoriesTags

        val categoriesModel = makeRequestNotAuth(
            CategoriesTagsRequestBodyConstructor,
            CategoryTagsResponseProcessor(sportId, infoRetrofitApi)
        )

        val categoriesData = categoriesModel.data ?: return DefaultCategories.emptyCategoriesTags

        // An entry survives only with a non-empty name map, a non-null sportId and non-empty ids.
        // The result is a list, so it keeps the response order and any duplicates.
        val tagsList: List<CategoryTag> = categoriesData.mapNotNull { payloadCategory ->
            val name = payloadCategory.name ?: emptyMap<String, String>()
            // This local sportId is the entry's Int and shadows the String parameter within the
            // lambda.
            val sportId: Int? = payloadCategory.sportId
            // A null ids value leaves the lambda early with null, so the entry is skipped before
            // the other checks.
            val ids = payloadCategory.ids ?: return@mapNotNull null

            if (name.isEmpty() || sportId == null || ids.isEmpty()) {
                null
            } else {
                CategoryTag(
                    name = name,
                    sportId = sportId,
                    ids
                )
            }
        }

        return CategoriesTags(
            tagsList,
            System.currentTimeMillis()
        )
    }
}
