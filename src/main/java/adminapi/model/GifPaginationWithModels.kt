package adminapi.model

import java.io.Serializable

/**
 * @property models     - список моделей gif
 * @property pagination - пагинация
 */
data class GifPaginationWithModels(
    val models: List<GifModel>,
    val pagination: GifPagination
) : Serializable
