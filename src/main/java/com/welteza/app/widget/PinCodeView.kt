package com.welteza.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.welteza.app.kz.R
import com.welteza.app.uiCore.widget.PinCodeView as PinPadView

/**
 * The quick login screen: a title, a subtitle, the PIN pad and a log out button. Key presses go to
 * the PinCodeListener; setState is the only thing that changes what the pad shows.
 */
class PinCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context).apply { gravity = Gravity.CENTER }
    private val subtitleView = TextView(context).apply { gravity = Gravity.CENTER }
    private val pinPadView = PinPadView(context)
    private val logoutView = TextView(context).apply {
        gravity = Gravity.CENTER
        setText(R.string.settings_base_logout)
    }

    private var listener: PinCodeListener? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(subtitleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(pinPadView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(logoutView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        // Clicks that arrive before setListener is called are dropped.
        pinPadView.setListener(object : PinPadView.Listener {
            override fun addCharacter(char: Char) {
                listener?.onDigitClick(char)
            }

            override fun removeLast() {
                listener?.removeLast()
            }

            override fun wannaBiometric() {
                listener?.onBiometricClick()
            }
        })
        logoutView.setOnClickListener { listener?.onLogoutClick() }
    }

    fun setTitle(@StringRes resId: Int) = titleView.setText(resId)

    fun setTitle(title: CharSequence) {
        titleView.text = title
    }

    fun setSubTitle(@StringRes resId: Int) = setSubTitle(context.getText(resId))

    /** A blank subtitle (the confirm step gives "") takes no line. */
    fun setSubTitle(subtitle: CharSequence) {
        subtitleView.text = subtitle
        subtitleView.visibility = if (subtitle.isBlank()) View.GONE else View.VISIBLE
    }

    fun setListener(listener: PinCodeListener) {
        this.listener = listener
    }

    /**
     * The pad plays its own show, hide and error animations whenever the status changes, so
     * withAnimate does not change what is drawn.
     */
    fun setState(state: PinCodeState, withAnimate: Boolean) {
        pinPadView.bindViewState(
            PinPadView.ViewState(
                code = state.pinCode,
                status = PinPadView.ViewState.Status.valueOf(state.status.name),
                removeVisible = state.showDeleteButton,
                biometricVisible = state.showBiometricsButton,
            )
        )
        logoutView.visibility = if (state.showLogoutButton) View.VISIBLE else View.GONE
    }

    data class PinCodeState(
        val pinCode: String,
        val status: Status,
        val showLogoutButton: Boolean,
        val showDeleteButton: Boolean,
        val showBiometricsButton: Boolean,
    ) {
        enum class Status {
            LOADING,
            ERROR,
            NORMAL,
            NORMAL_AND_LOCKED,
            SUCCESS,
        }
    }

    interface PinCodeListener {
        fun onLogoutClick()

        /** Receives only the characters '0' through '9'. */
        fun onDigitClick(digit: Char)

        fun onBiometricClick()

        fun removeLast()
    }
}
