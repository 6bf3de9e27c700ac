package app.fenriNor

import adminapi.model.GifResultStatus
import adminapi.model.GifModel
import adminapi.model.GifPaginationWithModels
import adapter.ListItem
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class ShareBetListFlow(
    private val flows: Array<Flow<*>>,
    val viewModel: ShareBetViewModel,
) : Flow<List<ListItem>> {
    override suspend fun collect(collector: FlowCollector<List<ListItem>>) {
        // Indices follow the array built in ShareBetViewModel: 0 emotion, 1-3 resources and 4-6
        // gifs, each group in win, lose, draw order.
        combine(*flows) { values ->
            val emotionResult = values[0] as GifResultStatus
            val gifPaginationResource: Resource<GifPaginationWithModels>
            val gif: GifModel?
            when (emotionResult) {
                GifResultStatus.WIN -> {
                    // The type argument is unchecked, so a wrong element type fails only later,
                    // when the resource is used.
                    gifPaginationResource = values[1] as Resource<GifPaginationWithModels>
                    gif = values[4] as? GifModel
                }
                GifResultStatus.FAIL -> {
                    gifPaginationResource = values[2] as Resource<GifPaginationWithModels>
                    gif = values[5] as? GifModel
                }
                GifResultStatus.WAIT -> {
                    gifPaginationResource = values[3] as Resource<GifPaginationWithModels>
                    gif = values[6] as? GifModel
                }
            }

            // Only the current emotion's resource picks the items. The other two are ignored until
            // the emotion changes.
            val items = when (gifPaginationResource.status) {
                Status.LOADING -> {
                    viewModel.shareBetContentMapper.getItems()
                }
                Status.ERROR -> {
                    val throwable = gifPaginationResource.error
                    viewModel.shareBetContentMapper.itemsForError(throwable)
                }
                Status.SUCCESS -> {
                    val paginationWithModels = gifPaginationResource.requireData()
                    viewModel.shareBetContentMapper.loadItems(paginationWithModels, gif)
                }
            }

            items
        }.collect(collector)
    }
}
