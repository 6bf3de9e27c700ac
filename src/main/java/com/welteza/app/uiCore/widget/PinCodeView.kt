/*
 * A PIN entry widget with a ten-digit keypad, four code dots, a remove key and a biometric key.
 * Taps are turned into Listener callbacks in onClick, and the view keeps none of the typed digits
 * itself. The owner pushes a ViewState through bindViewState, which chooses which indicators show,
 * paints the dots from the code length and turns every key on or off through the overridden
 * setEnabled and setClickable. Between binds it keeps only the last status, which decides whether
 * the error shake replays, and a per-view tag caching the last visibility. Until setListener is
 * called, taps are dropped.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.welteza.app.R
import com.welteza.app.util.bindClickable
import com.welteza.app.util.bindEnabled
import com.welteza.app.util.getResourceIdFromAttr
import java.io.Serializable

class PinCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val pin1: View
    private val pin2: View
    private val pin3: View
    private val pin4: View
    private val pin5: View
    private val pin6: View
    private val pin7: View
    private val pin8: View
    private val pin9: View
    private val pin0: View
    private val code1: View
    private val code2: View
    private val code3: View
    private val code4: View
    private val removeView: View
    private val successView: View
    private val progressView: View
    private val biometricView: View

    /**
     * Theme-resolved drawable ids for the dots; each is 0 when the attribute lookup yields null,
     * and setBackgroundResource(0) then clears the dot's background.
     */
    private val dotErrorBackgroundResId: Int
    private val dotFilledBackgroundResId: Int
    private val dotDefaultBackgroundResId: Int

    /**
     * Starts as NORMAL, so a first bind with NORMAL counts as no change, while a first bind with
     * ERROR counts as a change and shakes the dots.
     */
    private var currentStatus: ViewState.Status = ViewState.Status.NORMAL

    private var listener: Listener? = null

    init {
        // The layout must be attached to this view before the lookups below, since findViewById
        // searches this view's children.
        inflate(context, R.layout.widget_pin_code, this)

        // Each !! throws a NullPointerException at construction if widget_pin_code lacks that id.
        pin1 = findViewById<View>(R.id.pin_1)!!
        pin2 = findViewById<View>(R.id.pin_2)!!
        pin3 = findViewById<View>(R.id.pin_3)!!
        pin4 = findViewById<View>(R.id.pin_4)!!
        pin5 = findViewById<View>(R.id.pin_5)!!
        pin6 = findViewById<View>(R.id.pin_6)!!
        pin7 = findViewById<View>(R.id.pin_7)!!
        pin8 = findViewById<View>(R.id.pin_8)!!
        pin9 = findViewById<View>(R.id.pin_9)!!
        pin0 = findViewById<View>(R.id.pin_0)!!
        code1 = findViewById<View>(R.id.code_1)!!
        code2 = findViewById<View>(R.id.code_2)!!
        code3 = findViewById<View>(R.id.code_3)!!
        code4 = findViewById<View>(R.id.code_4)!!
        removeView = findViewById<View>(R.id.remove_image_view)!!
        successView = findViewById<View>(R.id.success_image_view)!!
        // This id comes from a different R class, but the view must still exist inside the
        // inflated layout.
        progressView = findViewById<View>(com.welteza.app.kz.R.id.progress_bar)!!
        biometricView = findViewById<View>(R.id.biometric_image_view)!!

        // Every key shares this one listener, and onClick tells them apart by view id.
        pin1.setOnClickListener(this)
        pin2.setOnClickListener(this)
        pin3.setOnClickListener(this)
        pin4.setOnClickListener(this)
        pin5.setOnClickListener(this)
        pin6.setOnClickListener(this)
        pin7.setOnClickListener(this)
        pin8.setOnClickListener(this)
        pin9.setOnClickListener(this)
        pin0.setOnClickListener(this)
        removeView.setOnClickListener(this)
        biometricView.setOnClickListener(this)

        dotErrorBackgroundResId = context.getResourceIdFromAttr(R.attr.pinCodeDotErrorBackground) ?: 0
        dotFilledBackgroundResId = context.getResourceIdFromAttr(R.attr.pinCodeDotFilledBackground) ?: 0
        dotDefaultBackgroundResId = context.getResourceIdFromAttr(R.attr.pinCodeDotDefaultBackground) ?: 0
    }

    /**
     * The when yields a Char for digit keys and null for remove and biometric; other ids return
     * early. For example, a tap on pin_7 gives '7' and then addCharacter('7').
     */
    override fun onClick(view: View?) {
        view ?: return
        listener ?: return

        // Digit keys map to their character; remove and biometric keys map to null
        @Suppress("IMPLICIT_CAST_TO_ANY")
        when (view.id) {
            R.id.pin_1 -> '1'
            R.id.pin_2 -> '2'
            R.id.pin_3 -> '3'
            R.id.pin_4 -> '4'
            R.id.pin_5 -> '5'
            R.id.pin_6 -> '6'
            R.id.pin_7 -> '7'
            R.id.pin_8 -> '8'
            R.id.pin_9 -> '9'
            R.id.pin_0 -> '0'
            R.id.remove_image_view -> null
            R.id.biometric_image_view -> null
            else -> return
        }.also { char ->
            when (char) {
                // Null covers two keys, so the id is checked again to choose the callback.
                null -> {
                    if (view.id == R.id.biometric_image_view) {
                        listener?.wannaBiometric()
                    } else {
                        listener?.removeLast()
                    }
                }

                else -> listener?.addCharacter(char)
            }
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * A full state push: it sets visibility, dot backgrounds and key interactivity for the given
     * status, and it is safe to call again with the same state.
     */
    fun bindViewState(viewState: ViewState) {
        // The error shake animation only plays when the status has just changed
        val restart: Boolean

        // Only the status is compared, so a new code under an unchanged ERROR status leaves
        // restart false.
        if (currentStatus != viewState.status) {
            restart = true
            currentStatus = viewState.status
        } else {
            restart = false
        }

        when (viewState.status) {
            ViewState.Status.LOADING -> {
                // These go through the overrides below, which pass the flag on to every key and
                // dot.
                setClickable(false)
                setEnabled(false)

                applyVisibility(code1, false)
                applyVisibility(code2, false)
                applyVisibility(code3, false)
                applyVisibility(code4, false)
                applyVisibility(removeView, false)
                applyVisibility(successView, false)
                applyVisibility(progressView, true)
                applyVisibility(biometricView, false)

                // The dots are hidden here, but their backgrounds are still updated so they show
                // the current length when they reappear.
                applyCode(viewState.code)
            }

            // All four dots turn to the error drawable whatever the code length.
            ViewState.Status.ERROR -> {
                setClickable(false)
                setEnabled(false)

                applyVisibility(code1, true)
                applyVisibility(code2, true)
                applyVisibility(code3, true)
                applyVisibility(code4, true)
                applyVisibility(removeView, false)
                applyVisibility(successView, false)
                applyVisibility(progressView, false)
                applyVisibility(biometricView, false)
                setBackgrounds(
                    dotErrorBackgroundResId,
                    dotErrorBackgroundResId,
                    dotErrorBackgroundResId,
                    dotErrorBackgroundResId
                )

                // The shake plays only on the bind that enters ERROR; repeated ERROR binds leave
                // the dots still.
                if (restart) {
                    dragCodes()
                }
            }

            // NORMAL_AND_LOCKED shows the dots but disables the keys and hides remove and
            // biometric even when their flags are true.
            ViewState.Status.NORMAL, ViewState.Status.NORMAL_AND_LOCKED -> {
                setClickable(viewState.status == ViewState.Status.NORMAL)
                setEnabled(viewState.status == ViewState.Status.NORMAL)

                applyVisibility(code1, true)
                applyVisibility(code2, true)
                applyVisibility(code3, true)
                applyVisibility(code4, true)
                applyVisibility(removeView, viewState.removeVisible && viewState.status == ViewState.Status.NORMAL)
                applyVisibility(successView, false)
                applyVisibility(progressView, false)
                applyVisibility(biometricView, viewState.biometricVisible && viewState.status == ViewState.Status.NORMAL)

                applyCode(viewState.code)
            }

            // The dot backgrounds are left as they were and only faded out.
            ViewState.Status.SUCCESS -> {
                setClickable(false)
                setEnabled(false)

                applyVisibility(code1, false)
                applyVisibility(code2, false)
                applyVisibility(code3, false)
                applyVisibility(code4, false)
                applyVisibility(removeView, false)
                applyVisibility(successView, true)
                applyVisibility(progressView, false)
                applyVisibility(biometricView, false)
            }

            else -> Unit
        }
    }

    /**
     * Hiding fades alpha and scale to 0 over 300 ms. The view's visibility flag is never changed,
     * so it keeps its place in the layout.
     */
    private fun applyVisibility(view: View, visible: Boolean) {
        // The last requested visibility is cached in a view tag to skip repeated animations
        if (view.getTag(R.id.pin_code_view_visible) as? Boolean == visible) {
            return
        } else {
            view.setTag(R.id.pin_code_view_visible, visible)
        }

        val alpha: Float
        val scale: Float

        if (visible) {
            alpha = 1f
            scale = 1f
        } else {
            alpha = 0f
            scale = 0f
        }

        // The tag is already updated, but no animation is needed when the view is at its target,
        // such as a freshly inflated view asked to be visible.
        if (view.alpha == alpha && view.scaleX == scale && view.scaleY == scale) return

        view.animate()
            .alpha(alpha)
            .scaleX(scale)
            .scaleY(scale)
            .setDuration(300)
            .start()
    }

    /**
     * The length decides how many leading dots are filled: "12" fills the first two. Any length of
     * 4 or more fills all four.
     */
    private fun applyCode(code: String) {
        when (code.length) {
            0 -> {
                setBackgrounds(
                    dotDefaultBackgroundResId,
                    dotDefaultBackgroundResId,
                    dotDefaultBackgroundResId,
                    dotDefaultBackgroundResId
                )
            }

            1 -> {
                setBackgrounds(
                    dotFilledBackgroundResId,
                    dotDefaultBackgroundResId,
                    dotDefaultBackgroundResId,
                    dotDefaultBackgroundResId
                )
            }

            2 -> {
                setBackgrounds(
                    dotFilledBackgroundResId,
                    dotFilledBackgroundResId,
                    dotDefaultBackgroundResId,
                    dotDefaultBackgroundResId
                )
            }

            3 -> {
                setBackgrounds(
                    dotFilledBackgroundResId,
                    dotFilledBackgroundResId,
                    dotFilledBackgroundResId,
                    dotDefaultBackgroundResId
                )
            }

            else -> {
                setBackgrounds(
                    dotFilledBackgroundResId,
                    dotFilledBackgroundResId,
                    dotFilledBackgroundResId,
                    dotFilledBackgroundResId
                )
            }
        }
    }

    /**
     * The arguments are applied in order to code1 through code4.
     */
    private fun setBackgrounds(
        resId1: Int,
        resId2: Int,
        resId3: Int,
        resId4: Int
    ) {
        code1.setBackgroundResource(resId1)
        code2.setBackgroundResource(resId2)
        code3.setBackgroundResource(resId3)
        code4.setBackgroundResource(resId4)
    }

    /**
     * One Animation instance is shared by all four dots so they move in step. clearAnimation drops
     * any earlier shake before the new one is attached.
     */
    private fun dragCodes() {
        val anim = AnimationUtils.loadAnimation(context, R.anim.pin_code_drag)

        code1.run {
            clearAnimation()
            setAnimation(anim)
        }

        code2.run {
            clearAnimation()
            setAnimation(anim)
        }

        code3.run {
            clearAnimation()
            setAnimation(anim)
        }

        code4.run {
            clearAnimation()
            setAnimation(anim)
        }

        // setAnimation does not run the animation by itself. start() marks it to begin on the next
        // drawing pass, so all four dots start together.
        anim.start()
    }

    /**
     * Propagates to every child key and dot, so disabling this view also disables each key, not
     * only the container.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        pin1.bindEnabled(enabled)
        pin2.bindEnabled(enabled)
        pin3.bindEnabled(enabled)
        pin4.bindEnabled(enabled)
        pin5.bindEnabled(enabled)
        pin6.bindEnabled(enabled)
        pin7.bindEnabled(enabled)
        pin8.bindEnabled(enabled)
        pin9.bindEnabled(enabled)
        pin0.bindEnabled(enabled)

        code1.bindEnabled(enabled)
        code2.bindEnabled(enabled)
        code3.bindEnabled(enabled)
        code4.bindEnabled(enabled)

        removeView.bindEnabled(enabled)

        biometricView.bindEnabled(enabled)
    }

    /**
     * Propagates in the same way as setEnabled, so an unclickable state also reaches each key.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)

        pin1.bindClickable(clickable)
        pin2.bindClickable(clickable)
        pin3.bindClickable(clickable)
        pin4.bindClickable(clickable)
        pin5.bindClickable(clickable)
        pin6.bindClickable(clickable)
        pin7.bindClickable(clickable)
        pin8.bindClickable(clickable)
        pin9.bindClickable(clickable)
        pin0.bindClickable(clickable)

        code1.bindClickable(clickable)
        code2.bindClickable(clickable)
        code3.bindClickable(clickable)
        code4.bindClickable(clickable)

        removeView.bindClickable(clickable)

        biometricView.bindClickable(clickable)
    }

    /**
     * Being Serializable, a ViewState can be put in a Bundle.
     */
    data class ViewState(
        val code: String,
        val status: Status,
        val removeVisible: Boolean,
        val biometricVisible: Boolean
    ) : Serializable {
        enum class Status {
            LOADING,
            ERROR,
            NORMAL,
            NORMAL_AND_LOCKED,
            SUCCESS,
        }
    }

    /**
     * The view only reports key presses. The entered code belongs to the implementer and is shown
     * only through a later bindViewState.
     */
    interface Listener {
        fun addCharacter(char: Char)

        fun removeLast()

        /**
         * Called when the biometric key is tapped while a listener is set.
         */
        fun wannaBiometric()
    }
}
