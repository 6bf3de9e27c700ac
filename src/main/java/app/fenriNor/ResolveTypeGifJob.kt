/*
 * Encodes the request's bitmap and byte buffer into the GIF bundle from shareFiles, then saves
 * that bundle to downloads or wraps it in a share command aimed at the request's title. Everything
 * runs inside viewModel.run and writes to the view model's shared loadState, progress and
 * pendingCmd. The branch's navigation command is the success value: the job sends the resolved
 * result and stores the command. Any failure other than a bare cancellation goes to handleFailure.
 */
package app.fenriNor

import com.welteza.app.model.navCmd.ShareFileNavCmd
import kotlinx.coroutines.CoroutineScope
import app.fenriNor.ShareBetDialogViewModel.ResolveType.GifType
import java.util.concurrent.CancellationException

class ResolveTypeGifJob(
    private val scope: CoroutineScope,
    private val viewModel: ShareBetDialogViewModel,
    private val gifType: ShareBetDialogViewModel.ResolveType.GifType
) {

    suspend fun resolve() {
        viewModel.run {
            runCatching {
                loadState.value = LoadState.LOADING
                progress.value = 0
                // The clock starts before encoding, so the first progress value appears only after
                // more than 80 ms. For example, callbacks at 50, 90 and 150 ms publish only 90.
                var lastUpdatedProgressTimeMs = System.currentTimeMillis()
                val gifBundle = shareFiles.gifBundle()
                gifEncoder.encodeGif(gifType.bitmap, gifType.byteBuffer, gifBundle) {
                    // Throttle progress updates to one per 80 ms
                    val nowMs = System.currentTimeMillis()
                    if (nowMs - lastUpdatedProgressTimeMs > 80) {
                        progress.value = it
                        // The clock is read again, not reused from nowMs, so the next gap is
                        // measured from after the publish.
                        lastUpdatedProgressTimeMs = System.currentTimeMillis()
                    }
                }
                when (gifType.kind) {
                    GifType.Kind.SEND_TO_DOWNLOADS -> {
                        fileSaver.save(gifBundle)
                        // This runs only after save returns, so a failing save leaves loadState at
                        // LOADING when handleFailure is called.
                        loadState.value = LoadState.LOADED_START
                        defaultNavCmd
                    }
                    GifType.Kind.SHARE -> {
                        loadState.value = LoadState.LOADED_START
                        ShareFileNavCmd(
                            extraText = shareBetInfo?.text,
                            fileBundle = gifBundle,
                            titleResId = chooserTitleResId,
                            directPackage = gifType.title
                        )
                    }
                }
            }.onSuccess {
                resultSender.send(gifType.resolvedResult())
                // The command is only stored here. It is not dispatched as the image job does.
                pendingCmd = it
            }.onFailure { throwable ->
                // A plain cancellation is not reported as a failure
                if (throwable !is CancellationException || throwable.cause != null) {
                    // A CancellationException that carries a cause still counts as a real failure.
                    handleFailure()
                }
            }
        }
    }
}
