/*
 * Writes the request's bitmap as a PNG under a fixed name in the app's files directory, then
 * either saves it to downloads or builds a share command aimed at the request's title. Unlike the
 * GIF and video jobs, it sets no loadState or progress. On success it dispatches navigation itself
 * after storing the command. Any failure other than a bare cancellation goes to handleFailure.
 */
package app.fenriNor

import com.welteza.app.model.FileBundle
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import com.welteza.app.model.navCmd.ShareFileNavCmd
import kotlinx.coroutines.CoroutineScope
import app.fenriNor.ShareBetDialogViewModel.ResolveType.ImageType
import java.io.File
import java.util.concurrent.CancellationException

class ResolveTypeImageJob(
    private val scope: CoroutineScope,
    private val viewModel: ShareBetDialogViewModel,
    private val imageType: ShareBetDialogViewModel.ResolveType.ImageType
) {

    suspend fun resolve() {
        viewModel.run {
            runCatching {
                // The bundle describing the target file is built first and is then passed to
                // saveAsPng along with the bitmap.
                val imageBundle = imageType.bitmap.let { bitmap ->
                    FileBundle(
                        file = File(shareFiles.application.filesDir, shareFiles.pngName),
                        name = shareFiles.pngName,
                        contentType = "image/png"
                    ).also { imageBundle ->
                        bitmapSaver.saveAsPng(bitmap, imageBundle)
                    }
                }
                when (imageType.kind) {
                    ImageType.Kind.SEND_TO_DOWNLOADS -> {
                        fileSaver.save(imageBundle)
                        // The default command is returned only after save succeeds. If save
                        // throws, onFailure runs instead.
                        defaultNavCmd
                    }
                    ImageType.Kind.SHARE -> {
                        ShareFileNavCmd(
                            extraText = shareBetInfo?.text,
                            fileBundle = imageBundle,
                            titleResId = chooserTitleResId,
                            directPackage = imageType.title
                        )
                    }
                }
            }.onSuccess {
                resultSender.send(imageType.resolvedResult())
                pendingCmd = it
                // The dialog is dismissed first. Then pendingCmd is read back, and only a non-null
                // command is sent through the pipeline.
                navigate(DismissDialogNavCmd())
                pendingCmd?.let { navCmd ->
                    navCmdPipeline.sendNavCmd(navCmd)
                }
            }.onFailure { throwable ->
                // A plain cancellation is not reported as a failure
                if (throwable !is CancellationException || throwable.cause != null) {
                    // A cancellation that wraps a cause is still reported here.
                    handleFailure()
                }
            }
        }
    }
}
