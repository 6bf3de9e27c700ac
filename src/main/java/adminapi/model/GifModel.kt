package adminapi.model

import java.io.Serializable

/**
 * Модель для view gif
 *
 * @property id                 - идентификатор gif
 * @property url                - ссылка на gif
 * @property sort               - сортировка
 * @property width              - размер gif по ширине
 * @property height             - размер gif по высоте
 * @property emotion            - эмоция
 * @property previewGifUrl      - ссылка на превью gif
 */
data class GifModel(
    val id: String,
    val url: String,
    val sort: Int,
    val width: Int,
    val height: Int,
    val emotion: GifResultStatus,
    val previewGifUrl: String?
) : Serializable {

    /**
     * Соотношение высоты/ширины gif файла
     */
    val aspectRatio: Float = height.toFloat() / width

}
