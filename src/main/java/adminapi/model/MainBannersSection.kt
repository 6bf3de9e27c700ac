package adminapi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Модель секции баннеров
 *
 * @property id             - идентификатор секции баннеров
 * @property link           - ссылка секции баннеров
 * @property list           - список баннеров
 * @property title          - заголовок секции баннеров
 * @property weight         - сортировочный вес секции
 * @property viewFormat     - вид блока для секции баннеров
 */
@Serializable
@SerialName("com.work.adminapi.model.MainBannersSection")
data class MainBannersSection(
    val id: String,
    val link: String,
    val list: List<Banner>,
    val title: String,
    val weight: Int,
    val viewFormat: BannerViewFormat
) : java.io.Serializable {

    companion object

    /**
     * Модель баннера
     *
     * @property id         - идентификатор баннера
     * @property sort       - сортировка
     * @property link       - ссылка баннера
     * @property title      - заголовок баннера
     * @property imageUrl    - ссылка на изображение
     * @property blurHash   - хеш изображения
     */
    @Serializable
    @SerialName("com.work.adminapi.model.MainBannersSection.Banner")
    data class Banner(
        val id: String,
        val sort: Long,
        val link: String,
        val title: String,
        val imageUrl: String?,
        val blurHash: String?
    ) : java.io.Serializable {

        /**
         * Same for Banner: extensions attach as MainBannersSection.Banner.name. The companion
         * holds no state, so it adds nothing to serialized output.
         */
        companion object

    }
}
