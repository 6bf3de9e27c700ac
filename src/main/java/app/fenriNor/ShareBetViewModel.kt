package app.fenriNor

import adminapi.model.GifResultStatus
import adminapi.model.GifModel
import adminapi.model.GifPaginationWithModels
import app.callbacks3.UserEventListener
import app.analytics.events.ShareHistoryBetOpenEvent
import app.checker.GarriRoRepository
import app.content.ContentMapper
import app.drive.Bet
import app.repository.GifRepositoryFacade
import app.ui.base3.BaseViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.Resource
import com.welteza.app.model.Screen
import com.welteza.app.model.Status
import com.welteza.app.model.gifEmotion
import com.welteza.app.model.getUiValue
import com.welteza.app.model.textWrapper.MultiTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import androidx.lifecycle.asLiveData
import java.nio.ByteBuffer

/**
 * Output is the title, a dashed rule, then one block per event. Blocks are split by a blank line
 * and the last ends with a single newline: two events give title + "-----------\n\n➡
 * A\n<prefix>1.50: x\n\n➡ B\n<prefix>2.10: y\n".
 */
fun buildShareText(title: MultiTextWrapper, events: List<Bet.Event2>): String {
    val prefix = R.string.coefficient_short.toTextWrapper().unwrap()
    val postfix = "\n"
    return buildString {
        append(title.unwrap())
        append("-----------\n\n")
        events.forEachIndexed { index, event ->
            append("➡ ${event.match.name}\n")
            append("${prefix}${event.coefficient.getUiValue()}: ${event.name}")
            if (index == events.lastIndex) {
                append(postfix)
            } else {
                append("\n\n")
            }
        }
    }
}

class ShareBetViewModel(
    appReport: UserEventListener,
    fromScreen: Screen,
    val placedBet: Bet,
    private val gifRepository: GifRepositoryFacade,
    val shareBetContentMapper: ContentMapper,
) : BaseViewModel() {
    private var winJob: Job? = null
    private var loseJob: Job? = null
    private var drawJob: Job? = null

    private var isShareInProgress: Boolean = false
    private var isBetLoaded: Boolean = false
    private var isResultUpdated: Boolean = false
    val stateMapper = GarriRoRepository()

    val gifEmotionState = MutableStateFlow(placedBet.betResult.gifEmotion)

    private val winResourceState = MutableStateFlow(Resource.loading<GifPaginationWithModels>())
    private val loseResourceState = MutableStateFlow(Resource.loading<GifPaginationWithModels>())
    private val drawResourceState = MutableStateFlow(Resource.loading<GifPaginationWithModels>())

    val winGifState = MutableStateFlow<GifModel?>(null)
    val loseGifState = MutableStateFlow<GifModel?>(null)
    val drawGifState = MutableStateFlow<GifModel?>(null)

    val snapshotState = MutableStateFlow<ByteBuffer?>(null)
    val isVisibleState = MutableStateFlow(true)

    /**
     * GifEmotionFlow reads this array by position (0 snapshot, 1 visibility, 2 emotion, 3-5 gifs),
     * so keep the order. The debounce passes a snapshot only after 250 ms without a newer one,
     * which also delays the first state by 250 ms. A timeout of 0 stops collection as soon as the
     * last observer leaves.
     */
    val stateLiveData = GifEmotionFlow(arrayOf(snapshotState.debounce(250), isVisibleState, gifEmotionState, winGifState, loseGifState, drawGifState), this)
        .asLiveData(coroutineContext, 0L)

    /**
     * ShareBetListFlow reads these by position: 0 emotion, 1-3 resources, 4-6 gifs.
     */
    val listLiveData = ShareBetListFlow(arrayOf(gifEmotionState, winResourceState, loseResourceState, drawResourceState, winGifState, loseGifState, drawGifState), this)
        .asLiveData(coroutineContext, 0L)

    init {
        appReport.report(ShareHistoryBetOpenEvent(fromScreen))
        reloadGif()
    }

    override fun onCleared() {
        super.onCleared()
        winJob?.cancel()
        winJob = null
        loseJob?.cancel()
        loseJob = null
        drawJob?.cancel()
        drawJob = null
    }

    // Restarts loading of the gifs for the current emotion only
    fun reloadGif() {
        when (gifEmotionState.value) {
            GifResultStatus.WIN -> {
                // Cancelling first stops an older load from finishing later and overwriting the
                // newer result.
                winJob?.cancel()
                winJob = null
                winJob = launch { winGifTask() }
            }
            GifResultStatus.FAIL -> {
                loseJob?.cancel()
                loseJob = null
                loseJob = launch { loseGifTask() }
            }
            GifResultStatus.WAIT -> {
                drawJob?.cancel()
                drawJob = null
                drawJob = launch { drawGifTask() }
            }
        }
    }

    private suspend fun winGifTask() {
        winResourceState.value = gifRepository.loadGifs(GifResultStatus.WIN)
    }

    private suspend fun loseGifTask() {
        loseResourceState.value = gifRepository.loadGifs(GifResultStatus.FAIL)
    }

    private suspend fun drawGifTask() {
        drawResourceState.value = gifRepository.loadGifs(GifResultStatus.WAIT)
    }

    fun onResourceChanged(
        resource: Resource<GifPaginationWithModels>,
        isLoadMore: Boolean,
    ) {
        // Load-more results never restart the load. A first page restarts it while loading, or
        // when it arrives as the last page.
        if (isLoadMore) return
        when (resource.status) {
            Status.LOADING -> reloadGif()
            Status.SUCCESS -> {
                if (!resource.requireData().pagination.isLastPage) return

                reloadGif()
            }
            else -> Unit
        }
    }
}
