package com.welteza.app.ui.fenriNorFlow

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.R
import com.welteza.app.model.SharingBet
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.repository.GifRepository
import com.welteza.app.ui.fenriNorFlow.component.BlockLoadShareBetDialogComponent
import com.welteza.app.ui.fenriNorFlow.mapper.GifContentMapper
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.LiveEvent
import com.welteza.app.uiCore.listCore.FlexibleItem
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShareBetViewModel(
    private val sharingBet: SharingBet,
    private val mapper: GifContentMapper,
    remoteSettingsGetter: RemoteSettingsGetter,
    private val repository: GifRepository,
    context: Context,
    private val shareBetGifProcessor: ShareBetGifProcessor,
) : BaseViewModel() {

    private val viewStateImpl = ShareBetViewStateImpl(remoteSettingsGetter)
    private val shareBetSaver = ShareBetSaver(context)

    private val _progress = MutableLiveData<BlockLoadShareBetDialogComponent.Model>()
    val progress: LiveData<BlockLoadShareBetDialogComponent.Model> = _progress

    private val _viewState = MutableLiveData<ShareBetViewState>()
    val viewState: LiveData<ShareBetViewState> = _viewState

    private val _shareImageEvent = LiveEvent<ShareBetIntentBundle>()
    val shareIntentEvent: LiveData<ShareBetIntentBundle> = _shareImageEvent

    private val _viewItems = MutableLiveData<List<FlexibleItem>>()
    val viewItems: LiveData<List<FlexibleItem>> = _viewItems

    /** This job is used in search gif funcs */
    private var searchRequest: Job? = null

    /**
     * Posts an initial state and item list so observers have values before any user action.
     */
    init {
        notifyViewState()
        notifyViewItems()
    }

    private fun notifyViewState() {
        _viewState.postValue(viewStateImpl)
    }

    /**
     * In search mode the list is built from search results with the search selection; otherwise it
     * comes from the bet result with the regular selection.
     */
    private fun notifyViewItems() {
        if (viewStateImpl.isInSearch()) {
            _viewItems.postValue(mapper.mapSearchedContent(
                viewStateImpl.searchSelectedId,
                viewStateImpl.searchedGifModels
            ))
        } else {
            _viewItems.postValue(mapper.mapContent(viewStateImpl.selectedId, sharingBet.betResult))
        }
    }

    private fun search() {
        // Cancelling the earlier request keeps a slower, older query from overwriting the results
        // of a newer one.
        searchRequest?.cancel()
        searchRequest = null

        // A blank query leaves search mode, so results and the search selection are dropped and
        // the regular list shows again.
        if (!viewStateImpl.isInSearch()) {
            viewStateImpl.isSearching = false
            viewStateImpl.searchedGifModels = emptyList()
            viewStateImpl.searchSelectedId = null
            notifyViewState()
            notifyViewItems()
            return
        }

        searchRequest = launch {
            runCatching {
                viewStateImpl.isSearching = true
                notifyViewState()

                repository.findGif(viewStateImpl.searchQuery)
            }.onSuccess {
                viewStateImpl.searchedGifModels = it
                viewStateImpl.isSearching = false
                notifyViewState()
                notifyViewItems()
            }.onFailure {
                // A cancelled request was replaced by a newer one, which owns the spinner and
                // results, so nothing is reset here.
                if (it !is CancellationException) {
                    viewStateImpl.searchedGifModels = emptyList()
                    viewStateImpl.isSearching = false
                    notifyViewState()
                    notifyViewItems()
                }
            }
        }
    }

    /**
     * An unchanged selection posts nothing.
     */
    fun gifSelected(newSelectedId: String) {
        val was = viewStateImpl.gifSelected(newSelectedId)

        if (!was) return

        notifyViewState()
        notifyViewItems()
    }

    /**
     * Clears both the regular and the search selection.
     */
    fun noGifSelected() {
        viewStateImpl.selectedId = null
        viewStateImpl.searchSelectedId = null
        notifyViewState()
        notifyViewItems()
    }

    fun newIsBottomContentVisible(value: Boolean) {
        if (value == viewStateImpl.showBottomContentFlag) return

        viewStateImpl.showBottomContentFlag = value
        notifyViewState()
    }

    fun newByteBuffer(byteBuffer: ByteBuffer?) {
        viewStateImpl.newByteBuffer(byteBuffer)
        notifyViewState()
    }

    /**
     * Repeating the current query does not restart the search.
     */
    fun searchGif(query: String) {
        if (query == viewStateImpl.searchQuery) return

        viewStateImpl.searchQuery = query
        search()
    }

    fun shareBet(snapShot: Bitmap) {
        launch {
            runCatching {
                // Without GIF bytes the snapshot is shared as a still image; with them it is
                // merged into a GIF while a blocking progress model is posted.
                val byteBuffer = viewStateImpl.byteBuffer
                if (byteBuffer == null) {
                    val file = shareBetSaver.saveImage(snapShot)
                        ?: throw IOException("Couldn't save IMAGE file")
                    // The bitmap is recycled right after use and must not be touched again.
                    snapShot.recycle()

                    ShareBetIntentBundle.createTypeImage(file)
                } else {
                    _progress.postValue(BlockLoadShareBetDialogComponent.Model(true))

                    val bs = shareBetGifProcessor.joinImageAndGif(snapShot, byteBuffer) {
                        _progress.postValue(BlockLoadShareBetDialogComponent.Model(true, it))
                    }
                    snapShot.recycle()

                    val file = shareBetSaver.saveGif(bs)
                        ?: throw IOException("Couldn't save GIF file")

                    ShareBetIntentBundle.createTypeGif(file)
                }
            }.onSuccess {
                _progress.postValue(BlockLoadShareBetDialogComponent.Model(false))

                _shareImageEvent.postValue(it)
            }.onFailure {
                it.printStackTrace()
                _progress.postValue(BlockLoadShareBetDialogComponent.Model(false))
                sendDefaultUIMessage(R.string.err_cannot_create_gif)
            }
        }
    }
}
