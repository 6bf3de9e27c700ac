package adminapi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Модель главной страницы
 *
 * @property hash                   - hash главной страницы
 * @property hashTimestamp          - время hash главной страницы
 * @property brireMexSection     - секция с матчами
 * @property mainBannersSections    - секции с баннерами
 */
@Serializable
@SerialName("com.work.adminapi.model.Main")
data class Main(
    val hash: String?,
    val hashTimestamp: Long,
    val brireMexSection: MainMatchesSection?,
    val mainBannersSections: List<MainBannersSection>
) : java.io.Serializable {

    /**
     * Empty companion so other code can declare extension functions or values reachable as
     * Main.name, without changing this class.
     */
    companion object
}
