package adminapi.model

import java.io.Serializable

/**
 * Модель пагинации gif
 *
 * @property totalPages  - всего страниц
 * @property currentPage - номер текущей страницы
 */
data class GifPagination(
    val totalPages: Int,
    val currentPage: Int
) : Serializable {

    /**
     * true - значит это последняя страница для пагинации
     */
    val isLastPage: Boolean = currentPage == totalPages

}
