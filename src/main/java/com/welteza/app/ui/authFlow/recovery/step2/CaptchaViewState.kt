/*
 * Models the three display states of the captcha area: loading, error and a loaded image. Each
 * state writes itself onto the same three views, which are the captcha image, its status text and
 * the refresh button. A caller picks one state and calls applyViews. Every subclass sets all three
 * views, so what they show depends only on the state applied last.
 */
package com.welteza.app.ui.authFlow.recovery.step2

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.TextView

import com.welteza.app.R
import com.welteza.app.util.bindClickable
import com.welteza.app.util.bindImageBitmap
import com.welteza.app.util.bindText

sealed class CaptchaViewState {

    /**
     * While loading, the image is cleared and refresh is made unclickable, so a new captcha cannot
     * be requested from it until the state changes.
     */
    object Loading : CaptchaViewState() {
        override fun applyViews(
                captchaImageView: ImageView,
                captchaStateTextView: TextView,
                refreshCaptchaImageView: ImageView
        ) {
            captchaImageView.bindImageBitmap(null, true)
            captchaStateTextView.bindText(R.string.recovery_step_2_captcha_loading)
            refreshCaptchaImageView.bindClickable(false)
        }
    }

    /**
     * On error the image stays empty but refresh becomes clickable again, so the user can retry.
     */
    object Error : CaptchaViewState() {
        override fun applyViews(
                captchaImageView: ImageView,
                captchaStateTextView: TextView,
                refreshCaptchaImageView: ImageView
        ) {
            captchaImageView.bindImageBitmap(null, true)
            captchaStateTextView.bindText(R.string.recovery_step_2_captcha_error)
            refreshCaptchaImageView.bindClickable(true)
        }
    }

    /**
     * The bitmap may be null and is passed on unchanged. The status text is cleared by binding
     * null.
     */
    data class Success(val bitmap: Bitmap?) : CaptchaViewState() {
        override fun applyViews(
                captchaImageView: ImageView,
                captchaStateTextView: TextView,
                refreshCaptchaImageView: ImageView
        ) {
            captchaImageView.bindImageBitmap(bitmap, true)
            captchaStateTextView.bindText(null)
            refreshCaptchaImageView.bindClickable(true)
        }
    }

    abstract fun applyViews(
            captchaImageView: ImageView,
            captchaStateTextView: TextView,
            refreshCaptchaImageView: ImageView
    )
}
