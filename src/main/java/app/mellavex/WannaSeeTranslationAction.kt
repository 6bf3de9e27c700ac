/*
 * Looks up a match's video info while a blocking loader is shown, then turns the result into
 * navigation. An error result is posted as an error message, a web video opens externally, and a
 * native video plays in-app. A thrown failure hides the loader and posts a mapped error.
 */
package app.mellavex

import app.drive.Match
import video.VideoInfo
import com.welteza.app.model.ErrorMessage
import com.welteza.app.model.MatchVideoUIFormat
import com.welteza.app.model.textWrapper
import com.welteza.app.model.navCmd.AbstractNavCmd
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import com.welteza.app.model.navCmd.PlayVideoNavCmd
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

class WannaSeeTranslationAction(
    private val viewModel: LiveVideosViewModel,
    private val video: Match,
    private val autoPlay: Boolean,
) {

    suspend fun perform() {
        runCatching {
            viewModel.globalBlockLoading.showLoading()
            // The loader stays up at least 300 ms longer than the lookup itself takes.
            delay(300)
            viewModel.idsRepository.getVideoInfo(video.id)
        }.onSuccess { videoInfo ->
            viewModel.globalBlockLoading.hideLoading()

            when (videoInfo) {
                is VideoInfo.Error -> {
                    // An error result still counts as a successful call, so the loader is already
                    // hidden here. Its log message and view error are wrapped into the posted
                    // message.
                    viewModel.postError(ErrorMessage(message = VideoInfo.ErrorInfo(videoInfo.logMessage, videoInfo.viewError).textWrapper))
                }
                is VideoInfo.MatchVideoInfo -> {
                    // This when is exhaustive, so a new MatchVideoUIFormat value needs a branch here.
                    // A web video opens the URL externally. A native one plays in-app, titled with
                    // the match name.
                    val navCmd: AbstractNavCmd = when (videoInfo.format) {
                        MatchVideoUIFormat.WEB -> ExternalLinkNavCmd(videoInfo.url)
                        // autoPlay is passed on as the automatic resolution choice.
                        MatchVideoUIFormat.NATIVE -> PlayVideoNavCmd(
                            title = video.name,
                            matchVideoInfo = videoInfo,
                            isAutoChooseResolution = autoPlay,
                        )
                    }
                    viewModel.navigate(navCmd)
                }
            }
        }.onFailure { e ->
            when (e) {
                // a cancellation is only reported through its underlying cause
                is CancellationException -> e.cause?.run {
                    // The cause is the receiver here, so the mapped error describes the cause and
                    // not the cancellation.
                    viewModel.globalBlockLoading.hideLoading()
                    viewModel.postError(viewModel.errorMessageHandler.map(this))
                }
                else -> {
                    // The loader must be hidden here too, because the success branch that hides it
                    // never ran.
                    viewModel.globalBlockLoading.hideLoading()
                    viewModel.postError(viewModel.errorMessageHandler.map(e))
                }
            }
        }
    }
}
