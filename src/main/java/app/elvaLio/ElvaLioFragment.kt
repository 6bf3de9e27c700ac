/*
 * Plays one match video in a media3 ExoPlayer shown by the layout's PlayerView, and passes coupon,
 * stake, quality and fullscreen events to ElvaLioViewModel. The ElvaLioBundle stored by
 * newInstance gives the video URI, provider and title. onBindingCreated restores or resets the
 * start position, and the lifecycle callbacks then build and release the player. Each release
 * copies position, play-when-ready, item index and track parameters into fields, so the next
 * initializePlayer resumes from them. The saved-state bundle persists the same fields. The
 * companion flag controlsShown decides how the controller is refreshed after each player event.
 */
package app.elvaLio

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSourceException
import androidx.media3.datasource.HttpDataSource.HttpDataSourceException
import androidx.media3.datasource.HttpDataSource.InvalidContentTypeException
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.util.EventLogger
import androidx.media3.ui.PlayerView
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import app.databinding.FragmentElvaLioBinding
import video.retry.PlayerFactories
import video.retry.VideoLoadErrorPolicy
import app.timeline2.ErrorCallback
import app.timeline2.SelectionListener
import app.timeline2.VisibilityFormatProvider
import app.ui.callbacks2.CouponListener
import app.video.VideoFormat
import com.welteza.app.kz.R
import com.welteza.app.model.CouponItemState
import com.welteza.app.model.Screen
import com.welteza.app.model.StakeModel
import com.welteza.app.uiCore.widget.PlayerControllerView3
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ElvaLioFragment : BaseFragment<FragmentElvaLioBinding>(), 
                                          PlayerView.ControllerVisibilityListener,
                                          PlayerView.FullscreenButtonClickListener, 
                                          PlayerControllerView3.ChangedVisibilityListener, 
                                          CouponListener, 
                                          VisibilityFormatProvider {
    /**
     * Requires the arguments set by newInstance; on API 33 and above the typed lookup is forced
     * non-null, so a missing bundle throws on first access.
     */
    private val args by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getSerializable(ARGS, ElvaLioBundle::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable(ARGS) as ElvaLioBundle
        }
    }

    private val videoUri by lazy {
        Uri.parse(args.matchVideoInfo.url)
    }

    private val title by lazy {
        args.title
    }

    private val videoProvider by lazy {
        args.matchVideoInfo.provider
    }
    /**
     * Created in onBindingCreated and forced non-null in initializePlayer, so the player can only
     * be built after the binding exists.
     */
    private var dataSourceFactory: DataSource.Factory? = null
    private var player: ExoPlayer? = null
    private var mediaItem: MediaItem? = null
    /**
     * Together with itemIndex and autoPlay, this holds the resume point between a player release
     * and the next initializePlayer.
     */
    private var playbackPosition: Long = 0
    private var autoPlay = false
    private var itemIndex = 0
    private var tracks: Tracks = Tracks.EMPTY
    private var controllerView: PlayerControllerView3? = null
    private var videoLayout: Emitter? = null

    private var trackParameters: TrackSelectionParameters? = null

    /**
     * Koin passes the same ElvaLioBundle to the view model's constructor parameters.
     */
    private val viewModel: ElvaLioViewModel by viewModel {
        parametersOf(args)
    }

    val playerType = VideoFormat.NATIVE

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentElvaLioBinding {
        return FragmentElvaLioBinding.inflate(inflater, container, false)
    }

    override fun createRootController(): BaseViewModel = viewModel

    override fun onBindingCreated(binding: FragmentElvaLioBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        val context = requireContext()
        dataSourceFactory = PlayerFactories.sourceFactory(context)
        binding.playerView.apply {
            setControllerVisibilityListener(this@ElvaLioFragment)
            setFullscreenButtonClickListener(this@ElvaLioFragment)
            requestFocus()
            controllerView = findViewById(R.id.exo_controller)
            controllerView?.setTitle(title)
            controllerView?.setChangedVisibilityListener(this@ElvaLioFragment)
        }

        // On recreation, the saved track parameters, position, index and auto-play flag are
        // restored, with default track parameters if none were stored. A fresh start instead
        // unsets the index, so the first prepare starts at the item's default position with
        // auto-play on.
        if (savedInstanceState != null) {
            trackParameters = savedInstanceState.getBundle(KEY_TRACK_SELECTION_PARAMETERS)
                ?.let { TrackSelectionParameters.fromBundle(it) }
                ?: TrackSelectionParameters.Builder(context).build()
            autoPlay = savedInstanceState.getBoolean(KEY_AUTO_PLAY)
            playbackPosition = savedInstanceState.getLong(KEY_POSITION)
            itemIndex = savedInstanceState.getInt(KEY_ITEM_INDEX)
        } else {
            trackParameters = TrackSelectionParameters.Builder(context).build()
            clearStartPosition()
        }

        videoLayout = Emitter(binding, logger, this)
    }

    /**
     * Returns true only when it closed the controller's full view by clicking its close button.
     * Otherwise it returns false and does nothing.
     */
    override fun isVisible2(): Boolean {
        controllerView?.let {
            if (it.isFullViewShown) {
                it.closeButton.performClick()
                return true
            }
        }
        return false
    }

    override fun attachChildControllers() {
        super.attachChildControllers()
        viewModel.viewStateLiveData.observe(viewLifecycleOwner, Observer { viewState ->
            viewState ?: return@Observer
            videoLayout?.setVideoStakesView(viewState)
        })
        // Any non-null event closes the controller's full view if it is open; the event's content
        // is not read.
        viewModel.eventLiveData.observe(viewLifecycleOwner, Observer { event ->
            event ?: return@Observer
            controllerView?.let { view ->
                if (view.isFullViewShown) {
                    view.closeButton.performClick()
                }
            }
        })
    }

    /**
     * Returns early without a binding. The player itself is built once and kept until
     * releasePlayer clears it, while the media item is rebuilt whenever it was cleared.
     */
    private fun initializePlayer() {
        val binding = binding ?: return
        if (player == null) {
            tracks = Tracks.EMPTY
            val context = requireContext()

            player = ExoPlayer.Builder(context).apply {
                val drmProvider = DefaultDrmSessionManagerProvider()
                // License requests for DRM content go through the factory from PlayerFactories,
                // while media loads use dataSourceFactory with VideoLoadErrorPolicy.
                drmProvider.setDrmHttpDataSourceFactory(PlayerFactories.mediaFactory())
                setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory!!).apply {
                    setLoadErrorHandlingPolicy(VideoLoadErrorPolicy(VideoDebugLogger(this@ElvaLioFragment)))
                    setDrmSessionManagerProvider(drmProvider)
                })
                setRenderersFactory(DefaultRenderersFactory(requireContext().applicationContext))
            }.build()
            player?.apply {
                // The non-null assertion relies on onBindingCreated having set trackParameters in
                // both of its branches.
                trackSelectionParameters = this@ElvaLioFragment.trackParameters!!
                addListener(PlayerListener())
                addAnalyticsListener(EventLogger())
                setAudioAttributes(AudioAttributes.DEFAULT, true)
                playWhenReady = autoPlay
            }
            binding.playerView.player = player
        }
        if (mediaItem == null) {
            val headers = mutableMapOf<String, String>()
            // Only provider id 0 gets a Referer header, and it is applied to DRM license requests;
            // every other provider sends none.
            if (videoProvider.id == 0) {
                headers["Referer"] = "https://videohost.example"
            }
            @Suppress("DEPRECATION")
            mediaItem = MediaItem.Builder()
                    .setDrmLicenseRequestHeaders(headers)
                    .setUri(videoUri)
                    .build()
        }
        // With an index, for example 0 at 42000 ms after a release, the player seeks there and
        // setMediaItem keeps that position. With INDEX_UNSET no seek is made and the position is
        // reset to the item default.
        val haveStartPosition = itemIndex != C.INDEX_UNSET
        player?.let {
            if (haveStartPosition) {
                it.seekTo(itemIndex, playbackPosition)
            }
            mediaItem?.let { mediaItem ->
                it.setMediaItem(mediaItem, !haveStartPosition)
            }
            it.prepare()
        }
        syncControllerState()
    }

    /**
     * Landscape puts the Emitter layout at TOP and portrait at BOTTOM.
     */
    override fun setLayoutPosition(isLandscape: Boolean) {
        if (isLandscape) {
            videoLayout?.setPosition(Emitter.Position.TOP)
        } else {
            videoLayout?.setPosition(Emitter.Position.BOTTOM)
        }
    }

    override fun getFormat(): VideoFormat {
        return playerType
    }

    /**
     * The Emitter holds the binding, so it is dropped together with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        videoLayout = null
    }

    override fun onVisibilityUpdated() {
        // Writes the fragment's current isVisible value into isVideoStakesHidden.
        viewModel.isVideoStakesHidden.value = isVisible
    }

    override fun onFullscreenButtonClick(isFullScreen: Boolean) {
        controllerView?.setFullScreen(isFullScreen)
        viewModel.onFullscreenButtonClick(isFullScreen)
        (parentFragment?.parentFragment as? SelectionListener)?.let {
            if (isFullScreen) {
                it.onSelected(this)
            } else {
                it.onSelected(null)
            }
        }
    }

    /**
     * Above API 23 the player lives from onStart to onStop, while at 23 and below it lives from
     * onResume to onPause. onResume also retries on newer versions when onStart left no player,
     * for example because the binding was absent.
     */
    override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT > 23) {
            initializePlayer()
            binding?.playerView?.onResume()
        }
    }

    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT <= 23 || player == null) {
            initializePlayer()
            binding?.playerView?.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (Build.VERSION.SDK_INT <= 23) {
            binding?.playerView?.onPause()
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT > 23) {
            binding?.playerView?.onPause()
            releasePlayer()
        }
    }

    /**
     * The state is captured before release(), and the same player instance is read for track
     * parameters. Clearing mediaItem forces the next initializePlayer to rebuild it.
     */
    private fun releasePlayer() {
        val player = player ?: return
        syncControllerState()
        trackParameters = this.player?.trackSelectionParameters
        savePlaybackState()
        player.release()
        this.player = null
        binding?.playerView?.player = null
        mediaItem = null
    }

    /**
     * When the player is already released, the values kept by releasePlayer are written instead,
     * because trackParameters falls back to its stored value.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        syncControllerState()
        trackParameters = player?.trackSelectionParameters ?: trackParameters
        savePlaybackState()
        trackParameters?.let {
            outState.putBundle(KEY_TRACK_SELECTION_PARAMETERS, it.toBundle())
        }
        outState.putLong(KEY_POSITION, playbackPosition)
        outState.putInt(KEY_ITEM_INDEX, itemIndex)
        outState.putBoolean(KEY_AUTO_PLAY, autoPlay)
    }

    /**
     * With INDEX_UNSET, initializePlayer skips the seek and resets to the default position.
     */
    private fun clearStartPosition() {
        autoPlay = true
        itemIndex = C.INDEX_UNSET
        playbackPosition = C.TIME_UNSET
    }

    private fun savePlaybackState() {
        syncControllerState()
        player?.let {
            // Negative positions are clamped to 0 before they are stored.
            playbackPosition = maxOf(0L, it.currentPosition)
            autoPlay = it.playWhenReady
            itemIndex = it.currentMediaItemIndex
        }
    }

    /**
     * Does nothing until onBindingCreated has found the controller view.
     */
    private fun syncControllerState() {
        controllerView ?: return
        if (controlsShown) {
            // While the shared flag says shown, the controller's resulting state is written back
            // into it. A ShowOffView result turns it false for later instances.
            controlsShown = when (controllerView!!.updateState(hideAfterTimeout = true)) {
                PlayerControllerView3.State.ShowFullView -> true
                PlayerControllerView3.State.ShowOffView -> false
            }
        } else {
            // When the shared flag is false, the controller is updated without an auto-hide
            // timeout and the flag stays false.
            controllerView?.updateState(hideAfterTimeout = false)
        }
    }

    /**
     * Each visibility callback toggles the custom controller, whatever visibility value is passed.
     */
    override fun onVisibilityChanged(visibility: Int) {
        controllerView?.toggle()
    }

    override fun onQualityChanged(quality: Int?, byUser: Boolean) {
        viewModel.onQualityChanged(quality, byUser)
    }

    private inner class PlayerListener : Player.Listener {

        /**
         * Any playback state change refreshes the controller through the shared controlsShown
         * flag.
         */
        override fun onPlaybackStateChanged(playbackState: Int) {
            syncControllerState()
        }

        override fun onPlayerError(error: PlaybackException) {
            // Falling behind a live window is handled silently by jumping back to the live default
            // position and preparing again. No error reaches the parent or the view model.
            if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                player?.seekToDefaultPosition()
                player?.prepare()
            } else {
                syncControllerState()
                // A null cause, or one of another type, falls through to the PlaybackException
                // itself. The chosen throwable goes to the parent ErrorCallback, clears the
                // grandparent selection and reaches the view model.
                val cause = error.cause
                // Report the underlying loading error where it is a known one
                val throwable = when (cause) {
                    is HlsPlaylistTracker.PlaylistStuckException -> cause
                    is InvalidResponseCodeException -> cause
                    is InvalidContentTypeException -> cause
                    is HttpDataSourceException -> cause
                    is DataSourceException -> cause
                    else -> error
                }
                (parentFragment as? ErrorCallback)?.onError(throwable)
                (parentFragment?.parentFragment as? SelectionListener)?.onSelected(null)
                viewModel.onLoadError(throwable)
            }
        }

        override fun onTracksChanged(tracks: Tracks) {
            // An equal track set is ignored, so repeated identical callbacks do not refresh the
            // controller. The field is reset to EMPTY whenever a new player is built.
            if (tracks == this@ElvaLioFragment.tracks) {
                return
            }
            this@ElvaLioFragment.tracks = tracks
            syncControllerState()
        }
    }

    override fun getScreen(): Screen? {
        return null
    }

    override fun onStakeChanged(stakeModel: StakeModel) {
        viewModel.proceedFastBet(stakeModel)
    }

    override fun onCouponItemStateChanged(couponItemState: CouponItemState) {
        // The view model's result is passed to handleProceedStakeResult, which comes from the base
        // fragment.
        val result = viewModel.proceedStake(couponItemState)
        handleProceedStakeResult(result)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Returns false when there is no binding or the player view does not consume the key.
        return binding?.playerView?.dispatchKeyEvent(event) == true
    }

    override fun onCouponCleared() {
        viewModel.dismissStakeNavigator()
    }

    companion object {
        /**
         * The key under which newInstance stores the bundle and the args property reads it back.
         */
        private const val ARGS = "inner_header_tab_video_native_bundle"
        private const val KEY_TRACK_SELECTION_PARAMETERS = "track_selection_parameters"
        private const val KEY_POSITION = "position"
        private const val KEY_ITEM_INDEX = "item_index"
        private const val KEY_AUTO_PLAY = "auto_play"

        // Shared by all instances, so the controls state outlives a recreated fragment
        var controlsShown = true

        /**
         * The returned fragment reads its bundle lazily, so it only fails on a missing argument
         * when args is first used.
         */
        fun newInstance(bundle: ElvaLioBundle): ElvaLioFragment =
            ElvaLioFragment().apply { arguments = bundleOf(ARGS to bundle) }
    }
}
