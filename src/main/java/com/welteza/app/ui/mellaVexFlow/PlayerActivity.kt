/*
 * Plays one video stream full screen, using a Media3 ExoPlayer bound to a PlayerView and a
 * PlayerControllerView3 overlay. The stream URL and provider come from the launching intent.
 * initializePlayer2 builds the player and its MediaItem; releasePlayer tears them down. Before
 * release, the track selection parameters, item index, position and auto-play flag are copied into
 * fields, so the next build or a recreated activity (via the saved-state bundle) resumes from the
 * same point. Lifecycle calls, player events and errors all go through log, which writes to the
 * view model's loggers; the share and delete buttons act on that log. The static isControllerShown
 * flag decides how updateControllerState refreshes the controller after each state, track or error
 * change.
 */
package com.welteza.app.ui.mellaVexFlow

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.media3.common.C
import androidx.media3.common.ErrorMessageProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.util.DebugTextViewHelper
import androidx.media3.exoplayer.util.EventLogger
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import androidx.viewbinding.ViewBinding
import app.binding.PlayerBinding
import app.common.util.ActivityFragmentManagerHelper
import app.common.util.formatTimestamp
import app.ui.base3.BaseViewModel
import app.mellavex.DebugTextWatcher
import app.mellavex.PlayerViewModel
import app.mellavex.LogSink
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.ResText
import com.welteza.app.model.textWrapper.StringText
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.uiMessage.ToastUIMessage
import com.welteza.app.uiCore.BaseBindingActivity
import com.welteza.app.uiCore.widget.PlayerControllerView3
import video.VideoInfo
import org.koin.androidx.viewmodel.ext.android.viewModel
import video.retry.PlayerFactories
import video.retry.VideoLoadErrorPolicy

