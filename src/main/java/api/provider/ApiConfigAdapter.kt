/*
 * Exposes the internal videos provider's name as the DateResultsApi URL and its version name as
 * the path, giving empty strings when either is null.
 */
package api.provider

import app.dateresults.DateResultsApi

internal class ApiConfigAdapter(private val provider: BestExpressApiProvider) : DateResultsApi.Provider {
    override val apiUrl: String
        get() = provider.internalVideosApiProvider.getName().orEmpty()
    override val apiPath: String
        get() = provider.internalVideosApiProvider.getVersionName().orEmpty()
}
