package app.fenriNor

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.actions.NavCmdPipeline
import app.callbacks3.UserEventListener
import app.domain.auth.PageLoader
import app.gif.BitmapSaver
import app.gif.FileSaver
import app.gif.GifAndVideoEncoder
import app.gif.GifEncoder
import app.gifdecoder.GifDecoderHelper
import app.ui.base3.BaseViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.FileBundle
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.ToastNavCmd
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import sharelink.ShareBetLinkProvider
import java.io.File
import java.nio.ByteBuffer

/** The save step that the permission dialog runs once storage access is granted. */
typealias SaveAction = () -> Unit

/** Steps of the share dialog: ERROR shows the buttons again, the others the progress and animations. */
enum class LoadState { ERROR, LOADING, LOADED_START, LOADED_END }

/**
 * Shares or saves the bet card that the share screen handed over in [ShareBetPreview]: as a PNG
 * when there is no gif, else as a GIF, or as an MP4 for apps that take video better.
 */
class ShareBetDialogViewModel(
    context: Context,
    val shareBetLinkProvider: ShareBetLinkProvider,
    val analytics: UserEventListener,
    val pageLoader: PageLoader,
    val navCmdPipeline: NavCmdPipeline,
) : BaseViewModel() {

    enum class ButtonAction { SHARE, SAVE }

    /** What to make of the card and whether it goes to Downloads or to a share target. */
    sealed class ResolveType {
        /** The package of the app to share to directly; null opens the chooser. */
        abstract val title: String?

        fun resolvedResult(): ResolveType = this

        class ImageType(val bitmap: Bitmap, val kind: Kind, override val title: String?) : ResolveType() {
            enum class Kind { SEND_TO_DOWNLOADS, SHARE }
        }

        class GifType(val bitmap: Bitmap, val byteBuffer: ByteBuffer, val kind: Kind, override val title: String?) :
            ResolveType() {
            enum class Kind { SEND_TO_DOWNLOADS, SHARE }
        }

        class VideoType(val bitmap: Bitmap, val byteBuffer: ByteBuffer, val kind: Kind, override val title: String?) :
            ResolveType() {
            enum class Kind { SEND_TO_DOWNLOADS, SHARE }
        }
    }

    /** The app's files the card is written to before it is saved or shared. */
    class ShareFiles(val application: Application) {
        val pngName = "share_bet.png"
        val mp4Name = "share_bet.mp4"
        val gifName = "share_bet.gif"

        fun gifBundle() = FileBundle(File(application.filesDir, gifName), gifName, "image/gif")
    }

    /** Progress of the encoding in percent, with its text. */
    class ShareProgress(val progress: Int, val text: String)

    /** A LiveData that may be set from the encoding thread: there the value is posted. */
    class AnyThreadLiveData<T> : MutableLiveData<T>() {
        override fun setValue(value: T) {
            if (Looper.myLooper() == Looper.getMainLooper()) super.setValue(value) else postValue(value)
        }
    }

    private val application = context.applicationContext as Application

    val shareFiles = ShareFiles(application)
    val fileSaver = FileSaver(application)
    val bitmapSaver = BitmapSaver
    val gifEncoder by lazy { GifEncoder(application, GifDecoderHelper(application)) }
    val gifAndVideoEncoder = lazy { GifAndVideoEncoder(logger, application, GifDecoderHelper(application)) }

    val shareBetInfo: ShareBetPreview.ShareBetInfo? = ShareBetPreview.info

    val mutableLoadState: MutableLiveData<LoadState> = AnyThreadLiveData()
    val loadState: MutableLiveData<LoadState> = mutableLoadState
    val progress: MutableLiveData<Int> = AnyThreadLiveData()
    val shareProgress: LiveData<ShareProgress> = progress.map { ShareProgress(it, "$it%") }

    /** Title of the share chooser. */
    val chooserTitleResId = R.string.share_bet

    /** Shown after the card is saved to Downloads. */
    val defaultNavCmd: NavCmd? = ToastNavCmd(R.string.share_bet_saved)

    /** The last finished share or save. */
    val resultSender = Channel<ResolveType>(Channel.CONFLATED)

    /** Run once the finished animation has played and the dialog is closed. */
    var pendingCmd: NavCmd? = null

    fun processAction(action: ButtonAction, packageName: String?, isVideoInsteadGif: Boolean) {
        val info = shareBetInfo ?: return
        val share = action == ButtonAction.SHARE
        val byteBuffer = info.byteBuffer
        launch {
            when {
                byteBuffer == null -> ResolveTypeImageJob(
                    this, this@ShareBetDialogViewModel, ResolveType.ImageType(
                        info.snapshot,
                        if (share) ResolveType.ImageType.Kind.SHARE else ResolveType.ImageType.Kind.SEND_TO_DOWNLOADS,
                        packageName
                    )
                ).resolve()
                isVideoInsteadGif -> ResolveTypeVideoJob(
                    this, this@ShareBetDialogViewModel, ResolveType.VideoType(
                        info.snapshot, byteBuffer,
                        if (share) ResolveType.VideoType.Kind.SHARE else ResolveType.VideoType.Kind.SEND_TO_DOWNLOADS,
                        packageName
                    )
                ).resolve()
                else -> ResolveTypeGifJob(
                    this, this@ShareBetDialogViewModel, ResolveType.GifType(
                        info.snapshot, byteBuffer,
                        if (share) ResolveType.GifType.Kind.SHARE else ResolveType.GifType.Kind.SEND_TO_DOWNLOADS,
                        packageName
                    )
                ).resolve()
            }
        }
    }

    fun handleFailure() {
        loadState.value = LoadState.ERROR
        postErrorText(R.string.share_bet_failed)
    }
}
