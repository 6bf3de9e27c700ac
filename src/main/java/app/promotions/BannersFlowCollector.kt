/*
 * Receives each banner resource and emits one list of items for it. First it clears the view
 * model's loading flag. It then picks placeholder items for LOADING and error items for ERROR. For
 * SUCCESS, it emits banner items built from the banners filtered for promo display.
 */
package app.promotions

import adapter.ListItem
import app.actions.BannerFilter
import com.welteza.app.model.BannerDisplay
import com.welteza.app.model.Banner
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import kotlinx.coroutines.flow.FlowCollector

class BannersFlowCollector(
    private val downstream: FlowCollector<List<ListItem>>,
    private val viewModel: PromotionsViewModel,
    private val bannersSorting: BannerFilter
) : FlowCollector<Resource<List<Banner>>> {
    override suspend fun emit(value: Resource<List<Banner>>) {
        // postValue is used because emit may run off the main thread. The flag is cleared on every
        // emission, LOADING included.
        viewModel.loadingLiveData.postValue(false)

        val state = when (value.status) {
            Status.LOADING ->
                viewModel.promotionsContentMapper.placeholderItems
            Status.ERROR ->
                viewModel.promotionsContentMapper.getErrorItems(value.error)
            Status.SUCCESS -> {
                val filteredBanners = bannersSorting.filterBanners(value, BannerDisplay.PROMO)
                viewModel.promotionsContentMapper.getBannerItems(filteredBanners)
            }
        }
        downstream.emit(state)
    }
}
