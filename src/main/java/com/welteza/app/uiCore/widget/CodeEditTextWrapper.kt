/*
 * Wraps a code-entry view and a message line below it as an InputWidget, so form code can read and
 * set the code, show errors and move focus. Each change of the entered code goes to the callback
 * given to addTextChangedListener2. Once the view reports the code complete, the separately set
 * completion action also runs. setError drives both the message line and the colours of the code
 * symbols, and the text setter clears any error before writing a new code. Focus requests follow a
 * FocusStrategy and then show or hide the keyboard.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import app.binding.SmsCodeBinding
import com.welteza.app.kz.R
import com.welteza.app.model.KoinHelper
import app.common.util.ViewUtils
import app.common.util.hideKeyboardForView
import app.common.util.resolveThemeAttrValue
import app.common.util.showKeyboard
import app.ui.input2.InputWidget
import app.actions.Logger
import com.welteza.app.uiCore.input.FocusStrategy

class CodeEditTextWrapper : ConstraintLayout, InputWidget {
    private val logger: Logger = KoinHelper.logger
    val binding: SmsCodeBinding
    /**
     * In an error state errorColor is used for both the symbol text and the border; otherwise the
     * symbols use the themed hintColor and the borders use normalColor.
     */
    private val errorColor: Int = ContextCompat.getColor(context, R.color.accent_red_2_light)
    private val normalColor: Int = ContextCompat.getColor(context, R.color.baseYellow)
    private val hintColor: Int = R.attr.grayC8.resolveThemeAttrValue(context)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.widget_code_edit_text_wrapper, this)

        binding = SmsCodeBinding.bind(this)
    }

    /**
     * isCompleteAction is read at the time of each change, so setIsCompleteAction works whether it
     * is called before or after this; the completion action runs after action has seen the code.
     */
    override fun addTextChangedListener2(action: (String) -> Unit) {
        binding.codeView.setOnChangeListener { code, isComplete ->
            action(code)
            if (isComplete) isCompleteAction()
        }
    }

    /**
     * Null, empty and blank text all clear the error. The return value is what
     * ViewUtils.setErrorVisibility reports for the message line, not isErrorShowing itself.
     */
    override fun setError(text: String?): Boolean {
        val isErrorShowing = text.isNullOrBlank().not()

        var isMessageVisible = false
        binding.messageText.apply {
            this.text = text
            isMessageVisible = ViewUtils.setErrorVisibility(this, isErrorShowing)
            ViewUtils.setErrorStyle(this, isErrorShowing)
        }

        val color = if (isErrorShowing) errorColor else hintColor
        binding.codeView.apply {
            // The style is only replaced when the colour actually differs. Each copy starts from
            // the current style, so the border update below keeps this text colour.
            if (color != this.style.symbolViewStyle.textColor) {
                this.style = this.style.copy(
                    symbolViewStyle = this.style.symbolViewStyle.copy(
                        textColor = color
                    )
                )
            }
        }

        val lineColor = if (isErrorShowing) errorColor else normalColor
        binding.codeView.apply {
            if (lineColor != this.style.symbolViewStyle.borderColor) {
                this.style = this.style.copy(
                    symbolViewStyle = this.style.symbolViewStyle.copy(
                        borderColor = lineColor
                    )
                )
            }
        }

        return isMessageVisible
    }

    override fun clearFocus() {
        val view = binding.codeView
        view.clearFocus()
        view.hideKeyboardForView()
    }

    override fun requestFocus(
        showKeyboardIfFocused: Boolean,
        nestedScrollView: NestedScrollView?,
        scrollToWay: FocusStrategy
    ) {
        val view = binding.codeView
        // Each branch yields whether the keyboard may be shown. CLEAR_FOCUS returns early and
        // skips the keyboard handling below.
        val shouldShowKeyboard: Boolean = when (scrollToWay) {
            FocusStrategy.FOCUS -> {
                view.requestFocus()
                true
            }
            FocusStrategy.CLEAR_FOCUS -> {
                clearFocus()
                return
            }
            FocusStrategy.FOCUS_AND_SCROLL -> {
                nestedScrollView?.let {
                    // Moves the horizontal scroll back to 0 and the vertical scroll until this
                    // wrapper's top lines up; for example, top 500 with scrollY 300 scrolls down
                    // by 200.
                    it.smoothScrollBy(0 - it.scrollX, top - it.scrollY)
                }
                view.requestFocus()
                true
            }
        }

        // The keyboard is shown only when the strategy allows it and the caller asked for it;
        // otherwise it is explicitly hidden.
        if (!shouldShowKeyboard || !showKeyboardIfFocused) {
            view.hideKeyboardForView()
        } else {
            view.showKeyboard()
        }
    }

    override val error: String? get() = binding.messageText.text?.toString()

    override var text: String
        get() = binding.codeView.enteredCode
        set(text) {
            // Writing the code already shown is a no-op and leaves any error visible; a different
            // code clears the error first.
            if (text == binding.codeView.enteredCode) return

            setError(null)
            binding.codeView.enteredCode = text
        }

    /**
     * No-op until setIsCompleteAction is called.
     */
    private var isCompleteAction: () -> Unit = {}

    fun setIsCompleteAction(action: () -> Unit) {
        isCompleteAction = action
    }

    fun setCodeLength(codeLength: Int) {
        binding.codeView.apply {
            // Zero is accepted; a negative length throws before the style is touched.
            if (codeLength >= 0) {
                style = style.copy(codeLength = codeLength)
            } else
                throw IllegalArgumentException("invalid code length - $codeLength")
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        binding.codeView.apply {
            ViewUtils.setEnabledState(this, enabled)
            ViewUtils.setClickableState(this, enabled)
        }
    }

}
