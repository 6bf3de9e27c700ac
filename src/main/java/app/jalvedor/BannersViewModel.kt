/*
 * Exposes the repository's banners as list items: each emission is filtered with bannersSorting
 * for bannerDisplay, then converted by bannersContentMapper.
 */
package app.jalvedor

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.actions.BannerFilter
import app.callbacks3.UserEventListener
import app.domain.auth.BannersRepository
import app.match.list2.BannerListProvider
import adapter.ListItem
import app.ui.base3.BaseViewModel
import com.welteza.app.model.BannerDisplay
import com.welteza.app.model.Screen
import kotlinx.coroutines.flow.map

class BannersViewModel(
    bannerDisplay: BannerDisplay,
    bannersSorting: BannerFilter,
    bannersRepository: BannersRepository,
    internal val screen: Screen,
    internal val appReport: UserEventListener,
    private val bannersContentMapper: BannerListProvider,
): BaseViewModel() {

    val banners: LiveData<List<ListItem>> = bannersRepository.observeBanners()
        .map {
            val bannersUi = bannersSorting.filterBanners(it, bannerDisplay)
            bannersContentMapper.createBannerItems(bannersUi)
        }
        .asLiveData(coroutineContext)

}
