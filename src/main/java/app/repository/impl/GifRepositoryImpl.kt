/*
 * Loads pages of GIFs and logs shared GIFs through the network client that the provider supplies.
 */
package app.repository.impl

import adminapi.model.GifModel
import adminapi.model.GifPaginationWithModels
import adminapi.model.GifResultStatus
import app.leaderboard.contract.ServiceProvider
import app.domain.auth.PageLoader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GifRepositoryImpl(private val apiScope: ServiceProvider) : PageLoader, CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.IO

    /**
     * A null GIF is ignored. Otherwise the share is logged in the background, and runCatching
     * swallows any failure, so the caller never sees it.
     */
    override fun setCallback(gif: GifModel?) {
        if (gif != null) {
            launch {
                runCatching {
                    apiScope.getNetworkClient().load().platformInfo.logSharedGif(gif.id)
                }
            }
        }
    }

    /**
     * The status is sent as its enum name in lower case.
     */
    override suspend fun loadPage(page: Int, status: GifResultStatus): GifPaginationWithModels {
        return apiScope.getNetworkClient().load().platformInfo.getGifs(page, status.name.lowercase())
    }
}
