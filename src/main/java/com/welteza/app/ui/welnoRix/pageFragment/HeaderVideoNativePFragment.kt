/*
 * Plays one titled video from a URL in a media2 VideoView and reports playback errors and
 * fullscreen changes to handlers found among its parents. newInstance stores the title and URL as
 * arguments. prepareView then sets the audio attributes, looks up the control buttons, registers
 * an error callback, binds the player to the view and starts loading. Loading is a chain of
 * futures on the main executor: reset any old item, set the new one, then prepare. Teardown
 * happens in three steps: the player pauses in onPause, is unregistered and reset in
 * onDestroyView, and is closed in onDestroy.
 */
package com.welteza.app.ui.welnoRix.pageFragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.media.AudioAttributesCompat
import androidx.media2.common.MediaItem
import androidx.media2.common.MediaMetadata
import androidx.media2.common.UriMediaItem
import androidx.media2.player.MediaPlayer
import androidx.media2.widget.VideoView
import com.welteza.app.R
import com.welteza.app.ui.welnoRix.other.FullscreenListener
import com.welteza.app.ui.welnoRix.other.VideoEvents
import com.welteza.app.uiCore.BaseFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import java.util.concurrent.Executor

class HeaderVideoNativePFragment : BaseFragmentOld(), FullscreenListener {

    companion object {

        private const val TITLE_KEY = "title"
        private const val URL_KEY = "url"

        fun newInstance(
            title: String,
            url: String
        ): Fragment {
            return HeaderVideoNativePFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE_KEY, title)
                    putString(URL_KEY, url)
                }
            }
        }
    }

    /**
     * Both values are read lazily on first use. newInstance always puts both keys, so the !! fails
     * only for an instance built another way.
     */
    private val title: String by lazy { getSafeArguments().getString(TITLE_KEY)!! }
    private val url: String by lazy { getSafeArguments().getString(URL_KEY)!! }

    override val setContentLayoutResId: Int = R.layout.fragment_match_header_video_native

    override val viewModels get(): List<BaseViewModel> {
        return emptyList()
    }

    /**
     * Created on first access and shared by every later step, so it needs an attached context at
     * that moment.
     */
    internal val player: MediaPlayer by lazy { MediaPlayer(requireContext()) }
    /**
     * Main-thread executor on which the error callback and every future listener run, so they can
     * touch views.
     */
    internal val executor: Executor by lazy { ContextCompat.getMainExecutor(requireContext()) }

    /**
     * These stay null until findMediaControlViews runs, so hiding them before the lookup does
     * nothing.
     */
    private var prevButton: View? = null
    private var nextButton: View? = null
    private var overflowView: View? = null
    private var fullscreenButton: View? = null
    /**
     * Kept so that onDestroyView can unregister exactly the callback that was registered.
     */
    private var playerCallback: MediaPlayer.PlayerCallback? = null

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)
        attachAudioAttribute()
        // The lookup must come first, because hideExcessMediaControlViews only acts on the stored
        // views.
        findMediaControlViews()
        hideExcessMediaControlViews()

        player.registerPlayerCallback(
            executor,
            object : MediaPlayer.PlayerCallback() {
                override fun onError(
                    mp: MediaPlayer,
                    item: MediaItem,
                    what: Int,
                    extra: Int
                ) {
                    // Any playback error is forwarded to the nearest VideoEvents parent; if none
                    // is found, the error is dropped.
                    VideoEvents.findInParents(this@HeaderVideoNativePFragment)?.videoShowError()
                }
            }.also { playerCallback = it }
        )

        val videoView = requireView().findViewById<VideoView>(R.id.match_header_video_native_root)
        videoView.setPlayer(player)

        // The flag is recorded before the parent is notified. A parent that calls back
        // makeFullscreen or makeNotFullscreen then finds a matching flag, and handleFullscreen
        // returns early.
        videoView.mediaControlView?.setOnFullScreenListener{ _, isFullscreen ->
              this.isFullscreen = isFullscreen
              if (isFullscreen) {
                  FullscreenListener.findInParents(this)?.makeFullscreen()
              } else {
                  FullscreenListener.findInParents(this)?.makeNotFullscreen()
              }
        }

        val metaData = MediaMetadata.Builder()
            .putString(MediaMetadata.METADATA_KEY_TITLE, title)
            .build()
        val mediaItem: UriMediaItem = UriMediaItem.Builder(Uri.parse(url))
            .setMetadata(metaData)
            .build()
        playMediaItem(mediaItem)

    }

    private fun playMediaItem(mediaItem: MediaItem) {
        // A player that already holds an item is reset before the new one is set. On the first
        // play there is no current item, so this step is skipped.
        if (player.currentMediaItem != null) {
            player.reset()
            hideExcessMediaControlViews()
        }

        // prepare is only called after the setMediaItem future completes, and the extra buttons
        // are hidden again after each step.
        player.setMediaItem(mediaItem).addListener(
            {
                hideExcessMediaControlViews()

                player.prepare().addListener(
                    {
                        // The audio attributes are applied a second time once preparation
                        // finishes.
                        attachAudioAttribute()
                        hideExcessMediaControlViews()
                    },
                    executor
                )
            },
            executor
        )
    }

    internal fun attachAudioAttribute() {
        player.setAudioAttributes(
            AudioAttributesCompat
                .Builder()
                .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                .build()
        )
    }

    private fun findMediaControlViews() {
        prevButton = requireView().findViewById<VideoView>(R.id.match_header_video_native_root)
            .findViewById<View>(R.id.prev)
        nextButton = requireView().findViewById<VideoView>(R.id.match_header_video_native_root)
            .findViewById<View>(R.id.next)
        overflowView = requireView().findViewById<VideoView>(R.id.match_header_video_native_root)
            .findViewById<View>(R.id.overflow_show)
        fullscreenButton = requireView().findViewById<VideoView>(R.id.match_header_video_native_root)
            .findViewById<View>(R.id.minimal_fullscreen)
    }

    internal fun hideExcessMediaControlViews() {
        prevButton?.visibility = View.GONE
        nextButton?.visibility = View.GONE
        overflowView?.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        // runCatching swallows any failure from pause so the lifecycle call still completes.
        runCatching { player.pause() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is removed before the reset, so that errors from a player whose view is
        // gone no longer reach the parent.
        playerCallback?.let { runCatching { player.unregisterPlayerCallback(it) } }
        playerCallback = null
        runCatching { player.reset() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // close runs only here, after the reset already done in onDestroyView.
        runCatching { player.close() }
    }

    private var isFullscreen = false

    /**
     * A forced request is handled exactly like a normal one.
     */
    override fun makeForceFullscreen() {
        handleFullscreen(is_fullscreen = true)
    }

    override fun makeFullscreen() {
        handleFullscreen(is_fullscreen = true)
    }

    override fun makeNotFullscreen() {
        handleFullscreen(is_fullscreen = false)
    }

    private fun handleFullscreen(
        is_fullscreen: Boolean
    ) {
        // Requests for the current state are ignored. For example, with the flag false,
        // makeNotFullscreen returns at once. With the flag true, makeNotFullscreen sets the flag
        // to false and then clicks the button.
        if (isFullscreen == is_fullscreen) return

        isFullscreen = is_fullscreen

        if (!is_fullscreen) {
            // Only leaving fullscreen clicks the stored fullscreen button; entering fullscreen
            // only updates the flag.
            fullscreenButton?.performClick()
        }
    }

}
