package app.repository

import adminapi.model.GifPaginationWithModels
import adminapi.model.GifResultStatus
import app.domain.auth.PageLoader
import com.welteza.app.model.Resource
import kotlinx.coroutines.CancellationException

/**
 * Loads the gifs of a tab page by page: each call fetches the next page and returns every gif
 * loaded so far; once the last page is in, the loaded gifs are returned without a request.
 */
class GifRepositoryFacade(private val pageLoader: PageLoader) {

    private val loaded = mutableMapOf<GifResultStatus, GifPaginationWithModels>()

    suspend fun loadGifs(status: GifResultStatus): Resource<GifPaginationWithModels> {
        val previous = loaded[status]
        if (previous != null && previous.pagination.isLastPage) return Resource.success(previous)
        return try {
            val page = pageLoader.loadPage((previous?.pagination?.currentPage ?: 0) + 1, status)
            val all = if (previous == null) page else GifPaginationWithModels(previous.models + page.models, page.pagination)
            loaded[status] = all
            Resource.success(all)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Resource.error(e, previous)
        }
    }
}
