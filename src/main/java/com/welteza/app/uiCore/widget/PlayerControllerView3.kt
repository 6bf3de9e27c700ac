package com.welteza.app.uiCore.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.ui.PlayerControlView
import app.ui.player.ButtonClickListener
import app.ui.player.ControllerAlphaUpdater
import app.ui.player.ControllerAlphaUpdater2
import app.ui.player.ControllerClickListener
import app.ui.player.ItemComparator

/**
 * The player's controller: the media3 controls plus a title, a quality list ("full view") that
 * covers the video, a centre icon that brings the controls back, and an error line.
 */
class PlayerControllerView3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PlayerControlView(context, attrs, defStyleAttr) {

    enum class State { ShowFullView, ShowOffView }

    interface ChangedVisibilityListener {
        /** True in fullscreen (landscape), false otherwise. */
        fun setLayoutPosition(isLandscape: Boolean)

        fun onVisibilityUpdated()

        /** quality is the chosen track's height, null when unknown. */
        fun onQualityChanged(quality: Int?, byUser: Boolean)

        /** A tap on the centre icon brought the controls back. */
        fun onShown() = onVisibilityUpdated()
    }

    /** One selectable quality: a track of a video group; rank orders the list, highest first. */
    class TrackInfo(val trackGroup: Tracks.Group, trackIndex: Int) {
        val overrides = TrackSelectionOverride(trackGroup.mediaTrackGroup, trackIndex)
        val rank: Int = trackGroup.getTrackFormat(trackIndex).height
    }

    class TrackItem(val track: TrackInfo)

    class TrackViewHolder(val itemView: TextView) {
        var trackInfo: TrackInfo? = null
        var controller: PlayerControllerView3? = null

        init {
            itemView.setOnClickListener(ButtonClickListener(this))
        }
    }

    var listener: ChangedVisibilityListener? = null
        private set

    private val titleView = TextView(context).apply { setTextColor(Color.WHITE) }
    val iconView: View = ImageView(context).apply { setImageResource(android.R.drawable.ic_media_play) }
    val errorView: View = TextView(context).apply { setTextColor(Color.WHITE); visibility = View.GONE }
    val closeButton: View = ImageView(context).apply { setImageResource(android.R.drawable.ic_menu_close_clear_cancel) }
    private val tracksView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    val settingsView: View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.BLACK)
        visibility = View.GONE
        addView(closeButton)
        addView(tracksView)
    }
    val fadeView: View = findViewById(androidx.media3.ui.R.id.exo_controls_background) ?: this

    val showAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener(ControllerAlphaUpdater(this@PlayerControllerView3))
    }
    private val hideAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
        addUpdateListener(ControllerAlphaUpdater2(this@PlayerControllerView3))
    }

    /** The quality list is the full view; back closes it first. */
    val isFullViewShown: Boolean
        get() = settingsView.visibility == View.VISIBLE

    init {
        addView(titleView, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        addView(errorView, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        addView(iconView, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(settingsView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        iconView.setOnClickListener(ControllerClickListener(this))
        closeButton.setOnClickListener { hideSettings() }
        findViewById<View>(androidx.media3.ui.R.id.exo_settings)?.setOnClickListener { showSettings() }
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun setChangedVisibilityListener(listener: ChangedVisibilityListener?) {
        this.listener = listener
    }

    fun setFullScreen(isFullScreen: Boolean) {
        updateIsFullscreen(isFullScreen)
        listener?.setLayoutPosition(isFullScreen)
    }

    /** Follows the controls' visibility: fades them in or out and shows the centre icon when hidden. */
    fun toggle() {
        if (isVisible) {
            showAnimator.start()
            iconView.alpha = 0f
        } else {
            hideAnimator.start()
            hideSettings()
            iconView.alpha = 1f
        }
        listener?.onVisibilityUpdated()
    }

    /** With autoHide off the controls stay until hidden by hand. */
    fun setAutoHide(autoHide: Boolean) {
        showTimeoutMs = if (autoHide) DEFAULT_SHOW_TIMEOUT_MS else 0
    }

    /**
     * Refreshes the quality list; with hideAfterTimeout the controls are shown and hide after the
     * default timeout. Returns whether the controls are shown.
     */
    fun updateState(hideAfterTimeout: Boolean): State {
        if (hideAfterTimeout) {
            setAutoHide(true)
            show()
        }
        if (isFullViewShown) {
            fillTracks()
        }
        return if (isVisible) State.ShowFullView else State.ShowOffView
    }

    fun showSettings() {
        fillTracks()
        settingsView.visibility = View.VISIBLE
    }

    fun hideSettings() {
        settingsView.visibility = View.GONE
    }

    /** Applies the chosen quality to the player and closes the list. */
    fun selectTrack(trackGroup: Tracks.Group, byUser: Boolean, overrides: TrackSelectionOverride) {
        val player = player ?: return
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setOverrideForType(overrides)
            .build()
        val height = trackGroup.getTrackFormat(overrides.trackIndices.first()).height
        listener?.onQualityChanged(height.takeIf { it > 0 }, byUser)
        hideSettings()
    }

    private fun fillTracks() {
        tracksView.removeAllViews()
        val groups = player?.currentTracks?.groups.orEmpty().filter { it.type == C.TRACK_TYPE_VIDEO }
        val items = groups.flatMap { group ->
            (0 until group.length).filter { group.isTrackSupported(it) }.map { TrackItem(TrackInfo(group, it)) }
        }.sortedWith(ItemComparator())
        items.forEach { item ->
            val holder = TrackViewHolder(TextView(context).apply { setTextColor(Color.WHITE) })
            holder.trackInfo = item.track
            holder.controller = this
            holder.itemView.text = "${item.track.rank}p"
            holder.itemView.isSelected = item.track.trackGroup.isTrackSelected(item.track.overrides.trackIndices.first())
            tracksView.addView(holder.itemView)
        }
    }
}
