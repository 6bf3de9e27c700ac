/*
 * Amount input widget built from an edit text, plus and minus buttons, min and max labels and an
 * error line. Text edits and button taps go out through Listener; bindViewState pushes a state
 * back into the views, while makeAmountError and makeAmountFocused drive the error display and
 * focus. Error state lives in isError and errorMessage: any text change clears both, and only
 * drawAmountError renders them.
 */
package com.welteza.app.uiCore.widget.amountViewController

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welteza.app.R
import com.welteza.app.util.addOnFocusChangeListener
import com.welteza.app.util.bindEnabled
import com.welteza.app.util.bindSelection
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.get
import com.welteza.app.util.hideKeyboardOnActionDone
import app.common.util.showKeyboard

class AmountViewController @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleInt: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleInt) {

    private val amountEditText: EditText
    private val amountPlusButton: View
    private val amountMinusButton: View
    private val amountMinTextView: TextView
    private val amountMaxTextView: TextView
    private val amountErrorTextView: TextView
    private val amountEditTextLeftLineView: View
    private val amountEditTextRightLineView: View

    /**
     * Last state that was fully bound; bindViewState compares against it to skip re-binding an
     * identical state.
     */
    private var amountViewState: AmountViewState? = null

    var listener: Listener? = null

    /**
     * Cleared by the first focus or by any button tap, so the amount is cleared on focus at most
     * once.
     */
    private var isItFirstFocus = true
    /**
     * Comes from the first styleable attribute and defaults to true; false turns off clearing the
     * amount on first focus.
     */
    private var needClearFirstFocus: Boolean = true
    private var isError = false
    private var errorMessage = ""

    init {
        inflate(context, R.layout.widget_amount, this)

        // Index 0 is the first attribute of the AmountViewController styleable; the typed array is
        // recycled right after this read.
        getContext().obtainStyledAttributes(attributeSet, R.styleable.AmountViewController).apply {
            needClearFirstFocus = getBoolean(
                0,
                true,
            )
        }.recycle()

        amountEditText = findViewById<EditText>(R.id.amount_edit_text)!!
        amountPlusButton = findViewById<View>(R.id.amount_plus_button)!!
        amountMinusButton = findViewById<View>(R.id.amount_minus_button)!!
        amountMinTextView = findViewById<TextView>(R.id.amount_min_text_view)!!
        amountMaxTextView = findViewById<TextView>(R.id.amount_max_text_view)!!
        amountErrorTextView = findViewById<TextView>(R.id.amount_error_text_view)!!
        amountEditTextLeftLineView = findViewById<View>(R.id.amount_edit_text_left_line_view)!!
        amountEditTextRightLineView = findViewById<View>(R.id.amount_edit_text_right_line_view)!!

        amountEditText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) {
                editable ?: return

                // Any edit drops the error flag and message, but the views keep showing the old
                // error until drawAmountError runs again, which only happens here through a
                // changed state or makeAmountError.
                isError = false
                errorMessage = ""

                val text = editable.toString()
                listener?.amountValue(text)
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        // Focus sets the activated state on the buttons and the underline views. On the first
        // focus with needClearFirstFocus set, the listener is asked for an empty amount, and the
        // text itself is not cleared here.
        amountEditText.addOnFocusChangeListener { _, hasFocus ->
            amountPlusButton.isActivated = hasFocus
            amountMinusButton.isActivated = hasFocus
            amountEditTextLeftLineView.isActivated = hasFocus
            amountEditTextRightLineView.isActivated = hasFocus

            if (hasFocus && isItFirstFocus && needClearFirstFocus) {
                isItFirstFocus = false
                listener?.amountValue("")
            }
        }
        amountEditText.hideKeyboardOnActionDone()
        amountPlusButton.setOnClickListener {
            isItFirstFocus = false
            listener?.amountPlusClicked()
        }
        amountMinusButton.setOnClickListener {
            isItFirstFocus = false
            listener?.amountMinusClicked()
        }
    }

    fun bindViewState(viewState: AmountViewState) {
        // Text is rewritten only when it differs, because setText fires afterTextChanged again and
        // moves the cursor. For example, if the field shows "100" and the state holds "100", the
        // text is not touched.
        val isEditTextChanged = amountEditText.text?.toString().orEmpty() != viewState.amountValue

        if (isEditTextChanged) {
            amountEditText.setText(viewState.amountValue)
        }

        // Data class equality compares all six fields.
        val isViewStateChanged = viewState != amountViewState

        // With an identical state, only the cursor is moved to the end of the text and nothing
        // else is rebound.
        if (!isViewStateChanged) {
            amountEditText.bindSelection(amountEditText.text?.toString().get().length)
            return
        }

        amountViewState = viewState

        amountMinTextView.bindText(viewState.minText)
        amountMaxTextView.bindText(viewState.maxText)
        amountMinusButton.bindEnabled(viewState.enabledAmountMinusButton)
        amountPlusButton.bindEnabled(viewState.enabledAmountPlusButton)
        amountEditText.bindEnabled(viewState.amountEnabled)
        amountEditText.bindSelection(amountEditText.text?.toString().get().length)
        drawAmountError()
    }

    /**
     * Runs 250 ms later on the view's message queue, and the field takes focus before the keyboard
     * is shown.
     */
    fun makeAmountFocused() {
        postDelayed({
            amountEditText.requestFocus()
            amountEditText.showKeyboard()
        }, 250L)
    }

    /**
     * Sets the error and draws it right away; the next text edit resets the flags.
     */
    fun makeAmountError(message: String) {
        isError = true
        errorMessage = message
        drawAmountError()
    }

    /**
     * The selected state styles the field, the lines and the buttons as an error. The min and max
     * labels become INVISIBLE, not GONE, so they keep their layout space.
     */
    private fun drawAmountError() {
        amountEditTextLeftLineView.isSelected = isError
        amountEditTextRightLineView.isSelected = isError
        amountEditText.isSelected = isError
        amountPlusButton.isSelected = isError
        amountMinusButton.isSelected = isError
        amountErrorTextView.bindText(errorMessage)
        amountErrorTextView.bindVisibility(isError)
        amountMinTextView.bindVisibility(if (isError) View.INVISIBLE else View.VISIBLE)
        amountMaxTextView.bindVisibility(if (isError) View.INVISIBLE else View.VISIBLE)
    }

    /**
     * amountValue receives the raw text on each edit, or an empty string on the first focus.
     */
    interface Listener {
        fun amountValue(value: String)
        fun amountMinusClicked()
        fun amountPlusClicked()
    }
}
