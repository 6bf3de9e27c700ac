/*
 * Models the three captcha display states, each of which renders itself onto the same three views:
 * the captcha image, a status text and a refresh button. A caller only picks a state and calls
 * render. Every state sets all three views, so switching states never leaves stale content behind.
 */
package captcha

import android.graphics.Bitmap
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welteza.app.kz.R
import app.common.util.setImage
import app.common.util.setOptionalText
import app.common.util.setTextRes
import app.common.util.setVisible

sealed class CaptchaState {
    abstract fun render(
        captchaImageView: AppCompatImageView,
        captchaStateTextView: AppCompatTextView,
        refreshCaptchaImageView: AppCompatImageView,
    )

    data class Success(val bitmap: Bitmap?): CaptchaState() {
        override fun render(
            captchaImageView: AppCompatImageView,
            captchaStateTextView: AppCompatTextView,
            refreshCaptchaImageView: AppCompatImageView,
        ) {
            // A null bitmap is passed through unchanged, so Success can still show an empty image;
            // the status text is cleared in this state.
            captchaImageView.setImage(bitmap)
            captchaStateTextView.setOptionalText(null)
            refreshCaptchaImageView.setVisible(true)
        }
    }

    data object Loading: CaptchaState() {
        override fun render(
            captchaImageView: AppCompatImageView,
            captchaStateTextView: AppCompatTextView,
            refreshCaptchaImageView: AppCompatImageView,
        ) {
            captchaImageView.setImage(null)
            captchaStateTextView.setTextRes(R.string.recovery_step_2_captcha_loading)
            // Refresh is hidden while loading, and Error shows it again so the user can retry.
            refreshCaptchaImageView.setVisible(false)
        }
    }

    data object Error: CaptchaState() {
        override fun render(
            captchaImageView: AppCompatImageView,
            captchaStateTextView: AppCompatTextView,
            refreshCaptchaImageView: AppCompatImageView,
        ) {
            captchaImageView.setImage(null)
            captchaStateTextView.setTextRes(R.string.recovery_step_2_captcha_error)
            refreshCaptchaImageView.setVisible(true)
        }
    }
}
