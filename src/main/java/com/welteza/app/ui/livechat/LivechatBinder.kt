/*
 * Shows a chat message's delivery state on an ImageView as an icon, an opacity and a tint. Each
 * state maps to a fixed bundle, built once in the object.
 */
package com.welteza.app.ui.livechat

import android.graphics.Color
import android.widget.ImageView
import com.welteza.app.R
import com.welteza.app.model.livechat.LCMessageState

object LivechatBinder {

    /**
     * Both waiting states share the clock icon. Only ERROR overrides the defaults, with full
     * opacity and its own color; the others use 0.42 alpha and black.
     */
    private val imageBundles: Map<LCMessageState, StateImageBundle> = mapOf(
        Pair(
            LCMessageState.WAITING_FOR_DELIVERING,
            StateImageBundle(resId = R.drawable.ic_livechat_clock)
        ),
        Pair(
            LCMessageState.DELIVERING,
            StateImageBundle(resId = R.drawable.ic_livechat_clock)
        ),
        Pair(
            LCMessageState.DELIVERED_NOT_READ,
            StateImageBundle(resId = R.drawable.ic_livechat_done)
        ),
        Pair(
            LCMessageState.DELIVERED_READ,
            StateImageBundle(resId = R.drawable.ic_livechat_done_double)
        ),
        Pair(
            LCMessageState.ERROR,
            StateImageBundle(
                resId = R.drawable.ic_attention_outline,
                alpha = 1f,
                color = Color.parseColor("#EB4036")
            )
        )
    )

    /**
     * A state with no entry leaves the ImageView as it was.
     */
    fun bindMessageState(state: LCMessageState, imageView: ImageView) {
        imageBundles[state]?.apply(imageView)
    }

    private data class StateImageBundle(
        val resId: Int,
        val alpha: Float = 0.42f,
        val color: Int = Color.BLACK
    ) {
        /**
         * Sets the icon, alpha and tint together on every call, so nothing from a view's previous
         * state, such as the error tint, carries over.
         */
        fun apply(imageView: ImageView) {
            imageView.setImageResource(resId)
            imageView.alpha = alpha
            // The single-int overload tints with SRC_ATOP, recoloring the drawable's opaque
            // pixels.
            imageView.setColorFilter(color)
        }
    }
}
