/*
 * Edits an amount in a text field flanked by minus and plus buttons, with min and max labels and
 * an error line. A caller sets a listener and pushes immutable ViewState snapshots through
 * setViewState, which writes the text, button states and labels and then refreshes the error look
 * through updateSelection. Typing reports each new text to the listener and clears the error flag
 * and hint, but the visible error stays until updateSelection runs again. Focus, the plus button
 * and the minus button are each handed to a separate helper object that receives this view.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks3.UserEventListener
import com.welteza.app.kz.R
import com.welteza.app.model.AmountViewFrom
import app.binding.FormBinding
import app.ui.player.AmountViewFocusListener
import app.ui.player.AmountViewOnClickListener
import app.ui.player.AmountViewSecondOnClickListener
import app.common.util.ViewUtils
import app.common.util.addFocusListener
import app.common.util.hideKeyboardForView
import app.common.util.setCursorPosition
import app.common.util.setOnDoneAction
import app.common.util.showKeyboard
import java.io.Serializable

class AmountView: ConstraintLayout {

    companion object {
        /**
         * Passed as defStyleAttr by the two-argument constructor, so no default style attribute is
         * applied.
         */
        val DEFAULT_FLAG = 0
    }

    val binding: FormBinding

    private var previousViewState: ViewState? = null

    /**
     * Nullable: edits and done actions that happen before setListener reach no listener.
     */
    internal var listener: AmountListener? = null
    internal var isDefaultVisible = true
    internal var isEditable = false

    private var hintText = ""

    private var selected = false

    /** The error look; shown by the next updateSelection, cleared by typing. */
    var isErrorShown: Boolean
        get() = selected
        set(value) { selected = value }

    /**
     * The text is shown in errorTextView at the next updateSelection, and typing clears it before
     * then.
     */
    fun setHintText(text: String) { hintText = text }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_FLAG)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Set to true first so the view is editable when no attributes are given; the XML
        // attribute at index 0 then overrides it, also defaulting to true.
        isEditable = true
        View.inflate(context, R.layout.widget_amount_view, this)
        binding = FormBinding.bind(this)
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.AmountView)
            isEditable = a.getBoolean(0, true)
            a.recycle()
        }

        binding.amountEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            // This also runs on programmatic setText, which is why setViewState only writes the
            // text when it differs.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    selected = false
                    hintText = ""
                    listener?.onAmountChanged(s.toString())
                }
            }
        })

        binding.amountEditText.addFocusListener(AmountViewFocusListener(this))

        binding.amountEditText.setOnDoneAction {
            // A null listener gives null, which is not true, so focus is cleared and the keyboard
            // hidden; only a listener that returns true keeps the keyboard open.
            if (listener?.isFocusLocked != true) {
                binding.amountEditText.clearFocus()
                binding.amountEditText.hideKeyboardForView()
            }
        }

        binding.plusButton.setOnClickListener(AmountViewSecondOnClickListener(this))
        binding.minusButton.setOnClickListener(AmountViewOnClickListener(this))
    }

    fun setListener(listener: AmountListener?) {
        this.listener = listener
    }

    fun setViewState(viewState: ViewState) {
        val amountText = viewState.amountText
        val oldAmountText = binding.amountEditText.text?.toString().orEmpty()
        // Writing the same text again would fire afterTextChanged, calling onAmountChanged and
        // dropping any error flag.
        if (oldAmountText != amountText) {
            binding.amountEditText.setText(amountText)
        }

        // Data-class equality compares all seven fields, so an unchanged snapshot only moves the
        // cursor and skips the button, label and error refresh.
        if (viewState == previousViewState) {
            // move the cursor to the end of the text
            binding.amountEditText.setCursorPosition(binding.amountEditText.text?.toString().orEmpty().length)
            return
        }

        previousViewState = viewState

        with(binding.plusButton) {
            ViewUtils.setEnabled(this, viewState.isPlusButtonEnabled)
            ViewUtils.setDisabledAlpha(this, viewState.isPlusButtonEnabled)
        }

        with(binding.minusButton) {
            ViewUtils.setEnabled(this, viewState.isMinusButtonEnabled)
            ViewUtils.setDisabledAlpha(this, viewState.isMinusButtonEnabled)
        }
        ViewUtils.setText(binding.minTextView, viewState.minText)
        ViewUtils.setText(binding.maxTextView, viewState.maxText)

        ViewUtils.setEnabled(binding.amountEditText, viewState.isAmountEnabled)

        // Placing the cursor at the end of the text means the next keystroke appends; for "150"
        // the position becomes 3.
        binding.amountEditText.setCursorPosition(binding.amountEditText.text?.toString().orEmpty().length)

        // The error look is refreshed only when the state has changed; a repeated state returns
        // before this line.
        updateSelection()
    }

    fun updateSelection() {
        binding.plusButton.isSelected = selected
        binding.minusButton.isSelected = selected
        binding.leftLineView.isSelected = selected
        binding.rightLineView.isSelected = selected
        binding.amountEditText.isSelected = selected
        ViewUtils.setText(binding.errorTextView, hintText)
        ViewUtils.setVisible(binding.errorTextView, selected)
        // INVISIBLE rather than GONE keeps the min and max labels' space, so the layout does not
        // shift while the error text is shown.
        ViewUtils.setVisibility(if (selected) View.INVISIBLE else View.VISIBLE, binding.minTextView)
        ViewUtils.setVisibility(if (selected) View.INVISIBLE else View.VISIBLE, binding.maxTextView)
    }

    fun focusAmountDelayed(delay: Long) {
        // A delay of zero or less requests focus and shows the keyboard at once instead of
        // posting.
        if (delay > 0) {
            postDelayed({
                binding.amountEditText.requestFocus()
                binding.amountEditText.showKeyboard()
            }, delay)
        } else {
            binding.amountEditText.requestFocus()
            binding.amountEditText.showKeyboard()
        }
    }

    interface AmountListener {
        val amountLimits: UserEventListener
        val source: AmountViewFrom
        val isFocusLocked: Boolean
        fun onAmountChanged(amount: String)
        fun onMinusClick()
        fun onPlusClick()
    }

    data class ViewState(
            val minText: String,
            val maxText: String,
            val amountText: String,
            val isAmountEnabled: Boolean,
            val sourceAmountText: String,
            val isPlusButtonEnabled: Boolean,
            val isMinusButtonEnabled: Boolean
    ): Serializable
}
