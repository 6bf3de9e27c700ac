/*
 * Encodes the request's bitmap and byte buffer into two targets: the GIF bundle from shareFiles
 * and an MP4 bundle under a fixed name in the app's files directory. The encoder returns a bundle,
 * and the job saves that bundle to downloads or wraps it in a share command aimed at the request's
 * title. Progress updates go to the shared progress value with an 80 ms throttle. On success the
 * job sends the resolved result and stores the command. Any failure other than a bare cancellation
 * goes to handleFailure.
 */
package app.fenriNor

import com.welteza.app.model.FileBundle
import com.welteza.app.model.navCmd.ShareFileNavCmd
import kotlinx.coroutines.CoroutineScope
import app.fenriNor.ShareBetDialogViewModel.ResolveType.VideoType
import java.io.File
import java.util.concurrent.CancellationException

class ResolveTypeVideoJob(
    private val scope: CoroutineScope,
    private val viewModel: ShareBetDialogViewModel,
    private val videoType: ShareBetDialogViewModel.ResolveType.VideoType
) {

    suspend fun resolve() {
        viewModel.run {
            runCatching {
                loadState.value = LoadState.LOADING
                progress.value = 0
                var lastUpdatedProgressTimeMs = System.currentTimeMillis()
                // Only the bundle the encoder returns is saved or shared. That choice decides
                // which of the two outputs reaches the user.
                gifAndVideoEncoder.value.encodeGifAndVideo(
                    videoType.bitmap,
                    videoType.byteBuffer,
                    shareFiles.gifBundle(),
                    FileBundle(
                        file = File(shareFiles.application.filesDir, shareFiles.mp4Name),
                        name = shareFiles.mp4Name,
                        contentType = "video/mp4"
                    )
                ) {
                    // Throttle progress updates to one per 80 ms
                    val nowMs = System.currentTimeMillis()
                    // With callbacks at 40, 85, 120 and 170 ms, only 85 and 170 are published. 85
                    // is more than 80 ms after start, 120 is 35 ms after 85, and 170 is 85 ms
                    // after it.
                    if (nowMs - lastUpdatedProgressTimeMs > 80) {
                        progress.value = it
                        lastUpdatedProgressTimeMs = System.currentTimeMillis()
                    }
                }.let { videoBundle ->
                    when (videoType.kind) {
                        VideoType.Kind.SEND_TO_DOWNLOADS -> {
                            fileSaver.save(videoBundle)
                            // Set only after save returns, so a throwing save leaves loadState at
                            // LOADING.
                            loadState.value = LoadState.LOADED_START
                            defaultNavCmd
                        }
                        VideoType.Kind.SHARE -> {
                            loadState.value = LoadState.LOADED_START
                            ShareFileNavCmd(
                                extraText = shareBetInfo?.text,
                                fileBundle = videoBundle,
                                titleResId = chooserTitleResId,
                                directPackage = videoType.title
                            )
                        }
                    }
                }
            }.onSuccess {
                resultSender.send(videoType.resolvedResult())
                // The command is stored without being dispatched here.
                pendingCmd = it
            }.onFailure { throwable ->
                // A plain cancellation is not reported as a failure
                if (throwable !is CancellationException || throwable.cause != null) {
                    // A CancellationException that has a cause is treated as a real failure.
                    handleFailure()
                }
            }
        }
    }
}
