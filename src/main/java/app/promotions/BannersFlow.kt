/*
 * Turns a flow of banner resources into list items. Each collection wraps the downstream collector
 * in a new BannersFlowCollector, so every collector maps the source on its own.
 */
package app.promotions

import adapter.ListItem
import app.actions.BannerFilter
import com.welteza.app.model.Banner
import com.welteza.app.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BannersFlow(
    private val source: Flow<Resource<List<Banner>>>,
    private val viewModel: PromotionsViewModel,
    private val bannersSorting: BannerFilter
) : Flow<List<ListItem>> {
    override suspend fun collect(collector: FlowCollector<List<ListItem>>) =
        source.collect(BannersFlowCollector(collector, viewModel, bannersSorting))
}
