package adminapi.mapper

import adminapi.model.GifModel
import adminapi.model.GifPagination
import adminapi.model.GifPaginationWithModels
import adminapi.model.GifResultStatus
import app.api.EmotionsResponse

/**
 * One page of GIFs with its page numbers. A GIF without an id, a url, a size or a known emotion
 * is left out; a missing page number counts as 0, so a reply without pagination is the last page.
 */
fun EmotionsResponse.toPayloadToModelWithPageInfo(): GifPaginationWithModels =
    GifPaginationWithModels(
        models = data.orEmpty().mapNotNull { gif ->
            val id = gif.id ?: return@mapNotNull null
            val url = gif.url ?: return@mapNotNull null
            val width = gif.width?.takeIf { it > 0 } ?: return@mapNotNull null
            val height = gif.height ?: return@mapNotNull null
            val emotion = GifResultStatus.values().firstOrNull { it.name.equals(gif.emotion, ignoreCase = true) }
                ?: return@mapNotNull null
            GifModel(id, url, gif.sort ?: 0, width, height, emotion, gif.smallUrl)
        },
        pagination = GifPagination(
            totalPages = pagination?.totalPages ?: 0,
            currentPage = pagination?.currentPage ?: 0
        )
    )
