/*
 * Drives the header video tab. Each time the remember-me flow emits, it re-reads the match's video
 * entry and decides availability. It then either posts a fixed info item or loads video info in a
 * coroutine and maps the result to a page item. Every outcome replaces the single videoState
 * value, which the UI observes as LiveData.
 */
package app.ui.headertab

import androidx.lifecycle.asLiveData
import com.welteza.app.model.MatchVideoAvailability
import com.welteza.app.model.MatchVideoIdCheck
import com.welteza.app.model.VideoErrorType
import com.welteza.app.model.checkAvailability
import com.welteza.app.model.textWrapper
import com.welteza.app.model.videoErrorType
import tabs.item.InnerHeaderTabNeedAuthPageItem
import tabs.item.InnerHeaderTabSimplePageItem
import tabs.item.InnerHeaderTabVideoError1PageItem
import tabs.item.InnerHeaderTabVideoError2PageItem
import tabs.item.InnerHeaderTabVideoInfoItem
import tabs.item.ElvaLioPageItem
import tabs.item.InnerHeaderTabVideoWebPageItem
import app.common.util.buildErrorDialog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.domain.auth.IdsRepository
import app.domain.auth.MatchTypeRepository
import app.domain.auth.UserSession
import app.error.ErrorMessageMapper
import app.ui.base3.BaseViewModel
import com.welteza.app.model.MatchVideoUIFormat
import video.VideoInfo
import app.drive.MatchTypes
import adapter.PageItem
/**
 * Состояние вкладки видео в шапке матча; перепроверяется при каждом изменении пользователя.
 */
class HeaderTabVideoViewModel(
    userRepository: UserSession,
    val check: MatchVideoIdCheck,
    val matchName: String,
    val idsRepository: IdsRepository,
    private val errorMessageHandler: ErrorMessageMapper,
    val matchTypeRepository: MatchTypeRepository
) : BaseViewModel() {

    /**
     * Null until the first check runs; each outcome replaces the whole item.
     */
    private val videoState = MutableStateFlow<PageItem?>(null)
    /**
     * A timeout of 0 stops collecting as soon as the LiveData loses its last observer.
     */
    val videoLiveData = videoState.asLiveData(coroutineContext, 0)

    init {
        // Re-runs the check on every emission, so the tab follows changes to the remembered user
        // without the caller asking.
        userRepository
            .observeRememberMe()
            .onEach { checkVideoAvailability() }
            .launchIn(this)
    }

    fun checkVideoAvailability() {
        // No entry for this match id means there is no video at all, so no request is made.
        val matchVideoInfo = idsRepository.getMatchVideos()[check.matchId]
        if (matchVideoInfo == null) {
            videoState.value = InnerHeaderTabVideoInfoItem.doesNotExistItem
            return
        }
        val videoPhaseInfo = matchVideoInfo.checkAvailability(check)
        when (videoPhaseInfo) {
            MatchVideoAvailability.WILL_BE -> {
                videoState.value = InnerHeaderTabVideoInfoItem.willBeItem
            }
            MatchVideoAvailability.NOT -> {
                videoState.value = InnerHeaderTabVideoInfoItem.doesNotExistItem
            }
            else -> {
                launch {
                    runCatching {

                        // Shows the loading page first so the tab does not keep the previous item
                        // while the request runs.
                        videoState.value = InnerHeaderTabSimplePageItem

                        // Waits 300 ms before the request; a cancellation during this wait also
                        // lands in onFailure.
                        delay(300)

                        idsRepository.getVideoInfo(check.matchId)
                    }.onSuccess { videoInfo ->
                        when (videoInfo) {
                            is VideoInfo.MatchVideoInfo -> {
                                when (videoInfo.format) {
                                    MatchVideoUIFormat.WEB -> {
                                        videoState.value = InnerHeaderTabVideoWebPageItem(videoInfo)
                                    }
                                    MatchVideoUIFormat.NATIVE -> {
                                        // The live flag comes from the match type in the check,
                                        // not from the fetched video info.
                                        val isLive = MatchTypes.isLive(check.matchType)
                                        videoState.value = ElvaLioPageItem(
                                            title = matchName,
                                            isLive = isLive,
                                            sportId = check.sportId.toLong(),
                                            matchVideoInfo = videoInfo
                                        )
                                    }
                                }
                            }
                            is VideoInfo.Error -> {
                                // Rewraps the error so the imported videoErrorType and textWrapper
                                // properties can classify it.
                                val errorInfo = VideoInfo.ErrorInfo(videoInfo.logMessage, videoInfo.viewError)
                                when (errorInfo.videoErrorType) {
                                    // These error types share one error page that gets the full
                                    // error info.
                                    VideoErrorType.DEPOSIT,
                                    VideoErrorType.SUPPORT,
                                    VideoErrorType.DEFAULT_UPDATE,
                                    VideoErrorType.IDENTIFICATION,
                                    VideoErrorType.CONFIRM_CONTACT_DATA -> {
                                        videoState.value = InnerHeaderTabVideoError2PageItem(errorInfo)
                                    }
                                    // Authorization errors get a login prompt built only from the
                                    // error's wrapped text.
                                    VideoErrorType.AUTHORIZE -> {
                                        videoState.value = InnerHeaderTabNeedAuthPageItem(
                                            errorInfo.textWrapper
                                        )
                                    }
                                }
                            }
                        }
                    }.onFailure { e ->
                        if (e is CancellationException) {
                            // A bare cancellation ends the job quietly; only one that wraps a
                            // cause reports that cause.
                            e.cause?.let { showVideoError(it) }
                        } else {
                            // Any other failure from the wait or the request becomes the generic
                            // error page.
                            showVideoError(e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Also called from wannaShowVideoError; the dialog is built with a null first argument and the
     * injected message mapper.
     */
    fun showVideoError(throwable: Throwable) {
        videoState.value = InnerHeaderTabVideoError1PageItem(
            buildErrorDialog(null, throwable, errorMessageHandler)
        )
    }

}