class PlayerActivity : BaseBindingActivity<PlayerBinding>(), View.OnClickListener,
    PlayerView.ControllerVisibilityListener, PlayerView.FullscreenButtonClickListener, LogSink {

    private val viewModel: PlayerViewModel by viewModel()

    /**
     * Read once, on first access in initializePlayer2 when no MediaItem is cached; its url and
     * provider feed the new MediaItem.
     */
    private val matchVideoInfo by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Throws if the intent carries no MatchVideoInfo extra; the API 33+ overload checks the
            // class, while the older cast fails on a wrong type.
            intent.getSerializableExtra("matchVideoInfo", VideoInfo.MatchVideoInfo::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("matchVideoInfo") as VideoInfo.MatchVideoInfo
        }
    }

    /**
     * Started together with each new player and stopped and cleared in releasePlayer, so it never
     * outlives the player it reads.
     */
    private var debugTextUpdater: DebugTextViewHelper? = null
    private var dataSourceFactory: DefaultDataSource.Factory? = null
    private var controllerView: PlayerControllerView3? = null
    /**
     * Non-null only between initializePlayer2 and releasePlayer; onResume uses null to decide
     * whether a player still has to be built.
     */
    private var player: ExoPlayer? = null
    /**
     * Cached across initializePlayer2 calls but cleared on release, so each new player gets a
     * MediaItem rebuilt from the intent.
     */
    private var mediaItem: MediaItem? = null
    /**
     * Outlives the player: applied to each new player, copied back from it before release and
     * written to the saved-state bundle.
     */
    private var trackSelectionParameters: TrackSelectionParameters? = null
    /**
     * Reset to Tracks.EMPTY for every new player, so that player's first real track report always
     * runs the support checks.
     */
    private var lastTracks: Tracks? = null
    /**
     * Resume point: clearStartPosition sets these on a fresh launch, bindViews restores them after
     * recreation, and updateStartPosition captures them from the player.
     */
    private var startAutoPlay = false
    private var startItemIndex = 0
    private var startPosition = 0L

    override fun createNavController(): NavController? = null

    override fun createModules(): List<BaseViewModel> {
        return listOf(viewModel)
    }

    override fun getThemeResId(forFeature: Boolean): Int {
        return R.style.PlayerTheme
    }

    override fun createBinding(inflater: LayoutInflater): PlayerBinding {
        return PlayerBinding.inflate(inflater)
    }

    override fun bindViews(viewBinding: PlayerBinding, savedInstanceState: Bundle?) {
        viewBinding as PlayerBinding

        // initializePlayer2 asserts this non-null when it builds the media source factory.
        dataSourceFactory = PlayerFactories.sourceFactory(this)

        viewBinding.shareImageView.setOnClickListener(this)
        viewBinding.deleteImageView.setOnClickListener(this)

        with(viewBinding.playerView) {
            setControllerVisibilityListener(this@PlayerActivity)
            setFullscreenButtonClickListener(this@PlayerActivity)
            setErrorMessageProvider(PlaybackErrorMessageProvider())
            requestFocus()

            // Looked up inside the PlayerView's layout; every later use is null-safe, so a missing
            // controller only disables the controller calls.
            controllerView = findViewById(R.id.exo_controller)
            controllerView?.setTitle(intent.getStringExtra("title"))
        }

        with(viewBinding.debugTextView) {
            addTextChangedListener(DebugTextWatcher(this@PlayerActivity))
        }

        // Recreated activity: restore what onSaveInstanceState wrote, under the same keys.
        if (savedInstanceState != null) {
            // The non-null assertion throws if a saved state lacks this bundle;
            // onSaveInstanceState always writes it.
            val savedTrackSelectorParamsBundle =
                savedInstanceState.getBundle(KEY_TRACK_SELECTION_PARAMETERS)!!

            trackSelectionParameters =
                TrackSelectionParameters.fromBundle(
                    savedTrackSelectorParamsBundle
                )

            startAutoPlay = savedInstanceState.getBoolean(KEY_AUTO_PLAY)
            startItemIndex = savedInstanceState.getInt(KEY_ITEM_INDEX)
            startPosition = savedInstanceState.getLong(KEY_POSITION)
        } else {
            trackSelectionParameters =
                TrackSelectionParameters.Builder(
                    /* context= */ this
                ).build()

            // Fresh launch: auto-play on, with no item index or position, so initializePlayer2
            // starts at the default position.
            clearStartPosition()
        }
    }

    override fun onStart() {
        super.onStart()
        // Above API M the player lives from onStart to onStop, so it stays alive while the
        // activity is visible but not resumed.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            log("Activity.onStart() call")

            initializePlayer2()
            (binding as PlayerBinding?)?.playerView?.onResume()
        }
    }

    override fun onResume() {
        super.onResume()
        // On API M and below this is the build point. Above M it only rebuilds when onStart left
        // no player.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || player == null) {
            log("Activity.onResume() call")

            initializePlayer2()
            (binding as PlayerBinding?)?.playerView?.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        // Mirrors onResume: on API M and below the player is released as soon as the activity
        // pauses.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            log("Activity.onPause() call")

            (binding as PlayerBinding?)?.playerView?.onPause()
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            log("Activity.onStop() call")

            (binding as PlayerBinding?)?.playerView?.onPause()
            releasePlayer()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityFragmentManagerHelper.hideStatusBar(this, fullscreen = true)
    }

    override fun onBackPressed() {
        val pullUpView = controllerView
        // While the controller's full view is open, Back closes that view through its close button
        // instead of leaving the activity.
        if (pullUpView != null && pullUpView.isFullViewShown) {
            pullUpView.closeButton.performClick()
        } else {
            super.onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Refresh the fields from the live player first; with no player, the values captured at
        // the last release are written instead.
        updateTrackSelectorParameters()
        updateStartPosition()
        // trackSelectionParameters is set in bindViews on both paths, so it is non-null
        // here.
        outState.putBundle(KEY_TRACK_SELECTION_PARAMETERS, trackSelectionParameters!!.toBundle())
        outState.putLong(KEY_POSITION, startPosition)
        outState.putInt(KEY_ITEM_INDEX, startItemIndex)
        outState.putBoolean(KEY_AUTO_PLAY, startAutoPlay)

        log("Activity.onSaveInstanceState() call, outState: $outState")
    }

    // Activity input

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        log("Activity.dispatchKeyEvent() call, event: $event")

        val binding = binding as PlayerBinding?

        // See whether the player view wants to handle media or DPAD keys events.
        return if (binding == null) {
            super.dispatchKeyEvent(event)
        } else binding.playerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event)
    }

    // FullscreenButtonClickListener implementation

    override fun onFullscreenButtonClick(isFullScreen: Boolean) {
        controllerView?.setFullScreen(isFullScreen)
    }

    // PlayerView.ControllerVisibilityListener implementation

    override fun onVisibilityChanged(visibility: Int) {
        // Any visibility change of the PlayerView's controller is forwarded as a toggle of
        // controllerView.
        controllerView?.toggle()
    }

    override fun onClick(view: View) {
        val binding = binding as PlayerBinding? ?: return

        viewModel.apply {
            // Share sends the collected log through the view model; delete clears the live log and
            // posts a confirmation toast.
            when (view) {
                binding.shareImageView -> shareLog()
                binding.deleteImageView -> {
                    liveVideosLogger.clear()
                    postUiMessage(ToastUIMessage("File was deleted"))
                }
            }
        }
    }

    //Log
    override fun log(message: String) {
        viewModel.apply {
            // apply is inline, so this return leaves log itself; a blank message reaches neither
            // logger.
            if (message.isBlank()) return

            logger.logValue(message)

            val timestamp = System.currentTimeMillis().formatTimestamp(dateFormat)
            // Each entry is a newline, the formatted timestamp, the message and a "---" separator
            // line, so entries read as separated blocks.
            liveVideosLogger.log("\n$timestamp\n$message\n---")
        }
    }

    // Internal methods

    private fun initializePlayer2() {
        log("initializePlayer() call")

        val binding = binding as PlayerBinding? ?: return

        // The player is built once per lifecycle span; later calls reuse it and only refresh the
        // media item and position.
        if (player == null) {
            lastTracks = Tracks.EMPTY

            // The load error policy applies to media loading. The DRM provider uses
            // PlayerFactories.mediaFactory for license HTTP requests instead of dataSourceFactory.
            val newPlayer = ExoPlayer.Builder(this)
                .setMediaSourceFactory(
                    DefaultMediaSourceFactory(dataSourceFactory!!)
                        .setLoadErrorHandlingPolicy(VideoLoadErrorPolicy(this@PlayerActivity))
                        .setDrmSessionManagerProvider(DefaultDrmSessionManagerProvider().apply {
                            setDrmHttpDataSourceFactory(PlayerFactories.mediaFactory())
                        })
                )
                .setRenderersFactory(DefaultRenderersFactory(applicationContext))
                .build()
                .apply {
                    //Setting up track selection according to specified parameters
                    trackSelectionParameters = this@PlayerActivity.trackSelectionParameters!!

                    // Add player state listeners
                    addListener(PlayerEventListener())

                    addAnalyticsListener(EventLogger())

                    // True after a fresh launch; otherwise the play-when-ready state that was
                    // saved or captured at release.
                    playWhenReady = startAutoPlay
                    binding.playerView.player = this

                    // Binds the debug view to this player; the DebugTextWatcher attached in
                    // bindViews receives its text changes.
                    debugTextUpdater = DebugTextViewHelper(this, binding.debugTextView).apply { start() }
                }

            player = newPlayer
        }

        var resultMediaItem = mediaItem

        // Only built when no item is cached, that is on the first start or after releasePlayer
        // cleared it.
        if (resultMediaItem == null) {
            val url = matchVideoInfo.url
            val uri = Uri.parse(url)
            val title = intent.getStringExtra("title")
            val provider = matchVideoInfo.provider

            log("Activity.createMediaItem() call, url: $uri, title: $title, provider: $provider")

            val httpHeaders = HashMap<String, String>()

            // The Referer is sent only for the main provider (id 0), and only on DRM license
            // requests, not on media segment requests.
            if (provider.id == 0) {
                val defaultUrl = "https://sportsbook.example"
                httpHeaders["Referer"] = defaultUrl
            }

            // For providers other than id 0 the header map stays empty, so no extra license
            // headers are sent.
            @Suppress("DEPRECATION")
            val newMediaItem = MediaItem.Builder()
                .setUri(uri)
                .setDrmLicenseRequestHeaders(httpHeaders)
                .build()

            resultMediaItem = newMediaItem
            mediaItem = newMediaItem
        }

        // Example: restored with index 0 and position 12000 gives seekTo(0, 12000), then
        // setMediaItem(item, false), which keeps that position. On a fresh launch the index is
        // C.INDEX_UNSET, so there is no seek and resetPosition is true.
        val haveStartPosition = startItemIndex != C.INDEX_UNSET

        if (haveStartPosition) {
            player!!.seekTo(startItemIndex, startPosition)
        }

        player!!.setMediaItem(resultMediaItem, !haveStartPosition)

        // prepare starts loading; playback begins on its own only if playWhenReady was set true
        // above.
        player!!.prepare()
        updateControllerState()
    }

    private fun updateControllerState() {
        // Without a controller view there is nothing to refresh.
        val controller = controllerView ?: return

        // While the flag is true the controller may auto-hide, and the returned state updates the
        // flag. Example: ShowOffView sets it false, and later calls take the no-timeout branch.
        // This method never sets the flag back to true.
        if (isControllerShown) {
            val state = controller.updateState(hideAfterTimeout = true)

            isControllerShown = when (state) {
                PlayerControllerView3.State.ShowFullView -> true
                PlayerControllerView3.State.ShowOffView -> false
            }
        } else {
            controller.updateState(hideAfterTimeout = false)
        }
    }

    private fun releasePlayer() {
        log("Activity.releasePlayer() call")

        // Position and track parameters are captured before release because they can no longer be
        // read once the player is gone.
        if (player != null) {
            updateTrackSelectorParameters()
            updateStartPosition()

            debugTextUpdater?.stop()
            debugTextUpdater = null
            player?.release()
            player = null
            (binding as PlayerBinding?)?.playerView?.player = null
            // Forces the next initializePlayer2 to build a fresh MediaItem from the intent.
            mediaItem = null
        }
    }

    private fun clearStartPosition() {
        log("Activity.clearStartPosition() call")

        // startAutoPlay true with C.INDEX_UNSET makes initializePlayer2 skip the seek and reset to
        // the default position.
        startAutoPlay = true
        startItemIndex = C.INDEX_UNSET
        startPosition = C.TIME_UNSET
    }

    private fun updateTrackSelectorParameters() {
        updateControllerState()

        // The bundle form is built only for the log line; the field keeps the parameters object
        // itself.
        if (player != null) {
            val newParameters = player!!.trackSelectionParameters.toBundle()

            log("Activity.updateTrackSelectorParameters() call, trackSelectionParameters: $newParameters")

            trackSelectionParameters = player!!.trackSelectionParameters
        }
    }

    private fun updateStartPosition() {
        updateControllerState()

        if (player != null) {
            startAutoPlay = player!!.playWhenReady
            startItemIndex = player!!.currentMediaItemIndex
            // Clamped so a negative content position is saved as 0. Example: -500 becomes 0, while
            // 42000 stays 42000.
            startPosition = Math.max(0L, player!!.contentPosition)

            log("Activity.updateStartPosition() call, startPosition: $startPosition, startAutoPlay: $startAutoPlay, startItemIndex: $startItemIndex")
        }
    }

    /**
     * Reacts to player callbacks: refreshes the controller, logs track sets and recovers from
     * falling behind a live window.
     */
    private inner class PlayerEventListener : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            updateControllerState()
        }

        override fun onTracksChanged(tracks: Tracks) {
            // Builds one bracketed line per track group, joined by newlines. Example: "[selected:
            // true, type: VIDEO, supported: true, adaptive supported: true, formats: [f0, f1]]". A
            // single format prints as "format: f0", and no formats prints as "formats: empty".
            val builder = StringBuilder()
            tracks.groups.forEachIndexed { i, group ->
                builder.append("[")
                builder.append("selected: ${group.isSelected}, ")

                val trackGroup = group.mediaTrackGroup
                val typeString =
                    when (trackGroup.type) {
                        C.TRACK_TYPE_AUDIO -> "AUDIO"
                        C.TRACK_TYPE_VIDEO -> "VIDEO"
                        C.TRACK_TYPE_TEXT -> "TEXT"
                        C.TRACK_TYPE_IMAGE -> "IMAGE"
                        C.TRACK_TYPE_METADATA -> "METADATA"
                        C.TRACK_TYPE_CAMERA_MOTION -> "CAMERA_MOTION"
                        C.TRACK_TYPE_DEFAULT -> "DEFAULT"
                        C.TRACK_TYPE_NONE -> "NONE"
                        C.TRACK_TYPE_UNKNOWN -> "UNKNOWN"
                        else -> "UNKNOWN"
                    }

                builder.append("type: $typeString, ")
                builder.append("supported: ${group.isSupported(false)}, ")
                builder.append("adaptive supported: ${group.isAdaptiveSupported}, ")

                if (trackGroup.length == 0) {
                    builder.append("formats: empty")
                } else {
                    if (trackGroup.length == 1) {
                        builder.append("format: ${trackGroup.getFormat(0)}")
                    } else {
                        val builder6 = StringBuilder()
                        builder6.append("[")
                        for (i in 0 until trackGroup.length) {
                            builder6.append(trackGroup.getFormat(i))

                            val isLast = (i == trackGroup.length - 1)

                            if (!isLast) {
                                builder6.append(", ")
                            }
                        }
                        builder6.append("]")
                        builder.append("formats: $builder6")
                    }
                }

                builder.append("]")

                if (i != tracks.groups.lastIndex) {
                    builder.append("\n")
                }
            }

            if (tracks.groups.isEmpty()) {
                log("PlayerEventListener.onTracksChanged() call, tracks: empty")
            } else {
                log("PlayerEventListener.onTracksChanged() call, tracks:\n$builder")
            }

            // Every report is logged, but the support checks below only run when the track set
            // differs from the last one, so a repeated report raises no repeated toast.
            if (tracks == lastTracks) return

            // With allowExceedsCapabilities true, a track that exceeds the device's reported
            // capabilities still counts as supported. The toast shows only when no video track
            // qualifies even then.
            if (tracks.containsType(C.TRACK_TYPE_VIDEO)
                && !tracks.isTypeSupported(
                    C.TRACK_TYPE_VIDEO,
                    /* allowExceedsCapabilities= */ true
                )
            ) {
                showToast(this@PlayerActivity, ResText(R.string.error_unsupported_video))
            }

            // The same check for audio, with its own toast, so a stream can raise both messages.
            if (tracks.containsType(C.TRACK_TYPE_AUDIO)
                && !tracks.isTypeSupported(
                    C.TRACK_TYPE_AUDIO,
                    /* allowExceedsCapabilities= */ true
                )
            ) {
                showToast(this@PlayerActivity, ResText(R.string.error_unsupported_audio))
            }
            // Stored only after the checks, so the next differing track set is checked again.
            lastTracks = tracks
            updateControllerState()
        }

        override fun onPlayerError(error: PlaybackException) {
            val errorString = Log.getStackTraceString(error)
            log("PlayerEventListener.onPlayerError() call, stackTrace: $errorString")

            // Falling behind a live window is recovered in place: jump to the default live
            // position and prepare again. Any other error leaves the player stopped and only
            // refreshes the controller.
            if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                player?.seekToDefaultPosition()
                player?.prepare()
                showToast(
                    this@PlayerActivity,
                    StringText("BEHIND_LIVE_WINDOW exception, auto re-prepare")
                )
            } else {
                updateControllerState()
            }
        }
    }

    private inner class PlaybackErrorMessageProvider : ErrorMessageProvider<PlaybackException> {
        override fun getErrorMessage(throwable: PlaybackException): Pair<Int, String> {
            // Starts with the generic message and refines it only when the cause is a decoder
            // initialization failure. Example: no codec info, not a query failure and a secure
            // decoder required gives the no-secure-decoder text with the MIME type.
            var errorString: String = getString(R.string.error_generic)

            if (throwable.cause is MediaCodecRenderer.DecoderInitializationException) {
                // Special case for decoder initialization failures.
                val decoderInitializationException =
                    throwable.cause as MediaCodecRenderer.DecoderInitializationException
                val codecInfo = decoderInitializationException.codecInfo

                // A known codec means it failed to instantiate, so that codec's name is shown.
                // Without codec info the message says whether querying, finding a secure decoder
                // or finding any decoder failed.
                errorString = if (codecInfo == null) {
                    if (decoderInitializationException.cause is MediaCodecUtil.DecoderQueryException) {
                        getString(R.string.error_querying_decoders)
                    } else {
                        if (decoderInitializationException.secureDecoderRequired) {
                            getString(
                                R.string.error_no_secure_decoder,
                                decoderInitializationException.mimeType
                            )
                        } else {
                            getString(
                                R.string.error_no_decoder,
                                decoderInitializationException.mimeType
                            )
                        }
                    }
                } else {
                    getString(
                        R.string.error_instantiating_decoder,
                        codecInfo.name
                    )
                }
            }

            val stackTrace = Log.getStackTraceString(throwable)

            log("PlayerErrorMessageProvider.getErrorMessage() call, error: $errorString\nstackTrace: $stackTrace")

            // The first element is always 0; only the message text varies.
            return Pair.create(0, errorString)
        }
    }

    companion object {

        /**
         * Written by onSaveInstanceState and read back by bindViews; the two sides must use the
         * same keys.
         */
        private const val KEY_TRACK_SELECTION_PARAMETERS = "track_selection_parameters"
        private const val KEY_POSITION = "position"
        private const val KEY_ITEM_INDEX = "item_index"
        private const val KEY_AUTO_PLAY = "auto_play"

        /**
         * As a companion property it holds one value for the whole class, so it outlives activity
         * recreation and is shared by all instances in the process.
         */
        internal var isControllerShown = true

        fun showToast(activity: PlayerActivity, message: TextWrapper) {
            // Uses the application context and a long duration, so the toast does not depend on
            // the activity's window.
            Toast.makeText(activity.applicationContext, message.unwrap(), Toast.LENGTH_LONG).show()
        }
    }
}
